/*
 * Wraps one detail: an event with qrcode, num, cover, title and intro strings, and a canInvite
 * int.
 */
package net.melvelin.mall.model.bean;

public class ShopUnionDetailBean {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private EventBean event;
        /**
         * An int, not a boolean, and this class gives its values no meaning, so callers choose how
         * to test it.
         */
        private int canInvite;

        public EventBean getEvent() {
            return event;
        }

        public int getCanInvite() {
            return canInvite;
        }

        public static class EventBean {
            private String qrcode;
            /**
             * num is a string, so it is shown or compared as text, not counted.
             */
            private String num;
            private String cover;
            private String title;
            private String intro;

            public String getQrcode() {
                return qrcode;
            }

            public String getNum() {
                return num;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}

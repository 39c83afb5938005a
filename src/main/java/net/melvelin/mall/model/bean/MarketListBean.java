/*
 * Holds the ints more and start plus a list of ListBean rows. Each row pairs an EventBean with an
 * int joinStatus and its joinStatusText. The event carries an int eventId and text for cover,
 * title, intro, status, time, address and join deadline. All fields are read-only.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class MarketListBean {
    private int more;
    private int start;
    private List<ListBean> listBeans;

    public int getMore() {
        return more;
    }

    public int getStart() {
        return start;
    }

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean {
        private EventBean event;
        /**
         * joinStatus and joinStatusText sit side by side; nothing here checks that the number and
         * the text agree, so each is read as supplied.
         */
        private int joinStatus;
        private String joinStatusText;

        public EventBean getEvent() {
            return event;
        }

        public int getJoinStatus() {
            return joinStatus;
        }

        public String getJoinStatusText() {
            return joinStatusText;
        }

        public static class EventBean {
            private int eventId;
            private String cover;
            private String title;
            private String intro;
            private String statusText;
            private String formatTime;
            private String address;
            /**
             * Unlike the long joinDeadline in MarketDetailBean, the deadline here is text only.
             */
            private String joinDeadlineText;

            public int getEventId() {
                return eventId;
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

            public String getStatusText() {
                return statusText;
            }

            public String getFormatTime() {
                return formatTime;
            }

            public String getAddress() {
                return address;
            }

            public String getJoinDeadlineText() {
                return joinDeadlineText;
            }
        }
    }
}

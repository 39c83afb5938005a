/*
 * Wraps one DetailBean that groups a CouponBean of text fields, a DrawBean with an expiry text and
 * an int status, an EventBean with a title, a phone and two sign totals. Every field is private
 * with a getter only, and nothing here assigns them, so each reference stays null and each int
 * stays 0 unless set from outside. Callers reach nested data by chaining getters, such as
 * getDetail().getDraw().getStatus(), and any link in that chain may be null.
 */
package net.melvelin.mall.model.bean;

public class CouponCodeBean {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private CouponBean coupon;
        private DrawBean draw;
        private EventBean event;
        private String phone;
        /**
         * totalSign is an int count while totalSignAmount is kept as a String, so any arithmetic
         * on the amount needs the caller to parse it first.
         */
        private int totalSign;
        private String totalSignAmount;

        public CouponBean getCoupon() {
            return coupon;
        }

        public DrawBean getDraw() {
            return draw;
        }

        public EventBean getEvent() {
            return event;
        }

        public String getPhone() {
            return phone;
        }

        public int getTotalSign() {
            return totalSign;
        }

        public String getTotalSignAmount() {
            return totalSignAmount;
        }

        public static class CouponBean {
            private int couponId;
            private String name;
            private String couponModeText;
            private String limitShop;
            private String note;

            public int getCouponId() {
                return couponId;
            }

            public String getName() {
                return name;
            }

            public String getCouponModeText() {
                return couponModeText;
            }

            public String getLimitShop() {
                return limitShop;
            }

            public String getNote() {
                return note;
            }
        }

        public static class DrawBean {
            private String expireTime;
            private int status;

            public String getExpireTime() {
                return expireTime;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class EventBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}

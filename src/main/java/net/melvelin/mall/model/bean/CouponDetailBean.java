/*
 * Wraps one CouponBean whose fields describe a coupon for display. Nearly all values, including
 * amount, price, threshold, drawLimit, capacity and even offline, are Strings, and only drawCount
 * and consumeCount are ints. There are no setters or constructors, so the bean is read-only
 * through its public methods.
 */
package net.melvelin.mall.model.bean;

public class CouponDetailBean {
    private CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    public static class CouponBean {
        private String offline;
        private String name;
        private String limitShop;
        private String amount;
        private String price;
        private String threshold;
        private String drawLimit;
        private String capacity;
        /**
         * drawCount and consumeCount are the two numeric counters; both default to 0 when never
         * assigned, so a 0 does not by itself tell an unset value apart from a real zero.
         */
        private int drawCount;
        private int consumeCount;
        private String expireTimeText;
        private String note;

        public String getOffline() {
            return offline;
        }

        public String getName() {
            return name;
        }

        public String getLimitShop() {
            return limitShop;
        }

        public String getAmount() {
            return amount;
        }

        public String getPrice() {
            return price;
        }

        public String getThreshold() {
            return threshold;
        }

        public String getDrawLimit() {
            return drawLimit;
        }

        public String getCapacity() {
            return capacity;
        }

        public int getDrawCount() {
            return drawCount;
        }

        public int getConsumeCount() {
            return consumeCount;
        }

        public String getExpireTimeText() {
            return expireTimeText;
        }

        public String getNote() {
            return note;
        }
    }
}

/*
 * Holds the ints more and start plus a list of ListBean coupon rows. Each row is read-only and
 * mixes types: couponId, amount and price are Strings, while offline, drawCount, consumeCount and
 * capacity are ints, and the expiry and mode come as ready-made text.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CouponMineBean {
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
        /**
         * couponId is a String here, unlike the int couponId in the other coupon beans, so
         * matching it against an int id needs a conversion.
         */
        private String couponId;
        private String name;
        private int offline;
        private String amount;
        private String price;
        private String couponModeText;
        private int drawCount;
        private int consumeCount;
        private int capacity;
        private String expireTimeText;

        public String getCouponId() {
            return couponId;
        }

        public String getName() {
            return name;
        }

        public int getOffline() {
            return offline;
        }

        public String getAmount() {
            return amount;
        }

        public String getPrice() {
            return price;
        }

        public String getCouponModeText() {
            return couponModeText;
        }

        public int getDrawCount() {
            return drawCount;
        }

        public int getConsumeCount() {
            return consumeCount;
        }

        public int getCapacity() {
            return capacity;
        }

        public String getExpireTimeText() {
            return expireTimeText;
        }
    }
}

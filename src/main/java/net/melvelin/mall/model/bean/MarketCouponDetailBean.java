/*
 * Holds a list of ItemsBean entries, each pairing a double revenue with a CouponBean that gives an
 * int couponId, a name, amount, price, mode text and expiry text. Everything is read-only and
 * returned as held.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class MarketCouponDetailBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        /**
         * revenue is a double while amount and price are Strings, so revenue can go straight into
         * arithmetic but carries the usual binary rounding of doubles; for example, 0.1 + 0.2
         * yields 0.30000000000000004.
         */
        private double revenue;
        private CouponBean coupon;

        public double getRevenue() {
            return revenue;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public static class CouponBean {
            private int couponId;
            private String name;
            private String amount;
            private String price;
            private String couponModeText;
            private String expireTimeText;

            public int getCouponId() {
                return couponId;
            }

            public String getName() {
                return name;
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

            public String getExpireTimeText() {
                return expireTimeText;
            }
        }
    }
}

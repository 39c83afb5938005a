/*
 * Lists entries that each carry an int type, an int targetId and a coupon of name, amount and
 * expireTimeText strings. All fields are read-only; an entry without a coupon returns null from
 * getCoupon, and unset ints read as 0.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ResourceOptionBean {
    private List<ListBean> listBeans;

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean {
        private int type;
        private int targetId;
        private CouponBean coupon;

        public int getType() {
            return type;
        }

        public int getTargetId() {
            return targetId;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public static class CouponBean {
            private String name;
            private String amount;
            private String expireTimeText;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public String getExpireTimeText() {
                return expireTimeText;
            }
        }
    }
}

/*
 * Wraps one promotion: its begin and end times both as long numbers and as ready text, a discount
 * kept as text, and an apply limit.
 */
package net.melvelin.mall.model.bean;

public class ShopDisProDetailBean {
    private PromotionBean promotion;

    public PromotionBean getPromotion() {
        return promotion;
    }

    public static class PromotionBean {
        /**
         * The long times and the text times are held apart, and nothing here derives one from the
         * other, so the two forms can disagree.
         */
        private long beginTime;
        private long endTime;
        private String beginTimeText;
        private String endTimeText;
        private String discount;
        private int maxApply;

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getBeginTimeText() {
            return beginTimeText;
        }

        public String getEndTimeText() {
            return endTimeText;
        }

        public String getDiscount() {
            return discount;
        }

        public int getMaxApply() {
            return maxApply;
        }
    }
}

/*
 * Wraps one IndicatorBean of report totals. The wrapper creates its IndicatorBean up front, so a
 * new instance's getIndicator returns an object whose eight string fields are all null, not null
 * itself.
 */
package net.melvelin.mall.model.bean;

/**
 * 报表统计
 */
public class ReportTotalBean {

    private IndicatorBean indicator = new IndicatorBean();


    public IndicatorBean getIndicator() {
        return indicator;
    }

    /**
     * Accepts null, after which getIndicator returns null; the non-null default lasts only until
     * it is replaced.
     */
    public void setIndicator(IndicatorBean indicator) {
        this.indicator = indicator;
    }


    /**
     * Two groups of figures share this class: the order counts and amounts, and newAmount,
     * confirmAmount, pv and uv. Every value is a String, so callers must parse it before doing
     * arithmetic.
     */
    public static class IndicatorBean {
        private String payOrderCount;
        private String confirmOrderCount;
        private String payOrderAmount;
        private String confirmOrderAmount;


        private String newAmount;
        private String confirmAmount;
        private String pv;
        private String uv;


        public String getPayOrderCount() {
            return payOrderCount;
        }

        public void setPayOrderCount(String payOrderCount) {
            this.payOrderCount = payOrderCount;
        }

        public String getConfirmOrderCount() {
            return confirmOrderCount;
        }

        public void setConfirmOrderCount(String confirmOrderCount) {
            this.confirmOrderCount = confirmOrderCount;
        }

        public String getPayOrderAmount() {
            return payOrderAmount;
        }

        public void setPayOrderAmount(String payOrderAmount) {
            this.payOrderAmount = payOrderAmount;
        }

        public String getConfirmOrderAmount() {
            return confirmOrderAmount;
        }

        public void setConfirmOrderAmount(String confirmOrderAmount) {
            this.confirmOrderAmount = confirmOrderAmount;
        }

        public String getNewAmount() {
            return newAmount;
        }

        public void setNewAmount(String newAmount) {
            this.newAmount = newAmount;
        }

        public String getConfirmAmount() {
            return confirmAmount;
        }

        public void setConfirmAmount(String confirmAmount) {
            this.confirmAmount = confirmAmount;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        /**
         * Like pv, uv is kept as text; ReportOrderTimeBean reads keys of the same names into its
         * amount and count fields.
         */
        public String getUv() {
            return uv;
        }

        public void setUv(String uv) {
            this.uv = uv;
        }
    }


}

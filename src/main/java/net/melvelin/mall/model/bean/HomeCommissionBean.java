/*
 * Holds an int show and a CountBean with an int orderCount and the Strings orderAmount and
 * revenue. Only the count is numeric; the money values stay as text, and nothing here parses them.
 */
package net.melvelin.mall.model.bean;

public class HomeCommissionBean {
    private int show;
    private CountBean count;

    public int getShow() {
        return show;
    }

    public CountBean getCount() {
        return count;
    }

    public static class CountBean {
        private int orderCount;
        private String orderAmount;
        private String revenue;

        public int getOrderCount() {
            return orderCount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getRevenue() {
            return revenue;
        }
    }
}

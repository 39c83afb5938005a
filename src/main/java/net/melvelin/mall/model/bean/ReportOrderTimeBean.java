/*
 * Gson-mapped report of order activity over time, holding a dateText string, a list of RanksBean
 * summary rows and a list of ItemsBean rows. Row fields declare @SerializedName alternates, so one
 * bean can read several response shapes whose keys differ, such as payAmount, newAmount or pv.
 * Counts in ItemsBean are ints, while every amount is a string.
 */
package net.melvelin.mall.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单发生时间
 */
public class ReportOrderTimeBean {

    private String dateText = "";

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    /**
     * rank : 1 title : 下单人数 payAmount : 30 consumeAmount : 38
     */

    private List<RanksBean> ranks;
    /**
     * date : 2017-01-02 payCount : 20 confirmCount : 30 payAmount : 30 consumeAmount
     * : 38
     */

    private List<ItemsBean> items;

    /**
     * ranks and items have no initialiser, so these getters return null when the key is absent.
     */
    public List<RanksBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One ranking row, made of a rank, a title and two amount strings. On read, Gson fills
     * payAmount from payAmount, newAmount or pv, and consumeAmount from consumeAmount,
     * confirmAmount or uv. On write it uses the primary names.
     */
    public static class RanksBean {
        private String rank;
        private String title;
        /**
         * Held as a String, so a JSON number such as 30 arrives as "30". Under the pv and uv keys,
         * view counts are stored in these amount fields.
         */
        @SerializedName(value = "payAmount", alternate = {"newAmount", "pv"})
        private String payAmount;
        @SerializedName(value = "consumeAmount", alternate = {"confirmAmount", "uv"})
        private String consumeAmount;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getConsumeAmount() {
            return consumeAmount;
        }

        public void setConsumeAmount(String consumeAmount) {
            this.consumeAmount = consumeAmount;
        }
    }

    /**
     * One row per date, with counts as ints and amounts as strings. Each field also accepts an
     * alternate key; for example, payCount is read from newCount or pv, and rejectCount from
     * cancelCount.
     */
    public static class ItemsBean {
        private String date;
        @SerializedName(value = "payCount", alternate = {"newCount", "pv"})
        private int payCount;
        @SerializedName(value = "consumeCount", alternate = {"confirmCount", "uv"})
        private int consumeCount;
        @SerializedName(value = "rejectCount", alternate = {"cancelCount"})
        private int rejectCount;
        @SerializedName(value = "payAmount", alternate = {"newAmount"})
        private String payAmount;
        @SerializedName(value = "consumeAmount", alternate = {"confirmAmount"})
        private String consumeAmount;
        @SerializedName(value = "rejectAmount", alternate = {"cancelAmount"})
        private String rejectAmount;

        /**
         * Sets five fields and leaves rejectCount at 0 and rejectAmount null. For example, new
         * ItemsBean(d, 20, 30, "30", "38") gives payCount 20, consumeCount 30 and rejectCount 0.
         * With no no-arg constructor, Gson creates instances without running this one.
         */
        public ItemsBean(String date, int payCount, int consumeCount,
                         String payAmount, String consumeAmount) {
            this.date = date;
            this.payCount = payCount;
            this.consumeCount = consumeCount;
            this.payAmount = payAmount;
            this.consumeAmount = consumeAmount;
        }


        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getPayCount() {
            return payCount;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        public int getConsumeCount() {
            return consumeCount;
        }

        public void setConsumeCount(int consumeCount) {
            this.consumeCount = consumeCount;
        }

        public int getRejectCount() {
            return rejectCount;
        }

        public void setRejectCount(int rejectCount) {
            this.rejectCount = rejectCount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getConsumeAmount() {
            return consumeAmount;
        }

        public void setConsumeAmount(String consumeAmount) {
            this.consumeAmount = consumeAmount;
        }

        public String getRejectAmount() {
            return rejectAmount;
        }

        public void setRejectAmount(String rejectAmount) {
            this.rejectAmount = rejectAmount;
        }
    }
}

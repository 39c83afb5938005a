/*
 * Holds one page of log rows, with more and start kept as given; each row has a create time, type
 * text, status text and amount, all strings.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class WithdrawBeans {
    private int more;
    private int start;
    private List<LogsBean> logs;

    public int getMore() {
        return more;
    }

    public int getStart() {
        return start;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public static class LogsBean {
        private String createTime;
        private String typeText;
        private String statusText;
        /**
         * amount is text, so summing rows needs parsing first.
         */
        private String amount;

        public String getCreateTime() {
            return createTime;
        }

        public String getTypeText() {
            return typeText;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getAmount() {
            return amount;
        }
    }
}

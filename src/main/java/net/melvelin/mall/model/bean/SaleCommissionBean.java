/*
 * Holds one page of commission log entries, each an int canViewOrder wrapped around a LogBean. The
 * log keeps its ids and type as ints, and every amount, percent and time as display strings, so
 * nothing here computes amount from originAmount and percent. There are no setters, so a page is
 * fixed once built.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class SaleCommissionBean {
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
         * canViewOrder sits on the entry, not on the log, so it is read through ListBean's
         * getCanViewOrder and not through getLog().
         */
        private int canViewOrder;
        private LogBean log;

        public int getCanViewOrder() {
            return canViewOrder;
        }

        public LogBean getLog() {
            return log;
        }

        public static class LogBean {
            private int logId;
            /**
             * type is an int kept next to typeText, and nothing here keeps the two in step.
             */
            private int type;
            private String typeText;
            private String title;
            private String statusText;
            private String originAmount;
            private String percent;
            private String logTime;
            private String amount;

            public int getLogId() {
                return logId;
            }

            public int getType() {
                return type;
            }

            public String getTypeText() {
                return typeText;
            }

            public String getTitle() {
                return title;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getOriginAmount() {
                return originAmount;
            }

            public String getPercent() {
                return percent;
            }

            public String getLogTime() {
                return logTime;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}

/*
 * Holds one page of entries, each pairing a manager (managerName, phoneNum) with a sale record of
 * bindId, status, statusText, levelText and totalMemberCount. Every field has only a getter, so a
 * page is fixed once built.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class SaleManageBean {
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
        private ManagerBean manager;
        private SaleBean sale;

        public ManagerBean getManager() {
            return manager;
        }

        public SaleBean getSale() {
            return sale;
        }

        public static class ManagerBean {
            private String managerName;
            /**
             * phoneNum is a string, so any leading zeros or symbols stay as given.
             */
            private String phoneNum;

            public String getManagerName() {
                return managerName;
            }

            public String getPhoneNum() {
                return phoneNum;
            }
        }

        public static class SaleBean {
            private int bindId;
            /**
             * status is an int stored beside statusText; the two are separate fields, and nothing
             * here checks that they agree.
             */
            private int status;
            private String statusText;
            private String levelText;
            /**
             * totalMemberCount is an int and reads as 0 when unset.
             */
            private int totalMemberCount;

            public int getBindId() {
                return bindId;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getLevelText() {
                return levelText;
            }

            public int getTotalMemberCount() {
                return totalMemberCount;
            }
        }
    }
}

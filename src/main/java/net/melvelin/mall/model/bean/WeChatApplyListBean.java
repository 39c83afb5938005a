/*
 * Lists applications, each with display data, a status given both as an int and as text, an error
 * message, and four can flags. The flags are ints rather than booleans, so callers compare them to
 * a number; this class fixes no values for them.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class WeChatApplyListBean {
    private List<ListBean> listBeans;

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean {
        private int itemId;
        private String avatar;
        private String name;
        private String wechatNum;
        private String chainName;
        private String chainLegalManName;
        private String chainCertImage;
        /**
         * createTime is text, not a number, so sorting by it compares strings.
         */
        private String createTime;
        /**
         * status and statusText are set apart, and nothing here keeps them in step.
         */
        private int status;
        private String statusText;
        private String checkErrorMsg;
        /**
         * Each flag reads 0 when absent, so an unset flag looks the same as a 0 that was sent.
         */
        private int canEdit;
        private int canAudit;
        private int canModifyName;
        private int canDelete;

        public int getItemId() {
            return itemId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getWechatNum() {
            return wechatNum;
        }

        public String getChainName() {
            return chainName;
        }

        public String getChainLegalManName() {
            return chainLegalManName;
        }

        public String getChainCertImage() {
            return chainCertImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getCheckErrorMsg() {
            return checkErrorMsg;
        }

        public int getCanEdit() {
            return canEdit;
        }

        public int getCanAudit() {
            return canAudit;
        }

        public int getCanModifyName() {
            return canModifyName;
        }

        public int getCanDelete() {
            return canDelete;
        }
    }
}

/*
 * Holds the ints more and start plus a list of ListBean customer rows. Each row carries an int id,
 * a UserBean with avatar and nick, a list of tags, a time text and several int flags such as
 * needPay, canChat and canCall. Only two fields can change after the bean exists, read through
 * setRead and select through setSelect, so callers can update a row in place.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CustomerListBean {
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
        private int customerId;
        private UserBean user;
        private List<String> tags;
        private String time;
        /**
         * read is an int rather than a boolean, and setRead stores whatever value it is given, so
         * the meaning of each number is left to the caller.
         */
        private int read;
        private int needPay;
        private String price;
        private int canChat;
        private int canCall;
        private String neteaseImAccount;
        private String detailUrl;
        private boolean select;

        public int getCustomerId() {
            return customerId;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Returns the list held by the row itself, so changes made through it show up in later
         * calls; it is null if never assigned.
         */
        public List<String> getTags() {
            return tags;
        }

        public String getTime() {
            return time;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public int getNeedPay() {
            return needPay;
        }

        public String getPrice() {
            return price;
        }

        public int getCanChat() {
            return canChat;
        }

        public int getCanCall() {
            return canCall;
        }

        public String getNeteaseImAccount() {
            return neteaseImAccount;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class UserBean {
            private String avatar;
            private String nick;

            public String getAvatar() {
                return avatar;
            }

            public String getNick() {
                return nick;
            }
        }
    }
}

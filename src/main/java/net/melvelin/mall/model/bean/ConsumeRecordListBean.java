/*
 * Holds more and start as ints and a list of records. Each record pairs a user (avatar and nick)
 * with a sign entry made of a creation time, a title, a description and a note, all Strings.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ConsumeRecordListBean {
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
         * Nothing here sets user or sign, so each reads null until filled; check both before
         * reading them.
         */
        private UserBean user;
        private SignBean sign;

        public UserBean getUser() {
            return user;
        }

        public SignBean getSign() {
            return sign;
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

        /**
         * desc and note are separate strings; neither falls back to the other.
         */
        public static class SignBean {
            private String createTime;
            private String title;
            private String desc;
            private String note;

            public String getCreateTime() {
                return createTime;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getNote() {
                return note;
            }
        }
    }
}

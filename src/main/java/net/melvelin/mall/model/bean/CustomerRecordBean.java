/*
 * Holds the ints more and start plus a list of ListBean rows. Each row nests a VisitBean with an
 * int visitId and the texts logTimeDay, logTime and logTypeText, a UserBean with avatar and nick,
 * and a phone String kept on the row rather than on the user. All fields are read-only.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CustomerRecordBean {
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
        private VisitBean visit;
        private UserBean user;
        private String phone;

        public VisitBean getVisit() {
            return visit;
        }

        public UserBean getUser() {
            return user;
        }

        public String getPhone() {
            return phone;
        }

        public static class VisitBean {
            private int visitId;
            /**
             * The day and the full time come as two separate Strings; nothing here derives one
             * from the other.
             */
            private String logTimeDay;
            private String logTime;
            private String logTypeText;

            public int getVisitId() {
                return visitId;
            }

            public String getLogTimeDay() {
                return logTimeDay;
            }

            public String getLogTime() {
                return logTime;
            }

            public String getLogTypeText() {
                return logTypeText;
            }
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

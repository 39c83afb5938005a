/*
 * Holds the ints more and start plus a list of ListBean rows, each pairing a DrawBean that has
 * drawTime and statusText with a UserBean that has a nick. Time and status arrive as ready-made
 * text, so nothing here formats or interprets them, and every field is read-only.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CouponReceiveRecordBean {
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
        private DrawBean draw;
        private UserBean user;

        public DrawBean getDraw() {
            return draw;
        }

        public UserBean getUser() {
            return user;
        }

        public static class DrawBean {
            private String drawTime;
            private String statusText;

            public String getDrawTime() {
                return drawTime;
            }

            public String getStatusText() {
                return statusText;
            }
        }

        public static class UserBean {
            private String nick;

            public String getNick() {
                return nick;
            }
        }
    }
}

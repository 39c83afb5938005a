/*
 * Holds the ints more and start plus a list of ListBean store entries. Each entry carries a shop
 * id, name, avatar and address, all read-only, and a select flag that is the only field with a
 * setter, so callers can toggle an entry in place without rebuilding the list.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CouponChooseStoreBean {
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
        private int shopId;
        private String name;
        private String avatar;
        private String address;
        private boolean select;

        public int getShopId() {
            return shopId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAddress() {
            return address;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

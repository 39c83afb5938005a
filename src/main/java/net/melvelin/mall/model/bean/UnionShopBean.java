/*
 * Lists shops by id, name and avatar, each with a select flag that starts false.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class UnionShopBean {
    private List<ShopsBean> shops;

    public List<ShopsBean> getShops() {
        return shops;
    }

    public static class ShopsBean {
        private int shopId;
        private String name;
        private String avatar;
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

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this shop, so any number of shops can be selected at once; clearing the
         * others is up to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

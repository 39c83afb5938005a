/*
 * Lists roles by id and name, each with a select flag that starts false and is the only field
 * callers can change.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ShopStaffRoleBean {
    private List<ListBean> listBeans;

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean {
        private int roleId;
        private String roleName;
        private boolean select;

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this role, so several roles can be selected at once.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

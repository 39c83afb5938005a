/*
 * Lists staff bindings: each row holds a bind id, a manager with id, name and phone, a roles text,
 * a role list and a select flag. The role list and the select flag have setters, so a row can be
 * edited in place.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ShopStaffManageBean {
    private List<ListBean> listBeans;

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean {
        private int bindId;
        private ManagerBean manager;
        private String rolesText;
        /**
         * roles and rolesText are kept apart; setRoles does not refresh rolesText, so after an
         * edit the two can disagree.
         */
        private List<ChooseBean> roles;
        private boolean select;

        public int getBindId() {
            return bindId;
        }

        public ManagerBean getManager() {
            return manager;
        }

        public String getRolesText() {
            return rolesText;
        }

        public List<ChooseBean> getRoles() {
            return roles;
        }

        /**
         * Stores the given list itself, so later changes to that list show here.
         */
        public void setRoles(List<ChooseBean> roles) {
            this.roles = roles;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ManagerBean {
            private int managerId;
            private String managerName;
            private String phoneNum;

            public int getManagerId() {
                return managerId;
            }

            public String getManagerName() {
                return managerName;
            }

            public String getPhoneNum() {
                return phoneNum;
            }
        }
    }
}

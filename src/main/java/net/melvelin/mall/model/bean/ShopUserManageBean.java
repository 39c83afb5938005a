/*
 * Lists manager bindings, each with a bind id, a roles text and a manager holding only a name;
 * more is kept as given but, unlike ShopManageBean, there is no start.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ShopUserManageBean {
    private int more;
    private List<ListBean> listBeans;

    public int getMore() {
        return more;
    }

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean {
        private int bindId;
        private ManagerBean manager;
        private String rolesText;

        public int getBindId() {
            return bindId;
        }

        public ManagerBean getManager() {
            return manager;
        }

        public String getRolesText() {
            return rolesText;
        }

        /**
         * Holds only the name; no manager id is kept here.
         */
        public static class ManagerBean {
            private String managerName;

            public String getManagerName() {
                return managerName;
            }
        }
    }
}

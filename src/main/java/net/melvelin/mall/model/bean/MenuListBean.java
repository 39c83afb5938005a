/*
 * Holds a list of GroupMenusBean entries, each with a title and its own list of MenusBean items,
 * giving a menu fixed at two levels. Each item carries an icon, title, url and target as Strings
 * plus a separate int targetValue. All fields are read-only.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class MenuListBean {
    private List<GroupMenusBean> groupMenus;

    public List<GroupMenusBean> getGroupMenus() {
        return groupMenus;
    }

    public static class GroupMenusBean {
        private String title;
        private List<MenusBean> menus;

        public String getTitle() {
            return title;
        }

        public List<MenusBean> getMenus() {
            return menus;
        }

        public static class MenusBean {
            private String icon;
            private String title;
            private String url;
            private String target;
            private int targetValue;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getTarget() {
                return target;
            }

            public int getTargetValue() {
                return targetValue;
            }
        }
    }
}

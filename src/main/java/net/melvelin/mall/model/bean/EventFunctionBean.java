/*
 * Holds a list of FunctionsBean entries, each giving an icon, title, url and target as Strings.
 * The list and its entries are read-only here, and getFunctions returns the held list itself,
 * which is null if never set.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class EventFunctionBean {
    private List<FunctionsBean> functions;

    public List<FunctionsBean> getFunctions() {
        return functions;
    }

    public static class FunctionsBean {
        private String icon;
        private String title;
        private String url;
        private String target;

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
    }
}

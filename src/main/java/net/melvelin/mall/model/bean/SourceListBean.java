package net.melvelin.mall.model.bean;

import java.util.List;

public class SourceListBean {
    private List<ModesBean> modes;

    public List<ModesBean> getModes() {
        return modes;
    }

    public static class ModesBean extends SelectorBean {
        private String text;

        public String getText() {
            return text;
        }

        /**
         * A source mode carries its label as "text"; the filter list shows it as the title.
         */
        @Override
        public String getTitle() {
            return text;
        }
    }
}

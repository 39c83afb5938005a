/*
 * Holds config parameters in titled groups. Each parameter has a title, a filedType and a value.
 * Only the value can be changed, so edits are made on these objects in place.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ConfigBean {
    private List<GroupParamsBean> groupParams;

    public List<GroupParamsBean> getGroupParams() {
        return groupParams;
    }

    public static class GroupParamsBean {
        private String title;
        private List<ParamsBean> params;

        public String getTitle() {
            return title;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        /**
         * Same as ConfigBean.ParamsBean, so the params of every group can be collected into one
         * List<ConfigBean.ParamsBean> when the config is written back.
         */
        public static class ParamsBean extends ConfigBean.ParamsBean {
        }
    }

    /**
     * Group params are declared as the nested subclass, yet they share this class's fields and
     * setValue.
     */
    public static class ParamsBean {
        private String title;
        private String filedType;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getFiledType() {
            return filedType;
        }

        public String getValue() {
            return value;
        }

        /**
         * setValue is the only mutator in the file.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }
}

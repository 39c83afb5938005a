/*
 * Nests a version check result: a status int, and data holding info with an upgrade int and url,
 * title and desc strings.
 */
package net.melvelin.mall.model.bean;

public class VersionCheckBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * upgrade reads 0 when absent, so a 0 cannot be told from a missing value.
         */
        public static class InfoBean {
            private int upgrade;
            private String url;
            private String title;
            private String desc;

            public int getUpgrade() {
                return upgrade;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}

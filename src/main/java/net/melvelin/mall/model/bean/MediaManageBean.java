/*
 * Holds the ints more and start plus a list of ListBean media rows. Each row has a String mediaId,
 * cover, title, playCount and lengthText, an int status, and a list of UrlListBean entries that
 * each wrap one url. All fields are read-only.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class MediaManageBean {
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
        private String mediaId;
        private String cover;
        private String title;
        /**
         * playCount is text rather than a number, so sorting or comparing by it needs parsing
         * first.
         */
        private String playCount;
        private String lengthText;
        private int status;
        private List<UrlListBean> urlList;

        public String getMediaId() {
            return mediaId;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getPlayCount() {
            return playCount;
        }

        public String getLengthText() {
            return lengthText;
        }

        public int getStatus() {
            return status;
        }

        public List<UrlListBean> getUrlList() {
            return urlList;
        }

        public static class UrlListBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}

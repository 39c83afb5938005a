/*
 * Lists media entries, each with an int mediaId, a cover, an int status and a list of URL holders.
 * Each URL sits one level deeper in a UrlListBean, so reaching it takes getUrlList() and then
 * getUrl() on each entry.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ProductDescMediaBean {
    private List<MediasBean> medias;

    public List<MediasBean> getMedias() {
        return medias;
    }

    public static class MediasBean {
        private int mediaId;
        private String cover;
        private int status;
        private List<UrlListBean> urlList;

        public int getMediaId() {
            return mediaId;
        }

        public String getCover() {
            return cover;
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

/*
 * Describes one feed item: an int feedId and readCount plus a ContentBean. The content holds a
 * cover, title, link and length text, three int ids for article, album and media, a list of image
 * Strings, and a list of UrlListBean entries that each wrap one url. No field has a setter, and
 * every getter returns its stored value or list as held.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class FeedBean {
    private int feedId;
    private int readCount;
    private ContentBean content;

    public int getFeedId() {
        return feedId;
    }

    public int getReadCount() {
        return readCount;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String cover;
        private String title;
        private String link;
        /**
         * All three ids default to 0 when not assigned, so a 0 cannot be told apart from a real
         * zero id.
         */
        private int articleId;
        private int albumId;
        private int mediaId;
        private String lengthText;
        private List<String> images;
        private List<UrlListBean> urlList;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public int getArticleId() {
            return articleId;
        }

        public int getAlbumId() {
            return albumId;
        }

        public int getMediaId() {
            return mediaId;
        }

        public String getLengthText() {
            return lengthText;
        }

        public List<String> getImages() {
            return images;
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

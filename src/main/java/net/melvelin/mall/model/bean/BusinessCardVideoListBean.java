/*
 * Lists a card's media. Each item has a numeric media id, a video id with its play auth value, a
 * cover, a status, and a check status with its text and message. All values are read-only here.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class BusinessCardVideoListBean {
    private List<MediasBean> medias;

    public List<MediasBean> getMedias() {
        return medias;
    }

    public static class MediasBean {
        private int mediaId;
        private String videoId;
        private String videoPlayAuth;
        private String cover;
        private int status;
        /**
         * checkStatus is the numeric code and checkStatusText its shown text; checkMsg is a
         * separate message field.
         */
        private int checkStatus;
        private String checkStatusText;
        private String checkMsg;

        public int getMediaId() {
            return mediaId;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoPlayAuth() {
            return videoPlayAuth;
        }

        public String getCover() {
            return cover;
        }

        public int getStatus() {
            return status;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCheckStatusText() {
            return checkStatusText;
        }

        public String getCheckMsg() {
            return checkMsg;
        }
    }
}

/*
 * Wraps one AuthBean with six Strings: title, path and cover have setters, while videoId,
 * uploadAuth and uploadAddress are read-only. Callers can fill in or replace the three settable
 * fields on an existing instance, and the other three keep their values.
 */
package net.melvelin.mall.model.bean;

public class MediasUploadBean {
    private AuthBean auth;

    public AuthBean getAuth() {
        return auth;
    }

    public static class AuthBean {
        private String title;
        private String path;
        private String cover;
        private String videoId;
        private String uploadAuth;
        private String uploadAddress;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }
    }
}

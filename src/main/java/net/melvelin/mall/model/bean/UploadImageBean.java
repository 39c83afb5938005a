/*
 * Holds a list of image urls; an ImagesBean can be built straight from a url, while the outer list
 * has no setter.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class UploadImageBean {
    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean {
        private String url;

        public ImagesBean(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}

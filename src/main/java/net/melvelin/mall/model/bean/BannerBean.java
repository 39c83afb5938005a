/*
 * Banner list where each item exposes only its image; the list and values read null until filled.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class BannerBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}

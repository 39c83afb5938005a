/*
 * Holds a list of ItemsBean entries, each carrying only a title String.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class NotifyBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}

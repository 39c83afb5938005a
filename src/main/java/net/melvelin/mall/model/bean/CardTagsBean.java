/*
 * Groups card tags by title, each group holding a list of ChooseBean items.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CardTagsBean {
    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {
        private String title;
        private List<ChooseBean> items;

        public String getTitle() {
            return title;
        }

        public List<ChooseBean> getItems() {
            return items;
        }

        /**
         * Items can be replaced, so a group's choices can be swapped for an edited list.
         */
        public void setItems(List<ChooseBean> items) {
            this.items = items;
        }
    }
}

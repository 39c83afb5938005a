/*
 * Holds a list of guide steps, each a read-only record of three strings and two int fields, finish
 * and click. Nothing here assigns the fields, so every getter returns whatever the object was
 * built with, or null and 0 if unset.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class OperationGuideBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String step;
        private String title;
        private String desc;
        private int finish;
        private int click;
        private String clickTarget;

        public String getStep() {
            return step;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getFinish() {
            return finish;
        }

        public int getClick() {
            return click;
        }

        public String getClickTarget() {
            return clickTarget;
        }
    }
}

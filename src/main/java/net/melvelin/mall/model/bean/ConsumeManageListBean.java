/*
 * Holds more and start as ints and a list of entries, each with a title and a flag kept as a
 * String.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ConsumeManageListBean {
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
        private String title;
        /**
         * flag is text, not a boolean.
         */
        private String flag;

        public String getTitle() {
            return title;
        }

        public String getFlag() {
            return flag;
        }
    }
}

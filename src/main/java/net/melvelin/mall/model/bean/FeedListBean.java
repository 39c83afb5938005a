/*
 * Holds the ints more and start plus a list that reuses FeedBean directly instead of a nested row
 * type.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class FeedListBean {
    private int more;
    private int start;
    private List<FeedBean> listBeans;

    public int getMore() {
        return more;
    }

    public int getStart() {
        return start;
    }

    public List<FeedBean> getListBeans() {
        return listBeans;
    }
}

/*
 * Wraps a single FeedBean, returned as held and null if never set.
 */
package net.melvelin.mall.model.bean;

public class FeedInfoBean {
    private FeedBean feed;

    public FeedBean getFeed() {
        return feed;
    }
}

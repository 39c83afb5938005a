/*
 * Wraps one EventBean, which declares no members of its own.
 */
package net.melvelin.mall.model.bean;

public class MarketManageDetailBean {
    private EventBean event;

    public EventBean getEvent() {
        return event;
    }

    public static class EventBean {
    }
}

/*
 * Holds one page of promotion items, each pairing an event with its shareText. The event has an
 * int eventId plus cover, title, formatTime and address strings. There are no setters anywhere, so
 * the page is fixed once built.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class PromotionMarketBean {
    private int more;
    private int start;
    private List<ItemsBean> items;

    public int getMore() {
        return more;
    }

    public int getStart() {
        return start;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private EventBean event;
        private String shareText;

        public EventBean getEvent() {
            return event;
        }

        public String getShareText() {
            return shareText;
        }

        public static class EventBean {
            private int eventId;
            private String cover;
            private String title;
            /**
             * formatTime is already a string, so this class does no date parsing or time zone
             * handling.
             */
            private String formatTime;
            private String address;

            public int getEventId() {
                return eventId;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getFormatTime() {
                return formatTime;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}

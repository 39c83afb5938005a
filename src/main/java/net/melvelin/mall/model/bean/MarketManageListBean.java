/*
 * Holds the ints more and start plus a list of ListBean rows. Each row is flat, with an int
 * eventId and text for cover, title, status, time and address, and it has no join fields or nested
 * event. All fields are read-only.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class MarketManageListBean {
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
        private int eventId;
        private String cover;
        private String title;
        private String statusText;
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

        public String getStatusText() {
            return statusText;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public String getAddress() {
            return address;
        }
    }
}

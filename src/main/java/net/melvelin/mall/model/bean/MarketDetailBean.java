/*
 * Wraps one DetailBean that holds an EventBean, an int canJoin and a joinStatusText. The event
 * holds a list of cover Strings, a long joinDeadline, and text for title, status, intro, time,
 * address and content. All fields are read-only; lists are returned as held and may be null.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class MarketDetailBean {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private EventBean event;
        private int canJoin;
        private String joinStatusText;

        public EventBean getEvent() {
            return event;
        }

        public int getCanJoin() {
            return canJoin;
        }

        public String getJoinStatusText() {
            return joinStatusText;
        }

        public static class EventBean {
            private List<String> covers;
            /**
             * joinDeadline is the only numeric time here and is stored as a long, while formatTime
             * is ready-made text; it is 0 when never assigned.
             */
            private long joinDeadline;
            private String title;
            private String statusText;
            private String intro;
            private String formatTime;
            private String address;
            private String content;

            public List<String> getCovers() {
                return covers;
            }

            public long getJoinDeadline() {
                return joinDeadline;
            }

            public String getTitle() {
                return title;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getIntro() {
                return intro;
            }

            public String getFormatTime() {
                return formatTime;
            }

            public String getAddress() {
                return address;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

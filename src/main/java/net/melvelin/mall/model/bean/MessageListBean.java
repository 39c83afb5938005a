/*
 * Holds an int more, a start kept as a String, and a list of MessagesBean entries. Each entry has
 * a String messageId, an int type, and a BodyBean with a title and url.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class MessageListBean {
    private int more;
    /**
     * start is a String here, unlike the int start in the other list beans of this package.
     */
    private String start;
    private List<MessagesBean> messages;

    public int getMore() {
        return more;
    }

    public String getStart() {
        return start;
    }

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class MessagesBean {
        private String messageId;
        private int type;
        private BodyBean body;

        public String getMessageId() {
            return messageId;
        }

        public int getType() {
            return type;
        }

        public BodyBean getBody() {
            return body;
        }

        public static class BodyBean {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

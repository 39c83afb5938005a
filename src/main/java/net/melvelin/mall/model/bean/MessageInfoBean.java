/*
 * Wraps one MessageBean whose BodyBean holds a title and a data String. Reaching the data takes
 * getMessage().getBody().getData(), and each step may return null.
 */
package net.melvelin.mall.model.bean;

public class MessageInfoBean {
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {
        private BodyBean body;

        public BodyBean getBody() {
            return body;
        }

        public static class BodyBean {
            private String title;
            private String data;

            public String getTitle() {
                return title;
            }

            public String getData() {
                return data;
            }
        }
    }
}

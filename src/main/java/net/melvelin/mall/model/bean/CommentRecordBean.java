/*
 * Holds more and start as ints, next to a list of entries. Each entry pairs a comment (id,
 * creation time, text and an image list) with its author's avatar and nick.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CommentRecordBean {
    private int more;
    private int start;
    /**
     * Nothing here sets listBeans, so it reads null until filled; check it before iterating.
     */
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
        private CommentBean comment;
        private UserBean user;

        public CommentBean getComment() {
            return comment;
        }

        public UserBean getUser() {
            return user;
        }

        public static class CommentBean {
            private int commentId;
            /**
             * createTime is kept as a String, not parsed into a date.
             */
            private String createTime;
            private String text;
            private List<String> imageList;

            public int getCommentId() {
                return commentId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getText() {
                return text;
            }

            public List<String> getImageList() {
                return imageList;
            }
        }

        /**
         * This UserBean is nested in ListBean and is a separate class from the same-named classes
         * in other beans.
         */
        public static class UserBean {
            private String avatar;
            private String nick;

            public String getAvatar() {
                return avatar;
            }

            public String getNick() {
                return nick;
            }
        }
    }
}

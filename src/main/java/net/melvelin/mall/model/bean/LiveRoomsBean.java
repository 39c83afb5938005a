/*
 * Holds a list of ListBean entries, without the more and start ints found in the list beans of
 * this package. Each entry pairs a shareText String with a RoomBean that gives an int roomId, a
 * name and a cover. All fields are read-only and default to null or 0 if never assigned.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class LiveRoomsBean {
    private List<ListBean> listBeans;

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean {
        private String shareText;
        private RoomBean room;

        public String getShareText() {
            return shareText;
        }

        public RoomBean getRoom() {
            return room;
        }

        public static class RoomBean {
            private int roomId;
            private String name;
            private String cover;

            public int getRoomId() {
                return roomId;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}

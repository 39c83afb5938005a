package net.melvelin.mall.model.bean;

/**
 * Content of a call notification, read from and replied with as Gson JSON. Only the room id is
 * read back.
 */
public class ConnectInfoBean {
    private String action;
    private String roomId;
    private String type;

    public ConnectInfoBean(String action, String roomId, String type) {
        this.action = action;
        this.roomId = roomId;
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }
}

/*
 * Holds the live room reply from the server. An outer wrapper has one room field, and its inner
 * RoomBean carries the room's ids, name, cover, stream address, real-time call token and channels,
 * share info and push permission. Both classes implement Serializable so the data can travel
 * through Java serialization, for example in an Intent extra.
 */
package com.melvelin.app.alilive.bean;

import java.io.Serializable;

/**
 *直播间信息
 */
public class LiveRoomBean implements Serializable {

    /**
     * This has no access modifier, so it is package-visible. It stays null if the reply has no
     * room.
     */
    RoomBean room;

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * This is a non-static inner class, so every RoomBean holds a reference to its enclosing
     * LiveRoomBean. Serializing a RoomBean on its own also writes that wrapper. Creating one
     * outside this class needs an outer instance, as in outer.new RoomBean().
     */
    public class RoomBean implements Serializable {
        private String roomId;
        private String miniAppRoomId;
        private String name;
        private String cover;
        private String streamUrl;
        private String rtcRoomToken;
        private String rtcChannel;
        private String signalChannel;
        /**
         * As a primitive int this defaults to 0 when never set, while the String fields stay null.
         */
        private int rtcUserId;
        private String neteaseRoomId;
        /**
         * ShareBean must also be Serializable, or serializing a room that has share info throws
         * NotSerializableException.
         */
        ShareBean shareInfo;
        private String roomMode;
        /**
         * This is held as text rather than a boolean, so a check must compare strings and handle
         * null separately.
         */
        private String canPush; //是否可推流
        private String canPushTip;

        public String getCanPushTip() {
            return canPushTip;
        }

        public void setCanPushTip(String canPushTip) {
            this.canPushTip = canPushTip;
        }

        public String getRoomMode() {
            return roomMode;
        }

        public void setRoomMode(String roomMode) {
            this.roomMode = roomMode;
        }

        public String getMiniAppRoomId() {
            return miniAppRoomId;
        }

        public void setMiniAppRoomId(String miniAppRoomId) {
            this.miniAppRoomId = miniAppRoomId;
        }

        /**
         * The raw string is returned without any parsing.
         */
        public String getCanPush() {
            return canPush;
        }

        public void setCanPush(String canPush) {
            this.canPush = canPush;
        }

        public ShareBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getStreamUrl() {
            return streamUrl;
        }

        public void setStreamUrl(String streamUrl) {
            this.streamUrl = streamUrl;
        }

        public String getRtcRoomToken() {
            return rtcRoomToken;
        }

        public void setRtcRoomToken(String rtcRoomToken) {
            this.rtcRoomToken = rtcRoomToken;
        }

        public String getRtcChannel() {
            return rtcChannel;
        }

        public void setRtcChannel(String rtcChannel) {
            this.rtcChannel = rtcChannel;
        }

        public String getSignalChannel() {
            return signalChannel;
        }

        public void setSignalChannel(String signalChannel) {
            this.signalChannel = signalChannel;
        }

        /**
         * Returns 0 when the reply left the field out.
         */
        public int getRtcUserId() {
            return rtcUserId;
        }

        public void setRtcUserId(int rtcUserId) {
            this.rtcUserId = rtcUserId;
        }

        public String getNeteaseRoomId() {
            return neteaseRoomId;
        }

        public void setNeteaseRoomId(String neteaseRoomId) {
            this.neteaseRoomId = neteaseRoomId;
        }

    }
}

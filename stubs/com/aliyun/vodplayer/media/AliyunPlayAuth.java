// Stand-in for the Aliyun VOD player SDK, which can't be had here: nothing is decoded or drawn;
// the player goes through its states and reports them through the app's listener as the real one would.
package com.aliyun.vodplayer.media;

/**
 * A VOD video id with the play auth the server gave for it.
 */
public class AliyunPlayAuth {

    private final String vid;
    private final String playAuth;

    private AliyunPlayAuth(String vid, String playAuth) {
        this.vid = vid;
        this.playAuth = playAuth;
    }

    public String getVid() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public static class AliyunPlayAuthBuilder {

        private String vid;
        private String playAuth;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(vid, playAuth);
        }
    }
}

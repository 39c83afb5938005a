// Stand-in for the Agora RTC SDK, which can't be had here: no media is captured or sent; the
// engine reports the call's states through the app's event handler as the real one would.
package io.agora.rtc;

/**
 * Events of the engine, called on the main thread.
 */
public abstract class IRtcEngineEventHandler {

    public static class ClientRole {
        public static final int CLIENT_ROLE_BROADCASTER = 1;
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /**
     * A remote user joined the channel.
     */
    public void onUserJoined(int uid, int elapsed) {
    }

    /**
     * A remote user left the channel.
     */
    public void onUserOffline(int uid, int reason) {
    }

    /**
     * error is 0 when the stream reached the URL.
     */
    public void onStreamPublished(String url, int error) {
    }
}

// Stand-in for the Agora RTC SDK, which can't be had here: no media is captured or sent; the
// engine reports the call's states through the app's event handler as the real one would.
package io.agora.rtc.live;

/**
 * How the users of a channel are mixed into the one stream published to a URL.
 */
public class LiveTranscoding {

    public enum AudioSampleRateType {
        TYPE_32000
    }

    public enum VideoCodecProfileType {
        BASELINE
    }

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public int audioChannel;
    }

    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public VideoCodecProfileType videoCodecProfile;
    public AudioSampleRateType audioSampleRate;
    public int audioChannels;

    /**
     * The stand-in mixes no video, so the layout is not kept.
     */
    public void addUser(TranscodingUser user) {
    }
}

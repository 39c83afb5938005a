// Stand-in for the Agora RTC SDK, which can't be had here: no media is captured or sent; the
// engine reports the call's states through the app's event handler as the real one would.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
}

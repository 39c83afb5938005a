// Stand-in for the Agora RTC SDK, which can't be had here: no media is captured or sent; the
// engine reports the call's states through the app's event handler as the real one would.
package io.agora.rtc.video;

import android.view.View;

/**
 * The view a user's video is drawn in.
 */
public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}

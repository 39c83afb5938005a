/*
 * Keeps one shared SoundPool of up to 10 system-stream sounds and plays one clip at a time,
 * stopping the previous stream first.
 */
package net.melvelin.mall.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import net.melvelin.mall.R;

public class SoundUtils {
    static Context mContext;
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    public static SoundUtils soundPlayUtils;
    static int playingId;


    /**
     * Each call loads the money_coming clip again and discards the sound ID that load returns.
     */
    public static SoundUtils init(Context context) {
        if (soundPlayUtils == null)
            soundPlayUtils = new SoundUtils();
        mContext = context;
        mSoundPlayer.load(mContext, R.raw.money_coming, 1);
        return soundPlayUtils;
    }


    public static void play(int sound) {

        try {
            if (playingId != 0)
                mSoundPlayer.stop(playingId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // play returns 0 on failure, which the check above treats as nothing playing.
            playingId = mSoundPlayer.play(sound, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

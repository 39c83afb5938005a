package net.melvelin.mall.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * TTS on the platform's TextToSpeech engine, one instance for the app. Text handed in before the
 * engine is ready, or when it has no Chinese voice, is not spoken.
 */
public class SystemTTS implements TTS, TextToSpeech.OnInitListener {
    private static final String TAG = "SystemTTS";
    private static SystemTTS singleton;
    private TextToSpeech textToSpeech;
    private boolean isSuccess = false;

    public static SystemTTS getInstance(Context context) {
        if (singleton == null) {
            synchronized (SystemTTS.class) {
                if (singleton == null) {
                    singleton = new SystemTTS(context.getApplicationContext());
                }
            }
        }
        return singleton;
    }

    private SystemTTS(Context context) {
        textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.CHINA);
            isSuccess = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
            if (!isSuccess) {
                Log.e(TAG, "TTS does not support Chinese");
            }
        } else {
            Log.e(TAG, "TTS init failed: " + status);
        }
    }

    /**
     * Replaces whatever is being spoken with text.
     */
    @Override
    public void playText(String text) {
        if (isSuccess && textToSpeech != null) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    public void stopSpeak() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }
}

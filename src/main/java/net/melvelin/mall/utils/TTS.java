/*
 * Contract for speaking a given text aloud and stopping speech.
 */
package net.melvelin.mall.utils;

public interface TTS {

    void playText(String text);
    void stopSpeak();


}

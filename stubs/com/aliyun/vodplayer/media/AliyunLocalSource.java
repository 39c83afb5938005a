// Stand-in for the Aliyun VOD player SDK, which can't be had here: nothing is decoded or drawn;
// the player goes through its states and reports them through the app's listener as the real one would.
package com.aliyun.vodplayer.media;

/**
 * A source played from a file path or URL.
 */
public class AliyunLocalSource {

    private final String source;

    private AliyunLocalSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public static class AliyunLocalSourceBuilder {

        private String source;

        public void setSource(String source) {
            this.source = source;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(source);
        }
    }
}

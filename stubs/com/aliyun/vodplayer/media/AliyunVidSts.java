// Stand-in for the Aliyun VOD player SDK, which can't be had here: nothing is decoded or drawn;
// the player goes through its states and reports them through the app's listener as the real one would.
package com.aliyun.vodplayer.media;

/**
 * A VOD video id with STS credentials; the app names the type but plays none.
 */
public class AliyunVidSts {
}

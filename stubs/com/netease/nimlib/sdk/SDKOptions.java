// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk;

/**
 * Options handed to NIMClient.init. The in-process service needs none of them.
 */
public class SDKOptions {
}

// Stand-in for the Xiaomi push SDK, which can't be had here: the message types the app's receiver
// names. No Xiaomi push arrives on this device.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}

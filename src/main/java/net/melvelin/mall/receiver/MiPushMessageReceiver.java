/*
 * Declares a BroadcastReceiver with callbacks for Mi push registration results, pass-through
 * messages, notification arrival, notification clicks and command results. Every body is empty,
 * and the final onReceive does nothing with the incoming intent, so none of these callbacks is
 * reached from it.
 */
package net.melvelin.mall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class MiPushMessageReceiver extends BroadcastReceiver {
  public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {}

  public void onReceivePassThroughMessage(Context context, MiPushMessage message) {}

  public void onNotificationMessageArrived(Context context, MiPushMessage message) {}

  public void onNotificationMessageClicked(Context context, MiPushMessage message) {}

  public void onCommandResult(Context context, MiPushCommandMessage message) {}

  @Override
  public final void onReceive(Context context, Intent intent) {}
}

// Stand-in for the Alibaba Cloud Push SDK, which can't be had here: registration answers with a
// device id kept on the device, and push broadcasts are handed to the app's MessageReceiver.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns a delivered push broadcast into the matching call:
 * <ul>
 * <li>ACTION_RECEIVE with EXTRA_TYPE "notification": onNotification(title, summary, extraMap);
 * with EXTRA_TYPE "message": onMessage with a CPushMessage(messageId, title, content);</li>
 * <li>ACTION_NOTIFICATION_OPENED: onNotificationOpened(title, summary, extraMap);</li>
 * <li>ACTION_NOTIFICATION_REMOVED: onNotificationRemoved(messageId).</li>
 * </ul>
 * extraMap is a JSON object of strings. The stand-in shows no notifications itself, so
 * onNotificationReceivedInApp and onNotificationClickedWithNoAction are not called.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRA_MAP = "extraMap";

    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (ACTION_RECEIVE.equals(action)) {
            String type = intent.getStringExtra(EXTRA_TYPE);
            if (TYPE_NOTIFICATION.equals(type)) {
                onNotification(context, title, intent.getStringExtra(EXTRA_SUMMARY),
                        toMap(intent.getStringExtra(EXTRA_EXTRA_MAP)));
            } else if (TYPE_MESSAGE.equals(type)) {
                onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), title,
                        intent.getStringExtra(EXTRA_CONTENT)));
            }
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(context, title, intent.getStringExtra(EXTRA_SUMMARY),
                    intent.getStringExtra(EXTRA_EXTRA_MAP));
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        }
    }

    /**
     * Plays the push service's part for a notification to this app: it arrives, then the user
     * opens it. extraMap is the JSON object of its extras.
     */
    public static void deliver(Context context, String title, String summary, String extraMap) {
        for (String action : new String[]{ACTION_RECEIVE, ACTION_NOTIFICATION_OPENED}) {
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_TYPE, TYPE_NOTIFICATION)
                    .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SUMMARY, summary).putExtra(EXTRA_EXTRA_MAP, extraMap));
        }
    }

    /**
     * A missing or malformed extraMap gives null.
     */
    private static Map<String, String> toMap(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}

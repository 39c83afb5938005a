/*
 * Sends call-signalling messages to one peer as NIM point-to-point custom notifications. Each
 * method wraps the caller's data in a NimNotifyBean of the call type with its own action: invite,
 * joined or cancel. It serializes the bean with Gson as the notification content and sends it to
 * accId through the message service, reporting the outcome to the given callback. No state is kept
 * between calls.
 */
package com.melvelin.app.alilive.model;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.melvelin.app.alilive.bean.NimNotifyBean;

import java.io.Serializable;

public class NimModel implements Serializable {


    /**
     * accId is the receiving account and becomes the session id; data is carried through unchanged
     * as the bean's payload.
     */
    public static void invite(String accId, String data, RequestCallback callback) {

        NimNotifyBean notifyBean = new NimNotifyBean(NimNotifyBean.TYPE_CALL,
                NimNotifyBean.ACTION_INVITE, data);

        CustomNotification notification = new CustomNotification();
        // With P2P as the session type, the session id names a single account rather than a team.
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setSessionId(accId);

        notification.setContent(new Gson().toJson(notifyBean));

        // Sending is asynchronous; the outcome reaches the caller only through the callback.
        NIMClient.getService(MsgService.class)
                .sendCustomNotification(notification)
                .setCallback(callback);

    }

    /**
     * 加入成功
     */
    public static  void joined(String accId, String data, RequestCallback callback) {

        // Same path as invite, but marked with the joined action.
        NimNotifyBean notifyBean = new NimNotifyBean(NimNotifyBean.TYPE_CALL,
                NimNotifyBean.ACTION_JOINED, data);

        CustomNotification notification = new CustomNotification();
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setSessionId(accId);

        notification.setContent(new Gson().toJson(notifyBean));

        NIMClient.getService(MsgService.class)
                .sendCustomNotification(notification)
                .setCallback(callback);
    }

    /**
     * 对端 离开,取消 通话,
     */
    public static  void cancel(String accId, String data, RequestCallback callback) {

        // Same path as invite, but marked with the cancel action so the peer can end the call.
        NimNotifyBean notifyBean = new NimNotifyBean(NimNotifyBean.TYPE_CALL,
                NimNotifyBean.ACTION_CANCEL, data);

        CustomNotification notification = new CustomNotification();
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setSessionId(accId);

        notification.setContent(new Gson().toJson(notifyBean));

        NIMClient.getService(MsgService.class)
                .sendCustomNotification(notification)
                .setCallback(callback);

    }


}

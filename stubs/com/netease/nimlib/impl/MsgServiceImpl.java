// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.impl;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Both ends of every P2P session are in this process: what the logged-in account sends arrives at
 * the registered observers.
 */
final class MsgServiceImpl implements MsgService, MsgServiceObserve {

    private final List<Observer<List<IMMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private volatile MsgAttachmentParser attachmentParser;

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String from = NimCore.account();
        if (from == null) {
            return NimFuture.failed(NimCore.CODE_UNAUTHORIZED);
        }
        if (!(message instanceof NimMessage) || TextUtils.isEmpty(message.getSessionId())) {
            return NimFuture.failed(NimCore.CODE_INVALID);
        }
        NimMessage sent = (NimMessage) message;
        sent.setFromAccount(from);
        // A picture is carried as it is; a custom attachment travels as JSON and is decoded by the
        // registered parser on arrival, and without a parser it can't be decoded.
        MsgAttachment decoded = null;
        MsgAttachmentParser parser = attachmentParser;
        if (sent.getAttachment() instanceof ImageAttachment) {
            decoded = sent.getAttachment();
        } else if (sent.getAttachment() != null && parser != null) {
            decoded = parser.parse(sent.getAttachment().toJson(true));
        }
        final NimMessage arrived = sent.arrived(decoded);
        // Unlike the real SDK, which sends the message through its server to the recipient's
        // device, this stub gives the arrived copy to this process's own receive observers and
        // then queues the status-bar notification. Both run later on the main thread, observers
        // first.
        deliver(messageObservers, Collections.<IMMessage>singletonList(arrived));
        NimCore.post(new Runnable() {
            @Override
            public void run() {
                NimCore.notifyReceived(arrived);
            }
        });
        return NimFuture.succeeded(null);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        String from = NimCore.account();
        if (from == null) {
            return NimFuture.failed(NimCore.CODE_UNAUTHORIZED);
        }
        if (notification == null || TextUtils.isEmpty(notification.getSessionId())) {
            return NimFuture.failed(NimCore.CODE_INVALID);
        }
        CustomNotification arrived = new CustomNotification();
        arrived.setSessionId(from);
        arrived.setSessionType(notification.getSessionType());
        arrived.setContent(notification.getContent());
        arrived.setConfig(notification.getConfig());
        // Likewise, the notification returns to this process's own observers, with the sender's
        // account as its session ID, instead of going through a server to the recipient.
        deliver(notificationObservers, arrived);
        return NimFuture.succeeded(null);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(messageObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    private static <T> void deliver(final List<Observer<T>> observers, final T event) {
        NimCore.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : observers) {
                    observer.onEvent(event);
                }
            }
        });
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}

package net.melvelin.mall.utils.nimUtils;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.ArrayList;

/**
 * 会话窗口: the app's own message cards and input actions for chats, and opening a chat.
 */
public class SessionHelper {

    /**
     * Registers the app's view for link cards, and adds the link action to the input panel of
     * one-to-one chats. Call once, after NimUIKit.init.
     */
    public static void init() {
        NimUIKit.registerMsgItemViewHolder(LinkAttachment.class, MsgViewHolderLink.class);

        SessionCustomization p2pCustomization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new LinkAction());
        p2pCustomization.actions = actions;
        NimUIKit.setCommonP2PSessionCustomization(p2pCustomization);
    }

    /**
     * Opens the one-to-one chat with account.
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}

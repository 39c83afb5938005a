/*
 * Reads stored IM login credentials and parses custom notification content.
 */
package net.melvelin.mall.utils.nimUtils;

import android.content.Context;
import android.text.TextUtils;

import com.common.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import net.melvelin.mall.model.bean.ConnectInfoBean;

public class NimHandleUtil {


    /**
     * Returns null unless both the stored account and token are non-empty. On success, DemoCache
     * gets the lower-cased account while LoginInfo keeps the original case.
     */
    public static LoginInfo getLoginInfo(Context context){
        String account = PreferencesUtils.getString(context, "neteaseImUserId");
        String token = PreferencesUtils.getString(context, "neteasemToken");

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    public static void handleNotification(CustomNotification notification){
        Gson gson = new Gson();
        // Gson throws on malformed JSON content, and nothing here catches it.
        ConnectInfoBean connectInfoBean = gson.fromJson(notification.getContent(), ConnectInfoBean.class);
    }
}

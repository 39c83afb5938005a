/*
 * Stand-in for the WeChat app, which can't be had in the host: with it the WeChat SDK (a real
 * library) finds WeChat installed, WeChat takes every request, and a pay request is answered
 * unpaid (cancelled by the user), delivered to the app's wxapi.WXPayEntryActivity the way WeChat delivers it. A
 * Robolectric shadow of the SDK's factory (the SDK's API class itself can't be instrumented),
 * registered in robolectric.properties, so the start program and the tests share it; every other
 * call goes to the SDK's own object.
 */
package net.melvelin.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.Proxy;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(WXAPIFactory.class)
public class WeChatStandIn {

    @ForType(WXAPIFactory.class)
    interface Factory {
        @Static
        @Direct
        IWXAPI createWXAPI(Context context, String appId, boolean checkSignature, int launchMode);
    }

    /** The SDK's own API object, except that WeChat is there and answers pay requests unpaid. */
    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature, int launchMode) {
        IWXAPI sdk = reflector(Factory.class).createWXAPI(context, appId, checkSignature, launchMode);
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "isWXAppInstalled":
                case "registerApp":
                    return true;
                case "sendReq":
                    // WeChat takes every request (a share goes on in WeChat, which shows what it took); a payment comes back unpaid
                    if (args[0] instanceof SendMessageToWX.Req) {
                        WXMediaMessage message = ((SendMessageToWX.Req) args[0]).message;
                        System.out.println("WeChat takes a share: " + message.title + (message.thumbData != null ? " (" + message.thumbData.length + "-byte picture)" : ""));
                    }
                    return !(args[0] instanceof PayReq) || cancel((PayReq) args[0]);
                default:
                    return method.invoke(sdk, args);
            }
        });
    }

    private static boolean cancel(PayReq req) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = req.prepayId;
        Context app = RuntimeEnvironment.getApplication();
        app.startActivity(deliver(app, resp));
        return true;
    }

    /** The intent WeChat starts the app's pay-result screen with, carrying the response. */
    public static Intent deliver(Context app, PayResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + app.getPackageName();
        return new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity").putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}

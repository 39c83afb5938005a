package net.melvelin.mall.utils.nimUtils;

import android.content.Context;

/**
 * App-wide IM state: the application context and the account that is logged in to NIM.
 */
public class DemoCache {
    private static Context context;
    private static String account;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}

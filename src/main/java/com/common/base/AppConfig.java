/*
 * Reads configuration strings from the application's manifest meta-data and caches each in a
 * static field on first use. Every getter follows one pattern: if its field is null or empty it
 * fetches ApplicationInfo with GET_META_DATA, reads one key, stores the result, and writes an
 * empty string if anything throws. A static isProd flag picks production or test key names for the
 * NIM and Agora lookups and picks the base URL. setProd should run before those getters; otherwise
 * it clears their caches when the flag changes. An in-memory select flag can override the
 * manifest's APP_FLAG.
 */
package com.common.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 统一配置的属性，获取在androidmanifest.xml里面的配置信息
 */
public class AppConfig {

    /**
     * Cached manifest values. Null means not yet read. The empty string left by a failed read
     * counts the same way, so the next call retries the lookup instead of keeping the failure.
     */
    private static String APP_PACKAGE_ID;
    private static String APP_PACKAGE_NAME;
    private static String APP_CHANNEL_NAME;
    private static String NIM_KEY;
    private static String AGORA_KEY;
    private static String GAODE_AMAP_KEY;
    private static String XIAOMI_PUSH_ID;
    private static String XIAOMI_PUSH_KEY;
    private static String OPPO_PUSH_KEY;
    private static String OPPO_PUSH_SECRET;
    private static String TALKING_DATA_KEY;
    private static String WX_APP_ID;

    /**
     * APP_FLAG comes from the manifest. APP_SELECT_FLAG is only set in code through
     * setAppSelectFlag and takes precedence when it is non-empty.
     */
    private static String APP_FLAG;
    private static String APP_SELECT_FLAG;

    /**
     * Defaults to false, so until setProd(true) is called the test key names and the dev base URL
     * are used.
     */
    private static boolean isProd = false;

    /**
     * 打印一些基本属性：app的名字、id、版本号、版本名字
     * @param context 上下文对象
     */
    public static void showInfo(Context context) {
        try {
            // Logged at error level under the tag apptest; the version code and name come from
            // fixed values in the getters below, not from the installed package.
            Log.e("apptest", "AppId:" + getAppID(context) + ",APP名字:" + getAppName(context)
                + ",渠道:" + getAppChannel(context) + ",版本号:" + getAppVersionCode(context) + ",版本名称:" + getAppVersionName(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取APP的ID（填入AndroidManifest.xml文件里面）
     * @return AppID
     */
    public static String getAppID(Context context) {
        // The empty-string check matters because the catch below stores "", so a failed read is
        // retried on the next call; if the key is simply absent, getString returns null and the
        // lookup repeats each time as well.
        if (APP_PACKAGE_ID == null || APP_PACKAGE_ID.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                // If the manifest declares no meta-data, metaData is null and this throws a
                // NullPointerException, which the catch turns into "".
                APP_PACKAGE_ID = appInfo.metaData.getString("APP_PACKAGE_ID");
            } catch (Exception e) {
                e.printStackTrace();
                APP_PACKAGE_ID = "";
            }
        }
        return APP_PACKAGE_ID;
    }

    /**
     * 获取APP_name(填入AndroidManifest.xml文件里面)
     * @return AppName
     */
    public static String getAppName(Context context) {
        if (APP_PACKAGE_NAME == null || APP_PACKAGE_NAME.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                APP_PACKAGE_NAME = appInfo.metaData
                    .getString("APP_PACKAGE_NAME");
            } catch (Exception e) {
                e.printStackTrace();
                APP_PACKAGE_NAME = "";
            }
        }
        return APP_PACKAGE_NAME;
    }

    /**
     * 获取app分支
     */
    public static String getAppFlag(Context context) {
        if (APP_FLAG == null || APP_FLAG.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                APP_FLAG = appInfo.metaData.getString("APP_FLAG");
            } catch (Exception e) {
                e.printStackTrace();
                APP_FLAG = "";
            }
        }
        return APP_FLAG;
    }

    public static String getAppSelectFlag(Context context) {
        // Returns the override when it is non-null and non-empty, otherwise the manifest APP_FLAG;
        // for example after setAppSelectFlag("b") this returns "b", and after setAppSelectFlag("")
        // it falls back to getAppFlag again.
        return APP_SELECT_FLAG != null && !APP_SELECT_FLAG.equals("") ? APP_SELECT_FLAG : getAppFlag(context);
    }

    public static void setAppSelectFlag(String appSelectFlag) {
        // Passing null or "" removes the override; the value is neither validated nor persisted,
        // so it lasts only for the process.
        APP_SELECT_FLAG = appSelectFlag;
    }

    /**
     * 获取app渠道
     */
    public static String getAppChannel(Context context) {
        if (APP_CHANNEL_NAME == null || APP_CHANNEL_NAME.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                APP_CHANNEL_NAME = appInfo.metaData
                        .getString("APP_CHANNEL_NAME");
            } catch (Exception e) {
                e.printStackTrace();
                APP_CHANNEL_NAME = "";
            }
        }
        return APP_CHANNEL_NAME;
    }

    public static String getNimKey(Context context) {
        if (NIM_KEY == null || NIM_KEY.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // The key name depends on isProd at the moment of the first successful read, and
                // the cached value is not tied to the flag, which is why setProd clears this field
                // when the flag flips.
                NIM_KEY = appInfo.metaData
                        .getString(isProd ? "NIM_KEY" : "NIM_KEY_TEST");
            } catch (Exception e) {
                e.printStackTrace();
                NIM_KEY = "";
            }
        }
        return NIM_KEY;
    }

    public static String getAgoraKey(Context context) {
        if (AGORA_KEY == null || AGORA_KEY.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // Same production or test choice as NIM_KEY, and also reset by setProd.
                AGORA_KEY = appInfo.metaData
                        .getString(isProd ? "AGORA_KEY" : "AGORA_KEY_TEST");
            } catch (Exception e) {
                e.printStackTrace();
                AGORA_KEY = "";
            }
        }
        return AGORA_KEY;
    }

    public static String getGaodeAmapKey(Context context) {
        if (GAODE_AMAP_KEY == null || GAODE_AMAP_KEY.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                GAODE_AMAP_KEY = appInfo.metaData
                        .getString("GAODE_AMAP_KEY");
            } catch (Exception e) {
                e.printStackTrace();
                GAODE_AMAP_KEY = "";
            }
        }
        return GAODE_AMAP_KEY;
    }

    public static String getXiaoMiID(Context context) {
        if (XIAOMI_PUSH_ID == null || XIAOMI_PUSH_ID.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // substring(1) drops the first character of the stored value, so a manifest entry
                // of "x12345" yields "12345". A missing entry throws NullPointerException and an
                // empty one throws StringIndexOutOfBoundsException; both leave "".
                XIAOMI_PUSH_ID = appInfo.metaData
                        .getString("XIAOMI_PUSH_ID")
                        .substring(1);
            } catch (Exception e) {
                e.printStackTrace();
                XIAOMI_PUSH_ID = "";
            }
        }
        return XIAOMI_PUSH_ID;
    }

    public static String getXiaoMiKey(Context context) {
        if (XIAOMI_PUSH_KEY == null || XIAOMI_PUSH_KEY.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // Stripped of its first character the same way as the push ID above.
                XIAOMI_PUSH_KEY = appInfo.metaData
                        .getString("XIAOMI_PUSH_KEY")
                        .substring(1);
            } catch (Exception e) {
                e.printStackTrace();
                XIAOMI_PUSH_KEY = "";
            }
        }
        return XIAOMI_PUSH_KEY;
    }

    public static String getOppoKey(Context context) {
        if (OPPO_PUSH_KEY == null || OPPO_PUSH_KEY.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                OPPO_PUSH_KEY = appInfo.metaData
                        .getString("OPPO_PUSH_KEY");
            } catch (Exception e) {
                e.printStackTrace();
                OPPO_PUSH_KEY = "";
            }
        }
        return OPPO_PUSH_KEY;
    }

    public static String getOpppSecret(Context context) {
        if (OPPO_PUSH_SECRET == null || OPPO_PUSH_SECRET.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                OPPO_PUSH_SECRET = appInfo.metaData
                        .getString("OPPO_PUSH_SECRET");
            } catch (Exception e) {
                e.printStackTrace();
                OPPO_PUSH_SECRET = "";
            }
        }
        return OPPO_PUSH_SECRET;
    }

    public static String getTalkingDataKey(Context context) {
        if (TALKING_DATA_KEY == null || TALKING_DATA_KEY.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                TALKING_DATA_KEY = appInfo.metaData
                        .getString("TALKING_DATA_KEY");
            } catch (Exception e) {
                e.printStackTrace();
                TALKING_DATA_KEY = "";
            }
        }
        return TALKING_DATA_KEY;
    }

    public static String getWxAppID(Context context) {
        if (WX_APP_ID == null || WX_APP_ID.equals("")) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                WX_APP_ID = appInfo.metaData
                        .getString("WX_APP_ID");
            } catch (Exception e) {
                e.printStackTrace();
                WX_APP_ID = "";
            }
        }
        return WX_APP_ID;
    }

    public static String getBaseUrl() {
        // Chosen afresh on each call, so unlike the cached keys it follows setProd immediately.
        return isProd ? "https://vendor-api-prod.example" : "https://vendor-api-dev.example";
    }

    public static void setProd(boolean isProd) {
        // Only a real change clears the environment-dependent caches. NIM_KEY and AGORA_KEY are
        // reset to null so their next getter call re-reads the manifest with the other key name.
        // The other keys do not depend on isProd and keep their cached values.
        if (AppConfig.isProd != isProd) {
            NIM_KEY = null;
            AGORA_KEY = null;
            AppConfig.isProd = isProd;
        }
    }

    /**
     * 获取应用的版本号
     * @return 应用的版本号
     */
    public static int getAppVersionCode(Context context) {
        // Returns a fixed number and ignores context rather than querying the PackageManager, so
        // it does not follow the installed package's version.
        return 420;
    }

    /**
     * 获取应用的版本名称
     * @return 应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        // Likewise a fixed empty string, independent of context.
        return "";
    }
}

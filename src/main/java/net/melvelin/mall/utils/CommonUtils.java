/*
 * Static helpers for the app. They save and clear the logged-in session in shared preferences,
 * build multipart upload parts, and answer call notifications through the NetEase IM SDK. They
 * also join selected list items into delimited strings and format times, counts and percentages.
 * loginIn writes the session keys and loginOut resets them. setManageInfo stores the manager
 * profile as Gson JSON, which checkUserManager reads back. The one piece of mutable state is the
 * timestamp behind avoidRapidAction, which every caller shares.
 */
package net.melvelin.mall.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.common.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.ConnectInfoBean;
import net.melvelin.mall.model.bean.CouponChooseStoreBean;
import net.melvelin.mall.model.bean.LoginBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.bean.ProductAddConsignmentBean;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.ShopStaffRoleBean;
import net.melvelin.mall.model.bean.UploadImageBean;
import net.melvelin.mall.view.activity.LoginActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonUtils {

    /**
     * Integer codes for the choose and chat flows. CHAT_CERT and CHAT_AVATAR reuse the values 103
     * and 104, so a handler cannot tell them apart from the ID card codes by value alone.
     */
    public static final int CHOOSE_CERT = 101;
    public static final int CHOOSE_STORE = 102;
    public static final int CHOOSE_STORE_INNER = 1021;
    public static final int CHOOSE_STORE_OUTTER = 1022;
    public static final int CHOOSE_IDCARD_FRONT = 103;
    public static final int CHOOSE_IDCARD_BACK = 104;
    public static final int CHAT_CERT = 103;
    public static final int CHAT_AVATAR= 104;
    /**
     * Shared-preference keys. loginIn, cleanUserInfo and the manager-info helpers read and write
     * through these names, so renaming a key string makes values saved under the old string
     * unreachable.
     */
    public static final String USER_ID = "user_id";
    public static final String DELIVER_AFTER_PAY = "deliverAfterPay";
    public static final String DELIVER_HOURS_AFTER_PAY = "deliverHoursAfterPay";
    public static final String CANCEL_DAYS = "cancelDays";
    public static final String PHONE_NUM = "phoneNum";
    public static final String WECHAT_NUM = "wechatNum";
    public static final String MANAGER_NAME = "managerName";
    private static final String USER_MANAGE_INFO = "userManager";
    public static final String USER_AVATAR = "userAvatar";
    public static final String USER_NICK = "userNick";
    public static final String SELECT_FIRM_FLAG = "SELECT_FIRM_FLAG";
    public static final String SELECT_FIRM_NAME = "SELECT_FIRM_NAME";
    public static final String NEED_REFRESH_HOME_DATA = "needRrefreshHomeData";
    public static final String LAST_REQUEST_HOME_DATA_TIME = "lastRequestHomeDataTime";
    public static final String HOME_MENU = "homeMenu";
    public static final String OPERATION_GUIDE = "operationGuide";
    public static final String SHOP_SALE_ID = "shopSaleId";
    public static final String SHOP_SALE_NAME = "shopSaleName";
    /**
     * These carry the same strings as SHOP_SALE_ID and SHOP_SALE_NAME, so coupon and sale
     * selections live in one stored slot and overwrite each other.
     */
    public static final String SHOP_COUPON_ID = "shopSaleId";
    public static final String SHOP_COUPON_NAME = "shopSaleName";
    public static final String TOKEN = "token";
    public static final String CAN_GROUP_PURCHASE = "canGroupPurchase";
    public static final String NETEASE_IM_USER_ID = "neteaseImUserId";
    public static final String NETEASE_IM_TOKEN = "neteasemToken";
    public static final String BUSINESS_CARD_DETAIL = "businessCardDetail";
    public static final String IS_PROD = "isProd";

    /**
     * Key for a saved draft string; cleanManageInfo blanks it on logout.
     */
    public static final String SAVE_KEY = "save_wxpay_register_draft";
    public static final String SHOP_HANDLER_ID = "shopHandleId";
    public static final String CHAIN_STATUS = "chainStatus";
    public static final String CHAIN_CONFIG_STATUS = "chainConfigStatus";
    /**
     * Numeric codes 1 to 4 that tell the kinds of configuration apart.
     */
    public static final int SHOP_PRODUCT_CONFIG = 1;
    public static final int MANAGER_CONFIG = 2;
    public static final int SHOP_UNION_CONFIG = 3;
    public static final int CHAIN_CONFIG = 4;

    /**
     * Builds form-data parts for a file upload and returns the parts rather than the built body,
     * so callers can pass them as separate multipart parameters. Every file goes under the same
     * part name "file" with its own file name. Params follow the files as plain text fields. Null
     * entries in files are skipped, and a null params map adds no fields.
     */
    public static List<MultipartBody.Part> filesToMultipartBody(List<File> files, Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (file != null) {
                String fileName = file.getName();
                RequestBody requestBody = null;
                if (fileName.endsWith(".png") || fileName.endsWith(".jpg")) {
                    try {
                        if (fileName.endsWith(".png")) {
                            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                        } else {
                            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                }
                // A body left null by the caught exception above is dropped instead of added as an
                // empty part.
                if (requestBody != null) {
                    builder.addFormDataPart("file", file.getName(), requestBody);
                }
            }

        }

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        List<MultipartBody.Part> parts = builder.build().parts();

        return parts;
    }

    /**
     * Treats a missing or empty stored token as logged out. In that case it opens LoginActivity as
     * a side effect and returns false, so callers should stop their own action on false. The
     * literal "token" matches the TOKEN key that loginIn writes.
     */
    public static boolean checkLogin(Context context) {
        String token = PreferencesUtils.getString(context, "token");
        if (TextUtils.isEmpty(token)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }


    public static boolean isFrom(Context context, String from) {
        // The empty-string default keeps userId non-null, so a null or absent `from` simply yields
        // false.
        String userId = PreferencesUtils.getString(context, "neteaseImUserId", "");

        if (userId.equals(from)) {
            return true;
        }
        return false;
    }

    /**
     * Clears session keys first, then the stored manager profile and draft. Both only overwrite
     * values with blanks; nothing is removed from preferences.
     */
    public static void loginOut(Context context) {
        cleanUserInfo(context);
        cleanManageInfo(context);
    }

    private static void cleanUserInfo(Context context) {

        // Resets to sentinel values rather than removing keys: "0" for the user and chain flags,
        // "" for strings, -1 for the shop ids. Readers must therefore treat these as logged out.
        PreferencesUtils.putString(context, USER_ID, "0");
        PreferencesUtils.putString(context, TOKEN, "");
        PreferencesUtils.putString(context, CHAIN_STATUS, "0");
        PreferencesUtils.putString(context, CHAIN_CONFIG_STATUS, "0");
        PreferencesUtils.putString(context, NETEASE_IM_TOKEN, "");
        PreferencesUtils.putString(context, NETEASE_IM_USER_ID, "");
        PreferencesUtils.putString(context, PHONE_NUM, "");
        PreferencesUtils.putString(context, MANAGER_NAME, "");
        PreferencesUtils.putString(context, WECHAT_NUM, "");

        PreferencesUtils.putInt(context, SHOP_HANDLER_ID, -1);
        // Stores an int under the same key that SHOP_SALE_ID and SHOP_COUPON_ID name.
        PreferencesUtils.putInt(context, SHOP_SALE_ID, -1);
        PreferencesUtils.putString(context, SHOP_SALE_NAME, "");
        PreferencesUtils.putString(context, BUSINESS_CARD_DETAIL, "");

    }

    private static void cleanManageInfo(Context context) {
        PreferencesUtils.putString(context, USER_MANAGE_INFO, "");
        PreferencesUtils.putString(context, SAVE_KEY, "");
    }


    /**
     * Serializes the whole bean with Gson into one preference string. Serialization errors are
     * printed and swallowed, so the previous value stays in place.
     */
    public static void setManageInfo(Context context, ManagerInfoBean managerInfoBean) {
        try {
            PreferencesUtils.putString(context, USER_MANAGE_INFO, new Gson().toJson(managerInfoBean));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when parsing fails, and Gson also returns null for an empty string, which is
     * the value left after cleanManageInfo.
     */
    private static ManagerInfoBean getManageInfo(Context context) {
        ManagerInfoBean managerInfoBean = null;
        try {
            String manageInfo = PreferencesUtils.getString(context, USER_MANAGE_INFO);
            managerInfoBean = new Gson().fromJson(manageInfo, ManagerInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return managerInfoBean;
    }

    /**
     * Returns true when the manager profile is incomplete: no stored record, no nested manager, or
     * an empty or null name or WeChat number. A true result therefore means the profile still
     * needs filling in.
     */
    public static boolean checkUserManager(Context context) {
        ManagerInfoBean userManager = getManageInfo(context);

        if (userManager == null || userManager.getManager() == null
                || userManager.getManager().getManagerName() == null || userManager.getManager().getManagerName().equals("")
                || userManager.getManager().getWechatNum() == null || userManager.getManager().getWechatNum().equals("")) {
            return true;
        }

        return false;
    }

    /**
     * Writes the session fields from a login response, using the same keys cleanUserInfo resets.
     * The manager name and WeChat number are not set here.
     */
    public static void loginIn(Context context, LoginBean loginBean) {
        PreferencesUtils.putString(context, USER_ID, loginBean.getManagerId());
        PreferencesUtils.putString(context, TOKEN, loginBean.getToken());
        PreferencesUtils.putString(context, CHAIN_STATUS, loginBean.getChainStatus());
        PreferencesUtils.putString(context, CHAIN_CONFIG_STATUS, loginBean.getChainConfigStatus());
        PreferencesUtils.putString(context, NETEASE_IM_TOKEN, loginBean.getNeteaseImToken());
        PreferencesUtils.putString(context, NETEASE_IM_USER_ID, loginBean.getNeteaseImUserId());



        PreferencesUtils.putString(context, PHONE_NUM, loginBean.getPhoneNum());

    }


    /**
     * Despite building a string, it returns the id of only the first selected item because of the
     * break, or "" when nothing is selected.
     */
    public static String findSelectStr(List<ProductManageBean.ListBean> list) {
        String result = "";
        for (ProductManageBean.ListBean bean : list) {
            if (bean.isSelect()) {
                result = result + bean.getProductId();
                break;
            }
        }
        return result;
    }

    /**
     * Same first-match rule as findSelectStr, but returns the item id of a consignment entry.
     */
    public static String findSelectConsignmentStr(List<ProductAddConsignmentBean.ListBean> list) {
        String result = "";
        for (ProductAddConsignmentBean.ListBean bean : list) {
            if (bean.isSelect()) {
                result = result + bean.getItemId();
                break;
            }
        }
        return result;
    }


    /**
     * Answers an incoming call notification. It reads the room id from the received JSON content
     * and sends a P2P custom notification back to the same session id. The payload is "refuse"
     * when type is 0 and "accept" for any other value, each tagged "call". Push and unread
     * counting are enabled on the reply. The result is only printed from the callbacks, so callers
     * get no success or failure signal.
     */
    public static void initCustomNotification(CustomNotification notification, final int type) {
        ConnectInfoBean connectInfoBean = new Gson().fromJson(notification.getContent(), ConnectInfoBean.class);
        CustomNotification customNotification = new CustomNotification();
        customNotification.setSessionId(notification.getSessionId());
        customNotification.setSessionType(SessionTypeEnum.P2P);
        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enablePush = true;
        config.enableUnreadCount = true;
        customNotification.setConfig(config);
        customNotification.setContent(new Gson().toJson(new ConnectInfoBean(type == 0 ? "refuse" : "accept", connectInfoBean.getRoomId(), "call")));
        NIMClient.getService(MsgService.class).sendCustomNotification(customNotification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                System.out.print("回调成功");
            }

            @Override
            public void onFailed(int code) {
                System.out.print("回调失败");
            }

            @Override
            public void onException(Throwable exception) {
                System.out.print("异常");
            }
        });
    }

    /**
     * Reads the QD_CHANNEL_ID meta-data value from the app manifest. It falls back to "official"
     * when the value's text is empty or the package lookup fails.
     */
    public static String getChannelId(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = appInfo.metaData.get("QD_CHANNEL_ID");
            return TextUtils.isEmpty(channel.toString()) ? "official" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "official";
        }
    }


    /**
     * Formats only minutes and seconds; hours wrap into the minute field. Example: 3,725,000 ms is
     * 3725 s, giving 5 seconds and (3725 / 60) % 60 = 2 minutes, so the result is "02:05".
     */
    public static String getFormatHMS(long timeMs) {
        long totalSeconds = timeMs / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);

        return String.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Fades a view over `time` ms. When is_out is true it shows the view and fades it in from 0 to
     * 1. When false it fades from 1 to 0 and sets GONE once the animation ends. A null view or
     * negative time does nothing.
     */
    public static void setViewAnimate(final View view, int time, boolean is_out) {
        if (view == null || time < 0)
            return;
        if (is_out) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            // Clearing the listener matters because view.animate() returns the view's shared
            // animator. A listener left from an earlier fade-out would otherwise hide the view
            // again when this fade-in ends.
            view.animate()
                    .alpha(1f)
                    .setDuration(time)
                    .setListener(null);
        } else {
            view.setAlpha(1f);
            view.animate()
                    .alpha(0f)
                    .setDuration(time)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            view.setVisibility(View.GONE);
                        }
                    });
        }
    }

    public enum MessageType {
        NONE(0), TXT(1), IAMGE(2), ARTICLE(3);

        int _value;

        MessageType(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Maps a stored int back to a constant. Any value other than 1, 2 or 3, including 0,
         * yields NONE.
         */
        public static MessageType getStatus(int value) {
            if (value == TXT.getValue()) {
                return TXT;
            } else if (value == IAMGE.getValue()) {
                return IAMGE;
            } else if (value == ARTICLE.getValue()) {
                return ARTICLE;
            }
            return NONE;
        }
    }

    public enum ChainStatus {
        NONE(0), PASSED(1), AUTHING(2);

        int _value;

        ChainStatus(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Maps 1 to PASSED and 2 to AUTHING; every other value falls back to NONE.
         */
        public static ChainStatus getStatus(int value) {
            if (value == AUTHING.getValue()) {
                return AUTHING;
            } else if (value == PASSED.getValue()) {
                return PASSED;
            }
            return NONE;
        }
    }

    public enum WxPayRegisterStatus {
        /**
         * Status codes are sparse (0, 1, 3, 5, 6, 7, 10, 20), each paired with a display label.
         * There is no int-to-constant lookup, so callers must match on getValue.
         */
        DELETE(0, "已删除"), REFUSED(1, "驳回"), TO_CHECK(3, "待审核"), APPLYING(5, "申请中"), TO_BE_UPGRADE(6, "待升级"), UPGRADING(7, "升级中"), TO_BE_SIGN(10, "待签约"), FINISHED(20, "已完成");

        int _value;
        String _name;

        WxPayRegisterStatus(int value, String name) {
            this._value = value;
            this._name = name;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * The symbol goes to String.split as a regular expression, so characters such as "." or "|"
     * split differently than their literal text. Trailing empty pieces are dropped, so "a,b,,"
     * gives [a, b]. Arrays.asList returns a fixed-size list that cannot be added to.
     */
    public static List<String> stringToList(String list, String symbol){
            return Arrays.asList(list.split("" +symbol));
    }

    /**
     * Joins image URLs with commas and trims the final comma. Example: urls "a" and "b" build
     * "a,b," of length 4, and substring(0, 3) gives "a,b". An empty list leaves length 0, the
     * guard picks 0, and the result is "".
     */
    public static String listToStr(List<UploadImageBean.ImagesBean> list){
        StringBuilder stringBuilder = new StringBuilder();
        for(UploadImageBean.ImagesBean bean:list){
            stringBuilder.append(bean.getUrl());
            stringBuilder.append(",");
        }
       return stringBuilder.substring(0,(stringBuilder.length()-1)>=0?stringBuilder.length()-1:0);

    }

    public static List<ChooseBean> tagsToChoose(List<String> tags){
        List<ChooseBean> result = new ArrayList<>();
        for(String tag:tags){
            ChooseBean chooseBean = new ChooseBean(tag);
            result.add(chooseBean);
        }
        return result;
    }

    /**
     * Joins the type of each item whose isSelect() is true, comma separated, with the same
     * trailing-comma trim; no selection yields "".
     */
    public static String listToChooseStr(List<ChooseBean> list){
        StringBuilder stringBuilder = new StringBuilder();
        for(ChooseBean bean:list){
            if(bean.isSelect()){
                stringBuilder.append(bean.getType());
                stringBuilder.append(",");
            }
        }
        return stringBuilder.substring(0,(stringBuilder.length()-1)>=0?stringBuilder.length()-1:0);
    }

    /**
     * Same as listToChooseStr, but selection comes from getSelected() == 1 instead of isSelect().
     */
    public static String listToChooseStr2(List<ChooseBean> list){
        StringBuilder stringBuilder = new StringBuilder();
        for(ChooseBean bean:list){
            if(bean.getSelected() == 1){
                stringBuilder.append(bean.getType());
                stringBuilder.append(",");
            }
        }
        return stringBuilder.substring(0,(stringBuilder.length()-1)>=0?stringBuilder.length()-1:0);
    }

    /**
     * Joins the resolved path of every media item (see getPath), whether or not it is selected.
     */
    public static String listLocalToStr(List<LocalMedia> list){
        StringBuilder stringBuilder = new StringBuilder();
        for(LocalMedia bean:list){
            stringBuilder.append(getPath(bean));
            stringBuilder.append(",");
        }
        return stringBuilder.substring(0,(stringBuilder.length()-1)>=0?stringBuilder.length()-1:0);
    }
    /**
     * Comma-joins the shop ids of selected stores; no selection yields "".
     */
    public static String listToStoreStr(List<CouponChooseStoreBean.ListBean> list){
        StringBuilder stringBuilder = new StringBuilder();
        for(CouponChooseStoreBean.ListBean bean:list){
            if(bean.isSelect()){
                stringBuilder.append(bean.getShopId());
                stringBuilder.append(",");
            }
        }
        return stringBuilder.substring(0,(stringBuilder.length()-1)>=0?stringBuilder.length()-1:0);
    }


    /**
     * Comma-joins role ids of selected staff roles, in list order.
     */
    public static String listToRoleStr(List<ShopStaffRoleBean.ListBean> list){
        StringBuilder stringBuilder = new StringBuilder();
        for(ShopStaffRoleBean.ListBean bean:list){
            if(bean.isSelect()){
                stringBuilder.append(bean.getRoleId());
                stringBuilder.append(",");
            }
        }
        return stringBuilder.substring(0,(stringBuilder.length()-1)>=0?stringBuilder.length()-1:0);
    }
    /**
     * Comma-joins role names of selected roles, matching the order of listToRoleStr.
     */
    public static String listToNameStr(List<ShopStaffRoleBean.ListBean> list){
        StringBuilder stringBuilder = new StringBuilder();
        for(ShopStaffRoleBean.ListBean bean:list){
            if(bean.isSelect()){
                stringBuilder.append(bean.getRoleName());
                stringBuilder.append(",");
            }
        }
        return stringBuilder.substring(0,(stringBuilder.length()-1)>=0?stringBuilder.length()-1:0);
    }
    /**
     * Joins selected store names with the enumeration comma "、" instead of ",". It is one
     * character, so the same length-1 trim removes the last separator.
     */
    public static String listToStoreNameStr(List<CouponChooseStoreBean.ListBean> list){
        StringBuilder stringBuilder = new StringBuilder();
        for(CouponChooseStoreBean.ListBean bean:list){
            if(bean.isSelect()){
                stringBuilder.append(bean.getName());
                stringBuilder.append("、");
            }
        }
        return stringBuilder.substring(0,(stringBuilder.length()-1)>=0?stringBuilder.length()-1:0);
    }


    /**
     * Picks the final file for a picked media item. A compressed file wins whenever one exists,
     * the cut file is used only when cropped but not compressed, and otherwise the original path
     * is returned.
     */
    public static String getPath(LocalMedia media) {
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            return media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            return media.getCompressPath();
        } else {
            // 原图
            return media.getPath();
        }
    }

    /**
     * Reads an asset file as GBK text and joins its lines without line breaks. On an IOException
     * it prints the error and returns whatever was read before the failure, possibly "".
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "GBK"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Counts below 10000 are returned as plain digits. Larger ones are shown in units of 10,000
     * with one decimal and the 万 suffix. Example: 123456 / 10000.0 = 12.3456, formatted "12.3万";
     * 15000 gives "1.5万".
     */
    public static String formatNumber(long number) {
        if(number<10000){
            return "" +number;
        }
        DecimalFormat df = new DecimalFormat("######0.0");
        return df.format(number / 10000.0) + "万";
    }
    /**
     * Time of the last accepted action. It is static, so one throttle window is shared by every
     * caller in the process, and it starts at 0 so the first call passes.
     */
    private static long mCurrentTime;
    /**
     * Returns true only when strictly more than interval ms have passed since the last accepted
     * call, and then records the new time. Example with interval 500: calls at t, t+300 and t+600
     * return true, false, true, because the rejected call does not move the window.
     */
    public static boolean avoidRapidAction(long interval) {
        long time = Calendar.getInstance().getTimeInMillis();
        if (time - mCurrentTime > interval) {
            mCurrentTime = time;
            return true;
        } else {
            return false;
        }
    }


    /**
     * Formats millet / total as a percentage with two decimals, e.g. 1 and 3 give "33.33%". When
     * either argument is 0 it returns plain "0" with no percent sign.
     */
    public static String intToPresent(float millet, float total){
        if(millet == 0 || total == 0){
            return "0";
        }
        DecimalFormat df = new DecimalFormat("##.00%");
        float result = millet / total;
        return df.format(result);
    }

    public static String intToDecimal(int millet, int total){
        if(millet == 0 || total == 0){
            return "0";
        }

        // The division is integer division done before the cast, so the percent is truncated, not
        // rounded. Example: 2 and 3 give 200 / 3 = 66, not 67.
        float result = (float) (millet * 100 / total);
        DecimalFormat df = new DecimalFormat("#");
        return df.format(result);
    }


    /**
     * Formats a numeric string with exactly two decimals, e.g. "3" becomes "3.00". Empty or null
     * returns "0", and text that is not a number throws NumberFormatException from parseDouble.
     */
    public static String strToDecimal(String map){
        if(TextUtils.isEmpty(map)){
            return "0";
        }else{
            double mills = Double.parseDouble(map);
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(mills);
        }

    }

    /**
     * Whole values drop their decimals and others keep two, e.g. "5.0" gives "5" while "2.5" gives
     * "2.50". The whole-number test compares the float value with its int truncation, then the
     * string is parsed again as a double for formatting.
     */
    public static String strToDecimalOrInt(String map){
        if(TextUtils.isEmpty(map)){
            return "0";
        }else {
            float mills = Float.parseFloat(map);
            int result = (int) mills;
            if(result == mills){
                return "" + result;
            }
            double mills1 = Double.parseDouble(map);
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(mills1);
        }
    }


    /**
     * Linear search returning true as soon as any entry's shop id equals shopId.
     */
    public static boolean includeShop(int shopId, List<ShopManageBean.ListBean> list){
        for ( ShopManageBean.ListBean bean: list){
            if(shopId == bean.getShopId()){
                return true;
            }
        }
        return false;
    }

    /**
     * Matches only the exact texts "", "0", "0.0" and "0.00", plus null. Other zero spellings such
     * as "00" or "0.000" return false.
     */
    public static boolean isZeroStr(String text){
        if(TextUtils.isEmpty(text)){
            return true;
        }
        if("0".equals(text)){
            return true;
        }
        if("0.0".equals(text)){
            return true;
        }
        if("0.00".equals(text)){
            return true;
        }
        return false;
    }
    /**弹出软键盘**/

    public static void showSoftInputFromWindow(EditText mEText){
        // The field is made focusable and focused before the request, because showSoftInput acts
        // on the view that holds input focus.
        mEText.setFocusable(true);
        mEText.setFocusableInTouchMode(true);
        mEText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEText, 0);
    }

}

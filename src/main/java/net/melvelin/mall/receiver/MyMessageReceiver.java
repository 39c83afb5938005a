/*
 * Receives push events from the Alibaba push SDK and reacts to each one by its type. When a
 * notification arrives, its extras map drives side effects: a sound for commission confirmations,
 * and an EventBus post plus a refreshHomeData broadcast for union application results. Unless
 * processing throws, it also saves a flag for reloading home data. When a notification is opened,
 * its extras arrive as a JSON string whose type field chooses a screen to start. Two of those
 * types first call the server and open a screen only when the reply comes back on the main thread.
 * The remaining callbacks only log.
 */
package net.melvelin.mall.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.event_bus.EventBusType;
import com.common.utils.PreferencesUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.model.bean.ChainDetailBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.SoundUtils;
import net.melvelin.mall.view.activity.ChainListActivity;
import net.melvelin.mall.view.activity.CommentRecordActivity;
import net.melvelin.mall.view.activity.CompanyAuthActivity;
import net.melvelin.mall.view.activity.CustomerListActivity;
import net.melvelin.mall.view.activity.OrderManageActivity;
import net.melvelin.mall.view.activity.SaleCommissionActivity;
import net.melvelin.mall.view.activity.SaleManageActivity;
import net.melvelin.mall.view.activity.ShopUnionActivity;
import net.melvelin.mall.view.activity.UnionManageActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        try {
            processData(context, extraMap);
            // This key is stored exactly as spelled. Because it sits after processData inside the
            // try, the flag is not set when processData throws.
            PreferencesUtils.putBoolean(BaseApplication.getInstance(), "needRrefreshHomeData", true);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * A null map returns at once. Types other than the two handled here cause no side effect on
     * arrival; they only matter when the notification is opened.
     */
    private void processData(Context context, Map<String, String> extraMap) {
        if (extraMap == null) {
            return;
        }
        String type = extraMap.get("type");
        if ("commission_confirm".equals(type)) {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            // The sound is skipped when the user has blocked notifications for the app, so a
            // silenced app stays silent.
            boolean isEnabled = notification.areNotificationsEnabled();
            if (isEnabled) {
                // 声音
                SoundUtils.play(1);
            }
        } else if ("union_join_apply_handle".equals(type)) {
            // Posts event code 20002 on the default EventBus for any subscribers in the app, then
            // sends the plain broadcast action refreshHomeData through the application context.
            EventBus.getDefault().post(new EventBusType(20002));
            context.getApplicationContext().sendBroadcast(new Intent("refreshHomeData"));
        }
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e("MyMessageReceiver",
                "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e("MyMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        handlerNotification(context, extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e("MyMessageReceiver",
                "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.e("MyMessageReceiver", "onNotificationRemoved");
    }

    /**
     * Malformed JSON makes the JSONObject constructor throw JSONException, which the catch below
     * swallows, so no screen opens. An unknown type matches no case and also opens nothing.
     */
    private void handlerNotification(Context context, String ext) {
        try {
            JSONObject jsonObject = new JSONObject(ext);
            // optString returns an empty string rather than null when the key is missing, so the
            // switch below never fails on a null and simply matches no case.
            String type = jsonObject.optString("type");
            //采购单通知：product_order_purchase
            //分销提成：commission_confirm
            //联盟申请通知：union_join_apply_alert
            //联盟申请结果：union_join_apply_handle
            //门店联盟：shop_union_apply_handle
            //客户管理：new_customer_arrive
            //评论通知：sale_card_comment_add
            //小程序申请结果：chain_verify_result
            switch (type) {
                // This type does not open a screen directly; toIntentSale first asks the server
                // for the shop list and then chooses which shop to show.
                case "sale_join_alert":
                    /** 销售小程序审核通知 **/
                    toIntentSale(context);
                    break;
                case "product_order_purchase":
                    /** 采购单通知**/
                    context.startActivity(new Intent(BaseApplication.getInstance(), OrderManageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "commission_confirm":
                    /** 分销提成**/
                    context.startActivity(new Intent(BaseApplication.getInstance(), SaleCommissionActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "union_join_apply_alert":
                    /** 联盟申请通知**/
                    context.startActivity(new Intent(BaseApplication.getInstance(), ChainListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "union_join_apply_handle":
                    /** 联盟申请结果**/
                    context.startActivity(new Intent(BaseApplication.getInstance(), UnionManageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "shop_union_apply_handle":
                    /** 门店联盟**/
                    context.startActivity(new Intent(BaseApplication.getInstance(), ShopUnionActivity.class).putExtra("title", "门店联盟").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "new_customer_arrive":
                    /** 客户管理**/
                    context.startActivity(new Intent(BaseApplication.getInstance(), CustomerListActivity.class).putExtra("title", "客户管理").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "sale_card_comment_add":
                    /** 评论通知**/
                    int cardIds = jsonObject.getInt("cardId");
                    int shopIds = jsonObject.getInt("shopId");
                    context.startActivity(new Intent(BaseApplication.getInstance(), CommentRecordActivity.class).putExtra("shopId",shopIds).putExtra("cardId",cardIds).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));//跳转至对应商品的评论记录详情页面
                    break;
                case "chain_verify_result":
                    /** 小程序审核结果**/
                    toIntentCompanyAuth(context);
                    break;
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 小程序审核状态
     **/
    private void toIntentCompanyAuth(Context context) {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where starting an activity is allowed. onError is empty, so a failed request opens no
        // screen. The context parameter is captured by the anonymous observer and used when the
        // reply arrives.
        RetrofitClient.getService()
                .getCheckAuthData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ChainDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ChainDetailBean> bean) {
                        // The chainStatus extra is read from the reply's data, then its chain,
                        // then that chain's status.
                        context.startActivity(new Intent(BaseApplication.getInstance(), CompanyAuthActivity.class).putExtra("chainStatus", bean.getData().getChain().getChainStatus()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 小程序销售审核状态
     **/
    private void toIntentSale(Context context) {
        // Fetches the available shops, then opens SaleManageActivity for either the saved sale
        // shop or the first shop in the list. The isMore extra carries the list size as a count,
        // not a flag. If the request fails, onError is empty and nothing opens.
        RetrofitClient.getService()
                .getShopAvailable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ShopManageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ShopManageBean> bean) {
                        List<ShopManageBean.ListBean> listBeans = bean.getData().getListBeans();
                        // A value of -1 is the default returned when no sale shop id has been
                        // saved.
                        int shopIds = PreferencesUtils.getInt(BaseApplication.getInstance(), "shopSaleId", -1);
                        String shopName = PreferencesUtils.getString(BaseApplication.getInstance(), "shopSaleName");
                        // Falls back to the first listed shop when no id is saved or
                        // CommonUtils.includeShop rejects the saved id for this list. Example: no
                        // saved id and a list of 3 shops whose first has id 12 gives shopId 12 and
                        // isMore 3. An empty list gives shopId -1, isMore 0 and the default team
                        // name.
                        if (shopIds == -1 || !CommonUtils.includeShop(shopIds, listBeans)) {
                            context.startActivity(new Intent(BaseApplication.getInstance(), SaleManageActivity.class).putExtra("shopId", listBeans.size() > 0 ? listBeans.get(0).getShopId() : -1).putExtra("isMore", listBeans.size())
                                    .putExtra("shopName", listBeans.size() > 0 ? listBeans.get(0).getName() : "销售团队").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            // The saved id passed the check, so the saved id and saved name are
                            // used and isMore still carries the full list size.
                            context.startActivity(new Intent(BaseApplication.getInstance(), SaleManageActivity.class).putExtra("shopId", shopIds).putExtra("isMore", listBeans.size())
                                    .putExtra("shopName", shopName).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

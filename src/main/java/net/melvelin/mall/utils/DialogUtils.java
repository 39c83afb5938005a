/*
 * Static helpers that each build one new dialog fragment, pass it the caller's data and callbacks,
 * and show it on a FragmentManager under a fixed tag. The methods that take an activity use its
 * support fragment manager. Nothing is kept between calls, and only the address, option, QR code
 * and SKU helpers return the dialog they show. Sharing is the one path with extra steps: it fires
 * an asynchronous share-tracking request through RetrofitClient, then shows either a tip asking
 * the user to complete personal info or the share dialog. All tip dialog overloads funnel into the
 * six-argument showTipDialog.
 */
package net.melvelin.mall.utils;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.common.base.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.model.bean.BottomChooseBean;
import net.melvelin.mall.model.bean.CityBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.EventFunctionBean;
import net.melvelin.mall.model.bean.ProductHandlerBean;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.view.activity.PersonalInfoActivity;
import net.melvelin.mall.view.dialog.AddressDialog;
import net.melvelin.mall.view.dialog.BigListDialog;
import net.melvelin.mall.view.dialog.BottomChooseDialog;
import net.melvelin.mall.view.dialog.CodeInputDialog;
import net.melvelin.mall.view.dialog.CouponDialog;
import net.melvelin.mall.view.dialog.FunctionHandlerDialog;
import net.melvelin.mall.view.dialog.GuideDialog;
import net.melvelin.mall.view.dialog.InputDialog;
import net.melvelin.mall.view.dialog.ListDialog;
import net.melvelin.mall.view.dialog.OptionSelectDialog;
import net.melvelin.mall.view.dialog.PriceDialog;
import net.melvelin.mall.view.dialog.ProductHandlerDialog;
import net.melvelin.mall.view.dialog.QRCodeDialog;
import net.melvelin.mall.view.dialog.ShareDialog;
import net.melvelin.mall.view.dialog.ShopListDialog;
import net.melvelin.mall.view.dialog.SkuListDialog;
import net.melvelin.mall.view.dialog.SkuSelectDialog;
import net.melvelin.mall.view.dialog.StockDialog;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.dialog.UnionCodeDialog;

public class DialogUtils {
    /**
     * 引导图
     *
     * @param activity
     * @param res
     */
    public static void showGuideDialog(AppCompatActivity activity, int res) {
        GuideDialog guideDialog = new GuideDialog();
        guideDialog.setImageResource(res);
        guideDialog.show(activity.getSupportFragmentManager(), "guideDialog");
    }

    /**
     * Unlike the list helpers, show() is called before the listener is attached, and a null
     * listener is simply not set.
     */
    public static void showPriceDialog(AppCompatActivity activity, PriceDialog.OnHandleListener listener) {
        PriceDialog priceDialog = new PriceDialog();
        priceDialog.show(activity.getSupportFragmentManager(), "priceDialog");
        if (listener != null) {
            priceDialog.setOnHandleListener(listener);
        }
    }

    /**
     * Same order as showPriceDialog, with show() first and the optional listener after; the
     * fragment is added under the tag dialogDialog, so any lookup by tag must use that string.
     */
    public static void showStockDialog(AppCompatActivity activity, StockDialog.OnHandleListener listener) {
        StockDialog stockDialog = new StockDialog();
        stockDialog.show(activity.getSupportFragmentManager(), "dialogDialog");
        if (listener != null) {
            stockDialog.setOnHandleListener(listener);
        }
    }

    /**
     * Shop list with a caller-chosen action text. Data and the optional click callback are both
     * set before show().
     */
    public static void showShopListDialog(AppCompatActivity activity, List<ShopManageBean.ListBean> mData, String action,
                                          ShopListDialog.OnItemClickCallback onItemClickCallback) {
        ShopListDialog shopListDialog = new ShopListDialog();
        shopListDialog.setNewData(mData, action);
        if (onItemClickCallback != null) {
            shopListDialog.setOnItemClickCallback(onItemClickCallback);
        }
        shopListDialog.show(activity.getSupportFragmentManager(), "shopListDialog");
    }

    /**
     * Product handler menu: the list and the optional click callback are set before show(), under
     * the tag productHandlerDialog.
     */
    public static void showProductHandlerDialog(AppCompatActivity activity, List<ProductHandlerBean> mData,
                                                ProductHandlerDialog.OnItemClickCallback onItemClickCallback) {
        ProductHandlerDialog productHandlerDialog = new ProductHandlerDialog();
        productHandlerDialog.setNewData(mData);
        if (onItemClickCallback != null) {
            productHandlerDialog.setOnItemClickCallback(onItemClickCallback);
        }
        productHandlerDialog.show(activity.getSupportFragmentManager(), "productHandlerDialog");
    }


    /**
     * Same pattern as the product handler menu, but for a list of event functions.
     */
    public static void showFunctionHandlerDialog(AppCompatActivity activity, List<EventFunctionBean.FunctionsBean> mData,
                                                 FunctionHandlerDialog.OnItemClickCallback onItemClickCallback) {
        FunctionHandlerDialog functionHandlerDialog = new FunctionHandlerDialog();
        functionHandlerDialog.setNewData(mData);
        if (onItemClickCallback != null) {
            functionHandlerDialog.setOnItemClickCallback(onItemClickCallback);
        }
        functionHandlerDialog.show(activity.getSupportFragmentManager(), "functionHandlerDialog");
    }

    /**
     * Behaves like the overload that takes an action, with the action text fixed to 切换店铺 ("switch
     * shop"); both overloads use the tag shopListDialog.
     */
    public static void showShopListDialog(AppCompatActivity activity, List<ShopManageBean.ListBean> mData, ShopListDialog.OnItemClickCallback onItemClickCallback) {
        ShopListDialog shopListDialog = new ShopListDialog();
        shopListDialog.setNewData(mData, "切换店铺");
        if (onItemClickCallback != null) {
            shopListDialog.setOnItemClickCallback(onItemClickCallback);
        }
        shopListDialog.show(activity.getSupportFragmentManager(), "shopListDialog");
    }

    /**
     * Takes no callback; the title and action strings are the dialog's only inputs.
     */
    public static void showUnionCodeDialog(AppCompatActivity activity, String title, String action) {
        UnionCodeDialog unionCodeDialog = new UnionCodeDialog();
        unionCodeDialog.setNewData(title, action);
        unionCodeDialog.show(activity.getSupportFragmentManager(), "unionCodeDialog");
    }
    /**
     * The four strings reach the dialog in the order title, reduced, start, action; because all
     * four are Strings, callers must keep that order, since the compiler cannot catch a swap.
     */
    public static void showCouponDialog(AppCompatActivity activity, String title,String reduced,String start,String action,CouponDialog.OnHandleListener listener) {
        CouponDialog couponDialog = new CouponDialog();
        couponDialog.setNewData(title,reduced,start, action);
        if(listener!=null){
            couponDialog.setOnHandleListener(listener);
        }
        couponDialog.show(activity.getSupportFragmentManager(), "couponDialog");
    }
    /**
     * Only an optional button listener is configured, and it is set before show().
     */
    public static void showCodeInputDialog(AppCompatActivity activity, CodeInputDialog.OnBtnClickListener listener) {
        CodeInputDialog codeInputDialog = new CodeInputDialog();
        if(listener!=null){
            codeInputDialog.setOnBtnClickListener(listener);
        }
        codeInputDialog.show(activity.getSupportFragmentManager(), "codeInputDialog");
    }
    /**
     * The listener is set before the data, and both are set before show().
     */
    public static void showBottomChooseDialog(AppCompatActivity activity, List<BottomChooseBean> mData, BottomChooseDialog.OnHandleListener listener) {
        BottomChooseDialog bottomChooseDialog = new BottomChooseDialog();
        if(listener!=null){
            bottomChooseDialog.setOnHandleListener(listener);
        }
        bottomChooseDialog.setNewData(mData);
        bottomChooseDialog.show(activity.getSupportFragmentManager(), "bottomChooseDialog");
    }
    /**
     * 分享
     *
     * @param activity
     * @param shareType  share类型
     * @param shareId    share id
     * @param shareValue
     * @param qrCode     为 true 时先检查个人信息是否完善
     */
    public static void showShareDialog(AppCompatActivity activity, int shareType, int shareId, String shareValue, boolean qrCode) {
        // The tracking request is sent on every call, whichever dialog follows; it runs
        // asynchronously, so the dialog is shown without waiting for it.
        actionRecode(activity, shareType, shareId, shareValue);
        // Because && short-circuits, CommonUtils.checkUserManager is called only when qrCode is
        // true; when it returns true, a titled tip with the buttons 去完善 and 取消 replaces the share
        // dialog.
        if (qrCode && CommonUtils.checkUserManager(activity)) {
            showTipDialog("请先完善个人微信号和姓名", activity.getSupportFragmentManager(), "去完善", "取消", true, new TipDialog.OnBtnClickListener() {
                @Override
                public void onConfirm(View v) {
                    // Confirming only opens PersonalInfoActivity; the share dialog is not shown
                    // afterwards, so the user has to start sharing again.
                    activity.startActivity(new Intent(activity, PersonalInfoActivity.class));
                }

                @Override
                public void onCancel(View v) {

                }
            });
        } else {
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setNewData(shareType, shareId, shareValue);
            shareDialog.show(activity.getSupportFragmentManager(), "shareDialog");
        }
    }

    /**
     * 分享链接埋点统计
     */
    private static void actionRecode(AppCompatActivity activity, int shareType, int shareId, String shareValue) {
        // Sends shareId and shareValue through shareAction on the io scheduler and observes on the
        // main thread; every observer callback is empty, so the response and any error are
        // discarded.
        RetrofitClient.getService().shareAction(shareId, shareValue).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CommonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CommonBean> bean) {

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
     * The two showSingleDialog overloads are told apart by their callback parameter, since both
     * list parameters erase to List. This one is for SKU properties: show() comes first, then the
     * data and the optional callback.
     */
    public static void showSingleDialog(AppCompatActivity activity, List<ProductSkuBean.PropertiesBean> mData, SkuListDialog.OnItemClickCallback onItemClickListener) {
        SkuListDialog skuListDialog = new SkuListDialog();
        skuListDialog.show(activity.getSupportFragmentManager(), "skuListDialog");
        skuListDialog.setNewData(mData);
        if (onItemClickListener != null) {
            skuListDialog.setOnItemClickCallback(onItemClickListener);
        }
    }

    /**
     * SelectBean variant backed by ListDialog under the tag listDialog, with the same order of
     * show() first and configuration after.
     */
    public static void showSingleDialog(AppCompatActivity activity, List<SelectBean> mData, ListDialog.OnItemClickCallback onItemClickListener) {
        ListDialog listDialog = new ListDialog();
        listDialog.show(activity.getSupportFragmentManager(), "listDialog");
        listDialog.setNewData(mData);
        if (onItemClickListener != null) {
            listDialog.setOnItemClickCallback(onItemClickListener);
        }
    }

    /**
     * Big list variant that also takes a title; data and title are set after show(), then the
     * optional callback.
     */
    public static void showSingleBiglayout(AppCompatActivity activity, String title, List<SelectBean> mData, BigListDialog.OnItemClickCallback onItemClickListener) {
        BigListDialog listDialog = new BigListDialog();
        listDialog.show(activity.getSupportFragmentManager(), "bigListDialog");
        listDialog.setNewData(mData);
        listDialog.setTitle(title);
        if (onItemClickListener != null) {
            listDialog.setOnItemClickCallback(onItemClickListener);
        }
    }
    /**
     * Uses the labels 确定 (confirm) and 取消 (cancel) and hides the title.
     */
    public static void showTipDialog(CharSequence message, FragmentManager fragmentManager, TipDialog.OnBtnClickListener onBtnClickListener) {
        showTipDialog(message, fragmentManager, "确定", "取消", false, onBtnClickListener);
    }

    /**
     * Same defaults as the short showTipDialog, but with the title shown.
     */
    public static void showTipWithTitleDialog(CharSequence message, FragmentManager fragmentManager, TipDialog.OnBtnClickListener onBtnClickListener) {
        showTipDialog(message, fragmentManager, "确定", "取消", true, onBtnClickListener);

    }

    /**
     * The listener is set unconditionally, so a null listener is passed on to TipDialog rather
     * than skipped as in the other helpers. Every setter runs before show().
     */
    public static void showTipDialog(CharSequence message, FragmentManager fragmentManager, String confirmBtn, String cancelBtn, boolean showTitle, TipDialog.OnBtnClickListener onBtnClickListener) {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setMessage(message);
        tipDialog.setConfirmTxt(confirmBtn);
        tipDialog.setCancelTxt(cancelBtn);
        tipDialog.setShowTitle(showTitle);
        tipDialog.setOnBtnClickListener(onBtnClickListener);
        tipDialog.show(fragmentManager, "tipDialog");
    }

    /**
     * Title, description, button labels and listener are all set before show(), under the tag
     * inutDialog.
     */
    public static void showInputDialog(FragmentManager fragmentManager,
                                       String title, String des,
                                       String confirmBtn,
                                       String cancelBtn,
                                       InputDialog.OnBtnClickListener onBtnClickListener) {
        InputDialog inputDialog = new InputDialog();
        inputDialog.setTitle(title);
        inputDialog.setDes(des);
        inputDialog.setConfirmTxt(confirmBtn);
        inputDialog.setCancelTxt(cancelBtn);
        inputDialog.setOnBtnClickListener(onBtnClickListener);
        inputDialog.show(fragmentManager, "inutDialog");
    }

    /**
     * Data and the getArea flag are set before show(), and the optional listener after it; the
     * shown instance is returned so the caller keeps a reference to it.
     */
    public static AddressDialog showAddressDialog(FragmentManager fragmentManager,
                                                  List<CityBean.RegionsBean> datas, boolean getArea,
                                                  AddressDialog.OnSelectedListener listener) {
        AddressDialog addressDialog = new AddressDialog();
        addressDialog.setData(datas);
        addressDialog.setGetArea(getArea);
        addressDialog.show(fragmentManager, "addressDialog");
        if (listener != null) {
            addressDialog.setOnSelectedListener(listener);
        }
        return addressDialog;
    }

    /**
     * The type is set before show() and the optional listener after it; the instance is returned.
     */
    public static OptionSelectDialog showOptionSelectDialog(FragmentManager fragmentManager, String type, OptionSelectDialog.OnSelectedListener listener) {
        OptionSelectDialog optionSelectDialog = new OptionSelectDialog();
        optionSelectDialog.setType(type);
        optionSelectDialog.show(fragmentManager, "OptionSelectDialog");
        if (listener != null) {
            optionSelectDialog.setOnSelectedListener(listener);
        }
        return optionSelectDialog;
    }

    /**
     * Title and URL are set before show(). There is no callback, and the instance is returned.
     */
    public static QRCodeDialog showQRCodeDialog(FragmentManager fragmentManager, String title, String url) {
        QRCodeDialog qrCodeDialog = new QRCodeDialog();
        qrCodeDialog.setTitle(title);
        qrCodeDialog.setUrl(url);
        qrCodeDialog.show(fragmentManager, "QRCodeDialog");
        return qrCodeDialog;
    }

    /**
     * The product's SKU data, the current selection and the listener are all set before show();
     * the listener is set even when it is null.
     */
    public static SkuSelectDialog showSkuSelectDialog(FragmentManager fragmentManager,
                                                      ProductSkuBean productSkuBean,
                                                      ProductManageBean.ListBean selectSkuBean,
                                                      SkuSelectDialog.OnItemSelectedListener listener) {
        SkuSelectDialog skuSelectDialog = new SkuSelectDialog();
        skuSelectDialog.setProductSkuBean(productSkuBean);
        skuSelectDialog.setSelectSkuBean(selectSkuBean);
        skuSelectDialog.setListener(listener);
        skuSelectDialog.show(fragmentManager, "SkuSelectDialog");
        return skuSelectDialog;
    }
}

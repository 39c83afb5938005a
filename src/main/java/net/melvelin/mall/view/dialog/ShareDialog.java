/*
 * Bottom-anchored share dialog with four options: WeChat chat, friends, poster and cancel. The
 * caller sets mode, type and target_id through setNewData before show, and can pass a
 * ShareDialogListener that takes over the three share options. Without a listener, WeChat requests
 * share info and friends requests poster data. Each response goes to ShareUtils or opens
 * PosterChooseActivity. The poster option opens PosterChooseActivity directly. Both requests run
 * on the io scheduler and report on the main thread. Their disposables are collected for
 * onDestroy, and a loading dialog is shown on subscribe and hidden on error or complete.
 */
package net.melvelin.mall.view.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.BaseResponse;
import com.common.utils.ToastUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.model.bean.ShareBean;
import net.melvelin.mall.utils.ShareUtils;
import net.melvelin.mall.view.activity.PosterChooseActivity;

/**
 * 分享弹窗，调用方法：
 * ShareDialog shareDialog=new ShareDialog();
 * shareDialog.<p>
 * setNewData(mode, type, target_id)<p>
 * shareDialog.show(getFragmentManager(),"share");
 */

public class ShareDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set by setNewData and overwritten by each share click before its request. initEvent reads it
     * once when the view is created, and a value of 5 hides the poster option.
     */
    private int mode = 0;
    private int type = 0;
    private String target_id = "0";
    /**
     * Created on first use by showProgress and reused after that.
     */
    LoadingDialog dialog;
    /**
     * Collects the subscriptions of both requests, so onDestroy can cancel any request still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    TextView mTxtShareWeChat, mTxtShareWeFriends, mTxtSharePoster, mTxtCancel;

    /**
     * type is passed as given to both requests and to PosterChooseActivity; nothing in this class
     * checks it against these codes.
     */
    public static final int SHARE_SHOP = 1;
    public static final int SHARE_SHOP_PRODUCT = 2;
    public static final int SHARE_PRIZE_DRAW = 3;
    public static final int SHARE_DISCOUNT = 4;
    public static final int SHARE_COUPON = 10;
    public static final int SHARE_ARTICLE = 21;
    public static final int SHARE_VIDEO = 22;
    public static final int SHARE_LIVING = 23;
    public static final int SHARE_ACTIVITY = 24;
    public static final int SHARE_ANSWER = 25;
    public static final int SHARE_ALBUM = 26;
    public static final int SHARE_SHOP_COLLECT = 27;
    public static final int SHARE_BUSINESS_CARD = 28;
    public static final int SHARE_MARKET_EVENT = 29;
    public static final int SHARE_SHOP_SALE = 50; //分享
    public static final int SHARE_UNION_INVIRE = 51;//邀请合伙人


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title area before onCreateView runs.
        setStyle(STYLE_NO_TITLE, getTheme());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, container, false);
        mTxtShareWeChat = (TextView) view.findViewById(R.id.txt_share_wechat);
        mTxtShareWeFriends = (TextView) view.findViewById(R.id.txt_share_friends);
        mTxtSharePoster = (TextView) view.findViewById(R.id.txt_share_poster);
        mTxtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        // Listeners are attached only after all four views have been found.
        initEvent();
        return view;
    }

    public void showProgress() {
        // Neither cancel flag is set, so the user cannot dismiss the loading dialog. It closes
        // only through hideProgress, which is called from onError, onComplete or onDestroy.
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(getContext())
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing if no loading dialog was created or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing the subscriptions stops later onComplete and onError calls, so the loading
        // dialog has to be hidden here directly.
        disposables.clear();
        hideProgress();
        super.onDestroy();
    }

    private void initEvent() {
        mTxtShareWeChat.setOnClickListener(this);
        mTxtShareWeFriends.setOnClickListener(this);
        mTxtSharePoster.setOnClickListener(this);
        mTxtCancel.setOnClickListener(this);
        if (mode == 5) {
            mTxtSharePoster.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_share_friends:
                // When a listener is set, each share option hands off to it and returns without
                // changing mode or dismissing. Only cancel always dismisses.
                if (shareDialogListener != null) {
                    shareDialogListener.onShareFriends();
                    return;
                }
                // getPosterInfoData sends a fixed 1 as its first argument rather than this mode.
                mode = 2;
                getPosterInfoData();
                break;
            case R.id.txt_share_poster:
                if (shareDialogListener != null) {
                    shareDialogListener.onSharePoester();
                    return;
                }
                mode = 3;
                // The poster chooser gets a literal mode of 3 together with the current type and
                // target_id.
                startActivity(new Intent(getActivity(), PosterChooseActivity.class)
                        .putExtra("type", type)
                        .putExtra("target_id", target_id)
                        .putExtra("mode", 3));
                dismiss();
                break;
            case R.id.txt_share_wechat:
                if (shareDialogListener != null) {
                    shareDialogListener.onShreWx();
                    return;
                }
                // The request sends this 0, and onShareInfo acts only while mode is still 0.
                mode = 0;
                getShareInfoData();
                break;
        }
    }


    private void getPosterInfoData() {
        RetrofitClient.getService().getPosterData(1, type, target_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ShareBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs before the request is made, so the disposable is tracked and the
                        // loading dialog is visible right away.
                        disposables.add(d);
                        showProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<ShareBean> bean) {
                        // Success means status 1 with non-null data. Any other response shows the
                        // server's error message and leaves the dialog open. onComplete hides the
                        // loading dialog in both cases.
                        if (bean.getStatus() == 1 && bean.getData() != null) {
                            onSharePosterInfo(bean.getData());
                        } else {
                            ToastUtil.showShort(getContext(), bean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only hides the loading dialog, with no message, and the share
                        // dialog stays open.
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }


    private void getShareInfoData() {
        RetrofitClient.getService().getShareInfoData(mode, type, target_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ShareBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        showProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<ShareBean> bean) {
                        if (bean.getStatus() == 1 && bean.getData() != null) {
                            onShareInfo(bean.getData());
                        } else {
                            ToastUtil.showShort(getContext(), bean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void onSharePosterInfo(ShareBean bean) {
        // With wechatShareMode 2, ShareUtils shares the page with a last argument of 1. Otherwise
        // the poster chooser opens with mode 2. The dialog closes either way.
        if (bean.getWechatShareMode() == 2) {//直接分享到微信聊天页面
            ShareUtils.bitmapAndWXSharePage(getActivity(), bean.getSharePath(), bean.getTitle(), bean.getDesc(), bean.getCover(), 1);
        } else {
            startActivity(new Intent(getActivity(), PosterChooseActivity.class)
                    .putExtra("type", type)
                    .putExtra("target_id", target_id)
                    .putExtra("mode", 2));
        }
        dismiss();

    }

    private void onShareInfo(ShareBean bean) {
        // Tracing a case: clicking WeChat sets mode to 0. If friends is clicked before the
        // response arrives, mode becomes 2, the late share-info response is then ignored, and the
        // dialog stays open.
        if (mode == 0) {
            if (bean.getWechatShareMode() == 2) {//直接分享到微信聊天页面
                ShareUtils.bitmapAndWXSharePage(getActivity(), bean.getSharePath(), bean.getTitle(), bean.getDesc(), bean.getCover(), 0);
            } else {
                // With no WeChat origin id, the poster chooser opens with mode 0. Otherwise a
                // mini-program share is launched, with the cover passed twice.
                if (TextUtils.isEmpty(bean.getWechatOriginId())) {
                    startActivity(new Intent(getActivity(), PosterChooseActivity.class)
                            .putExtra("type", type)
                            .putExtra("target_id", target_id)
                            .putExtra("mode", 0));
                } else {//直接调用微信小程序
                    // The cast throws ClassCastException if the host activity is not a
                    // BaseActivity.
                    ShareUtils.bitmapAndWXShareMini((BaseActivity) getActivity(), 0, bean.getTitle(), bean.getDesc(), bean.getCover(), bean.getCover(),
                            bean.getSharePath(), bean.getWechatOriginId(), bean.getWechatType());
                }
            }
            dismiss();
        }
    }

    /**
     * @param mode      分享模式
     * @param type      业务类型
     * @param target_id 业务对应 ID
     */
    public void setNewData(int mode, int type, String target_id) {
        // mode is read when the view is created, so it must be set before show. type and target_id
        // are read later, at click and response time.
        this.mode = mode;
        this.type = type;
        this.target_id = target_id;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 90% of the screen width, for example 1080 px × 9 / 10 = 972 px, anchored at the bottom.
        int dialogFragmentWidth = ScreenUtils.getScreenWidth(getActivity()) * 9 / 10;
        params.width = dialogFragmentWidth;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Once set, it replaces the default handling of the three share options. Cancel still only
     * dismisses.
     */
    public interface ShareDialogListener {
        void onShareFriends();

        void onSharePoester();

        void onShreWx();
    }

    /**
     * null until setShareDialogListener is called; passing null brings back the default handling.
     */
    ShareDialogListener shareDialogListener;


    public void setShareDialogListener(ShareDialogListener shareDialogListener) {
        this.shareDialogListener = shareDialogListener;
    }
}

/*
 * Sells VIP membership. It loads the price options and the current membership info through the
 * presenter, shows the options in a grid with exactly one checked, and runs a two-step purchase
 * once the pay button is confirmed. The purchase first creates an order, then fetches the payment
 * parameters for that order and hands them to ShareUtils.WXPay. The result arrives later as a
 * RECEIVER_WX_PAY broadcast; the receiver is registered in onCreate and removed in onDestroy, and
 * on success it refreshes the membership info. mSelected is shared by the grid click handler, the
 * button label and the order request.
 */
package net.melvelin.mall.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.PayItemAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IVipPayContract;
import net.melvelin.mall.model.bean.PayBean;
import net.melvelin.mall.model.bean.PayOrderBean;
import net.melvelin.mall.presenter.VipPayPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.GsonUtils;
import net.melvelin.mall.utils.ShareUtils;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.widget.NaGirdView;

@CreatePresenterAnnotation(VipPayPresenter.class)
public class VipPayActivity extends CommonMvpActivity<IVipPayContract.View, IVipPayContract.Presenter>
        implements IVipPayContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.txt_title)
    TextView tv_title;
    @BindView(R.id.mGridItems)
    NaGirdView mGridItems;
    PayItemAdapter mAdapterItems;
    List<PayBean.ListBean> mListItems = new ArrayList<>();
    @BindView(R.id.mBtnConfirm)
    Button mBtnConfirm;
    @BindView(R.id.mLayoutNote)
    LinearLayout mLayoutNote;
    @BindView(R.id.mTxtNote)
    TextView mTxtNote;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    PayBean.ListBean mSelected = null;
    List<PayBean.ListBean> beans = new ArrayList<>();

    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and removed in onDestroy, so payment broadcasts are handled for
        // as long as the screen exists; any error is only printed.
        registerBroadCrastReceiver();
    }

    private void registerBroadCrastReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("RECEIVER_WX_PAY");
            registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_vippay;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering a receiver that was never registered throws; that is caught and
            // printed here.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        tv_title.setText(title + "");
        initRecycleView();
    }

    @Override
    protected void initData() {
        // Both requests start together, and their replies arrive independently in setVipPayData
        // and setVipInfo.
        getMvpPresenter().getVipPayData(true);
        getMvpPresenter().getVipInfo();
    }

    private void initRecycleView() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshTimePeriod) {
        getMvpPresenter().getVipPayData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getVipPayData(false);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void setVipPayData(PayBean result, int isShuXin) {
        // isShuXin is not read; every call rebuilds the list and the adapter from
        // result.getItems().
        mTxtNote.setText(result.getChargeTip());
        mListItems = new ArrayList<>();
        mListItems.addAll(result.getItems());
        // With no items nothing is checked and setupSelected is not called, so the note layout and
        // the pay button are not made visible here.
        if (mListItems.size() > 0) {
            // The first option is preselected: with three options, index 0 is checked and becomes
            // mSelected before the user taps anything.
            mListItems.get(0).setChecked(true);
            mSelected = mListItems.get(0);
            setupSelected();
            mAdapterItems = new PayItemAdapter(this, mListItems);
            mAdapterItems.setOnImageGridClickedListener(new PayItemAdapter.GridItemClickedListener() {
                @Override
                public void onGridItemClicked(BaseAdapter adapter, int viewId, int position) {
                    // Keeps exactly one option checked. Tapping position 2 of 3 unchecks 0 and 1,
                    // checks 2, makes it mSelected and relabels the button.
                    for (int i = 0; i < mListItems.size(); i++) {
                        if (i == position) {
                            mListItems.get(i).setChecked(true);
                            mSelected = mListItems.get(i);
                            setupSelected();
                        } else {
                            mListItems.get(i).setChecked(false);
                        }
                    }
                    // Redraws the grid so every cell shows its new checked state.
                    mAdapterItems.notifyDataSetChanged();
                }
            });
            mGridItems.setAdapter(mAdapterItems);

        }
    }

    @Override
    public void setVipInfo(PayBean result) {
        try {
            hideProgress();
            tv_end_time.setText(result.getInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupSelected() {
        // Runs on every selection and replaces the listener each time; the listener reads
        // mSelected when tapped, so the confirmed price and the ordered item follow the current
        // selection.
        mLayoutNote.setVisibility(View.VISIBLE);
        mBtnConfirm.setVisibility(View.VISIBLE);
        mBtnConfirm.setText("支付 ¥" + mSelected.getPrice());
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showTipDialog("确认支付" + mSelected.getPrice() + "?",
                        getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onCancel(View view) {

                    }

                    @Override
                    public void onConfirm(View view) {
                        // Only confirm starts the order; cancel leaves everything as it is.
                        requestBuy();
                    }
                });
            }
        });
    }

    private void requestBuy() {
        // Creates an order for the selected item; the response is handled on the main thread.
        RetrofitClient.getService().createVipPayOrder(mSelected.getItemId(), 10, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<PayOrderBean> data) {
                        // A reply without data is handled the same way as a network error.
                        if (data.getData() == null) {
                            showError();
                            return;
                        }
                        // Second step: the new order id is used to fetch the payment parameters.
                        payOrder(data.getData().getOrderId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void payOrder(int orderId) {
        RetrofitClient.getService().payOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<PayOrderBean> data) {
                        // Status 1 carries the payment info; any other status shows the server's
                        // error message instead.
                        if (data.getStatus() == 1) {
                            PayOrderBean.InfoBean info = data.getData().getInfo();
                            // info is written out as JSON with Gson and parsed back as a
                            // Map<String, String>, turning the bean's fields into string key/value
                            // pairs for WXPay.
                            ShareUtils.WXPay(VipPayActivity.this,
                                    GsonUtils.fromJson(new Gson().toJson(info), new TypeToken<Map<String, String>>() {
                                    }));
                        } else {
                            ToastUtil.showShort(getApplicationContext(), data.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        // Hides the progress after either branch of onNext has run.
                        hideProgress();
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Used by both request steps, for network errors and for an order reply without data.
     */
    private void showError() {
        ToastUtil.showShort(VipPayActivity.this, "操作失败，请稍后再试");
        hideProgress();
    }

    /**
     * Created as a field initializer, so the receiver already exists when onCreate registers it.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RECEIVER_WX_PAY")) {
                try {
                    // The DATA extra carries the payment result string that onWxPayed checks.
                    onWxPayed(intent.getStringExtra("DATA"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void onWxPayed(String result) {
        // Only the string 0 counts as success; any other value, including null, is ignored because
        // the comparison starts from the literal.
        if ("0".equals(result)) {
            try {
                // Stores true under needRrefreshHomeData in preferences, then refreshes the
                // membership info shown on this screen.
                PreferencesUtils.putBoolean(BaseApplication.getInstance(), "needRrefreshHomeData", true);
                ToastUtil.showShort(getApplicationContext(), "支付成功！");
                getMvpPresenter().getVipInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

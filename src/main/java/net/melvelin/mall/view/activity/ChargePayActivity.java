/*
 * Shows the account balance and a grid of charge options, and lets the user pay for the selected
 * option. initData asks the presenter for the balance and the option list, which come back through
 * setChargePayData and setChargePayListData. The first option is preselected, and mSelected always
 * holds the option that the confirm button and its dialog act on. Confirming runs two requests in
 * sequence, createChargePayOrder and then payOrder, and hands the returned payment info to
 * ShareUtils.WXPay. The payment result comes back as a "RECEIVER_WX_PAY" broadcast: the receiver
 * is registered in onCreate and unregistered in onDestroy, and a success result reloads the
 * balance.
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

import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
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
import net.melvelin.mall.contract.IChargePayContract;
import net.melvelin.mall.model.bean.BalanceBean;
import net.melvelin.mall.model.bean.PayBean;
import net.melvelin.mall.model.bean.PayOrderBean;
import net.melvelin.mall.presenter.ChargePayPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.GsonUtils;
import net.melvelin.mall.utils.ShareUtils;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.widget.NaGirdView;

@CreatePresenterAnnotation(ChargePayPresenter.class)
public class ChargePayActivity extends CommonMvpActivity<IChargePayContract.View, IChargePayContract.Presenter> implements IChargePayContract.View,OnRefreshLoadMoreListener {

    /**
     * Screen title, taken from the launching intent's "title" extra.
     */
    String title;
    @BindView(R.id.txt_title)
    TextView tv_title;
    @BindView(R.id.mGridItems)
    NaGirdView mGridItems;

    /**
     * Only created once a list with at least one item arrives, so it stays null until then.
     */
    PayItemAdapter mAdapterItems;
    @BindView(R.id.mBtnConfirm)
    Button mBtnConfirm;
    @BindView(R.id.mLayoutNote)
    LinearLayout mLayoutNote;
    @BindView(R.id.mTxtNote)
    TextView mTxtNote;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.mTxtBalance)
    TextView tv_balance;

    /**
     * Replaced on every list load; the grid click handler reads this field, and it points at the
     * same list the adapter was built with.
     */
    List<PayBean.ListBean> mListItems=new ArrayList<>();
    /**
     * Null until a non-empty list arrives. setupSelected and the confirm listeners dereference it,
     * and they only run after it has been set.
     */
    PayBean.ListBean mSelected=null;
    @Override
    public int setLayoutId() {
        return R.layout.activity_chargepay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        // Concatenating with "" gives a String even when getStringExtra returned null.
        tv_title.setText(""+title);
    }

    @Override
    protected void initData() {
        // Both calls pass true; the answers arrive in setChargePayData and setChargePayListData,
        // in whatever order the presenter delivers them.
        getMvpPresenter().getChargePayData(true);
        getMvpPresenter().getChargePayListData(true);
    }
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here after super.onCreate, and paired with the unregister in onDestroy, so
        // broadcasts are only handled while the activity exists.
        registerBroadCrastReceiver();
    }
    private void registerBroadCrastReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            // Must match the action used by whoever broadcasts the payment result, or onReceive is
            // never called.
            filter.addAction("RECEIVER_WX_PAY");
            registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, for example if registration failed above, so the call is caught.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialised with the activity instance, before onCreate, so it exists when
     * registerBroadCrastReceiver runs.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("RECEIVER_WX_PAY")) {

                try {
                    onWxPayed(intent.getStringExtra("DATA"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    public void onWxPayed(String data) {
        // Only the string "0" counts as success; any other value, including a missing extra
        // (null), is ignored.
        if ("0".equals(data)) {

            try {
                ToastUtil.showShort(getApplicationContext(),"支付成功！");
                // Reloads the balance so the new amount is shown after payment.
                getMvpPresenter().getChargePayData(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void setChargePayListData(PayBean bean) {
        if (bean != null) {
            // The tip is set even when the item list turns out to be null.
            mTxtNote.setText(bean.getChargeTip());
        }
        mListItems = new ArrayList<>();
        if (bean != null && bean.getItems() != null) {
            mListItems.addAll(bean.getItems());
        }else {
            // With no bean or no items, return before any selection or adapter work, so the button
            // and note keep their current visibility.
            return;
        }

        // Preselects the first option. For example, with three options, item 0 is checked and the
        // button reads "支付 ¥" plus its price before any tap.
        if (mListItems.size() > 0) {
            mListItems.get(0).setChecked(true);
            mSelected = mListItems.get(0);
            setupSelected();
            mAdapterItems = new PayItemAdapter(this,mListItems);
            mAdapterItems.setOnImageGridClickedListener(new PayItemAdapter.GridItemClickedListener() {
                @Override
                public void onGridItemClicked(BaseAdapter adapter, int position, int checkedItem) {
                    // Leaves exactly one item checked, the one at checkedItem. If checkedItem is
                    // outside the list, every item is unchecked and mSelected keeps its previous
                    // value.
                    for (int i = 0; i < mListItems.size(); i++) {
                        if (i == checkedItem) {
                            mListItems.get(i).setChecked(true);
                            mSelected = mListItems.get(i);
                            setupSelected();
                        } else {
                            mListItems.get(i).setChecked(false);
                        }

                    }
                    // Redraws the grid so the check marks reflect the new state.
                    mAdapterItems.notifyDataSetChanged();
                }
            });
            mGridItems.setAdapter(mAdapterItems);
        }
    }


    @Override
    public void setChargePayData(BalanceBean bean) {
        if(bean!=null){
            // Concatenating with "" turns the balance into text whatever its type.
            tv_balance.setText(""+bean.getBalance());
        }else {
            // With no balance data, shows "0" instead of leaving the old value.
            tv_balance.setText("0");
        }
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    /**
     * Shows the note and the confirm button, and sets the button's label to the selected price.
     * The click listener is replaced on each call, but it reads mSelected when it is clicked, so
     * it always uses the current selection.
     */
    private void setupSelected(){
        mLayoutNote.setVisibility(View.VISIBLE);
        mBtnConfirm.setVisibility(View.VISIBLE);
        mBtnConfirm.setText("支付 ¥"+mSelected.getPrice());
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirming starts requestBuy; cancelling does nothing.
                DialogUtils.showTipDialog("确认支付"+mSelected.getPrice()+"?", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        requestBuy();
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                });

            }
        });
    }


    /**
     * Creates an order for the selected item's id. The request runs on the io scheduler and its
     * result is delivered on the main thread. A response with no data, or a request error, shows
     * the generic failure toast; otherwise the new order id goes on to payOrder.
     */
    private void requestBuy() {

        RetrofitClient.getService().createChargePayOrder(mSelected.getItemId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<PayOrderBean> response) {
                        if (response.getData() == null) {
                            showError();
                            return;
                        }
                        payOrder(response.getData().getOrderId());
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

    /**
     * Fetches payment info for the order. A status of 1 means success; any other status shows the
     * server's errorMsg. Progress is hidden on completion, or through showError on failure.
     */
    private void payOrder(int orderId){
        RetrofitClient.getService().payOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<PayOrderBean> response) {

                        if (response.getStatus() == 1) {
                            PayOrderBean.InfoBean info=response.getData().getInfo();
                            // Serialises info to JSON and parses it back as Map<String, String>,
                            // so each JSON field name of info becomes a map key. For example, a
                            // field whose value is "abc" becomes the entry with that field's name
                            // and the value "abc".
                            ShareUtils.WXPay(ChargePayActivity.this, GsonUtils.fromJson(new Gson().toJson(info), new TypeToken<Map<String, String>>() {
                            }));
                        } else {
                            ToastUtil.showShort(getApplicationContext(), response.getErrorMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }


    /**
     * Shared failure path: shows the toast and hides any progress indicator.
     */
    private void showError() {
        ToastUtil.showShort(ChargePayActivity.this, "操作失败，请稍后再试");
        hideProgress();

    }

    /**
     * Both the back and right views are bound here, but only the back view has an action.
     */
    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

    }
}

/*
 * Lists customers for a chosen scene with pull-to-refresh paging and keyword search, and lets each
 * row buy contact details, call, chat or open details. Loading runs in two stages. The presenter
 * first fetches the scene choices for the current keyword and calls setCustomerScenesData, which
 * stores the scene and requests page one. Scene taps in onResult, refresh and load-more then reuse
 * the stored scene and the search text. Buying runs createOrder then payOrder, and a
 * "RECEIVER_WX_PAY" broadcast can also report a payment; either success reloads page one.
 */
package net.melvelin.mall.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.KeyboardUtils;
import com.common.utils.PhoneJudgeUtils;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.CustomerListAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICustomerListContract;
import net.melvelin.mall.model.bean.BottomChooseBean;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.model.bean.PayOrderBean;
import net.melvelin.mall.presenter.CustomerListPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.nimUtils.SessionHelper;
import net.melvelin.mall.view.dialog.BottomChooseDialog;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.widget.SingleFlowRecycleView;

@CreatePresenterAnnotation(CustomerListPresenter.class)
public class CustomerListActivity extends CommonMvpActivity<ICustomerListContract.View, ICustomerListContract.Presenter>
        implements ICustomerListContract.View, OnRefreshLoadMoreListener, SingleFlowRecycleView.OnResultListener
        , CustomerListAdapter.ItemHandlerListener {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.img_search_close)
    ImageView mImgSearchClose;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_single)
    SingleFlowRecycleView mSingleFlowRecycleView;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    /**
     * Built in initRecycleView over beans; setCustomerListData replaces or appends rows through
     * this adapter.
     */
    CustomerListAdapter mAdapter;
    List<CustomerListBean.ListBean> beans = new ArrayList<>();

    /**
     * Scene id sent with every list request; starts as "1" and is replaced by
     * setCustomerScenesData and onResult, so refresh, load-more and post-payment reloads stay on
     * the last chosen scene.
     */
    private String scene = "1";
    /**
     * True while a keyword search is in effect; the clear button re-fetches only when this is set,
     * so clearing a field that was never searched makes no request.
     */
    private boolean isSearch = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so payment results reach this screen for
        // its whole lifetime; both sides swallow exceptions, such as unregistering a receiver that
        // failed to register.
        registerBroadCrastReceiver();
    }

    private void registerBroadCrastReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("RECEIVER_WX_PAY");
            registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mTxtTitle.setText("客户列表");

        mImgRight.setImageResource(R.drawable.ic_product_add);
        mImgRight.setVisibility(View.VISIBLE);

        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows only while the field has text, including text of only
                // spaces.
                mImgSearchClose.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboard search key; returning true consumes it even when the field is empty,
                // while any other action returns false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The check uses the untrimmed text, so a field of only spaces passes and
                    // sends an empty keyword after trim.
                    if (!TextUtils.isEmpty(mEditSearch.getText().toString())) {
                        //1.收起软键盘
                        KeyboardUtils.hideSoftInput(CustomerListActivity.this);
                        isSearch = true;
                        // A search re-fetches the scene choices for the keyword rather than the
                        // list; the list follows in setCustomerScenesData with the scene the
                        // presenter returns.
                        getMvpPresenter().getCustomerScenesData(mEditSearch.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // First load asks for the scene choices for the current search text; the customer list
        // follows from setCustomerScenesData.
        getMvpPresenter().getCustomerScenesData(mEditSearch.getText().toString().trim());
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new CustomerListAdapter(R.layout.item_list_customer_list, beans);
        mAdapter.setItemHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_customer_list;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh re-enables load-more, which finishLoadMore may have switched off, and asks for
        // the first page (true) of the stored scene and keyword.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCustomerListData(scene, mEditSearch.getText().toString().trim(), true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page; results come back through setCustomerListData with their
        // page number.
        getMvpPresenter().getCustomerListData(scene, mEditSearch.getText().toString().trim(), false);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        // Both animations end here, so this one callback serves refresh and load-more alike.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // With load-more off, no next-page request is made until a refresh, a scene change or a
        // new scene list turns it back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setCustomerListData(List<CustomerListBean.ListBean> list, int page) {

        // Page 0 replaces the adapter contents and any other page appends; for example, page 0
        // with 10 items and then page 1 with 10 shows 20 rows.
        if (page == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // The placeholder follows the adapter's total, not this batch, so an empty later page
        // keeps earlier rows and the placeholder hidden.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCustomerScenesData(List<ChooseBean> list, String scene) {
        mSingleFlowRecycleView.setOnResultListener(this);
        mSingleFlowRecycleView.showMultiData(list);
        // The presenter chooses which scene to load; storing it keeps later refreshes and reloads
        // on that scene.
        this.scene = scene;
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCustomerListData(scene, mEditSearch.getText().toString().trim(), true);
    }

    @Override
    public void onResult(String result) {
        // A scene tap replaces the stored scene and reloads page one with the current keyword.
        scene = result;
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCustomerListData(result, mEditSearch.getText().toString().trim(), true);
    }

    @Override
    public void onBuy(String price, final int customerId) {
        // The prompt shows the price; only the confirm button starts createOrder, and cancel does
        // nothing.
        DialogUtils.showTipDialog("是否消耗" + price + "喵豆购买客户信息？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(View view) {
                createOrder(customerId);
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    /**
     * Two steps: create the order, then on status 1 pay it with coins using the returned order id.
     * Progress opens in onSubscribe and is hidden on a failure status, error, or completion when no
     * payment was started; a started payment hides it when it ends. An
     * exception in onNext, such as missing data, is only logged.
     */
    private void createOrder(int customerId) {
        RetrofitClient.getService().createCustomerOrder(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayOrderBean>>() {
                    // Each createOrder call gets its own observer, so this flag belongs to one
                    // purchase only.
                    private boolean paying;
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<PayOrderBean> payOrderBeanBaseResponse) {
                        try {
                            if (payOrderBeanBaseResponse.getStatus() == 1) {
                                int orderId = payOrderBeanBaseResponse.getData().getOrderId();
                                paying = true;
                                payOrder(orderId);
                            } else {
                                hideProgress();
                                ToastUtil.showShort(getApplicationContext(), payOrderBeanBaseResponse.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (!paying) {
                            hideProgress();
                        }
                    }
                });
    }

    private void payOrder(int orderId) {
        // No progress is shown here because createOrder's progress is still open; this call closes
        // it on completion or error.
        RetrofitClient.getService().payOrderByCoin(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<PayOrderBean> payeasyBeanBaseResponse) {
                        // Status 1 is success: a toast, then page one of the stored scene and
                        // keyword is reloaded.
                        if (payeasyBeanBaseResponse.getStatus() == 1) {
                            ToastUtil.showShort(getApplicationContext(), "支付成功！");
                            getMvpPresenter().getCustomerListData(scene, mEditSearch.getText().toString().trim(), true);
                        } else {
                            // On failure the server's message is shown; progress still closes in
                            // onComplete.
                            ToastUtil.showShort(getApplicationContext(), payeasyBeanBaseResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    //接收广播
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RECEIVER_WX_PAY")) {
                try {
                    // The DATA extra carries the payment result as a string and is checked in
                    // onWxPayed.
                    onWxPayed(intent.getStringExtra("DATA"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void onWxPayed(String data) {
        // Only "0" counts as success; putting the constant first keeps a missing extra (null) from
        // throwing, and any other value does nothing.
        if ("0".equals(data)) {
            try {
                ToastUtil.showShort(getApplicationContext(), "支付成功！");
                getMvpPresenter().getCustomerListData(scene, mEditSearch.getText().toString().trim(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showError() {
        // Hides progress itself, so every failure path that calls this closes the dialog.
        ToastUtil.showShort(this, "操作失败，请稍后再试");
        hideProgress();
    }

    @Override
    public void onPhone(int customerId) {
        // The number arrives later through setCustomerPhone.
        getMvpPresenter().getCustomerPhone(customerId);
    }

    @Override
    public void setCustomerPhone(String phone) {
        // A null or empty number shows a toast instead of dialling.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this, "暂无手机号码！");
        } else {
            PhoneJudgeUtils.dialPhone(this, phone);
        }
    }

    @Override
    public void setCustomerAdd() {
        // autoRefresh plays the header animation and calls onRefresh, which reloads page one.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onMessage(String imusername) {
        //IM聊天
        if (TextUtils.isEmpty(imusername)) {
            ToastUtil.showShort(CustomerListActivity.this, "未获取到对方ID");
        } else {
            SessionHelper.startP2PSession(CustomerListActivity.this, imusername);
        }
    }

    @Override
    public void onDetail(String url, int customerId, int isRead) {
        // Only unread rows (isRead 0) send the read request, and the detail page opens at once
        // without waiting for it.
        if (isRead == 0) {
            requestReadData(customerId);
        }
        startActivity(new Intent(CustomerListActivity.this, WebviewActivity.class)
                .putExtra("url", url).putExtra("title", "客户详情").putExtra("isUserId", true));
    }

    /**
     * Every callback is empty, so the response and any error from this request are not acted on.
     */
    private void requestReadData(int customerId) {
        RetrofitClient.getService().getCustomerRead(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CommonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CommonBean> commonBeanBaseResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.img_back, R.id.img_right, R.id.img_search_close, R.id.txt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // The sheet has a single option; onHandle ignores which and always opens the
                // scanner.
                List<BottomChooseBean> bottomChooseBeans = new ArrayList<>();
                bottomChooseBeans.add(new BottomChooseBean(R.drawable.ic_bottom_scan, "扫描会员卡二维码\n添加客户", 1));
                DialogUtils.showBottomChooseDialog(CustomerListActivity.this, bottomChooseBeans, new BottomChooseDialog.OnHandleListener() {

                    @Override
                    public void onHandle(int which) {
                        // Request code 1 is the one onActivityResult matches; intentType 1 is
                        // passed to the scanner.
                        startActivityForResult(new Intent(CustomerListActivity.this, ZzzScanActivity.class).putExtra("intentType", 1),
                                1);
                    }
                });
                break;
            case R.id.img_search_close:
                // Setting empty text fires onTextChanged, which hides the clear icon.
                mEditSearch.setText("");
                // Only a search that was run needs undoing: the empty keyword re-fetches scenes,
                // which reloads the list without a keyword.
                if (isSearch) {
                    isSearch = false;
                    getMvpPresenter().getCustomerScenesData(mEditSearch.getText().toString().trim());
                }
                break;
            case R.id.txt_search:
                if (!TextUtils.isEmpty(mEditSearch.getText().toString())) {
                    //1.收起软键盘
                    KeyboardUtils.hideSoftInput(CustomerListActivity.this);
                    isSearch = true;
                    getMvpPresenter().getCustomerScenesData(mEditSearch.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a missing or empty "code" extra does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (!TextUtils.isEmpty(data.getStringExtra("code"))) {
                Map<String, Object> params = new HashMap<>();
                // The scanned text is sent to the presenter under the key "code".
                params.put("code", data.getStringExtra("code"));
                getMvpPresenter().getCustomerAdd(params);
            }
        }
    }
}

/*
 * Shows the user's WeChat Pay registration applications in a pull-to-refresh, pageable list and
 * lets the user add, edit, show the QR code for, or submit an application. Loading goes through
 * the presenter's getWxPayRegisterListData: true is passed on first load, on refresh and after
 * changes, and false on load-more. The presenter answers through setWxPayRegisterListData,
 * finishRefresh and finishLoadMore. Submission calls the Retrofit service directly and then
 * reloads through the presenter. Both add and edit open WxPayInfoActivity for a result, and a
 * RESULT_OK return triggers a reload.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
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
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.WxPayRegisterListAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IWxPayRegisterListContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.WxPayRegisterListBean;
import net.melvelin.mall.presenter.WxPayRegisterListPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(WxPayRegisterListPresenter.class)
public class WxPayRegisterListActivity extends CommonMvpActivity<IWxPayRegisterListContract.View, IWxPayRegisterListContract.Presenter> implements IWxPayRegisterListContract.View,
        OnRefreshLoadMoreListener {
    /**
     * The adapter is built on the beans list. Later pages reach it through setNewData or addData,
     * not through beans directly.
     */
    WxPayRegisterListAdapter mAdapter;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    List<WxPayRegisterListBean.WxPayRegisterBean> beans = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_wxpayregisterlist;
    }

    @OnClick({R.id.img_back, R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // New applications use request code 1, the same code as edits. onActivityResult
                // looks only at the result code.
                startActivityForResult(new Intent(this, WxPayInfoActivity.class), 1);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("申请微信支付");
        mImgRight.setImageResource(R.drawable.ic_add_black_01);
        initRecycleView();
        // The listener is set after initRecycleView has installed the header and footer, so
        // refresh and load-more both call back into this activity.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The progress shown here is hidden in setWxPayRegisterListData when the first page
        // arrives.
        showProgress();
        getMvpPresenter().getWxPayRegisterListData(true);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new WxPayRegisterListAdapter(R.layout.item_list_wxpayregisterlist, beans);
        mAdapter.setOnClickMenuListener(new WxPayRegisterListAdapter.OnClickMenuListener() {
            @Override
            public void onEdit(WxPayRegisterListBean.WxPayRegisterBean item) {
                // Editing sends the whole item as JSON in the "bean" extra, so WxPayInfoActivity
                // receives a serialized copy rather than the list's object.
                startActivityForResult(new Intent(WxPayRegisterListActivity.this,
                        WxPayInfoActivity.class).putExtra("bean", new Gson().toJson(item)), 1);
            }

            @Override
            public void onShowCode(WxPayRegisterListBean.WxPayRegisterBean item) {
                showQRCodeDialog(item);
            }

            @Override
            public void onSubmit(WxPayRegisterListBean.WxPayRegisterBean item) {
                showTipsDialog(item);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showQRCodeDialog(WxPayRegisterListBean.WxPayRegisterBean item) {
        // Opens a dialog that displays the item's sign QR code, using the string the bean returns
        // from getSignQrcode.
        DialogUtils.showQRCodeDialog(getSupportFragmentManager(), "开户二维码", item.getSignQrcode());
    }

    private void showTipsDialog(final WxPayRegisterListBean.WxPayRegisterBean item) {
        // Submission only happens after the user confirms; the cancel callback is left empty, so
        // cancelling leaves the item untouched.
        DialogUtils.showTipDialog("确定提交该申请吗？", getSupportFragmentManager(),
                new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        submitResgister(item);
                    }

                    @Override
                    public void onCancel(View v) {
                    }
                });
    }

    /**
     * Calls the service directly, bypassing the presenter. On error the progress is hidden and
     * a failure message is shown to the user.
     */
    private void submitResgister(WxPayRegisterListBean.WxPayRegisterBean bean) {
        showProgress();
        RetrofitClient.getService().submitWxPayRegister(bean.getItemId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CommonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<CommonBean> response) {
                        // A status of 1 counts as success and reloads the list from the first
                        // page. Any other status shows the server's error message as a toast.
                        if (response.getStatus() == 1) {
                            getMvpPresenter().getWxPayRegisterListData(true);
                        } else {
                            ToastUtil.showShort(getApplicationContext(), response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtil.showShort(getApplicationContext(), "提交失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned back on because finishLoadMore turns it off. Without this, a list
        // that once reached its end could never page again after a refresh.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getWxPayRegisterListData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the next page instead of a reload.
        getMvpPresenter().getWxPayRegisterListData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code qualifies; only RESULT_OK causes a reload, so backing out of the form
        // changes nothing.
        if (resultCode == RESULT_OK) {
            getMvpPresenter().getWxPayRegisterListData(true);
        }
    }

    @Override
    public void finishRefresh() {
        // Stops both the refresh header and the load-more footer, so one call ends whichever
        // indicator was running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Disables load-more until the next pull-to-refresh re-enables it.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setWxPayRegisterListData(List<WxPayRegisterListBean.WxPayRegisterBean> result, int pageIndex) {
        // A pageIndex of 0 replaces the list, and any other value appends. For example, a page 0
        // of 10 items shows 10 rows, and a following page 1 of 5 items shows 15.
        if (pageIndex == 0)
            mAdapter.setNewData(result);
        else
            mAdapter.addData(result);
        // Both visibility lines test the same size. With 0 items, the empty layout and the add
        // icon are shown; with 1 or more, both are hidden, so new applications can be added from
        // the toolbar only while the list is empty.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        mImgRight.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        hideProgress();
    }
}

/*
 * Shows the withdrawal screen: four sales commission amounts above a paged list of withdrawal
 * records, with pull-to-refresh and load-more. initData and every pull-down ask the presenter for
 * the totals and the first page. Load-more asks only for the next page. The presenter answers
 * through setSaleTotal and setWithdrawData, stops both indicators with finishRefresh, and turns
 * load-more off with finishLoadMore until the next pull-down turns it back on.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.WithdrawAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IWithdrawContract;
import net.melvelin.mall.model.bean.SaleCommissionTotalBean;
import net.melvelin.mall.model.bean.WithdrawBeans;
import net.melvelin.mall.presenter.WithdrawPresenter;
import net.melvelin.mall.utils.CommonUtils;

/**
 * 提现记录
 */
@CreatePresenterAnnotation(WithdrawPresenter.class)
public class WithdrawActivity extends CommonMvpActivity<IWithdrawContract.View, IWithdrawContract.Presenter> implements IWithdrawContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.txt_sale_can_price)
    TextView mTxtSaleCanPrice;
    @BindView(R.id.txt_sale_total_price)
    TextView mTxtSaleTotalPrice;
    @BindView(R.id.txt_sale_total_can)
    TextView mTxtSaleTotalCan;
    @BindView(R.id.txt_sale_total_confirm)
    TextView mTxtSaleTotalConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    WithdrawAdapter mAdapter;
    /**
     * The adapter is created with this empty list; later pages reach it through setNewData and
     * addData.
     */
    List<WithdrawBeans.LogsBean> beans = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("提现");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getSaleTotal();
        getMvpPresenter().getWithdrawData(true);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new WithdrawAdapter(R.layout.item_list_withdraw, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is enabled again because finishLoadMore may have switched it off, and a fresh
        // first page can have more pages after it.
        mRefreshLayout.setEnableLoadMore(true);
        // The totals are fetched again along with the first page, so both parts of the screen
        // update on each pull-down.
        getMvpPresenter().getSaleTotal();
        getMvpPresenter().getWithdrawData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passes false where onRefresh and initData pass true, so the presenter can tell a
        // next-page request from a fresh start.
        getMvpPresenter().getWithdrawData(false);
    }

    @Override
    public void finishRefresh() {
        // Both indicators are stopped, so whichever gesture started the request stops spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Only disables pull-up loading; the spinner itself is stopped by finishRefresh, and
        // onRefresh is the one place that enables loading again.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setWithdrawData(List<WithdrawBeans.LogsBean> list, int total) {
        // total is the offset the page was requested with: 0 replaces the list, anything else
        // appends.
        if (total == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void setSaleTotal(SaleCommissionTotalBean saleTotal) {
        // Each amount string goes through CommonUtils.strToDecimal before it is shown.
        mTxtSaleCanPrice.setText(CommonUtils.strToDecimal(saleTotal.getCanWithdrawBalance()));
        mTxtSaleTotalPrice.setText(CommonUtils.strToDecimal(saleTotal.getTotalConfirm()));
        mTxtSaleTotalCan.setText(CommonUtils.strToDecimal(saleTotal.getTotalWithdraw()));
        mTxtSaleTotalConfirm.setText(CommonUtils.strToDecimal(saleTotal.getUnConfirm()));
    }

    @OnClick({R.id.txt_right, R.id.img_back})
    public void onViewClicked(View view) {
        // Only img_back has an action; a tap on txt_right falls to default and does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
}

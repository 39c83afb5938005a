/*
 * Shows a distribution earnings screen: four balance figures at the top and a paged list of
 * commission records below, driven by a presenter created from the class annotation. initView sets
 * the title and the "提现" action, builds the list, and makes this activity the refresh listener.
 * initData and pull-to-refresh each request the totals and the first page, while pull-up requests
 * the next page. The presenter answers through setSaleTotal, setSaleCommissionData, finishRefresh
 * and finishLoadMore, and the adapter is built over the beans list.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import net.melvelin.mall.adapter.SaleCommissionAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ISaleCommissionContract;
import net.melvelin.mall.model.bean.SaleCommissionBean;
import net.melvelin.mall.model.bean.SaleCommissionTotalBean;
import net.melvelin.mall.presenter.SaleCommissionPresenter;
import net.melvelin.mall.utils.CommonUtils;

/**
 * 分销收益
 */
@CreatePresenterAnnotation(SaleCommissionPresenter.class)
public class SaleCommissionActivity extends CommonMvpActivity<ISaleCommissionContract.View, ISaleCommissionContract.Presenter> implements ISaleCommissionContract.View, OnRefreshLoadMoreListener {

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
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    SaleCommissionAdapter mAdapter;
    /**
     * This list is handed to the adapter once. Later pages reach the adapter through setNewData or
     * addData, not through this field.
     */
    List<SaleCommissionBean.ListBean> beans = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_sale_commission;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("收益");
        mTxtRight.setText("提现");
        mTxtRight.setVisibility(View.VISIBLE);
        initRecycleView();
        // This activity receives both pull-down and pull-up events, through onRefresh and
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getSaleTotal();
        // true asks for the first page; onLoadMore passes false to ask for the next one.
        getMvpPresenter().getSaleCommissionData(true);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new SaleCommissionAdapter(R.layout.item_list_sale_commission, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns paging back on, because finishLoadMore switches it off. Without this, pull-up
        // would stay disabled after a refresh.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getSaleTotal();
        getMvpPresenter().getSaleCommissionData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getSaleCommissionData(false);
    }

    @Override
    public void finishRefresh() {
        // Ends both indicators, so the presenter can call this one method whether a refresh or a
        // load-more started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Only disables pull-up paging; the list and the refresh state are left as they are.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setSaleCommissionData(List<SaleCommissionBean.ListBean> data, int itemCount) {
        // An itemCount of 0 replaces the list with this page; any other value appends to it.
        // Example: itemCount 0 with 10 rows shows 10 rows, then itemCount 10 with 5 rows shows 15.
        if (itemCount == 0) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // The empty view depends on the adapter's total row count, not on this page. An empty
        // later page therefore keeps the existing rows visible.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSaleTotal(SaleCommissionTotalBean saleTotal) {
        // Each server string goes through CommonUtils.strToDecimal before display. Note the field
        // mapping: totalWithdraw goes into mTxtSaleTotalCan, and unConfirm goes into
        // mTxtSaleTotalConfirm.
        mTxtSaleCanPrice.setText(CommonUtils.strToDecimal(saleTotal.getCanWithdrawBalance()));
        mTxtSaleTotalPrice.setText(CommonUtils.strToDecimal(saleTotal.getTotalConfirm()));
        mTxtSaleTotalCan.setText(CommonUtils.strToDecimal(saleTotal.getTotalWithdraw()));
        mTxtSaleTotalConfirm.setText(CommonUtils.strToDecimal(saleTotal.getUnConfirm()));
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // The right-hand title action opens WithdrawActivity without finishing this
                // screen.
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
        }
    }
}

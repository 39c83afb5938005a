/*
 * Shows a paged list of visitor records for one shop and card, with pull-to-refresh and load-more.
 * initData reads the shop and card ids from the launching intent and sends the first request.
 * After that, refresh asks the presenter for the first page and load-more for the next, reusing
 * the same ids. Results come back through setCustomerRecordData, and finishRefresh and
 * finishLoadMore control the refresh layout.
 */
package net.melvelin.mall.view.activity;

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
import net.melvelin.mall.adapter.CustomerRecordAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICustomerRecordContract;
import net.melvelin.mall.model.bean.CustomerRecordBean;
import net.melvelin.mall.presenter.CustomerRecordPresenter;

@CreatePresenterAnnotation(CustomerRecordPresenter.class)
public class CustomerRecordActivity extends CommonMvpActivity<ICustomerRecordContract.View, ICustomerRecordContract.Presenter>
        implements ICustomerRecordContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.txt_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    CustomerRecordAdapter mAdapter;
    List<CustomerRecordBean.ListBean> beans = new ArrayList<>();

    /**
     * Both default to 0 when the intent lacks the extra, and every request reuses them.
     */
    int shopId;
    int cardId;

    @Override
    protected void initView(Bundle savedInstanceState) {

        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("访客记录");
        shopId = getIntent().getIntExtra("shopId", 0);
        cardId = getIntent().getIntExtra("cardId", 0);
        // true asks for the first page.
        getMvpPresenter().getCustomerRecordData(true, shopId, cardId);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_customerrecord;
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new CustomerRecordAdapter(R.layout.item_list_customerrecord, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh re-enables load-more, which finishLoadMore turns off, before asking for the
        // first page again.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCustomerRecordData(true, shopId, cardId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getCustomerRecordData(false, shopId, cardId);
    }

    @Override
    public void finishRefresh() {
        // Ends both animations so one callback serves refresh and load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // With load-more off, no next-page request is made until the next refresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setCustomerRecordData(List<CustomerRecordBean.ListBean> list, int page) {
        // Page 0 replaces the list and later pages append; the empty view depends on the total
        // count, so an empty later page leaves earlier rows showing.
        if (page == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.img_back, R.id.txt_shopname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of consume records for the single flag passed in the intent.
 * initData reads the flag, picks a title from its suffix and asks the presenter for the first
 * page. onRefresh and onLoadMore then reuse that stored flag with true or false. Presenter
 * callbacks replace or append rows, end the spinners and turn load-more off when it is disabled.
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
import net.melvelin.mall.adapter.ConsumeRecordListAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IConsumeRecordListContract;
import net.melvelin.mall.model.bean.ConsumeRecordListBean;
import net.melvelin.mall.presenter.ConsumeRecordListPresenter;

@CreatePresenterAnnotation(ConsumeRecordListPresenter.class)
public class ConsumeRecordListActivity extends CommonMvpActivity<IConsumeRecordListContract.View, IConsumeRecordListContract.Presenter> implements IConsumeRecordListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.txt_title)
    TextView tv_title;

    List<ConsumeRecordListBean.ListBean> beans = new ArrayList<>();
    ConsumeRecordListAdapter mAdapter;
    /**
     * Set once in initData and reused for every page request, so onRefresh and onLoadMore send the
     * same filter.
     */
    String flag;

    @Override
    public int setLayoutId() {
        return R.layout.activity_consumerecordlist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        flag = getIntent().getStringExtra("flag");
        // The title is chosen by the flag's suffix, checked in order: COUPON_CONSUME, then
        // GIFT_RECEIVE, then CUSTOMER_SIGN. For example, "COUPON_CONSUME" gets the coupon record
        // title, and a flag matching none of them gets the generic record title.
        tv_title.setText(flag.endsWith("COUPON_CONSUME") ? "卡券核销记录" : flag.endsWith("GIFT_RECEIVE") ? "礼品核销记录" : flag.endsWith("CUSTOMER_SIGN")?"签到记录":"核销记录");
        // Passing true asks for the first page, filtered by the flag.
        getMvpPresenter().getConsumeRecordListData(true, flag);
        showProgress();
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new ConsumeRecordListAdapter(R.layout.item_list_consumerecordlist, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is re-enabled because finishLoadMore may have switched it off during the
        // previous paging run.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getConsumeRecordListData(true, flag);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getConsumeRecordListData(false, flag);
    }

    @Override
    public void finishRefresh() {
        hideProgress();
        mRefreshLayout.finishRefresh();
        // Both animations are stopped because one callback ends both refresh and load-more
        // requests.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Disabling the footer blocks onLoadMore until the next onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setConsumeRecordListData(List<ConsumeRecordListBean.ListBean> list, int mState) {
        // A state of 0 replaces the rows; any other value appends them.
        if (mState == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // The empty view is shown only when the adapter holds no rows at all, counting every page
        // loaded so far.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}

/*
 * Shows a paged list of market events with pull-to-refresh and load-more. A refresh passes true to
 * the presenter and load-more passes false. The presenter answers through setMarketManageListData,
 * where i equal to 0 replaces the list and any other value appends. finishRefresh stops both
 * indicators, and finishLoadMore turns further paging off. onRefresh turns load-more back on, so a
 * list that has reached its last page can page again after a refresh.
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
import net.melvelin.mall.adapter.MarketManageListAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IMarketManageListContract;
import net.melvelin.mall.model.bean.MarketManageListBean;
import net.melvelin.mall.presenter.MarketManageListPresenter;

@CreatePresenterAnnotation(MarketManageListPresenter.class)
public class MarketManageListActivity extends CommonMvpActivity<IMarketManageListContract.View, IMarketManageListContract.Presenter> implements IMarketManageListContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLayoutNodata)
    LinearLayout mLayoutNodata;

    MarketManageListAdapter mAdapter;
    List<MarketManageListBean.ListBean> beans=new ArrayList<>();
    /**
     * initView overwrites this with the "title" extra from the Intent.
     */
    private String title="活动管理";

    @Override
    protected void initView(Bundle savedInstanceState) {
        title=getIntent().getStringExtra("title");
        mTxtTitle.setText(title);
        initRecycleView();
        // Both pull-down and pull-up gestures are routed to onRefresh and onLoadMore below.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load behaves like a refresh, fetching the first page with replacement.
        getMvpPresenter().getMarketManageListData(true);
    }

    private void initRecycleView() {

        // Header and footer must be set so the layout can show the pull-down and pull-up
        // indicators.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mAdapter=new MarketManageListAdapter(R.layout.item_list_market_manage_list,beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_market_manage_list;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-enabled because finishLoadMore may have disabled paging once the previous pages ran
        // out.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getMarketManageListData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the next page instead of restarting from the first.
        getMvpPresenter().getMarketManageListData(false);
    }

    @Override
    public void finishRefresh() {
        // Both are stopped, since the presenter uses this one callback to end either gesture.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Rather than stopping an indicator, this disables load-more so no further pages are
        // requested until the next refresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setMarketManageListData(List<MarketManageListBean.ListBean> list,int i) {
        // For example, after a refresh i is 0 and a new page of 10 replaces 30 old rows; on
        // load-more the 10 are appended, giving 40.
        if (i==0){
            mAdapter.setNewData(list);
        }else {
            mAdapter.addData(list);
        }
        // The empty-state layout shows only when the adapter has no rows after the update.
        mLayoutNodata.setVisibility(mAdapter.getData().size()>0? View.GONE:View.VISIBLE);
    }
}

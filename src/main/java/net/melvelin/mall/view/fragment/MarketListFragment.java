/*
 * Shows a paged list of market events for the category given by the "fragmentType" argument, with
 * pull-to-refresh and load-more. Refresh and load-more both ask the presenter for data, passing
 * true for a fresh first page and false for the next page. The presenter answers through
 * setMarketListData, finishRefresh and finishLoadMore. Tapping a row opens the detail screen, and
 * an OK result from that screen triggers a new refresh.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MarketListAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IMarketListContract;
import net.melvelin.mall.model.bean.MarketListBean;
import net.melvelin.mall.presenter.MarketListPresenter;
import net.melvelin.mall.view.activity.MarketDetailActivity;

@CreatePresenterAnnotation(MarketListPresenter.class)
public class MarketListFragment extends CommonMvpFragment<IMarketListContract.View, IMarketListContract.Presenter> implements IMarketListContract.View, OnRefreshLoadMoreListener, MarketListAdapter.OnItemHandlerListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLayoutNodata)
    View mLayoutNodata;
    MarketListAdapter mAdapter;

    /**
     * Handed to the adapter at construction as its initial backing list, and starts empty.
     */
    List<MarketListBean.ListBean> beans = new ArrayList<>();

    /**
     * Callers need this factory because initData, onRefresh and onLoadMore all read "fragmentType"
     * from the arguments and unbox it to Integer. Without that argument, those calls would throw a
     * NullPointerException.
     */
    public static MarketListFragment newInstance(int fragmentType) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", fragmentType);
        MarketListFragment fragment = new MarketListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_market_list;
    }

    @Override
    protected void initView() {
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        IMarketListContract.Presenter Presenter = getMvpPresenter();
        // The first load asks for a fresh page, exactly as a pull-to-refresh does.
        Presenter.getMarketListData(true, (Integer) getArguments().get("fragmentType"));
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new MarketListAdapter(R.layout.item_list_market_list, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemHandlerListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Load-more is re-enabled because finishLoadMore switches it off once the list has run
        // out, and a refresh starts paging over.
        mRefreshLayout.setEnableLoadMore(true);
        IMarketListContract.Presenter Presenter = getMvpPresenter();
        Presenter.getMarketListData(true, (Integer) getArguments().get("fragmentType"));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        IMarketListContract.Presenter Presenter = getMvpPresenter();
        Presenter.getMarketListData(false, (Integer) getArguments().get("fragmentType"));
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        // Both indicators are stopped because the same callback ends either kind of request.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Called when no more pages remain, so the footer stops offering load-more until the next
        // refresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setMarketListData(List<MarketListBean.ListBean> list, int refreshType) {
        // A refreshType of 0 replaces the rows, and any other value appends. For example, a second
        // page of 10 after a first page of 10 gives 20 rows.
        if (refreshType == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // The empty view shows only when the adapter holds no rows after the update, so an empty
        // later page keeps the existing rows visible.
        mLayoutNodata.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 跳转到活动详情
     *
     * @param eventId
     */
    @Override
    public void handler(int eventId) {
        // Request code 1 pairs with the check in onActivityResult.
        startActivityForResult(new Intent(getActivity(), MarketDetailActivity.class).putExtra("event_id", eventId), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh goes through onRefresh, so the list reloads from its first page when the
        // detail screen reports success.
        if (resultCode == Activity.RESULT_OK && requestCode == 1)
            mRefreshLayout.autoRefresh();
    }
}

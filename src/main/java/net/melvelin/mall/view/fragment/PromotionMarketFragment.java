/*
 * Lists a shop's promotion events with pull-to-refresh and paged load-more. A refresh re-enables
 * load-more and asks the presenter with true; load-more asks with false. The presenter answers
 * through setMarketListData, where page 0 replaces the list and any other page appends to it. It
 * then calls finishRefresh to stop the indicators, and finishLoadMore once no further pages should
 * be requested. Item callbacks open an event's details or its share dialog.
 */
package net.melvelin.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.PromotionMarketListAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IPromotionMarketContract;
import net.melvelin.mall.model.bean.PromotionMarketBean;
import net.melvelin.mall.presenter.PromotionMarketPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.CollectionListActivity;
import net.melvelin.mall.view.activity.MarketDetailActivity;

@CreatePresenterAnnotation(PromotionMarketPresenter.class)
public class PromotionMarketFragment extends CommonMvpFragment<IPromotionMarketContract.View, IPromotionMarketContract.Presenter> implements IPromotionMarketContract.View, PromotionMarketListAdapter.OnItemHandlerListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    PromotionMarketListAdapter mAdapter;
    List<PromotionMarketBean.ItemsBean> beans = new ArrayList<>();
    /**
     * Overwritten from the arguments in initView; Bundle.getInt returns 0 if the key is absent.
     */
    private int shop_id = -1;
    Unbinder unbinder;

    public static PromotionMarketFragment newInstance(int shopId) {
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", shopId);
        PromotionMarketFragment fragment = new PromotionMarketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Needs arguments, so the fragment must come from newInstance.
        shop_id = getArguments().getInt("shop_id");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new PromotionMarketListAdapter(R.layout.item_list_promotion_market_list, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemHandlerListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // A single listener serves both the refresh and the load-more gestures.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getMarketListData(true, shop_id);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_promotion_market;
    }

    @OnClick(R.id.img_share_promotion)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), CollectionListActivity.class)
                .putExtra("shopId", shop_id));
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 刷新组件
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned back on because finishLoadMore may have disabled it when the last
        // page arrived.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getMarketListData(true, shop_id);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout 刷新组件
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getMarketListData(false, shop_id);
    }

    @Override
    public void setMarketListData(List<PromotionMarketBean.ItemsBean> beans, int page) {
        // A reply tagged page 0 replaces the list, for example after a refresh; a reply for any
        // later page is appended after the items already shown.
        if (page == 0) {
            mAdapter.setNewData(beans);
        } else {
            mAdapter.addData(beans);
        }
        // Visibility depends on the adapter's total, so an empty later page after a non-empty
        // first page keeps the list visible.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Blocks further load-more gestures until the next pull-to-refresh re-enables them. It
        // does not stop the footer animation; finishRefresh does that.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void handler(int type, int eventId) {
        // Type 1 opens the event's details with both ids, and type 2 opens the share dialog for
        // the event id; any other type is ignored.
        switch (type) {
            case 1:
                //查看活动详情
                startActivity(new Intent(getActivity(), MarketDetailActivity.class)
                        .putExtra("event_id", eventId)
                        .putExtra("shop_id", shop_id));
                break;
            case 2:
                // Requires an AppCompatActivity host; the fixed arguments are interpreted by
                // DialogUtils.
                DialogUtils.showShareDialog((AppCompatActivity) getActivity(), 0, 29, (eventId) + "", true);
                break;
        }

    }
}

/*
 * Shows a paged, pull-to-refresh list of orders for one type and shop, both passed as arguments by
 * newInstance. The presenter loads pages and calls back setOrderData, finishRefresh and
 * finishLoadMore. A refresh reloads from the start, and a load-more appends. Loading starts when
 * the view is built while the fragment is visible, and again each time the fragment becomes
 * visible after its view exists.
 */
package net.melvelin.mall.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import net.melvelin.mall.adapter.OrderManagerAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IOrderContract;
import net.melvelin.mall.model.bean.OrderManageBean;
import net.melvelin.mall.presenter.OrderPresenter;

@CreatePresenterAnnotation(OrderPresenter.class)
public class OrderFragment extends CommonMvpFragment<IOrderContract.View, IOrderContract.Presenter> implements IOrderContract
        .View, OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    OrderManagerAdapter mAdapter;
    /**
     * The adapter is built over this list, so it starts out as the adapter's data.
     */
    ArrayList<OrderManageBean.OrdersBean> beans = new ArrayList<>();
    /**
     * True only between initView and onDestroyView; setUserVisibleHint checks it so a visibility
     * change without a view does not touch unbound fields.
     */
    private boolean isViewCreated = false;

    /**
     * Every load call reads both keys back with an int cast, so the fragment must be created here
     * to have its arguments set.
     */
    public static OrderFragment newInstance(int type, int shop_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", type);
        bundle.putInt("shop_id", shop_id);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        isViewCreated = true;

        initRecycleView();

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        if (getUserVisibleHint()) {

            // The first load happens here only if the fragment is already visible; otherwise a
            // later setUserVisibleHint(true) starts it.
            getMvpPresenter().getOrderData(true, (int) getArguments().get("fragmentType"), (int)
                    getArguments().get("shop_id"));
        }
    }


    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        mAdapter = new OrderManagerAdapter(R.layout.item_list_order, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh re-enables load-more, because finishLoadMore turns it off when the presenter
        // reports there is nothing further.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getOrderData(true, (int) getArguments().get("fragmentType"), (int) getArguments().get
                ("shop_id"));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the next page to append instead of restarting from the
        // first.
        getMvpPresenter().getOrderData(false, (int) getArguments().get("fragmentType"), (int) getArguments().get
                ("shop_id"));
    }

    @Override
    public void finishRefresh() {
        // Ends both indicators, because this one callback serves both refresh and load-more
        // requests.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Disables load-more, so no further pages are requested until a refresh or a new
        // visibility change turns it back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setOrderData(List<OrderManageBean.OrdersBean> data, int page) {
        // Page 0 replaces the rows and any other page appends them. The empty layout is then shown
        // only when the adapter holds no rows.
        if (page == 0) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {

            // Load-more is re-enabled and the list reloaded from the first page each time the tab
            // becomes visible with a built view.
            mRefreshLayout.setEnableLoadMore(true);
            getMvpPresenter().getOrderData(true, (int) getArguments().get("fragmentType"), (int)
                    getArguments().get("shop_id"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

}

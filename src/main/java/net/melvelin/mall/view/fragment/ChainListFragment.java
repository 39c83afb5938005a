/*
 * Shows a paged, pull-to-refresh list of chain entries for one ChainStatus taken from the fragment
 * arguments. newInstance stores the status, initView reads it back, and every presenter request
 * sends it along. Tapping a row opens ChainDetailActivity with that row as JSON, and returning
 * from any activity reloads the list. The presenter reports back through setChainListData,
 * finishRefresh and finishLoadMore, and the last of these keeps load-more off until a reload.
 */
package net.melvelin.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ChainListAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IChainListContract;
import net.melvelin.mall.model.bean.ChainListBean;
import net.melvelin.mall.presenter.ChainListPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.view.activity.ChainDetailActivity;

@CreatePresenterAnnotation(ChainListPresenter.class)
public class ChainListFragment extends CommonMvpFragment<IChainListContract.View, IChainListContract.Presenter> implements IChainListContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    ChainListAdapter mAdapter;

    /**
     * Set in initView from the arguments, so it stays null until then; initData, the refresh
     * callbacks and onActivityResult all pass it to the presenter.
     */
    CommonUtils.ChainStatus type;

    public static ChainListFragment newInstance(CommonUtils.ChainStatus type) {
        Bundle bundle = new Bundle();
        ChainListFragment fragment = new ChainListFragment();
        // Stored as Serializable under the key "type", which initView reads back with the same
        // key.
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    List<ChainListBean.ChainInfoBean> beans = new ArrayList<>();

    @Override
    protected void initView() {
        // Depends on the arguments set in newInstance; the value is also handed to the adapter
        // below.
        type = (CommonUtils.ChainStatus) getArguments().getSerializable("type");
        //初始化刷新控件
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        //初始化列表
        mAdapter = new ChainListAdapter(R.layout.item_list_chain_list, beans, type);
        mAdapter.setListener(new ChainListAdapter.OnClickItemListener() {
            @Override
            public void onClick(ChainListBean.ChainInfoBean infoBean) {
                // The row is serialized to a JSON string with Gson and passed, together with the
                // host activity, to ChainDetailActivity.startActivity.
                ChainDetailActivity.startActivity(mActivity, new Gson().toJson(infoBean));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getChainListData(true, type);
    }


    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Re-enables load-more before reloading from the first page for the same status.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getChainListData(true, type);
    }

    /**
     * 上拉加载
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // false requests the next page for the same status.
        getMvpPresenter().getChainListData(false, type);
    }

    /**
     * 完成刷新
     */
    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        // Ends both indicators, since this one callback follows either kind of request.
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 完成加载更多
     */
    @Override
    public void finishLoadMore() {
        // Load-more stays off until onRefresh or onActivityResult enables it again.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setChainListData(List<ChainListBean.ChainInfoBean> list, int refreshMode) {
        // refreshMode 0 replaces the rows, and any other value appends, e.g. 20 rows plus 10
        // received gives 30.
        if (refreshMode == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Checked after the update, so an empty reload shows the placeholder, while an empty
        // appended page keeps it hidden.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity reloads the list from the start, whatever the request or result
        // code. Load-more is turned back on, as on a pull-down refresh.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getChainListData(true, type);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_chainlist;
    }
}

/*
 * Shows the signed-in user's own WeChat entries in a pull-to-refresh list hosted by
 * WeChatApplyListActivity. Loads start from initData when the fragment is already visible, from
 * setUserVisibleHint once the view exists, from a pull refresh, or from a successful return with
 * request code 1; the presenter answers through setWeChatMineListData. An empty result makes the
 * fragment ask for the apply list, and setWeChatApplyListData then shows the empty layout and
 * tells the host activity whether to show its add view or switch tab. Every activity call casts
 * getActivity(), so the host must be WeChatApplyListActivity.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.WeChatMineListAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IWeChatMineListContract;
import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.model.bean.WeChatMineListBean;
import net.melvelin.mall.presenter.WeChatMineListPresenter;
import net.melvelin.mall.view.activity.WeChatApplyListActivity;

@CreatePresenterAnnotation(WeChatMineListPresenter.class)
public class WeChatMineListFragment extends CommonMvpFragment<IWeChatMineListContract.View, IWeChatMineListContract.Presenter> implements IWeChatMineListContract.View, OnRefreshListener {
    WeChatMineListAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Backing list the adapter starts on; later results reach the adapter through setNewData
     * rather than through this list.
     */
    List<WeChatMineListBean.ListBean> beans = new ArrayList<>();
    /**
     * Set by initView so setUserVisibleHint does not reach the presenter or views before they
     * exist.
     */
    private boolean isViewCreated = false;
    /**
     * Stays true until a visibility-triggered reload, so only loads started before that can switch
     * the host tab.
     */
    private boolean isFirst=true;

    @Override
    protected void initView() {
        isViewCreated = true;
        initRecycleView();
        // Load-more starts disabled and is turned on by the first pull refresh in onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected void initData() {
        // When the fragment is not yet visible, the first load is left to setUserVisibleHint.
        if (getUserVisibleHint()) {
            getMvpPresenter().getWeChatMineListData(true);
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new WeChatMineListAdapter(R.layout.item_list_wechat_mine_list, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getWeChatMineListData(true);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        // Load-more is closed too because onRefresh may have enabled it.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setWeChatMineListData(List<WeChatMineListBean.ListBean> resultData) {
        // A non-empty list ends the refresh animation, hides the empty layout and hides the host's
        // add view.
        if (resultData.size() > 0) {
            finishRefresh();
            mLayoutEmpty.setVisibility(View.GONE);
            mAdapter.setNewData(resultData);
            ((WeChatApplyListActivity) getActivity()).setAddView(false);
        } else {
            // An empty result still clears the rows, then the apply list decides which empty state
            // is shown.
            mAdapter.setNewData(resultData);
            getMvpPresenter().getWeChatApplyListData(true);
        }
    }

    @Override
    public void setWeChatApplyListData(List<WeChatApplyListBean.ListBean> resultData) {
        if (resultData.size() > 0) {

            // 申请数据有数据
            mLayoutEmpty.setVisibility(View.VISIBLE);
            // The tab switch happens only while isFirst is true, before any visibility-triggered
            // reload.
            if (isFirst) {
                ((WeChatApplyListActivity) getActivity()).changeTab();
            }
            ((WeChatApplyListActivity) getActivity()).setAddView(false);
        } else {
            // With neither own entries nor applications, the host shows its add view.
            mLayoutEmpty.setVisibility(View.VISIBLE);
            ((WeChatApplyListActivity) getActivity()).setAddView(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 returning RESULT_OK reloads; autoRefresh runs the refresh listener,
        // which calls onRefresh.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint that arrives before initView is ignored; initData covers that case.
        if (isVisibleToUser && isViewCreated) {
            isFirst = false;
            getMvpPresenter().getWeChatMineListData(true);
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_wechat_mine_list;
    }


}

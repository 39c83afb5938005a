/*
 * Shows a refresh-only list of applications and lets each row be edited, renamed, submitted for
 * checking or deleted. The list loads only when the fragment is visible: initData covers the case
 * where it is already visible, and setUserVisibleHint covers becoming visible later, once
 * isViewCreated shows the views exist. Actions 1 and 4 start editor screens for a result, and
 * actions 2 and 3 ask for confirmation before calling the presenter. An OK result with request
 * code 1, or the presenter's check callback, reloads the list through autoRefresh.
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
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.WeChatApplyListAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IWeChatApplyListContract;
import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.presenter.WeChatApplyListPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.WeChatApplyActivity;
import net.melvelin.mall.view.activity.WeChatApplyNameActivity;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(WeChatApplyListPresenter.class)
public class WeChatApplyListFragment extends CommonMvpFragment<IWeChatApplyListContract.View,
        IWeChatApplyListContract.Presenter> implements IWeChatApplyListContract.View,
        OnRefreshListener, WeChatApplyListAdapter.OnHandlerListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    WeChatApplyListAdapter mAdapter;
    List<WeChatApplyListBean.ListBean> beans = new ArrayList<>();

    @Override
    protected void initView() {
        // The flag is set before the views are built so that setUserVisibleHint can start loading
        // from here on; before this it skips the request.
        isViewCreated = true;
        initRecycleView();
        // There is no paging, so pull-up is turned off and only pull-down refresh is registered.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {
        // Loads only if the fragment is already visible; otherwise setUserVisibleHint does the
        // first load when it becomes visible.
        if (getUserVisibleHint()) {
            getMvpPresenter().getWeChatApplyListData(true);
        }
    }


    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        mAdapter = new WeChatApplyListAdapter(R.layout.item_list_wechat_apply_list, beans);
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Always reloads the full list, because this screen has no next-page request.
        getMvpPresenter().getWeChatApplyListData(true);
    }

    @Override
    public void finishRefresh() {
        // finishLoadMore is also called, although load-more is disabled here.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setWeChatApplyListData(List<WeChatApplyListBean.ListBean> datas) {
        // Always replaces the list, and the empty view shows when the new data leaves the adapter
        // with no items.
        mAdapter.setNewData(datas);
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setApplyCheckData() {
        // Reloads through the refresh animation, which calls onRefresh through the registered
        // listener.
        mRefreshLayout.autoRefresh();

    }

    @Override
    public void onHandler(final WeChatApplyListBean.ListBean item, int action) {
        // Actions 1 and 4 start editors with the item serialized to JSON under "applyInfo" and
        // request code 1; actions 2 and 3 call the presenter only after confirmation; any other
        // value does nothing.
        switch (action) {
            case 1:
                startActivityForResult(new Intent(getActivity(), WeChatApplyActivity.class)
                        .putExtra("applyInfo", new Gson().toJson(item))
                        , 1);
                break;
            case 2:
                DialogUtils.showTipDialog("你确定提交审核？", getActivity().getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {


                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getApplyCheckData(item.getItemId());
                    }

                    @Override
                    public void onCancel(View view) {

                    }


                });

                break;
            case 3:

                DialogUtils.showTipDialog("你确定删除该申请？", getActivity().getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {


                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getApplyDeleteData(item.getItemId());
                    }

                    @Override
                    public void onCancel(View view) {

                    }


                });

                break;

            case 4:
                startActivityForResult(new Intent(getActivity(), WeChatApplyNameActivity.class)
                        .putExtra("applyInfo", new Gson().toJson(item))
                        , 1);
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Set only in initView, and checked in setUserVisibleHint so that no load starts before the
     * views exist.
     */
    private boolean isViewCreated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed: becoming visible before initView skips the load here, and
        // initData loads instead if the fragment is visible by then.
        if (isVisibleToUser && isViewCreated) {
            getMvpPresenter().getWeChatApplyListData(true);
        }
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_wechat_apply_list;
    }
}

/*
 * Lists one tab of a shop's comment records in a pull-to-refresh view and lets the user hide, show
 * or undo a comment. initData reads the tab type and the ids, wires the adapter callbacks and
 * starts a refresh. The presenter then fills the list through setCommentRecordData, finishRefresh
 * and finishLoadMore. markStatus posts a status change, reloads this list and asks the host
 * activity to reload another tab.
 */
package net.melvelin.mall.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.CommentRecordAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.ICommentRecordContract;
import net.melvelin.mall.model.bean.CommentRecordBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.CommentRecordPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.CommentRecordActivity;
import net.melvelin.mall.view.dialog.TipDialog;

/**
 * describe:评价记录页面
 */
@CreatePresenterAnnotation(CommentRecordPresenter.class)
public class CommentRecordFragment extends CommonMvpFragment<ICommentRecordContract.View, ICommentRecordContract.Presenter>
        implements ICommentRecordContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    CommentRecordAdapter mAdapter;
    List<CommentRecordBean.ListBean> beans = new ArrayList<>();
    /**
     * type is the tab code, also sent to the adapter and presenter; shopId and cardId are 0 when
     * the host intent lacks them.
     */
    int type, shopId, cardId;

    /**
     * Puts commentType under "type" in the arguments, the only place initData reads it from;
     * without these arguments initData throws.
     */
    public static CommentRecordFragment newInstance(int commentType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", commentType);
        CommentRecordFragment instance = new CommentRecordFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initView() {

    }

    //隐藏，undo,展示状态
    private void markStatus(CommentRecordBean.ListBean bean, int myType) {
        // The adapter callbacks pass 2 for hide, 1 for show and 3 for undo. On success this method
        // does not hide progress; that is left to the callbacks of the reload.
        RetrofitClient.getService().markBusinessCardComment(shopId, bean.getComment().getCommentId(), myType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CommonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<CommonBean> response) {
                        // Returns early if the fragment's view was destroyed before the answer
                        // arrived.
                        if (getView() == null) return;
                        // The host must be a CommentRecordActivity or the casts below throw; for
                        // example hiding (2) from tab type 1 also reloads tab 2, while hiding from
                        // tab type 0 reloads no other tab.
                        refreshData();
                        //更新我的评价内容
                        if (myType == 1 && type != 2) {
                            ((CommentRecordActivity) getActivity()).refreshFragmentData(1);
                        } else if (myType == 2 && type != 0) {
                            ((CommentRecordActivity) getActivity()).refreshFragmentData(2);
                        } else if (myType == 3 && type != 1) {
                            ((CommentRecordActivity) getActivity()).refreshFragmentData(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        // On failure progress is hidden here and the list is fetched again.
                        hideProgress();
                        refreshData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initData() {
        // The boxed value is unboxed to int, so a missing "type" key throws.
        type = (int) getArguments().get("type");
        shopId = getActivity().getIntent().getIntExtra("shopId", 0);
        cardId = getActivity().getIntent().getIntExtra("cardId", 0);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // The adapter starts on the empty shared beans list and also gets the tab type.
        mAdapter = new CommentRecordAdapter(R.layout.item_list_commentrecord, beans, type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // hide and show send their code only after the tip dialog is confirmed, while undo sends
        // code 3 at once; cancelling does nothing.
        mAdapter.setHandlerListener(new CommentRecordAdapter.HandlerListener() {
            @Override
            public void hide(CommentRecordBean.ListBean item) {
                DialogUtils.showTipDialog("是否隐藏该条评价?", getActivity().getSupportFragmentManager(), "确认", "我再想想", true, new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        markStatus(item, 2);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
            }

            @Override
            public void undo(CommentRecordBean.ListBean bean) {
                markStatus(bean, 3);
            }

            @Override
            public void show(CommentRecordBean.ListBean item) {
                DialogUtils.showTipDialog("公开将显示在超级导购首页,是否确认?", getActivity().getSupportFragmentManager(), "确认", "我再想想", true, new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        markStatus(item, 1);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh makes the layout call onRefresh, which requests the first page.
        mRefreshLayout.autoRefresh();
    }

    public void refreshData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned back on because finishLoadMore turns it off once the last page is
        // reached; true asks for the first page, and onLoadMore passes false for the next one.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCommentRecordData(true, shopId, cardId, type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getCommentRecordData(false, shopId, cardId, type);
    }

    @Override
    public void finishRefresh() {
        // Stops whichever animation was running, refresh or load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        hideProgress();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.setEnableLoadMore(false);//不加载更多了
        hideProgress();
    }

    @Override
    public void setCommentRecordData(List<CommentRecordBean.ListBean> list, int mode) { //0 刷新 ,1 加载更多
        // Mode 0 replaces the rows, and any other mode appends them; e.g. 10 rows plus a 10-row
        // next page gives 20.
        if (mode == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // The empty view is visible only when the adapter has no rows.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        hideProgress();
    }

    @Override
    public int getFragmentLayout() {
        // This layout must contain recyclerView, refreshLayout and layout_empty, or binding
        // throws.
        return R.layout.fragment_commentrecord;
    }
}

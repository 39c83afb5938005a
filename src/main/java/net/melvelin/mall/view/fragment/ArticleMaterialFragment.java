/*
 * Shows a paged, pull-to-refresh list of article feed items, each with a share action. Gestures
 * ask the presenter either for a reload (true) or for the next page (false). The presenter answers
 * through setFeedListData, finishRefresh and finishLoadMore. finishLoadMore keeps load-more off
 * until the next pull-down refresh, and the empty placeholder follows the adapter's data size
 * after each update.
 */
package net.melvelin.mall.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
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
import net.melvelin.mall.adapter.ArticleMaterialAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IArticleMateriaContract;
import net.melvelin.mall.model.bean.FeedBean;
import net.melvelin.mall.presenter.ArticleMaterialPresenter;
import net.melvelin.mall.utils.DialogUtils;

@CreatePresenterAnnotation(ArticleMaterialPresenter.class)
public class ArticleMaterialFragment extends CommonMvpFragment<IArticleMateriaContract.View, IArticleMateriaContract.Presenter> implements IArticleMateriaContract.View, OnRefreshLoadMoreListener, ArticleMaterialAdapter.OnHandlerListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    ArticleMaterialAdapter mAdapter;

    public static ArticleMaterialFragment newInstance() {
        Bundle bundle = new Bundle();
        ArticleMaterialFragment fragment = new ArticleMaterialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Initial list handed to the adapter; after that, the adapter's own data is what gets shown
     * and counted.
     */
    List<FeedBean> beans = new ArrayList<>();

    @Override
    protected void initView() {
        //初始化刷新控件
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        //初始化列表
        mAdapter = new ArticleMaterialAdapter(R.layout.item_list_article_material, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getArticleListData(true);
    }


    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Re-enables load-more in case finishLoadMore disabled it, so paging works again after the
        // reload.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getArticleListData(true);
    }

    /**
     * 上拉加载
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // false requests the next page rather than starting over.
        getMvpPresenter().getArticleListData(false);
    }


    /**
     * The article id becomes a string by concatenation with an empty string and is passed on with
     * fixed arguments.
     */
    @Override
    public void onShare(FeedBean feedBean) {
        //转发文章
        DialogUtils.showShareDialog((AppCompatActivity) getActivity(), 0, 21,
                feedBean.getContent().getArticleId() + "", false);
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
        // Load-more stays off until onRefresh switches it back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setFeedListData(List<FeedBean> albumBeans, int refreshMode) {
        // refreshMode 0 replaces the list, and any other value appends to it.
        if (refreshMode == 0) {
            mAdapter.setNewData(albumBeans);
        } else {
            mAdapter.addData(albumBeans);
        }
        // Checked after the update, e.g. a reload with no items shows the placeholder, while
        // appending none to 8 items keeps it hidden.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_articlematerial;
    }
}

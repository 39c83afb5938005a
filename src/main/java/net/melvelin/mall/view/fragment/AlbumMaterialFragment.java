/*
 * Shows a paged, pull-to-refresh list of album feed items, where the user can share an album or
 * open an item's pictures in a full-screen viewer. Gestures and item taps call the presenter,
 * which answers through setFeedListData, showPics, finishRefresh and finishLoadMore.
 * finishLoadMore switches load-more off, and only a pull-down refresh turns it back on. The
 * adapter holds the displayed list, and the empty placeholder follows the adapter's size after
 * every update.
 */
package net.melvelin.mall.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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
import net.melvelin.mall.adapter.AlbumMaterialAdatper;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IAlbumMaterialContract;
import net.melvelin.mall.model.bean.FeedBean;
import net.melvelin.mall.model.bean.FeedInfoBean;
import net.melvelin.mall.presenter.AlbumMaterialPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.widget.ScaleImageView;

/**
 * Names the presenter class whose instance getMvpPresenter returns.
 */
@CreatePresenterAnnotation(AlbumMaterialPresenter.class)
public class AlbumMaterialFragment extends CommonMvpFragment<IAlbumMaterialContract.View, IAlbumMaterialContract.Presenter> implements IAlbumMaterialContract.View, OnRefreshLoadMoreListener, AlbumMaterialAdatper.OnHandlerListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    AlbumMaterialAdatper mAdapter;

    public static AlbumMaterialFragment newInstance() {
        Bundle bundle = new Bundle();
        AlbumMaterialFragment fragment = new AlbumMaterialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Initial list handed to the adapter; later changes go through the adapter's setNewData and
     * addData.
     */
    List<FeedBean> beans = new ArrayList<>();

    @Override
    protected void initView() {
        //初始化刷新控件
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        //初始化列表
        mAdapter = new AlbumMaterialAdatper(R.layout.item_list_photo_material, beans);
        // A vertical grid with one span lays the items out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getPhotoListData(true);
    }


    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Re-enables load-more, which finishLoadMore may have switched off, before reloading from
        // the start with true.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getPhotoListData(true);
    }

    /**
     * 上拉加载
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // false asks the presenter for the next page instead of a reload.
        getMvpPresenter().getPhotoListData(false);
    }

    /**
     * The album id is turned into a string by concatenating it with an empty string before it is
     * passed on with fixed arguments.
     */
    @Override
    public void onShare(FeedBean feedBean) {
        //转发相册
        DialogUtils.showShareDialog((AppCompatActivity) getActivity(), 0, 26,
                feedBean.getContent().getAlbumId() + "", false);
    }

    @Override
    public void onClickItem(FeedBean feedBean) {
        // Only the feed id is sent; the presenter delivers the details through showPics.
        getMvpPresenter().getPhotoInfoData(feedBean.getFeedId());
    }

    /**
     * 完成刷新
     */
    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        // Ends both indicators, because this single callback follows either a refresh or a
        // load-more request.
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 完成加载更多
     */
    @Override
    public void finishLoadMore() {
        // Turns off pull-up loading, so no further page requests start until onRefresh enables it
        // again.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setFeedListData(List<FeedBean> albumBeans, int refreshMode) {
        // refreshMode 0 replaces the whole list, and any other value appends to it, e.g. 10 shown
        // plus 5 received gives 15.
        if (refreshMode == 0) {
            mAdapter.setNewData(albumBeans);
        } else {
            mAdapter.addData(albumBeans);
        }
        // Evaluated after the update, so a reload with no items shows the placeholder, while an
        // empty page appended to 10 items keeps it hidden.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPics(final FeedInfoBean feedListBean) {
        // Any exception raised while reading the nested feed content or building the viewer is
        // only printed, and no viewer opens.
        try {
            ScaleImageView imageView = new ScaleImageView(getActivity(),
                    new ScaleImageView.FileDownLoader());
            // The viewer opens at the first image, index 0.
            imageView.setUrls(feedListBean.getFeed().getContent().getImages(), 0);
            imageView.setTitle(feedListBean.getFeed().getContent().getTitle());
            imageView.setOnShareClickListener(new ScaleImageView.OnShareClickListener() {
                // The tapped position is ignored; sharing always uses the album id of this feed.
                @Override
                public void onClickShare(int position) {
                    //转发相册
                    DialogUtils.showShareDialog((AppCompatActivity) getActivity(), 0, 26,
                            feedListBean.getFeed().getContent().getAlbumId() + "", false);
                }
            });
            imageView.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_albummaterial;
    }
}

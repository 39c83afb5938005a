/*
 * Shows a pull-to-refresh, pageable list of video feed items loaded by VideoMaterialPresenter. The
 * first page is requested from initData, and pages then come back through setFeedListData, which
 * replaces or appends the adapter's items and toggles an empty view. Row callbacks open a share
 * dialog or start a player screen for a result, and an OK result with request code 1 reloads the
 * list. Load-more is turned off by finishLoadMore and turned back on only by onRefresh.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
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
import net.melvelin.mall.adapter.VideoMaterialAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IVideoMaterialContract;
import net.melvelin.mall.model.bean.FeedBean;
import net.melvelin.mall.presenter.VideoMaterialPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.MediaPLayActivity;

@CreatePresenterAnnotation(VideoMaterialPresenter.class)
public class VideoMateriaFragment extends CommonMvpFragment<IVideoMaterialContract.View, IVideoMaterialContract.Presenter>
        implements IVideoMaterialContract.View, OnRefreshLoadMoreListener, VideoMaterialAdapter.OnHandlerListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    VideoMaterialAdapter mAdapter;
    List<FeedBean> beans = new ArrayList<>();

    /**
     * Builds the fragment with an empty argument Bundle, since it needs no arguments.
     */
    public static VideoMateriaFragment newInstance() {
        Bundle args = new Bundle();
        VideoMateriaFragment fragment = new VideoMateriaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new VideoMaterialAdapter(R.layout.item_list_video_material, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Loads the first page once the fragment is set up; true marks a reload rather than a next
        // page.
        getMvpPresenter().getVideoListData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Load-more is re-enabled first, because finishLoadMore may have turned it off after the
        // last page.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getVideoListData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // false asks for the next page, which setFeedListData then receives.
        getMvpPresenter().getVideoListData(false);
    }

    @Override
    public void onShare(FeedBean item) {
        // The media id is sent as a string, and the other arguments are passed unchanged to the
        // dialog helper.
        DialogUtils.showShareDialog((AppCompatActivity) getActivity(),
                0,
                22,
                item.getContent().getMediaId() + "",
                false
        );
    }

    @Override
    public void onDetail(FeedBean item) {

        // Only the first URL in the item's list is used, so the list needs at least one entry or
        // get(0) throws IndexOutOfBoundsException.
        startActivityForResult(new Intent(getActivity(), MediaPLayActivity.class)
                .putExtra("mediaId", item.getContent().getMediaId())
                .putExtra("url", item.getContent().getUrlList().get(0).getUrl())
                .putExtra("status", 5)
                .putExtra("title", item.getContent().getTitle())
                , 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used in onDetail; autoRefresh runs the refresh animation,
        // which reaches onRefresh through the registered listener.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mRefreshLayout.autoRefresh();

        }
    }

    @Override
    public void finishRefresh() {
        // Both animations are stopped because one presenter callback serves both refresh and
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Keeps pull-up disabled until the next onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setFeedListData(List<FeedBean> beans, int type) {
        // The parameter beans hides the field of the same name, so these calls use the incoming
        // page; type 0 replaces the list and any other value appends.
        if (type == 0) {
            mAdapter.setNewData(beans);
        } else {
            mAdapter.addData(beans);
        }
        // The empty view is shown only when the adapter holds no items after the update.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_videomaterial;
    }
}

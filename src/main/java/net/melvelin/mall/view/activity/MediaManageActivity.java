/*
 * Lists media items in a pull-to-refresh RecyclerView and lets the user add, open or share them.
 * Loading is delegated to the presenter, which calls back setMediaManageData with items and calls
 * finishRefresh or finishLoadMore to control the refresh layout. The adapter reports share and
 * detail taps through OnHandlerListener. Both the add screen and the play screen are started with
 * request code 1, and an OK result from either triggers an automatic refresh, so the list reflects
 * an added or deleted video.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MediaManageAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IMediaManageContract;
import net.melvelin.mall.model.bean.MediaManageBean;
import net.melvelin.mall.presenter.MediaManagePresenter;
import net.melvelin.mall.utils.DialogUtils;

@CreatePresenterAnnotation(MediaManagePresenter.class)
public class MediaManageActivity extends CommonMvpActivity<IMediaManageContract.View, IMediaManageContract.Presenter> implements IMediaManageContract.View, OnRefreshLoadMoreListener, MediaManageAdapter.OnHandlerListener {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;


    MediaManageAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction. Whether the empty view shows is decided
     * by the adapter's getData, not by this field.
     */
    List<MediaManageBean.ListBean> beans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mImgRight.setImageResource(R.drawable.ic_add_black_01);
        mImgRight.setVisibility(View.VISIBLE);
        mTxtTitle.setText("视频管理");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The initial load passes true, the same flag onRefresh passes. false comes only from
        // load-more.
        getMvpPresenter().getMediaManageData(true);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new MediaManageAdapter(R.layout.item_list_media_manage, beans);
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is re-enabled on every refresh because finishLoadMore turns it off. Without
        // this, a list that once ran out could never page again.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getMediaManageData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getMediaManageData(false);
    }

    @Override
    public void finishRefresh() {
        // Stops both the refresh and the load-more animation, so one call ends whichever request
        // was running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Disables further paging until the next pull-to-refresh re-enables it.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setMediaManageData(List<MediaManageBean.ListBean> data, int type) {
        // type 0 replaces the list and any other value appends. For example, a call with 10 items
        // and type 0, then 5 items with type 1, leaves 15 rows.
        if (type == 0) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // The empty layout follows the adapter's total, so an appended empty page leaves it
        // hidden, while a replace with no items shows it.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_media_manage;
    }

    @OnClick({R.id.img_back, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // Request code 1 is shared with onDetail, and onActivityResult does not tell the
                // two apart.
                startActivityForResult(new Intent(this, MediaAddActivity.class), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //以下是等到添加视频返回后，视频添加成功就重新刷新视频列表
        if (resultCode == RESULT_OK && requestCode == 1) {
            // MediaPLayActivity also returns RESULT_OK on a successful delete, so deleting a video
            // from the detail screen refreshes this list too.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onShare(String url) {//分享
        DialogUtils.showShareDialog(this, 0, 22, url, false);
    }

    @Override
    public void onDetail(MediaManageBean.ListBean item) {//查看详情
        // mediaId must parse as an int or parseInt throws. The URL list needs at least two entries
        // because the second one is what gets played. No isDelete extra is sent, so the play
        // screen shows its delete action.
        startActivityForResult(new Intent(this, MediaPLayActivity.class)
                .putExtra("mediaId", Integer.parseInt(item.getMediaId()))
                .putExtra("url", item.getUrlList().get(1).getUrl())
                .putExtra("status", item.getStatus()), 1);
    }
}

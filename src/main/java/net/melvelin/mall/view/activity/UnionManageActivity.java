/*
 * Union page. initData asks the presenter for the union status, and setUnionManageData chooses one
 * of three states: joined (a collapsing union header with a paged message list), application
 * pending, or not joined or rejected (with a button to apply). Pull-to-refresh and load-more drive
 * the message list; results arrive in setUnionMessageListData, and finishRefresh and
 * finishLoadMore reset the refresh layout. Applying opens UnionSearchActivity for a result and
 * reloads the status when it returns OK. Scrolling the header fades out the union name.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import net.melvelin.mall.adapter.MessageListAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IUnionManageContract;
import net.melvelin.mall.model.bean.MessageListBean;
import net.melvelin.mall.model.bean.UnionListBean;
import net.melvelin.mall.presenter.UnionManagePresenter;
import net.melvelin.mall.utils.CommonUtils;

@CreatePresenterAnnotation(UnionManagePresenter.class)
public class UnionManageActivity extends CommonMvpActivity<IUnionManageContract.View, IUnionManageContract.Presenter>
        implements IUnionManageContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_union_name)
    TextView tv_union_name;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar_title)
    CollapsingToolbarLayout mToolbarTitle;
    @BindView(R.id.title_bar)
    View title_bar;
    @BindView(R.id.img_back2)
    ImageView img_back2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.layout_empty_list)
    LinearLayout layout_empty_list;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_tips1)
    TextView tv_tips1;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.img_nodata_bg)
    ImageView img_nodata_bg;
    @BindView(R.id.ll_manage_info)
    LinearLayout ll_manage_info;
    @BindView(R.id.ll_union_info)
    CoordinatorLayout ll_union_info;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Toolbar title taken from the "title" intent extra, or a fixed default when the extra is
     * absent.
     */
    String title;

    MessageListAdapter mAdapter;

    /**
     * Backing list handed to the adapter. Refresh replaces its contents and load-more appends to
     * them, both through the adapter.
     */
    List<MessageListBean.MessagesBean> beans = new ArrayList<>();

    /**
     * Changes the collapsing toolbar's scroll flags at run time. The params are set back on the
     * view so the new flags take effect.
     */
    private void setCollapsingToolbarLayoutFlag(int i) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbarTitle.getLayoutParams();
        params.setScrollFlags(i);  // 设置CollapsingToolbarLayout的属性
        mToolbarTitle.setLayoutParams(params);  // 将改变后的params添加到toolbar容器中
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (this.getIntent() != null && this.getIntent().hasExtra("title")) {
            title = this.getIntent().getStringExtra("title");

        } else {
            title = "我的服务商";
        }
        mTxtTitle.setText(title);

        mToolbarTitle.setCollapsedTitleGravity(Gravity.CENTER);
        mToolbarTitle.setExpandedTitleMarginTop(160);
        mToolbarTitle.setExpandedTitleGravity(Gravity.CENTER_HORIZONTAL);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mAdapter = new MessageListAdapter(R.layout.item_list_message_list, beans);
        // Only article-type messages respond to a tap, opening the body's URL and title in
        // WebviewActivity. Taps on other types do nothing.
        mAdapter.setListener(new MessageListAdapter.OnClickItemListener() {
            @Override
            public void onClick(MessageListBean.MessagesBean bean) {
                if (bean.getType() == CommonUtils.MessageType.ARTICLE.getValue()) {
                    WebviewActivity.startActivity(UnionManageActivity.this, bean.getBody().getTitle(), bean.getBody().getUrl());
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The name is fully opaque when the header is expanded, fades linearly over the
                // first half of the scroll range, and stays hidden beyond that. With a range of
                // 400 the half is 200: an offset of -100 gives rate 0.5 and alpha 0.5, and -250
                // gives alpha 0.
                if (verticalOffset == 0) { // 完全展开
                    tv_union_name.setAlpha(1.0f);
                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 2) {
                    // The half range is integer-divided before it becomes a float, so an odd range
                    // such as 401 uses 200.
                    float rate = ((float)Math.abs(verticalOffset)) / (appBarLayout.getTotalScrollRange() / 2 + 0.0f);

                    tv_union_name.setAlpha(1.0f -rate);
                } else {
                    tv_union_name.setAlpha(0.0f);
                }
            }
        });
    }


    @Override
    protected void initData() {
        getMvpPresenter().getUnionManageData();
    }

    @OnClick({R.id.img_back, R.id.btn_add, R.id.img_back2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_back2:
                finish();

                break;

            case R.id.btn_add:
                Intent intent = new Intent(UnionManageActivity.this, UnionSearchActivity.class);
                // onActivityResult checks for request code 1 to reload the status.
                startActivityForResult(intent, 1);

                break;
        }
    }

    @Override
    public void setUnionManageData(UnionListBean bean) {
        // Only the first union in the list decides the state. A join status of 1 counts as joined;
        // any other value counts as pending review.
        List<UnionListBean.UnionsBean> unions = bean.getUnions();
        if (unions != null && unions.size() > 0) {
            if (unions.get(0).getJoinStatus() == 1) {
                ll_union_info.setVisibility(View.VISIBLE);
                ll_manage_info.setVisibility(View.GONE);
                mToolbarTitle.setTitle(unions.get(0).getName());

                // The message list is loaded only for a joined union. This call passes true, as
                // onRefresh does; onLoadMore passes false.
                getMvpPresenter().getUnionMessageListData(true);

            } else {
                tv_tips1.setText("已申请加入" + unions.get(0).getName() + "联盟，等待审核中");
                title_bar.setVisibility(View.VISIBLE);
                img_nodata_bg.setImageResource(R.drawable.ic_union_examine);

                ll_union_info.setVisibility(View.GONE);
                ll_manage_info.setVisibility(View.VISIBLE);
                btn_add.setVisibility(View.GONE);
            }

        } else {
            // With no union, a reject flag of 1 shows the server's rejection tip and a re-apply
            // button. Any other value shows the not-joined message and an apply button. Both cases
            // share the container switch below.
            if (bean.getReject() == 1) {
                tv_tips.setText(bean.getRejectTip() + "");
                img_nodata_bg.setImageResource(R.drawable.ic_union_failed);

                btn_add.setText("重新申请");
                btn_add.setVisibility(View.VISIBLE);

            } else {
                tv_tips.setText("当前还未加入联盟");
                img_nodata_bg.setImageResource(R.drawable.ic_union_empty);

                btn_add.setText("申请加入");
                btn_add.setVisibility(View.VISIBLE);
            }

            ll_union_info.setVisibility(View.GONE);
            ll_manage_info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUnionMessageListData(MessageListBean bean, int pager) {
        // Page 0 replaces the adapter's data and any other page appends to it. The empty view and
        // the scroll flag are therefore based on the combined total, and an empty first page shows
        // layout_empty_list.
        if (pager == 0) {
            // 刷新数据
            mAdapter.setNewData(bean.getMessages());

        } else {
            // 加载更多数据
            mAdapter.addData(bean.getMessages());
        }

        layout_empty_list.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        // The scroll flags passed depend on whether any messages are shown, so the header's
        // collapsing behaviour differs for an empty list.
        setCollapsingToolbarLayoutFlag(mAdapter.getData().size() > 0 ? 3 : 2);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getUnionMessageListData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // finishLoadMore may have switched load-more off, so a refresh turns it back on before
        // fetching again.
        mRefreshLayout.setEnableLoadMore(true);  // 还原加载更多功能
        getMvpPresenter().getUnionMessageListData(true);
    }

    @Override
    public void finishRefresh() {
        // Ends both the refresh and load-more animations, so this one callback covers either kind
        // of request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Turns load-more off entirely rather than ending an animation. Only onRefresh turns it
        // back on.
        mRefreshLayout.setEnableLoadMore(false);  // 禁用加载更多
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the union status only when UnionSearchActivity, started with request code 1,
        // comes back with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1) {
            getMvpPresenter().getUnionManageData();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_union_manage;
    }
}

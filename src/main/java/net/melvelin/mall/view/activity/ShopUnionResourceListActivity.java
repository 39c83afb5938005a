/*
 * Shows the coupon resources attached to the event named by the event_id intent extra, in a
 * pull-to-refresh list where the user can delete one or add more. initData and each pull ask the
 * presenter for the list, and the presenter answers through setResourceListData and finishRefresh.
 * A delete from the adapter goes to the presenter, and its setResourceDelete callback triggers a
 * refresh. The add icon opens a two-option bottom dialog that starts either the coupon creation
 * screen or the selection screen for a result, and RESULT_OK from either one reloads the list.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ResourceListAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopUnionCouponListContract;
import net.melvelin.mall.model.bean.BottomChooseBean;
import net.melvelin.mall.model.bean.ResourceListBean;
import net.melvelin.mall.presenter.ShopUnionCouponListPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.BottomChooseDialog;

/**
 * 卡券列表
 */
@CreatePresenterAnnotation(ShopUnionCouponListPresenter.class)
public class ShopUnionResourceListActivity
    extends CommonMvpActivity<IShopUnionCouponListContract.View, IShopUnionCouponListContract.Presenter>
    implements IShopUnionCouponListContract.View,
    OnRefreshListener,
    ResourceListAdapter.OnHandleListener {

  @BindView(R.id.txt_title) TextView mTxtTitle;
  @BindView(R.id.img_right) ImageView mImgRight;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.layout_empty) LinearLayout mLayoutEmpty;
  ResourceListAdapter mAdapter;
  List<ResourceListBean.ListBean> beans = new ArrayList<>();
  /**
   * Stays -1 when the intent has no event_id; it is passed as is to the presenter and to both
   * child screens.
   */
  private int event_id = -1;
  private String title = "";
  /**
   * Fixed at 1 and sent with every list request; nothing in this class changes it.
   */
  private int type = 1;

  @Override
  public int setLayoutId() {
    return R.layout.activity_shop_union_coupon_list;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    event_id = getIntent().getIntExtra("event_id", -1);
    // Replaces the empty default, so the shown title comes only from the caller's extra.
    title = getIntent().getStringExtra("title");
    mTxtTitle.setText(title);
    mImgRight.setImageResource(R.drawable.ic_add_black_01);
    mImgRight.setVisibility(View.VISIBLE);

    initRecycleView();
    mRefreshLayout.setOnRefreshListener(this);
  }

  @Override protected void initData() {
    // The initial load and every pull both pass true; what the flag changes is decided by the
    // presenter.
    getMvpPresenter().getResourceList(event_id, type, true);
  }

  private void initRecycleView() {
    mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
    // Load-more is off from the start, so only pull-to-refresh fetches data.
    mRefreshLayout.setEnableLoadMore(false);
    mAdapter = new ResourceListAdapter(R.layout.item_list_resource_coupon_list, beans);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter.setOnHandleListener(this);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    getMvpPresenter().getResourceList(event_id, type, true);
  }

  @Override public void finishRefresh() {
    mRefreshLayout.finishRefresh();
  }

  @Override public void finishLoadMore() {
    // Called by the presenter; since load-more is never turned on here, this only keeps it off.
    mRefreshLayout.setEnableLoadMore(false);
  }

  @Override public void setResourceListData(List<ResourceListBean.ListBean> beans) {
    mAdapter.setNewData(beans);
    // Checks the adapter's data rather than the argument. For example, an empty result shows
    // layout_empty and a result of three items hides it.
    mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE
        : View.VISIBLE);
  }

  @Override public void setResourceDelete() {
    // autoRefresh plays the header animation and fires onRefresh, which reloads the list without
    // the deleted item.
    mRefreshLayout.autoRefresh();
  }

  @OnClick({ R.id.img_back, R.id.img_right }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.img_right:
        // This local list shadows the beans field, so building the dialog options never touches
        // the adapter's data.
        List<BottomChooseBean> beans = new ArrayList<>();
        // The numbers 1 and 2 here match the two cases handled in intentTarget.
        beans.add(new BottomChooseBean(R.drawable.ic_bottom_add, "创建卡券",
            1));
        beans.add(new BottomChooseBean(R.drawable.ic_bottom_coupon, "从卡券列表选择",
            2));
        DialogUtils.showBottomChooseDialog(this, beans,
            new BottomChooseDialog.OnHandleListener() {
              @Override public void onHandle(int position) {
                intentTarget(position);
              }
            });
        break;
    }
  }

  /**
   * Both screens start with request code 1, the only code onActivityResult reacts to; any other
   * position starts nothing.
   */
  private void intentTarget(int position) {
    switch (position) {
      case 1:
        startActivityForResult(
            new Intent(this, CouponAddActivity.class).putExtra("event_id", event_id),
            1);
        break;
      case 2:
        startActivityForResult(
            new Intent(this, ShopUnionResourceOptionActivity.class).putExtra("event_id", event_id),
            1);
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 with RESULT_OK reloads; a cancelled child screen leaves the list
    // unchanged.
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      mRefreshLayout.autoRefresh();
    }
  }

  /**
   * The id comes from the adapter; the list changes only after the presenter calls
   * setResourceDelete.
   */
  @Override public void onHandle(int id) {
    getMvpPresenter().getResourceDelete(id);
  }
}

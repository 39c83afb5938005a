/*
 * Shows a paged, pull-to-refresh list of shops and sends taps on rows or on the add button to
 * other screens. The presenter is asked for data with true on first load and on refresh, and with
 * false on load-more. It answers through setShopManageData to replace or append rows, through
 * finishRefresh to stop both indicators, and through finishLoadMore to turn paging off. After each
 * delivery the empty layout is shown or hidden from the adapter's total row count, and a RESULT_OK
 * return from the add screen triggers a reload.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopManageAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopManageContract;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.ShopManagePresenter;

@CreatePresenterAnnotation(ShopManagePresenter.class)
public class ShopManageActivity extends CommonMvpActivity<IShopManageContract.View, IShopManageContract.Presenter> implements IShopManageContract.View, OnRefreshLoadMoreListener, ShopManageAdapter.OnItemIntentListener {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    ShopManageAdapter mAdapter;
    /**
     * Initial list handed to the adapter in initRecycleView; later updates go through mAdapter
     * methods rather than this field.
     */
    List<ShopManageBean.ListBean> beans = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("店铺管理");
        mTxtRight.setText("添加");
        mTxtRight.setVisibility(View.VISIBLE);
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Uses the same true flag as onRefresh, so the first load follows the refresh path and
        // replaces rather than appends.
        getMvpPresenter().getShopManageData(true);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new ShopManageAdapter(R.layout.item_list_shop_manage, beans);
        mAdapter.setOnItemIntentListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Turns paging back on, since finishLoadMore switches it off and a refresh starts the list
        // over.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getShopManageData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Passes false, the load-more counterpart of the true used by onRefresh and initData.
        getMvpPresenter().getShopManageData(false);
    }

    @Override
    public void finishRefresh() {
        // Ends both indicators, so this one callback closes whichever of refresh or load-more is
        // running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Only disables further load-more; the footer spinner itself is stopped by finishRefresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setShopManageData(List<ShopManageBean.ListBean> lists, int isRefresh) {
        // 0 replaces every row; any other value appends, so a page of 10 arriving while 20 are
        // shown leaves 30 rows.
        if (isRefresh == 0) {
            mAdapter.setNewData(lists);
        } else {
            mAdapter.addData(lists);
        }
        // Checked against the adapter's full data after the update, so an empty appended page
        // keeps earlier rows and the hidden empty layout; only an empty replacement shows it.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // Request code 1 is matched in onActivityResult to reload the list after the add
                // screen finishes.
                startActivityForResult(new Intent(this, ShopAddActivity.class), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass; a cancelled add screen or another request code leaves the list as
        // it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // autoRefresh plays the header animation and ends in onRefresh, which re-enables
            // paging and requests fresh data.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void clickItem(int shopId, int type) {
        // Types 1 and 2 open the same product screen and differ only in the intentType extra, 3
        // only shows a toast, and values outside 0 to 4 do nothing.
        switch (type) {
            case 0:
                startActivity(new Intent(this, ShopDetailActivity.class).putExtra("shopId", shopId));
                break;
            case 1:
                startActivity(new Intent(this, ProductIndexActivity.class).putExtra("shopId", shopId).putExtra("intentType",1));
                break;
            case 2:
                startActivity(new Intent(this, ProductIndexActivity.class).putExtra("shopId", shopId).putExtra("intentType",2));
                break;
            case 3:
                ToastUtil.showShort(BaseApplication.getInstance(), "功能未配置");
                break;
            case 4:
                startActivity(new Intent(this, ShopProductOneManageActivity.class).putExtra("shopId", shopId));
                break;
        }
    }
}

/*
 * Shows a paged list of warranty orders with pull-to-refresh and load-more, filtered by a shop id,
 * and lets the user open the warranty-create screen or switch shop. Every load goes through the
 * presenter's getWarrantyListData(flag, shop_id); flag is true on each reload path and false for
 * the first load and for load-more. The presenter reports back through setOrderBean with a page
 * number, through finishRefresh to stop the progress and animations, and through finishLoadMore to
 * turn the footer off. shop_id changes in setShopListData, which selects the first shop and
 * reloads, or in the shop dialog's callback.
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

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.OrderManagerAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IWarrantyListContract;
import net.melvelin.mall.model.bean.OrderManageBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.WarrantyListPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.ShopListDialog;

@CreatePresenterAnnotation(WarrantyListPresenter.class)
public class WarrantyListActivity extends CommonMvpActivity<IWarrantyListContract.View, IWarrantyListContract.Presenter> implements IWarrantyListContract.View,
        OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_change_shop)
    TextView tv_change_shop;
    @BindView(R.id.ll_change_shop)
    LinearLayout ll_change_shop;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;

    /**
     * Built over beans in initRecycleView; setOrderBean then replaces or appends its data by page
     * number.
     */
    OrderManagerAdapter mAdapter;

    ArrayList<OrderManageBean.OrdersBean> beans = new ArrayList<>();

    /**
     * Holds -1 until a shop list arrives or a shop is picked, and setShopListData resets it to -1
     * when the list is empty; it is passed unchanged to every list request.
     */
    private int shop_id = -1;
    private boolean isFromShop = false;
    private String shop_name = "";
    /**
     * Cache of shops from the last setShopListData; once it is non-empty a change-shop tap opens
     * the dialog instead of fetching again.
     */
    List<ShopManageBean.ListBean> shopListBeans = new ArrayList<>();
    String title = "";

    @Override
    protected void initView(Bundle bundle) {

        title = getIntent().getStringExtra("title");
        mTxtTitle.setText(title);
        mImgRight.setImageResource(R.drawable.ic_add_black_01);
        mImgRight.setVisibility(View.VISIBLE);

        initRecycleView();
        // Registered after initRecycleView has set up the header, footer and adapter that the
        // refresh callbacks rely on.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        showProgress();
        // The first request passes false and whatever shop_id holds at that point, which is -1
        // unless a shop was already chosen.
        getMvpPresenter().getWarrantyListData(false, shop_id);
    }

    @OnClick({R.id.img_back, R.id.img_right, R.id.tv_change_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                Intent intent = new Intent(this, WarrantyCreateActivity.class);
                // onActivityResult does not check the request code, so any RESULT_OK coming back,
                // including from this create screen, reloads the list.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_change_shop:

                // With shops cached the dialog opens at once and no request is made.
                if (shopListBeans.size() > 0) {
                    showShopDialog();
                    return;
                }
                // The reply goes to setShopListData, which picks the first shop and reloads but
                // does not open the dialog; the dialog appears on the next tap, once the cache is
                // filled.
                getMvpPresenter().getShopListData(true);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Load-more is turned back on because finishLoadMore may have disabled it during an
            // earlier load.
            mRefreshLayout.setEnableLoadMore(true);
            getMvpPresenter().getWarrantyListData(true, shop_id);
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new OrderManagerAdapter(R.layout.item_list_order, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.setEnableLoadMore(true);//重置可上拉加载
        // Passing true marks this as a reload, as in onActivityResult, setShopListData and the
        // dialog callback.
        getMvpPresenter().getWarrantyListData(true, shop_id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getWarrantyListData(false, shop_id);
    }

    @Override
    public void finishRefresh() {
        // Hides the progress and stops both header and footer animations, so the same callback
        // ends either a refresh or a load-more.
        hideProgress();
        mRefreshLayout.finishRefresh();//传入false表示刷新失败
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // The footer stays disabled until a refresh, a returned result or a shop change turns it
        // back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setOrderBean(OrderManageBean orderManageBean, int page) {

        // Page 0 replaces the list and any other page appends: page 0 with 10 orders shows 10,
        // then page 1 with 5 more shows 15.
        if (page == 0) {
            mAdapter.setNewData(orderManageBean.getOrders());
        } else {
            mAdapter.addData(orderManageBean.getOrders());
        }
        // The empty view depends on the adapter's total after the merge, so an empty later page
        // does not bring it back while earlier rows remain.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 店铺列表
     *
     * @param data
     */
    @Override
    public void setShopListData(List<ShopManageBean.ListBean> data, boolean status) {

        // Clearing before the null check means a null reply leaves the cache empty, so the next
        // change-shop tap requests the list again.
        shopListBeans.clear();
        if (data == null) return;
        this.shopListBeans.addAll(data);
        // The first shop becomes current, and an empty list resets shop_id to -1 and shop_name to
        // "".
        shop_id = data.size() > 0 ? data.get(0).getShopId() : -1;
        shop_name = data.size() > 0 ? data.get(0).getName() : "";
        if (data.size() > 0) {
            // The shop switcher is shown only when there are at least two shops, and only then is
            // the name label set; a single shop hides the switcher.
            if (data.size() > 1) {
                tv_shop_name.setText(shop_name);
                ll_change_shop.setVisibility(View.VISIBLE);
            } else {
                ll_change_shop.setVisibility(View.GONE);
            }
            mRefreshLayout.setEnableLoadMore(true);
            // The reload runs only when at least one shop exists, so an empty list leaves the
            // orders already shown.
            getMvpPresenter().getWarrantyListData(true, shop_id);
        }

    }

    /**
     * 选择店铺
     */
    private void showShopDialog() {

        DialogUtils.showShopListDialog(this, shopListBeans, new ShopListDialog.OnItemClickCallback() {
            @Override
            public void onClick(int position, String shopName, boolean isFromShop) {
                // The callback's position value is written to preferences and also becomes
                // shop_id, so it is what the presenter receives as the shop filter.
                PreferencesUtils.putInt(BaseApplication.getInstance(), "shopSaleId", position);
                PreferencesUtils.putString(BaseApplication.getInstance(), "shopSaleName", shopName);
                shop_id = position;
                shop_name = shopName;
                tv_shop_name.setText(shop_name);
                mRefreshLayout.setEnableLoadMore(true);
                getMvpPresenter().getWarrantyListData(true, shop_id);
            }
        });
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_warrantylist;
    }

}

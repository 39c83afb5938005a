/*
 * Shows one shop's products as a paged, pull-to-refresh list and routes each item action to a
 * detail, stock, price, edit or settings screen, or to a confirm dialog. The fragment asks the
 * presenter for pages, passing shopId and the "available" flag. The presenter answers through
 * setShopProductManageData, finishRefresh and finishLoadMore. Changes that succeed (shelf state,
 * stock, delete) and screens that return RESULT_OK call autoRefresh, which reloads page 0 through
 * onRefresh. Data loads lazily, only once the page is visible and initView has bound the views.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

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
import net.melvelin.mall.adapter.ShopProductManageAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IShopProductManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductHandlerBean;
import net.melvelin.mall.model.bean.ShopProductManageBean;
import net.melvelin.mall.presenter.ShopProductManagePresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.ConfigActivity;
import net.melvelin.mall.view.activity.ProductDetailActivity;
import net.melvelin.mall.view.activity.ProductEditActivity;
import net.melvelin.mall.view.activity.ShopProductPriceActivity;
import net.melvelin.mall.view.activity.StockUpdateActivity;
import net.melvelin.mall.view.dialog.ProductHandlerDialog;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(ShopProductManagePresenter.class)
public class ShopProductFragment extends CommonMvpFragment<IShopProductManageContract.View, IShopProductManageContract.Presenter>
        implements IShopProductManageContract.View, OnRefreshLoadMoreListener, ShopProductManageAdapter.OnHandlerListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Backing list handed to the adapter when it is built; a page-0 result clears it before the
     * new list is set.
     */
    List<ShopProductManageBean.ListBean> beans = new ArrayList<>();
    ShopProductManageAdapter mAdapter;
    /**
     * Stays -1 until initView reads the "shopId" argument; refreshData may replace it later.
     */
    private int shopId = -1;
    /**
     * Holds the "fragmentType" argument and is sent as the third argument of every list request.
     */
    private int available = 1;
    /**
     * Guards setUserVisibleHint, which can run before initView, while the bound views are still
     * null.
     */
    private boolean isViewCreated = false;

    /**
     * The two keys must match the ones initView reads; a missing key makes get return null and the
     * int cast throw.
     */
    public static ShopProductFragment newInstance(int fragmentType, int shopId) {
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putInt("fragmentType", fragmentType);
        ShopProductFragment fragment = new ShopProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        isViewCreated = true;
        // Assumes the fragment was built through newInstance; without arguments these casts fail.
        shopId = (int) getArguments().get("shopId");
        available = (int) getArguments().get("fragmentType");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Loads only when already visible; a hidden page in a pager waits for
        // setUserVisibleHint(true) to load.
        if (getUserVisibleHint()) {
            getMvpPresenter().getShopProductManageData(true, shopId, available);
        }

    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new ShopProductManageAdapter(R.layout.item_list_shop_product, beans);
        mAdapter.setOnHandlerListener(this); //操作监听
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned back on because finishLoadMore may have disabled it after the last
        // page; true asks for the first page.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getShopProductManageData(true, shopId, available);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the page after the last one loaded.
        getMvpPresenter().getShopProductManageData(false, shopId, available);
    }

    @Override
    public void finishRefresh() {
        // Both animations are stopped because this one callback ends either a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Called when no further pages exist; the footer stays off until the next refresh or
        // visibility change re-enables it.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setShopProductManageData(List<ShopProductManageBean.ListBean> list, int page) {
        // Page 0 replaces the list and later pages append: a refresh returning 3 items shows 3,
        // then page 1 with 2 items makes 5. The empty layout shows only when the adapter holds no
        // items.
        if (page == 0) {
            beans.clear();
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setProLineData(CommonBean bean) {
        // The shelf change succeeded, so the list reloads from page 0 to show the new state.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setStockData(CommonBean bean) {
        ToastUtil.showShort(BaseApplication.getInstance(), "更新库存成功");
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setDeleteData(CommonBean bean) {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is shared by the stock, price and edit screens; only a RESULT_OK return
        // reloads, and a cancelled screen leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    mRefreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onHandle(final int itemId, int type, final int productId, final int offline, int editable) {
        switch (type) {
            case 0: //浏览
                startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("itemId", itemId + "")
                        .putExtra("shareId", itemId).putExtra("shareType", 2));
                break;
            case 1: //更新库存
                startActivityForResult(new Intent(getActivity(), StockUpdateActivity.class).putExtra("item_id", itemId), 1);
                break;
            case 2: //更多
                List<ProductHandlerBean> list = new ArrayList<>();
                ProductHandlerBean productEdit,
                        config,
                        proLineOn,
                        proLineDown,
                        productShare,
                        productDelete;
                // Menu ids 1 to 6 are the ones moreHandler switches on; the last constructor
                // argument comes from editable or offline.
                productEdit = new ProductHandlerBean(5, R.drawable.ic_edit_05, "商品信息修改", "", false, editable == 1);
                config = new ProductHandlerBean(6, R.drawable.ic_config_handler, "销售设置", "", false, true);
                proLineOn = new ProductHandlerBean(1, R.drawable.ic_online_handler, "上架", "", false, offline != 0);
                proLineDown = new ProductHandlerBean(2, R.drawable.ic_offline_handler, "下架", "", false, offline == 0);
                productShare = new ProductHandlerBean(3, R.drawable.ic_share_handler, "分享", "", false, offline == 0);
                productDelete = new ProductHandlerBean(4, R.drawable.ic_delete_handler, "删除", "", false, offline != 0);
                list.add(productEdit);
                list.add(config);
                // Only one shelf entry is added: offline 1 gives 上架 (id 1) and any other value
                // gives 下架 (id 2). With offline 0 the menu is edit, config, 下架, share, delete,
                // five entries.
                if (offline == 1) {
                    list.add(proLineOn);
                } else {
                    list.add(proLineDown);
                }
                list.add(productShare);
                list.add(productDelete);
                // The chosen id goes to moreHandler together with the captured item, product and
                // offline values, which are final so the anonymous callback can read them.
                DialogUtils.showProductHandlerDialog((AppCompatActivity) getActivity(), list, new ProductHandlerDialog.OnItemClickCallback() {
                    @Override
                    public void onClick(int type) {
                        moreHandler(type, itemId, productId, offline);
                    }
                });

                break;
            case 3: //商品价格修改
                startActivityForResult(new Intent(getActivity(), ShopProductPriceActivity.class).putExtra("item_id", itemId), 1);
                break;
            default:
                break;
        }
    }

    //更多事件
    private void moreHandler(int type, final int itemId, int productId, final int offline) {
        // Ids 1 and 2 share one confirm dialog whose prompt follows offline: 0 asks to take the
        // item off the shelf, any other value asks to put it on. The presenter gets the current
        // offline value, and a success reloads through setProLineData.
        switch (type) {
            case 1:
            case 2:   //上下架
                DialogUtils.showTipDialog("确定要" + (offline == 0 ? "下架" : "上架") + "这个商品吗?", getActivity().getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onCancel(View view) {

                    }

                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getProLineData(itemId, offline);
                    }
                });
                break;
            case 3: //分享
                DialogUtils.showShareDialog((AppCompatActivity) getActivity(), 0, 2, itemId + "", true);
                break;
            case 4://删除
                // Delete happens only after confirmation; a success reloads through setDeleteData.
                DialogUtils.showTipDialog("确定要删除这个商品吗?", getActivity().getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onCancel(View view) {
                    }

                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getDeleteData(itemId);
                    }
                });
                break;
            case 5://修改
                // productId goes as a string; request code 1 lets a RESULT_OK return reload the
                // list.
                startActivityForResult(new Intent(getActivity(), ProductEditActivity.class).putExtra("product_id", productId + "").putExtra("isUpdate", true).putExtra("from", 1), 1);
                break;
            case 6:
                // Started without a result, so coming back from the sales settings screen does not
                // reload.
                startActivity(new Intent(getActivity(), ConfigActivity.class).putExtra("item_id", itemId).putExtra("intentType", 1));
                break;
            default:
                break;
        }
    }

    /**
     * Hook for the host to reload the list; it needs initView to have bound mRefreshLayout.
     */
    public void onAddRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            mRefreshLayout.setEnableLoadMore(true);
            getMvpPresenter().getShopProductManageData(true, shopId, available);
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_shop_product;
    }

    public void refreshData(int shopId) {
        // The new shop id is read by the request that autoRefresh triggers through onRefresh.
        this.shopId = shopId;
        mRefreshLayout.autoRefresh();
    }
}

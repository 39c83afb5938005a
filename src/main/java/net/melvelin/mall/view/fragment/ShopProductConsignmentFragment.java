/*
 * Shows one shop's consignment products as a paged list with pull-to-refresh and load-more, and
 * lets the user act on each row. The shop id and a type flag come from the arguments set by
 * newInstance and go unchanged into every presenter request. The first page is requested once the
 * fragment is visible and its view exists, and later pages are requested when the user scrolls to
 * the end. The presenter answers through setShopProductManageData, finishRefresh and
 * finishLoadMore. Row actions arrive in onHandle; status changes and deletes are confirmed in a
 * dialog and sent to the presenter, and its callbacks reload the list with autoRefresh.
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

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopProductConsignmentAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IShopProductConsignmentContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductHandlerBean;
import net.melvelin.mall.model.bean.ShopProductManageBean;
import net.melvelin.mall.presenter.ShopProductConsignmentPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.ConfigActivity;
import net.melvelin.mall.view.activity.ProductDetailActivity;
import net.melvelin.mall.view.dialog.ProductHandlerDialog;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(ShopProductConsignmentPresenter.class)
public class ShopProductConsignmentFragment extends CommonMvpFragment<IShopProductConsignmentContract.View, IShopProductConsignmentContract
        .Presenter> implements IShopProductConsignmentContract.View, OnRefreshLoadMoreListener,
        ShopProductConsignmentAdapter.OnHandlerListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;


    ShopProductConsignmentAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initRecycleView; it starts empty and is cleared again
     * whenever page 0 arrives.
     */
    List<ShopProductManageBean.ListBean> beans = new ArrayList<>();
    /**
     * Stays -1 until initView reads the shopId argument.
     */
    private int shopId = -1;
    /**
     * Holds the fragmentType argument after initView and is sent as the last argument of every
     * getShopProductManageData call.
     */
    private int available = 1;
    /**
     * Set in initView; setUserVisibleHint can run before the views are bound, and this flag keeps
     * it from touching mRefreshLayout while that field is still null.
     */
    private boolean isViewCreated = false;

    /**
     * Puts shopId under "shopId" and fragmentType under "fragmentType", the exact keys initView
     * reads back, so the fragment has to be created through this method.
     */
    public static ShopProductConsignmentFragment newInstance(int fragmentType, int shopId) {
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putInt("fragmentType", fragmentType);
        ShopProductConsignmentFragment fragment = new ShopProductConsignmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        isViewCreated = true;
        // get returns an Object that is cast and unboxed here, so a missing bundle or missing key
        // throws instead of falling back to a default.
        shopId = (int) getArguments().get("shopId");
        available = (int) getArguments().get("fragmentType");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Loads only if already visible; a fragment that becomes visible later is loaded by
        // setUserVisibleHint instead, so a hidden page does not fetch early.
        if (getUserVisibleHint()) {
            getMvpPresenter().getShopProductManageData(true, shopId, available);
        }
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new ShopProductConsignmentAdapter(R.layout.item_list_shop_product_consignment, beans);
        // Row actions from the adapter come back to onHandle through this listener.
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.activity_shop_product_consignment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // finishLoadMore switches load-more off, and a refresh starts over, so it is turned back
        // on before the request.
        mRefreshLayout.setEnableLoadMore(true);
        // The flag is true here and false in onLoadMore; otherwise the two requests send the same
        // shop and type.
        getMvpPresenter().getShopProductManageData(true, shopId, available);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getShopProductManageData(false, shopId, available);
    }

    @Override
    public void finishRefresh() {
        // Both animations are stopped because the same callback ends a refresh or a load-more
        // request, whichever one is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Does not stop the footer; it only disables further load-more until a refresh or a
        // visibility change turns it back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setShopProductManageData(List<ShopProductManageBean.ListBean> list, int page) {
        // Page 0 replaces the rows and any other page appends them: page 0 with 10 items shows 10
        // rows, then page 1 with 10 more shows 20.
        if (page == 0) {
            beans.clear();
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }

        // Checked after either branch, so an empty first page shows the empty layout and a
        // non-empty one hides it.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void setProLineData(CommonBean bean) {
        // The bean is not read; reloading from the first page makes the list show the changed
        // listed or unlisted state.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setDeleteData(CommonBean bean) {
        // The bean is not read; the reload drops the deleted row from the list.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 reloads the list; other results go to the
        // base class alone.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onHandle(final int itemId, int handleType, final int productId, final int offline) {
        switch (handleType) {
            case 0:
                // itemId is sent twice, as a String under "itemId" and as an int under "shareId",
                // together with shareType 2.
                startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra
                        ("itemId", itemId + "").putExtra("shareId",itemId).putExtra("shareType", 2));
                break;
            case 1:
                List<ProductHandlerBean> list = new ArrayList<>();
                // Four entries numbered 1 to 4: list, take down, share and delete. With offline 0
                // the hints say the product is already listed, and the last argument is true for
                // take down and share; with any other offline value it is true for list and
                // delete.
                ProductHandlerBean onlineBean = new ProductHandlerBean(1, R.drawable.ic_online_handler, "上架",
                        offline == 0 ? "商品已上架" : "上架后商品将在店铺中展示", false, offline != 0);
                ProductHandlerBean offlineBean = new ProductHandlerBean(2, R.drawable.ic_offline_handler, "下架",
                        offline == 0 ? "下架后商品将不再店铺展示" : "商品已下架", false, offline == 0);
                ProductHandlerBean shareBean = new ProductHandlerBean(3, R.drawable.ic_share_handler, "分享",
                        offline == 0 ? "推广商品" : "已下架商品不支持分享", false, offline == 0);
                ProductHandlerBean deleteBean = new ProductHandlerBean(4, R.drawable.ic_delete_handler,
                        "删除", offline == 0 ? "已上架商品不可删除，操作下架再删除" : "删除商品数据", false, offline != 0);
                list.add(onlineBean);
                list.add(offlineBean);
                list.add(shareBean);
                list.add(deleteBean);
                // The value the dialog reports is passed to moreHandler as its handleType, and its
                // cases 1 to 4 match the first constructor argument of the four entries.
                DialogUtils.showProductHandlerDialog(((AppCompatActivity) getActivity()), list, new ProductHandlerDialog
                        .OnItemClickCallback() {
                    @Override
                    public void onClick(int position) {
                        moreHandler(position, itemId, productId, offline);
                    }
                });
                break;
            case 2:
                // This screen is not started for a result, so returning from it does not reload
                // the list.
                startActivity(new Intent(getActivity(), ConfigActivity.class).putExtra("item_id", itemId).putExtra("intentType", 1));
                break;
        }
    }


    private void moreHandler(int handleType, final int itemId, int productId, final int offline) {
        switch (handleType) {
            //上下架
            case 1:
            case 2:
                // Cases 1 and 2 share this dialog: with offline 0 it asks whether to take the
                // product down, otherwise whether to list it. On confirm the presenter gets the
                // item id and the current offline value, and it answers through setProLineData.
                DialogUtils.showTipDialog("确定要" + (offline == 0 ? "下架" : "上架") + "这个商品吗?", getActivity()
                        .getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onCancel(View view) {
                    }

                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getProLineData(itemId, offline);
                    }
                });
                break;
            case 3://分享
                // Share type 2 matches the shareType sent to the detail screen in onHandle, and
                // the item id is passed as a String.
                DialogUtils.showShareDialog(((AppCompatActivity) getActivity()), 0, 2,
                        itemId + "", true);
                break;
            //删除
            case 4:

                // On confirm only the item id goes to the presenter, and its setDeleteData
                // callback reloads the list; cancel does nothing.
                DialogUtils.showTipDialog("确定要删除这个商品吗?", getActivity()
                        .getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onCancel(View view) {
                    }

                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getDeleteData(itemId);
                    }
                });
                break;
        }
    }

    /**
     * Public entry that lets the host force a reload from the first page.
     */
    public void onAddRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible after the view exists re-enables load-more and requests the first page,
        // so every return to this page reloads it; hiding the page, or any call before initView,
        // does nothing.
        super.setUserVisibleHint(isVisibleToUser);
        //View创建完成后根据标记位觉得是否加载数据
        if (isVisibleToUser && isViewCreated) {
            mRefreshLayout.setEnableLoadMore(true);
            getMvpPresenter().getShopProductManageData(true, shopId, available);
        }
    }
}

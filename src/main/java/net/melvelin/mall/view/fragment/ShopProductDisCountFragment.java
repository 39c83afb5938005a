/*
 * Shows one shop's discounted products as a paged list with pull-to-refresh and load-more. The
 * shop id and a type flag come from the newInstance arguments and go into every
 * getShopProductDisCountData request; the presenter answers through setShopProductDisCountData,
 * finishRefresh and finishLoadMore. Row actions arrive in onHandle with both a promotion id and an
 * item id: status changes, sharing and deletion act on the promotion, while stock editing uses the
 * item. Edit screens are started with request code 1, and a successful result, like the
 * parameterless onRefresh, reloads the list through autoRefresh.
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
import net.melvelin.mall.adapter.ShopProductDisCountAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IShopProductDisCountContract;
import net.melvelin.mall.model.bean.ShopProductDisCountBean;
import net.melvelin.mall.presenter.ShopProductDisCountPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.ProductDetailActivity;
import net.melvelin.mall.view.activity.ShopDiscountSetActivity;
import net.melvelin.mall.view.activity.StockUpdateActivity;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(ShopProductDisCountPresenter.class)
public class ShopProductDisCountFragment extends CommonMvpFragment<IShopProductDisCountContract.View, IShopProductDisCountContract
        .Presenter> implements IShopProductDisCountContract.View, OnRefreshLoadMoreListener,
        ShopProductDisCountAdapter.OnHandlerListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    ShopProductDisCountAdapter mAdapter;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Backing list handed to the adapter in initRecycleView.
     */
    List<ShopProductDisCountBean.ListBean> beans = new ArrayList<>();
    private int shopId = -1;
    private int available = 1;
    /**
     * Guards setUserVisibleHint against running before initView has bound the views and read the
     * arguments.
     */
    private boolean isViewCreated = false;

    /**
     * Stores shopId and fragmentType under the keys initView reads, so the fragment has to be
     * created through this method.
     */
    public static ShopProductDisCountFragment newInstance(int fragmentType, int shopId) {
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putInt("fragmentType", fragmentType);
        ShopProductDisCountFragment fragment = new ShopProductDisCountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        isViewCreated = true;
        // The values are unboxed from Object, so a missing bundle or missing key throws here.
        shopId = (int) getArguments().get("shopId");
        available = (int) getArguments().get("fragmentType");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Only a visible fragment loads here; one shown later loads in setUserVisibleHint.
        if (getUserVisibleHint()) {
            getMvpPresenter().getShopProductDisCountData(true, shopId,available);
        }
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new ShopProductDisCountAdapter(R.layout.item_list_shop_product_discount, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_shop_product_discount;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more may have been switched off by finishLoadMore, so a refresh turns it back on
        // before asking again.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getShopProductDisCountData(true, shopId,available);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Differs from the refresh request only in the false flag.
        getMvpPresenter().getShopProductDisCountData(false, shopId,available);
    }

    @Override
    public void finishRefresh() {
        // The same callback ends either kind of request, so both animations are stopped.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Disables further paging until a refresh or a visibility change re-enables it.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setShopProductDisCountData(List<ShopProductDisCountBean.ListBean> list, int page) {
        // Page 0 replaces the rows and any later page appends them, for example 8 rows and then 8
        // more gives 16.
        if (page == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // The empty layout is shown only when the adapter holds no rows after the update.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);

    }


    @Override
    public void onHandle(final int promotionId, final int itemId, int handleType, final int productId, final int offline) {
        switch (handleType) {
            // 查看
            case 0:
                // The detail screen gets the item id as a String, and the promotion id as shareId
                // with shareType 4.
                startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra
                        ("itemId", itemId+ "").putExtra("shareId",promotionId).putExtra("shareType", 4));
                break;
            //上下架
            case 1:
                // With offline 0 the dialog asks whether to take the product down, otherwise
                // whether to list it; on confirm the promotion id and the current offline value go
                // to the presenter.
                DialogUtils.showTipDialog("确定要" + (offline == 0 ? "下架" : "上架") + "这个商品吗?", getActivity()
                        .getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onCancel(View view) {

                    }

                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getDisLineData(promotionId, offline);


                    }
                });

                break;
            //编辑
            case 2:
              // Started with request code 1, so a RESULT_OK return reloads the list in
              // onActivityResult.
              startActivityForResult( new Intent(getActivity(), StockUpdateActivity.class).putExtra
                      ("item_id", itemId).putExtra
                      ("promotionId", promotionId).putExtra("intentType", 1), 1);

                break;
            //分享
            case 3:
                // Share type 4 matches the shareType sent to the detail screen, with the promotion
                // id as a String.
                DialogUtils.showShareDialog(((AppCompatActivity) getActivity()), 0, 4,
                        promotionId + "", true);

                break;
            //删除
            case 4:
                // On confirm only the promotion id goes to the presenter; cancel does nothing.
                DialogUtils.showTipDialog("确定要删除这个商品吗?", getActivity()
                        .getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onCancel(View view) {

                    }

                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getDisDeleteData(promotionId);
                    }
                });

                break;
            case 5:
                // Also uses request code 1, and passes the shop, product and promotion ids.
                startActivityForResult(new Intent(getActivity(), ShopDiscountSetActivity.class).putExtra
                                ("shop_id", shopId).putExtra("product_id", productId).putExtra
                        ("promotionId", promotionId), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both edit screens use request code 1, so either one returning RESULT_OK reloads the
        // list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mRefreshLayout.autoRefresh();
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
        super.setUserVisibleHint(isVisibleToUser);
        //View创建完成后根据标记位觉得是否加载数据
        if (isVisibleToUser && isViewCreated) {
            mRefreshLayout.setEnableLoadMore(true);
            getMvpPresenter().getShopProductDisCountData(true, shopId,available);
        }

    }
}

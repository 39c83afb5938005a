/*
 * Lists shop products in a pull-to-refresh, load-more list and acts on a tapped product according
 * to the intentType stored in target_type. Every load calls the presenter with the same available,
 * target_type, shopId, market and current keyword, passing true for a fresh list and false for the
 * next page. The presenter answers through setShopProductAddData, finishRefresh and
 * finishLoadMore. A tap goes from onHandler to toHandlerPro. The SKU and bind requests come back
 * through setSkuData and setBindProData, which close the host activity with a result.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.base.BaseMvpFragment;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopProductAddAdapter;
import net.melvelin.mall.contract.IShopProductAddContract;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.bean.SkuEditInfoBean;
import net.melvelin.mall.presenter.ShopProductAddPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.ShopDiscountSetActivity;
import net.melvelin.mall.view.activity.StockUpdateActivity;
import net.melvelin.mall.view.activity.WarrantyCreateActivity;
import net.melvelin.mall.view.dialog.SkuSelectDialog;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(ShopProductAddPresenter.class)
public class ShopProductAddFragment extends BaseMvpFragment<IShopProductAddContract.View, IShopProductAddContract.Presenter>
        implements IShopProductAddContract.View, OnRefreshLoadMoreListener, ShopProductAddAdapter.OnItemHandlerListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    List<ProductManageBean.ListBean> beans = new ArrayList<>();
    ShopProductAddAdapter mAdapter;

    private int shopId = -1;
    /**
     * Always 1 here; nothing in this class changes it.
     */
    private int available = 1;
    /**
     * Holds the intentType from the arguments once initView runs; the default 1 applies only
     * before then.
     */
    private int target_type = 1;
    private int market = 1;

    /**
     * @param intentType 0 选择SKU，1 上货，2 促销，3 部分参加
     */
    public static ShopProductAddFragment newInstance(int intentType, int shopId, int market) {
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putInt("market", market);
        bundle.putInt("intentType", intentType);
        ShopProductAddFragment fragment = new ShopProductAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_shop_product_add;
    }

    @Override
    protected void initView() {
        // Casting the boxed value to int throws a NullPointerException if the key is missing,
        // unlike getInt, which would return 0.
        shopId = (int) getArguments().get("shopId");
        market = (int) getArguments().get("market");
        target_type = (int) getArguments().get("intentType");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Null until resetKeyWord is called, so the first load sends a null keyword.
     */
    String keyword;

    /**
     * Starts a fresh search for a new keyword and re-enables paging, which finishLoadMore may have
     * turned off during the previous search.
     */
    public void resetKeyWord(String keyWord) {
        // This compares references, so only the same String instance is skipped; equal text in a
        // different instance still reloads.
        if (this.keyword == keyWord)
            return;
        this.keyword = keyWord;
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getShopProductAddData(true, available, target_type, shopId, market, keyword);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getShopProductAddData(true, available, target_type, shopId, market, keyword);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new ShopProductAddAdapter(R.layout.item_list_shop_product_add, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemHandlerListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging is turned back on because a refresh starts again from the first page.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getShopProductAddData(true, available, target_type, shopId, market, keyword);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the next page, which setShopProductAddData then appends.
        getMvpPresenter().getShopProductAddData(false, available, target_type, shopId, market, keyword);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Called when there are no more pages; paging stays off until a refresh or a new keyword turns
     * it back on.
     */
    @Override
    public void finishLoadMore() {
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setShopProductAddData(List<ProductManageBean.ListBean> list, int loadType) {
        // loadType 0 replaces the list; any other value appends, so a page that arrives after a
        // reload adds to the new list.
        if (loadType == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setBindProData(ShopBindProBean data) {
        // The OK result is set before this activity finishes, so the caller sees success even
        // though StockUpdateActivity opens in its place.
        getActivity().setResult(Activity.RESULT_OK);
        startActivity(new Intent(getActivity(), StockUpdateActivity.class).putExtra("item_id", data.getItemId()));
        getActivity().finish();
    }

    @Override
    public void setSkuData(ProductSkuBean data) {
        DialogUtils.showSkuSelectDialog(getFragmentManager(),data, null, new SkuSelectDialog.OnItemSelectedListener() {
            @Override
            public void onSelect(String skuTitle, ProductSkuBean.SkuBean selectSku, String skuPrice, String skuCount, ProductManageBean.ListBean bean) {

                // The map is a static field shared with WarrantyCreateActivity and is created on
                // first use. It is keyed by the SKU's properties, so picking the same properties
                // again overwrites the earlier entry.
                if (WarrantyCreateActivity.selectSkuList == null)
                    WarrantyCreateActivity.selectSkuList = new HashMap<>();

                SkuEditInfoBean bean1 = new SkuEditInfoBean().setOrginBean(selectSku).setCount(skuCount).setTypeText(skuTitle).setNewPirce(skuPrice);
                WarrantyCreateActivity.selectSkuList.put(selectSku.getProperties(), bean1);
                // selectPoduct was set in toHandlerPro's case 0 before the SKU request. It is sent
                // back as JSON under "product" together with the edited SKU info.
                selectPoduct.setSaveEditInfo(bean1);
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("product", new Gson().toJson(selectPoduct)));
                getActivity().finish();
            }
        });
    }

    /**
     * Holds the product tapped in case 0 while its SKU data loads; setSkuData reads it when the
     * user picks a SKU.
     */
    ProductManageBean.ListBean selectPoduct;

    private void toHandlerPro(ProductManageBean.ListBean item) {
        // Values other than 0 to 3 do nothing on a tap.
        switch (target_type) {
            case 0:
                selectPoduct = item;
                showProgress();
                getMvpPresenter().getSkuData(item.getProductId());
                break;
            case 1:
                // Binding happens only after the user confirms; Cancel closes the dialog with no
                // request.
                DialogUtils.showTipDialog("使用后，该产品将绑定到您的店铺", getActivity().getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        getMvpPresenter().getBindProData(shopId, item.getProductId());
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                });

                break;
            case 2:
                getActivity().setResult(Activity.RESULT_OK);
                startActivity(new Intent(getActivity(), ShopDiscountSetActivity.class).putExtra("shop_id", shopId).putExtra("product_id", item.getProductId()));
                getActivity().finish();
                break;
            case 3:
                // The whole tapped product returns to the caller as Gson JSON under "product", the
                // same key setSkuData uses.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("product", new Gson().toJson(item)));
                getActivity().finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // autoRefresh shows the header and fires onRefresh, so this reload also re-enables
            // paging.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onHandler(ProductManageBean.ListBean item) {
        toHandlerPro(item);
    }

    /**
     * Lets the host screen trigger the same reload as a pull-to-refresh.
     */
    public void onAddRefresh() {
        mRefreshLayout.autoRefresh();
    }
}

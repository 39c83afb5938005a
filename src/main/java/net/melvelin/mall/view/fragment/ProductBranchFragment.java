/*
 * Shows a paged, pull-to-refresh list of products and runs an upload-to-shop flow for each item.
 * Loading goes through the presenter, which calls back setProductManageData, finishRefresh and
 * finishLoadMore. Item taps arrive in onHandle. For an upload, onHandle stores product_id and asks
 * for the shop list, and setShopManage chooses a shop. setShopUse then binds the product,
 * setBindProData opens stock editing, and an OK result from that screen reloads the list.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ProductBranchAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IProductBranchContract;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.ProductBranchPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.ProductLibraryDetailActivity;
import net.melvelin.mall.view.activity.StockUpdateActivity;
import net.melvelin.mall.view.dialog.ShopListDialog;

@CreatePresenterAnnotation(ProductBranchPresenter.class)
public class ProductBranchFragment extends CommonMvpFragment<IProductBranchContract.View, IProductBranchContract.Presenter> implements
        IProductBranchContract.View, OnRefreshLoadMoreListener, ProductBranchAdapter.OnItemHandlerListener {

    /**
     * Product picked for upload. It is set in onHandle before the shop request and read later by
     * setShopUse, so another upload tap before binding finishes replaces it.
     */
    String product_id;
    ProductBranchAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    List<ProductManageBean.ListBean> beans = new ArrayList<>();
    /**
     * Fixed filter values passed unchanged with every list request, whether it is the first load,
     * a refresh or a page append.
     */
    private int  available = 0;
    private int market    = 2;


    @Override
    protected void initView() {
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load makes the same refresh request as pull-to-refresh, so the list starts
        // from its beginning.
        getMvpPresenter().getProductManageData(true, available, market);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        mAdapter = new ProductBranchAdapter(R.layout.item_list_product_branch, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemHandlerListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // finishLoadMore may have turned paging off after the last page. A refresh starts over, so
        // paging is switched back on first.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getProductManageData(true, available, market);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getProductManageData(false, available, market);
    }

    @Override
    public void finishRefresh() {
        // Ends whichever indicator is running, so this one callback works after either a refresh
        // or a load more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Turns off further paging; only onRefresh turns it on again.
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void setProductManageData(List<ProductManageBean.ListBean> list, int isRefresh) {
        // A value of 0 replaces the whole list, and any other value appends a page. For example, a
        // page of 10 added to 20 rows gives 30 rows.
        if (isRefresh == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Checked against the adapter's full data after the update, so an empty appended page does
        // not show the empty view while earlier rows remain.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setShopManage(List<ShopManageBean.ListBean> shopManage) {
        // With several shops the user must choose one, with a single shop it is used directly, and
        // with none only a toast is shown and nothing is bound.
        if (shopManage.size() > 1) {
            DialogUtils.showShopListDialog((AppCompatActivity) getActivity(), shopManage, new ShopListDialog.OnItemClickCallback() {
                @Override
                public void onClick(int shopId, String shopName, boolean isCompulsory) {
                    // shopName and isCompulsory are ignored; only the chosen id is passed on.
                    setShopUse(shopId);
                }
            });
        } else if (shopManage.size() == 1) {
            setShopUse(shopManage.get(0).getShopId());
        } else {
            ToastUtil.showShort(BaseApplication.getInstance(), "已上传至店铺，不可重复提交");
        }
    }

    @Override
    public void setBindProData(ShopBindProBean shopBindProBean) {
        // Sets the host activity's result to OK before the stock screen opens.
        getActivity().setResult(Activity.RESULT_OK);
        // Request code 1 is the value that onActivityResult matches to reload the list.
        startActivityForResult(new Intent(getActivity(), StockUpdateActivity.class).putExtra("item_id", shopBindProBean.getItemId()), 1);
    }

    private void setShopUse(int shopId) {
        // The chosen shop id is saved in preferences under shopHandleId before the bind request is
        // sent.
        PreferencesUtils.putInt(BaseApplication.getInstance(), "shopHandleId", shopId);
        getMvpPresenter().getBindProData(shopId, product_id);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return with request code 1 reloads. autoRefresh leads to onRefresh, which
        // also turns paging back on.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_branch_manage;
    }


    /**
     * 商品处理
     *
     * @param productId 商品Id
     * @param handle    0:查看详情 1:上传至店铺
     */
    @Override
    public void onHandle(String productId, int handle, int position) {
        // Handle values other than 0 and 1 do nothing.
        if (0 == handle) {
            startActivity(new Intent(getActivity(), ProductLibraryDetailActivity.class).putExtra("product_id", productId));
        } else if (1 == handle) {
            product_id = productId;
            getMvpPresenter().getShopManage(productId);
        }
    }
}

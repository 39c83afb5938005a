/*
 * Shows a pageable list of products for one status, which is taken from the "fragmentType"
 * argument. It also runs per-item actions: view the details, edit the product, or enable, disable
 * or delete it after a confirmation. Pull-down, pull-up, and the fragment becoming visible all
 * call the presenter's getProductManageData with a refresh flag and the status. The presenter
 * answers through setProductManageData, finishRefresh and finishLoadMore. Successful enable,
 * disable or delete calls come back through setOfflineData or setDeleteData. Each of those calls
 * autoRefresh, which reloads the first page through onRefresh. initView must run before any
 * loading, because it reads the status and sets up the adapter and listeners.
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
import net.melvelin.mall.adapter.ProductManageAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IProductManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductHandlerBean;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.presenter.ProductManagePresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.ProductEditActivity;
import net.melvelin.mall.view.activity.ProductIndexActivity;
import net.melvelin.mall.view.activity.ProductLibraryDetailActivity;
import net.melvelin.mall.view.dialog.ProductHandlerDialog;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(ProductManagePresenter.class)
public class ProductManageFragment extends CommonMvpFragment<IProductManageContract.View, IProductManageContract.Presenter>
        implements IProductManageContract.View, OnRefreshLoadMoreListener, ProductManageAdapter.OnItemHandlerListener {
    /**
     * The bound fields are package-visible because the binding class in the same package assigns
     * them directly.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    ProductManageAdapter mAdapter;
    /**
     * The adapter receives this list at construction; later changes go through the adapter's
     * setNewData and addData.
     */
    List<ProductManageBean.ListBean> beans = new ArrayList<>();
    private int available = 0;
    /**
     * Set in initView. setUserVisibleHint can be called before the view exists, and this flag
     * stops it from touching views that are still null.
     */
    private boolean isViewCreated = false;
    String enable = "0";

    /**
     * 静态实例化获取管理列表fragment
     */
    public static ProductManageFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", type);
        ProductManageFragment fragment = new ProductManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        isViewCreated = true;
        // get returns an Object, and the (int) cast unboxes it, so the argument must have been put
        // as an int.
        available = (int) getArguments().get("fragmentType");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Loads only when already visible. A fragment that is hidden at this point loads later, in
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            getMvpPresenter().getProductManageData(true, available);
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_product_manage;
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new ProductManageAdapter(R.layout.item_list_product_manage, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemHandlerListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // finishLoadMore switches load-more off, so each refresh switches it back on before asking
        // for the first page again.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getProductManageData(true, available);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getProductManageData(false, available);
    }

    @Override
    public void finishRefresh() {
        // Both are ended because the presenter uses this one callback for a pull-down and for a
        // pull-up alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setProductManageData(List<ProductManageBean.ListBean> data, int isLoadMore) {
        // A value of 0 replaces the list; any other value appends to it. The empty view depends on
        // the adapter's total size. For example, an empty first page shows it, but an empty extra
        // page after 10 rows leaves the list showing.
        if (isLoadMore == 0) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setOfflineData(CommonBean bean) {
        ToastUtil.showShort(BaseApplication.getInstance(), "更新产品状态成功！");
        // autoRefresh runs the refresh animation and then onRefresh, so the list is reloaded to
        // show the new status.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setDeleteData(CommonBean bean) {
        // After a delete, the list reloads, and the next statement notifies the host with
        // operation 2. That cast requires the host to be a ProductIndexActivity.
        ToastUtil.showShort(BaseApplication.getInstance(), "删除该产品成功！");
        mRefreshLayout.autoRefresh();
        ((ProductIndexActivity) getActivity()).getOperation(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the edit screen launched in onHandle, so only a confirmed edit
        // triggers a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onHandle(String id, int type, int isOffline) {
        switch (type) {
            case 0:
                startActivity(new Intent(getActivity(), ProductLibraryDetailActivity.class).putExtra("product_id", id));
                break;
            case 1:
                startActivityForResult(new Intent(getActivity(), ProductEditActivity.class)
                        .putExtra("product_id", id)
                        .putExtra("isUpdate", true), 1);
                break;
            case 2:
                // Copied into finals so the dialog callback below can capture them.
                final String productId = id;
                final int offline = isOffline;
                List<ProductHandlerBean> list = new ArrayList<>();
                // The last flag of each entry comes only from isOffline. For isOffline = 1,
                // enable, disable and delete get true, false and true; for isOffline = 0, they get
                // false, true and false.
                ProductHandlerBean bean1 = new ProductHandlerBean(1, R.drawable.ic_enable_handler, "启用", "", false, isOffline != 0 ? true : false);
                ProductHandlerBean bean2 = new ProductHandlerBean(2, R.drawable.ic_unable_handler, "禁用", "", false, isOffline == 0 ? true : false);
                ProductHandlerBean bean3 = new ProductHandlerBean(3, R.drawable.ic_delete_handler, "删除", "", false, isOffline != 0 ? true : false);
                list.add(bean1);
                list.add(bean2);
                list.add(bean3);
                DialogUtils.showProductHandlerDialog((AppCompatActivity) getActivity(), list, new ProductHandlerDialog.OnItemClickCallback() {
                    @Override
                    public void onClick(int type) {
                        moreHandler(type, productId, offline);
                    }
                });
                break;
        }
    }

    /**
     * The type received is the one the menu dialog passes to its callback.
     */
    private void moreHandler(int type, String id, int isOffline) {
        switch (type) {
            case 1:
            // Types 1 and 2 share one branch. The prompt and the request depend only on isOffline:
            // 0 asks to disable, and anything else asks to enable. The presenter receives the
            // current isOffline.
            case 2:
                DialogUtils.showTipDialog("确定要" + (isOffline == 0 ? "禁用" : "启用") + "这个产品吗?", getActivity().getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getOfflineData(id, isOffline);
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });
                break;
            case 3:
                // Only the confirm button sends the delete request, and success comes back through
                // setDeleteData.
                DialogUtils.showTipDialog("确定要删除这个产品吗?", getActivity().getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getDeleteData(id);
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });
                break;
        }
    }

    /**
     * Lets code outside this fragment start the same reload as a pull-down.
     */
    public void onAddRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            mRefreshLayout.setEnableLoadMore(true);
            getMvpPresenter().getProductManageData(true, available);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

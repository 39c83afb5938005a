/*
 * Lists product brands in a two-column grid with pull-to-refresh and load-more, in one of two
 * modes set by the isProAdd intent extra. In choose mode, picking a brand returns it as JSON to
 * the caller and closes the screen. Otherwise the adapter's callbacks open the edit screen or
 * confirm and request a delete. Loading goes through the presenter's getBrandManageData, which
 * answers through setBrandManageData, finishRefresh and finishLoadMore. A pull-down refresh, a
 * removeBrand callback and any RESULT_OK from a child each re-enable load-more and reload from the
 * start.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.BrandManageAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IBrandManageContract;
import net.melvelin.mall.model.bean.ProductBrandBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.presenter.BrandManagePresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(BrandManagePresenter.class)
public class BrandManageActivity extends CommonMvpActivity<IBrandManageContract.View, IBrandManageContract.Presenter>
        implements IBrandManageContract.View, OnRefreshLoadMoreListener {

    BrandManageAdapter mAdapter;
    List<SelectBean> beans = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    private boolean isProAdd = false;
    @BindView(R.id.layout_empty)
    View layout_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before initRecycleView because the adapter's setChoose call depends on it; initData
        // also uses it to pick one of two titles.
        isProAdd = getIntent().getBooleanExtra("isProAdd", false);
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mImgRight.setImageResource(R.drawable.ic_add_black_01);
        mImgRight.setVisibility(View.VISIBLE);
        mTxtTitle.setText(isProAdd ? "品牌选择" : "品牌管理");
        getMvpPresenter().getBrandManageData(true);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The adapter starts from the empty beans list; rows arrive later through setNewData or
        // addData in setBrandManageData.
        mAdapter = new BrandManageAdapter(R.layout.item_list_brandmanage, beans);
        mAdapter.setChoose(isProAdd);
        mAdapter.setManageListener(new BrandManageAdapter.ManageListner() {
            @Override
            public void onAddNew() {
                // With no extras and request code 1, the editor opens for a new brand; the reload
                // happens in onActivityResult.
                startActivityForResult(new Intent(BrandManageActivity.this, BrandEditActivity.class), 1);
            }

            @Override
            public void onChoose(SelectBean bean) {
                Intent intent = new Intent();
                // The chosen bean goes back serialized under "itemBean" with RESULT_OK, and finish
                // hands it to the caller's onActivityResult.
                intent.putExtra("itemBean", new Gson().toJson(bean));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onEdit(SelectBean itemBeans) {
                // Passing the bean as JSON under "data" separates editing an existing brand from
                // the extra-less add path.
                startActivityForResult(new Intent(BrandManageActivity.this, BrandEditActivity.class)
                        .putExtra("data", new Gson().toJson(itemBeans)), 1);
            }
            @Override
            public void onDelete(SelectBean item) {
                DialogUtils.showTipDialog("确定删除该品牌？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        // Delete is sent only after the user confirms the tip dialog; the list
                        // reloads later when the presenter calls removeBrand.
                        getMvpPresenter().deleteBrand(item.getId());
                        showProgress();
                    }

                    @Override
                    public void onCancel(View v) {
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_brandmanage;
    }

    @OnClick({R.id.img_back, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                startActivityForResult(new Intent(this, BrandEditActivity.class), 1);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // finishLoadMore may have switched load-more off at the end of the previous list, so a
        // refresh turns it back on before reloading.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getBrandManageData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getBrandManageData(false);
    }

    @Override
    public void finishRefresh() {
        // Stopping both animations lets this one callback end whichever of a pull-down refresh or
        // a pull-up load is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Pull-up loading stays off until onRefresh, removeBrand or onActivityResult re-enables
        // it.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setBrandManageData(ProductBrandBean data, int addType) {
        // addType 0 replaces the rows and any other value appends, so 10 rows followed by a call
        // with addType 1 and 10 more gives 20.
        if (addType == 0) {
            mAdapter.setNewData(data.getBrands());
        } else {
            mAdapter.addData(data.getBrands());
        }
        // Checked after either path, so an empty replacement shows the empty layout.
        layout_empty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void removeBrand(String id) {
        // The removed id is not used; the whole list reloads from the start instead.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getBrandManageData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child returning RESULT_OK triggers a full
        // reload.
        if (resultCode == RESULT_OK) {
            mRefreshLayout.setEnableLoadMore(true);
            getMvpPresenter().getBrandManageData(true);
        }
    }
}

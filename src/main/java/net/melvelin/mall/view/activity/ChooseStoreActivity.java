/*
 * Lists stores in a refreshable, paged list; the user can check stores one by one or toggle them
 * all, then submit. The presenter loads the data: true starts over and false fetches the next
 * page, and results arrive in setCouponChooseStoreData, where page 0 replaces the list and later
 * pages append. finishLoadMore turns off loading more until the next pull-to-refresh. Submitting
 * builds the id and name strings with CommonUtils from every adapter item and returns them as the
 * "shop_ids" and "shop_names" extras with RESULT_OK.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import net.melvelin.mall.adapter.CouponChooseStoreAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICouponChooseStoreContract;
import net.melvelin.mall.model.bean.CouponChooseStoreBean;
import net.melvelin.mall.presenter.CouponChooseStorePresenter;
import net.melvelin.mall.utils.CommonUtils;

@CreatePresenterAnnotation(CouponChooseStorePresenter.class)
public class ChooseStoreActivity extends CommonMvpActivity<ICouponChooseStoreContract.View, ICouponChooseStoreContract.Presenter> implements ICouponChooseStoreContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    CouponChooseStoreAdapter mAdapter;
    List<CouponChooseStoreBean.ListBean> beans = new ArrayList<>();

    /**
     * Select-all toggle state. It starts false, so the first tap on the right text checks every
     * store.
     */
    private boolean isSelect = false;

    @Override
    public int setLayoutId() {
        return R.layout.activity_coupon_choose_store;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("选择店铺");
        mTxtRight.setText("全选");
        mTxtRight.setVisibility(View.VISIBLE);

        // The adapter and the header and footer are set up before the listener is attached, so a
        // refresh callback always finds mAdapter set.
        initRecycleView();

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // First load, starting from the beginning.
        getMvpPresenter().getCouponChooseStoreData(true);
    }

    private void initRecycleView(){
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new CouponChooseStoreAdapter(R.layout.item_list_coupon_choose_store, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Re-enables loading more, because finishLoadMore turns it off once the last page is
        // reached.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCouponChooseStoreData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        getMvpPresenter().getCouponChooseStoreData(false);
    }

    /**
     * Stops both indicators, since the caller does not say whether a refresh or a load-more was
     * running.
     */
    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Once turned off, loading more stays disabled until onRefresh turns it back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setCouponChooseStoreData(List<CouponChooseStoreBean.ListBean> data, int page) {
        // For example, page 0 replaces the list after a refresh, while page 1 appends its stores
        // below the current ones.
        if (page == 0) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
    }

    @OnClick({R.id.img_back, R.id.txt_right, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // The first tap sets isSelect to true, changes the label to "取消全选" and checks
                // every store; the next tap reverses all three.
                isSelect = !isSelect;
                mTxtRight.setText(isSelect ? "取消全选" : "全选");
                mAdapter.checkAllState(isSelect);
                break;
            case R.id.btn_submit:
                // Both strings are built from all loaded adapter items. An empty id string means
                // no store was chosen, so a toast is shown and the screen stays open.
                String stores = CommonUtils.listToStoreStr(mAdapter.getData());
                String storeNames = CommonUtils.listToStoreNameStr(mAdapter.getData());
                if (TextUtils.isEmpty(stores)) {
                    ToastUtil.showShort(BaseApplication.getInstance(), "请选择店铺！");
                    return;
                }
                // Returns the chosen ids and names to the caller, then closes.
                setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("shop_ids", stores)
                        .putExtra("shop_names", storeNames));
                finish();
                break;

        }
    }
}

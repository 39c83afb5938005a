/*
 * Lists the current user's vouchers for one shop, page by page, and offers add, share, delete,
 * detail and claim-record actions on them. The shop id comes from the launching intent and is
 * passed unchanged to every presenter request. Pull-to-refresh asks for the first page and
 * load-more asks for the next. The presenter then calls setCouponMineData to replace or append
 * rows, and finishRefresh and finishLoadMore to stop the animations or stop paging. After a
 * delete, or a result from the detail screen, the list is reloaded through autoRefresh, which ends
 * in the same first-page request.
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
import butterknife.ButterKnife;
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
import net.melvelin.mall.adapter.CouponMineAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICouponMineContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponMineBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.CouponMinePresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(CouponMinePresenter.class)
public class CouponMineActivity extends CommonMvpActivity<ICouponMineContract.View, ICouponMineContract.Presenter> implements ICouponMineContract.View, OnRefreshLoadMoreListener, CouponMineAdapter.OnItemHandleListener {

    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;


    CouponMineAdapter mAdapter;
    List<CouponMineBean.ListBean> beans = new ArrayList<>();
    /**
     * Stays -1 when the launching intent carries no shop_id; the value is still sent to the
     * presenter and forwarded to the add screen.
     */
    private int shop_id = -1;


    @Override
    protected void initView(Bundle savedInstanceState) {
        shop_id = getIntent().getIntExtra("shop_id", -1);
        mTxtTitle.setText("我的代金券");
        mImgRight.setImageResource(R.drawable.ic_add_black_01);
        mImgRight.setVisibility(View.VISIBLE);
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(CouponMineActivity.this);
    }

    @Override
    protected void initData() {
        // The true flag asks for the first page, the same as a pull-to-refresh.
        getMvpPresenter().getCouponMineData(true, shop_id);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_coupon_mine;
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new CouponMineAdapter(R.layout.item_list_coupon_mine, beans);
        mAdapter.setOnItemHandleListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more may have been switched off by finishLoadMore when the last page arrived, so a
        // fresh refresh turns it back on before reloading from the first page.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCouponMineData(true, shop_id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getCouponMineData(false, shop_id);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Disables paging until the next refresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setCouponMineData(List<CouponMineBean.ListBean> listBeans, int state) {
        // A state of 0 replaces the adapter's rows; any other value appends. Example: 10 rows
        // shown, state 1 with 5 more gives 15.
        if (state == 0) {
            mAdapter.setNewData(listBeans);
        } else {
            mAdapter.addData(listBeans);
        }
        // Judged on the adapter's whole data after the update, so an empty appended page does not
        // bring the empty view back while earlier rows remain.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setShopListData(List<ShopManageBean.ListBean> listBeans, boolean isFirst) {

    }

    @Override
    public void setCouponLineData(CommonBean commonBean) {
        // autoRefresh plays the refresh animation and fires onRefresh, so the list is reloaded
        // from the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setCouponDeleteData(CommonBean commonBean) {
        ToastUtil.showShort(BaseApplication.getInstance(), "删除成功");
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.img_back, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // The add screen is opened with the same shop id, and this screen finishes, so
                // returning from the add screen does not land back here.
                startActivity(new Intent(this, CouponAddActivity.class).putExtra("shop_id", shop_id));
                finish();
                break;
        }
    }

    @Override
    public void onHandRecord(CouponMineBean.ListBean listBean) {
        // The shop name is copied from this activity's own intent; if it was not supplied, the
        // extra passed on is null.
        startActivity(new Intent(this, CouponReceiveRecordActivity.class).putExtra("coupon_id", listBean.getCouponId())
                .putExtra("shop_name", getIntent().getStringExtra("shop_name")).putExtra("count", listBean.getDrawCount()));
    }

    @Override
    public void onShare(String couponId) {
        DialogUtils.showShareDialog(this, 0, 10, couponId, true);
    }

    @Override
    public void onDelete(String couponId) {
        // Deletion is sent to the presenter only after the user confirms. Cancelling does nothing,
        // and the captured couponId is used unchanged.
        DialogUtils.showTipDialog("确定要删除该代金券?", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(View view) {
                getMvpPresenter().getCouponDeleteData(couponId);
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    @Override
    public void onIntent(String couponId) {
        // Request code 1 is what onActivityResult checks before reloading.
        startActivityForResult(new Intent(this, CouponDetailActivity.class).putExtra("couponId", couponId), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the detail screen returns RESULT_OK for request code 1; other
        // results leave it as is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers after the superclass has created the
        // activity.
        ButterKnife.bind(this);
    }
}

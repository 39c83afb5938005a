/*
 * Shows the paged claim records of a single voucher. The header shows the shop name and claim
 * count taken from the launching intent. The coupon id from the intent drives every presenter
 * request. Refresh loads the first page and load-more the next, and the presenter replies through
 * setCouponReceiveRecordData, finishRefresh and finishLoadMore. The empty view follows whether the
 * adapter holds any rows.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.CouponReceiveRecordAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICouponReceiveRecordContract;
import net.melvelin.mall.model.bean.CouponReceiveRecordBean;
import net.melvelin.mall.presenter.CouponReceiveRecordPresenter;

@CreatePresenterAnnotation(CouponReceiveRecordPresenter.class)
public class CouponReceiveRecordActivity extends CommonMvpActivity<ICouponReceiveRecordContract.View, ICouponReceiveRecordContract.Presenter> implements ICouponReceiveRecordContract.View, OnRefreshLoadMoreListener {
    CouponReceiveRecordAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_title)
    TextView tv_title;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_count)
    TextView tv_count;


    String coupon_id;
    String count;
    List<CouponReceiveRecordBean.ListBean> beans = new ArrayList<>();
    String shop_name;
    @BindView(R.id.layout_empty)
    View empty;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read once here; null if the launcher omitted it, and still passed to every request.
        coupon_id = getIntent().getStringExtra("coupon_id");
        tv_title.setText("购买记录");
        shop_name = getIntent().getStringExtra("shop_name");
        // Defaults to 0 when the extra is missing or is not an int, and is turned into a string
        // for display.
        count = getIntent().getIntExtra("count", 0) + "";
        tv_shop_name.setText(shop_name);
        // Example: a count of 3 produces 已领取3张.
        tv_count.setText("已领取" + count + "张");

        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(CouponReceiveRecordActivity.this);
    }

    @Override
    protected void initData() {
        // The true flag requests the first page.
        getMvpPresenter().getCouponReceiveRecordData(true, coupon_id);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_couponreceiverecord;
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new CouponReceiveRecordAdapter(R.layout.item_list_couponreceiverecord, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging is turned back on, since finishLoadMore may have disabled it after the last page.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCouponReceiveRecordData(true, coupon_id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getCouponReceiveRecordData(false, coupon_id);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Disables paging until the next pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setCouponReceiveRecordData(List<CouponReceiveRecordBean.ListBean> listBeans, int state) {
        // A state of 0 replaces the rows; anything else appends the page to those already shown.
        if (state == 0) {
            mAdapter.setNewData(listBeans);
        } else {
            mAdapter.addData(listBeans);
        }
        // The empty view appears only when the adapter holds no rows after the update.
        empty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.img_back)
    void onClickBack() {
        finish();
    }


}

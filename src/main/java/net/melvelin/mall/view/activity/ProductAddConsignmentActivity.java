/*
 * Lets the user pick products from a paged list and submit them for the shop id passed in the
 * intent, returning RESULT_OK once the presenter confirms. The presenter named by the annotation
 * does the loading. The activity asks it for a first page on start or refresh and for the next
 * page on load-more. The presenter answers through setProductAddConsignmentData, finishRefresh,
 * finishLoadMore and setBindRefer. Selections live in the adapter's data, which toBindPro turns
 * into one string for the bind request.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import net.melvelin.mall.adapter.ProductAddConsignmentAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IProductAddConsignmentContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductAddConsignmentBean;
import net.melvelin.mall.presenter.ProductAddConsignmentPresenter;
import net.melvelin.mall.utils.CommonUtils;

/**
 * @describe 商品添加为寄售的Activity
 */
@CreatePresenterAnnotation(ProductAddConsignmentPresenter.class)
public class ProductAddConsignmentActivity extends CommonMvpActivity<IProductAddConsignmentContract.View, IProductAddConsignmentContract.Presenter>
        implements IProductAddConsignmentContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    ProductAddConsignmentAdapter mAdapter;
    /**
     * Starting list handed to the adapter; later pages arrive through the adapter's setNewData and
     * addData.
     */
    List<ProductAddConsignmentBean.ListBean> beans = new ArrayList<ProductAddConsignmentBean.ListBean>();
    /**
     * Stays -1 when the intent has no shopId, and is passed to the presenter unchanged.
     */
    private int shopId = -1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_product_add_consignment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        shopId = getIntent().getIntExtra("shopId", -1);
        mTxtRight.setText("确定");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtTitle.setText("添加商品");

        initRecycleView();

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getProductAddConsignmentData(true, shopId);
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mAdapter = new ProductAddConsignmentAdapter(R.layout.item_list_product_add_consignment, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh turns load-more back on; finishLoadMore turns it off once the presenter
        // reports no further pages.
        mRefreshLayout.setEnableLoadMore(true);
        // true asks for the first page; onLoadMore passes false to get the next one.
        getMvpPresenter().getProductAddConsignmentData(true, shopId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getProductAddConsignmentData(false, shopId);
    }

    @Override
    public void finishRefresh() {
        // Ends both the refresh and the load-more animations, because this one callback serves
        // both kinds of request.
        mRefreshLayout.finishRefresh();
        // 上拉加载
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // 不能在上拉加载了。
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setProductAddConsignmentData(List<ProductAddConsignmentBean.ListBean> mDatas, int page) {
        // Page 0 replaces the list, so a refresh drops earlier pages; any other page is appended.
        // The empty view follows the adapter's total count, not the size of this batch.
        if (page == 0)
            mAdapter.setNewData(mDatas);
        else
            mAdapter.addData(mDatas);


        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setBindRefer(CommonBean mData) {
        // Reached when the bind request succeeds: the caller receives RESULT_OK and this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                toBindPro();
                break;
            default:
                break;
        }
    }

    /**
     * 去寄售商品
     */
    private void toBindPro() {
        // An empty or null result means nothing was selected, so no request is sent.
        String selectConsignmentStr = CommonUtils.findSelectConsignmentStr(mAdapter.getData());
        if (TextUtils.isEmpty(selectConsignmentStr)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请选择商品");
            return;
        }

        getMvpPresenter().getBindRefer(shopId, selectConsignmentStr);
    }
}

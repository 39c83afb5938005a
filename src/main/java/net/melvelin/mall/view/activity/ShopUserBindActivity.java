/*
 * Shows a refreshable list of staff candidates for one shop and submits the adapter's current rows
 * to bind them to that shop. The shop id comes from the launching Intent. initView wires the list
 * and pull-to-refresh. initData and every pull ask the presenter for role 1 staff of that shop,
 * and the presenter answers through setShopStaffManageData and finishRefresh. After a successful
 * bind the screen returns RESULT_OK to its caller and closes.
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

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopUserBindAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopUserBindContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;
import net.melvelin.mall.presenter.ShopUserBindPresenter;

/**
 * ================================================
 * 描    述：拉人添加到店办人员
 * ================================================
 */
@CreatePresenterAnnotation(ShopUserBindPresenter.class)
public class ShopUserBindActivity extends CommonMvpActivity<IShopUserBindContract.View, IShopUserBindContract.Presenter> implements IShopUserBindContract.View, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Starts out backed by beans, but setNewData swaps in the presenter's list, so submit reads
     * mAdapter.getData() rather than beans.
     */
    ShopUserBindAdapter mAdapter;
    List<ShopStaffManageBean.ListBean> beans = new ArrayList<>();

    /**
     * Role value sent with every staff query; nothing here changes it.
     */
    private int shop_role = 1;
    /**
     * Stays -1 when the caller omits "shop_id", and -1 is then passed to the presenter unchanged.
     */
    private int shop_id = -1;



    @Override
    protected void initView(Bundle savedInstanceState) {
        shop_id = getIntent().getIntExtra("shop_id",-1);
        mTxtTitle.setText("添加员工");
        initRecycleView();
        // Only pull-down refresh is offered; each request reloads the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getShopStaffManageData(true,shop_role,shop_id);
    }
    private void initRecycleView(){
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new ShopUserBindAdapter(R.layout.item_list_shop_user_bind, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getShopStaffManageData(true,shop_role,shop_id);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        // Also ends any load-more in progress, even though load-more is kept disabled.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setShopStaffManageData(List<ShopStaffManageBean.ListBean> lists) {
        mAdapter.setNewData(lists);
    }

    @Override
    public void setUserBindData(CommonBean data) {
        // ShopUserManageActivity starts this screen for request code 1 and refreshes its list only
        // when it sees RESULT_OK.
        setResult(RESULT_OK);
        ToastUtil.showShort(BaseApplication.getInstance(), "添加成功！");
        finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_user_bind;
    }


    @OnClick({R.id.img_back, R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.mBtnSubmit:
                // Sends every row the adapter currently holds, together with the shop id; success
                // comes back through setUserBindData.
                getMvpPresenter().getUserBindData(mAdapter.getData(),shop_id);
                break;
            default:
                break;
        }
    }
}

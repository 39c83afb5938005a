/*
 * Lists the staff bound to one shop and lets the user switch shop, add staff or unbind a person.
 * The shop id, shop name and an isMore count come from the Intent, and the count decides whether
 * the title shows a dropdown arrow and accepts taps. The first load, pull-to-refresh and picking a
 * shop all call getShopUserManageData with the current shopId. The presenter answers through
 * setShopUserManageData and finishRefresh. Adding opens ShopUserBindActivity for request 1. A
 * successful return or a delete calls autoRefresh, which reloads through onRefresh.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import net.melvelin.mall.adapter.ShopUserManageAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopUserManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.ShopUserManageBean;
import net.melvelin.mall.presenter.ShopUserManagePresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.ShopListDialog;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(ShopUserManagePresenter.class)
public class ShopUserManageActivity extends CommonMvpActivity<IShopUserManageContract.View, IShopUserManageContract.Presenter> implements IShopUserManageContract.View
        , OnRefreshListener, ShopUserManageAdapter.OnHandleListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    ShopUserManageAdapter mAdapter;
    List<ShopUserManageBean.ListBean> beans = new ArrayList<>();

    /**
     * Current shop; picking a shop replaces it, so later refreshes and the add screen use the new
     * one.
     */
    private int shopId = -1;
    private String shopName = "";
    /**
     * Only compared with 0 and 1: 0 shows a placeholder title, 1 shows the name with no picker,
     * and 2 or more enable the picker.
     */
    private int isMore = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        shopId = getIntent().getIntExtra("shopId",-1);
        shopName = getIntent().getStringExtra("shopName");
        isMore = getIntent().getIntExtra("isMore",0);
        // Example: isMore 3 adds the arrow and enables the title, so tapping it calls
        // getShopAvailable; isMore 1 shows shopName but a disabled title does not deliver clicks.
        if(isMore > 0){
            if(isMore>1){
                // setCompoundDrawables draws nothing without bounds, so the drawable is first
                // sized to its own minimum width and height.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTxtTitle.setCompoundDrawables(null, null, drawable, null);
                mTxtTitle.setCompoundDrawablePadding(5);
                mTxtTitle.setEnabled(true);
            }else{
                mTxtTitle.setCompoundDrawables(null, null, null, null);
                mTxtTitle.setEnabled(false);
            }
            mTxtTitle.setText(shopName);
        }else {
            mTxtTitle.setEnabled(false);
            mTxtTitle.setText("店铺名");
        }
        initRecycleView();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getShopUserManageData(true,shopId);
    }
    private void initRecycleView(){
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new ShopUserManageAdapter(R.layout.item_list_shop_user_manage, beans);
        mAdapter.setOnHandleListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Layout the adapter shows in place of rows when the list is empty.
        mAdapter.setEmptyView(R.layout.layout_no_data, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getShopUserManageData(true,shopId);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setShopUserManageData(List<ShopUserManageBean.ListBean> beans) {
        mAdapter.setNewData(beans);
    }

    @Override
    public void setShopAvailable(List<ShopManageBean.ListBean> beans) {
        // An empty result opens no dialog, so the title tap then has no visible effect.
        if(beans.size() > 0) {
            DialogUtils.showShopListDialog(this, beans, new ShopListDialog.OnItemClickCallback() {
                @Override
                public void onClick(int id, String name, boolean isChecked) {
                    // shopId is updated before reloading so the request, and any later add or
                    // refresh, target the chosen shop.
                    shopId = id;
                    mTxtTitle.setText(name);
                    getMvpPresenter().getShopUserManageData(true,shopId);
                }
            });
        }
    }

    @Override
    public void setUserDeleteData(CommonBean data) {
        ToastUtil.showShort(BaseApplication.getInstance(), "删除成功");
        // autoRefresh shows the header and fires onRefresh, which fetches the list again without
        // the deleted person.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_user_manage;
    }


    @OnClick({R.id.img_back, R.id.mBtnSubmit,R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.mBtnSubmit:
                // Request code 1 must match the check in onActivityResult for the list to refresh
                // after a bind.
                startActivityForResult(new Intent(this,ShopUserBindActivity.class).putExtra("shop_id",shopId),1);
                break;
            case R.id.txt_title:
                getMvpPresenter().getShopAvailable();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == RESULT_OK){
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onHandle(int bind_id) {
        // Only onConfirm sends the unbind request for this bind_id; cancelling leaves everything
        // unchanged.
        DialogUtils.showTipDialog("确定要解绑该店铺人员？",getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(View v) {
                getMvpPresenter().getUserDeleteData(bind_id);
            }

            @Override
            public void onCancel(View v) {

            }
        });
    }

}

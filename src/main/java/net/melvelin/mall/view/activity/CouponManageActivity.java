/*
 * Manages one shop's coupons: it lists them with paging, opens the add, detail, scan-to-check and
 * receive-record screens, deletes coupons, and lets the user switch shop. The shop comes from the
 * intent or, when the intent has none, from the preferences keys "shopSaleId" and "shopSaleName".
 * Every shop choice is written back to those keys. Launched without a shop, the activity first
 * fetches the shop list, and setShopListData settles on a shop before any coupons load; launched
 * with a shop, it loads coupons at once. The presenter answers through the set and finish methods,
 * and adapter callbacks arrive through the OnItemHandleListener methods.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import net.melvelin.mall.adapter.CouponMineAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICouponMineContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponMineBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.CouponMinePresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.ShopListDialog;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(CouponMinePresenter.class)
public class CouponManageActivity extends CommonMvpActivity<ICouponMineContract.View, ICouponMineContract.Presenter> implements ICouponMineContract.View, OnRefreshLoadMoreListener, CouponMineAdapter.OnItemHandleListener {

    @BindView(R.id.layout_empty)
    LinearLayout         mLayoutEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView         mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout   mRefreshLayout;
    @BindView(R.id.txt_title)
    TextView             mTxtTitle;

    @BindView(R.id.img_right)
    ImageView            mImgRight;
    @BindView(R.id.ll_change_shop)
    LinearLayout         ll_change_shop;
    @BindView(R.id.tv_shop_name)
    TextView             tv_shop_name;
    @BindView(R.id.tv_change_shop)
    TextView             tv_change_shop;

    /**
     * The list first given to the adapter.
     */
    List<CouponMineBean.ListBean> beans = new ArrayList<>();
    CouponMineAdapter mAdapter;

    /**
     * -1 means no shop; it stays -1 only when neither the intent nor the preferences hold a shop
     * id, or when the fetched shop list is empty.
     */
    private int     shop_id      = -1;
    /**
     * True only when the intent named a shop. In that case initData skips the shop-list lookup and
     * a refresh in setShopListData never changes the shop.
     */
    private boolean isFromShop   = false;
    private String  shop_name    = "";
    /**
     * Cache of the fetched shops, refilled by every setShopListData call; the change-shop click
     * opens the dialog directly when the cache is not empty.
     */
    List<ShopManageBean.ListBean> shopListBeans = new ArrayList<ShopManageBean.ListBean>();


    @Override
    protected void initView(Bundle savedInstanceState) {
        shop_id = getIntent().getIntExtra("shopId", -1);
        shop_name = getIntent().getStringExtra("shopName");
        // With no shop in the intent, the last stored shop is used, and setShopListData later
        // checks it against the fetched list. With a shop in the intent, it is stored so that a
        // later launch without one reopens it.
        if (shop_id == -1) {
            isFromShop = false;
            shop_id = PreferencesUtils.getInt(BaseApplication.getInstance(), "shopSaleId", -1);
            shop_name = PreferencesUtils.getString(BaseApplication.getInstance(), "shopSaleName");
        } else {
            isFromShop = true;
            PreferencesUtils.putInt(BaseApplication.getInstance(), "shopSaleId", shop_id);
            PreferencesUtils.putString(BaseApplication.getInstance(), "shopSaleName", shop_name);
        }
        mTxtTitle.setText("代金券");

        tv_shop_name.setText(shop_name);
        mImgRight.setImageResource(R.drawable.ic_add_white_01);
        mImgRight.setVisibility(View.VISIBLE);

        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new CouponMineAdapter(R.layout.item_list_coupon_mine, beans);
        mAdapter.setOnItemHandleListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // Launched for a shop, coupons load directly; otherwise the shop list comes first and
        // setShopListData issues the coupon request.
        if (isFromShop) {
            getMvpPresenter().getCouponMineData(true, shop_id);

        } else {
            getMvpPresenter().getShopListData(true);
        }
        // The progress is hidden again in finishRefresh.
        showProgress();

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
    public int setLayoutId() {
        return R.layout.activity_coupon_manage;
    }

    @OnClick({R.id.img_back, R.id.img_right, R.id.txt_coupon_add, R.id.txt_coupon_check, R.id.txt_coupon_mine, R.id.tv_change_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_coupon_add:
            case R.id.img_right:
                // Both the add icon and the add text open the add screen with request code 2, so a
                // RESULT_OK return refreshes the list.
                startActivityForResult(new Intent(CouponManageActivity.this, CouponAddActivity.class).putExtra("shop_id", shop_id), 2);
                break;
            case R.id.txt_coupon_check:
                // Request code 1 routes the scan result into onActivityResult.
                startActivityForResult(new Intent(CouponManageActivity.this, ZzzScanActivity.class).putExtra("shop_id", shop_id), 1);
                break;
            case R.id.txt_coupon_mine:
                startActivity(new Intent(CouponManageActivity.this, CouponMineActivity.class).putExtra("shop_id", shop_id).putExtra("shop_name", shop_name));
                break;
            case R.id.tv_change_shop:
                // Uses the cached shops when there are any; otherwise it fetches them with
                // isRefresh false, which makes setShopListData open the dialog once they arrive.
                if (shopListBeans.size() > 0) {
                    showShopDialog();
                } else {
                    getMvpPresenter().getShopListData(false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results are handled whatever the result code; a missing intent or missing extras
        // ends handling silently.
        if (requestCode == 1) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the scanned text and a shop id from the scan screen, and
                // that id (default -1) is used instead of this activity's field. result_type 2
                // only shows a failure toast, and other values do nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    int shop_id = bundle.getInt("shop_id", -1);
                    startActivity(new Intent(CouponManageActivity.this, CouponCheckActivity.class)
                            .putExtra("code", result).putExtra("shop_id", shop_id));


                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void onHandRecord(CouponMineBean.ListBean bean) {
        // Passes the coupon id, the shop name and the draw count to the record screen.
        startActivity(new Intent(CouponManageActivity.this, CouponReceiveRecordActivity.class)
                .putExtra("coupon_id", bean.getCouponId())
                .putExtra("shop_name", shop_name)
                .putExtra("count", bean.getDrawCount()));

    }

    @Override
    public void onShare(String shareValue) {
        DialogUtils.showShareDialog(CouponManageActivity.this, 0, 10, shareValue, true);
    }

    @Override
    public void onIntent(String id) {
        // The detail screen opens with request code 2, so returning RESULT_OK reloads the list.
        startActivityForResult(new Intent(CouponManageActivity.this, CouponDetailActivity.class)
                .putExtra("couponId", id), 2);
    }

    @Override
    public void onDelete(String couponId) {
        // The delete request is sent only after the user confirms, and cancelling does nothing.
        // setCouponDeleteData then refreshes the list.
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging may have been turned off by finishLoadMore, so it is turned back on before page
        // one is reloaded.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCouponMineData(true, shop_id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getCouponMineData(false, shop_id);
    }

    @Override
    public void finishRefresh() {
        // Also clears the progress shown in initData.
        hideProgress();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Stops further pages until a refresh or a shop change re-enables loading.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setCouponMineData(List<CouponMineBean.ListBean> listBeanList, int refreshType) {
        // refreshType 0 replaces the items and any other value appends them; the empty view is
        // shown only when the adapter ends up with no items.
        if (refreshType == 0) {
            mAdapter.setNewData(listBeanList);
        } else {
            mAdapter.addData(listBeanList);
        }
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCouponLineData(CommonBean bean) {
        // Refreshes the list through the header, which runs onRefresh.
        mRefreshLayout.autoRefresh();

    }

    @Override
    public void setShopListData(List<ShopManageBean.ListBean> shopListBeans, boolean isRefresh) {
        // The parameter shadows the field, so the cache is filled by copying from it, and the
        // field keeps its own list.
        this.shopListBeans.clear();
        this.shopListBeans.addAll(shopListBeans);
        // The change-shop row is shown for two or more shops, hidden for exactly one, and left as
        // it was for an empty list.
        if (shopListBeans.size() > 0) {
            if (shopListBeans.size() > 1) {
                ll_change_shop.setVisibility(View.VISIBLE);
            } else {
                ll_change_shop.setVisibility(View.GONE);
            }
        }

        // isRefresh true comes from the lookup in initData; false comes from the change-shop
        // click, which only wants the dialog.
        if (isRefresh) {
            if (!isFromShop) {
                // A stored shop that is still in the list is kept. Otherwise the first shop is
                // taken and stored; for example, stored id 7 with fetched shops 3 and 5 selects
                // shop 3 and its name. An empty list stores -1 and an empty name, then requests
                // coupons for -1.
                if (shop_id != -1 && CommonUtils.includeShop(shop_id, shopListBeans)) {
                    getMvpPresenter().getCouponMineData(true, shop_id);

                } else {
                    shop_id = shopListBeans.size() > 0 ? shopListBeans.get(0).getShopId() : -1;
                    shop_name =  shopListBeans.size() > 0 ? shopListBeans.get(0).getName() :"";
                    PreferencesUtils.putInt(BaseApplication.getInstance(), "shopSaleId", shop_id);
                    PreferencesUtils.putString(BaseApplication.getInstance(), "shopSaleName", shop_name);
                    tv_shop_name.setText(shop_name);
                    getMvpPresenter().getCouponMineData(true, shop_id);
                }
            }
        } else {
            showShopDialog();
        }

    }

    private void showShopDialog() {
        // Picking a shop stores it, updates the header text, re-enables paging and loads that
        // shop's first page.
        DialogUtils.showShopListDialog(CouponManageActivity.this, shopListBeans, new ShopListDialog.OnItemClickCallback() {
            @Override
            public void onClick(int shopId, String name, boolean enableBill) {
                PreferencesUtils.putInt(BaseApplication.getInstance(), "shopSaleId", shopId);
                PreferencesUtils.putString(BaseApplication.getInstance(), "shopSaleName", name);
                shop_id = shopId;
                shop_name = name;
                tv_shop_name.setText(shop_name);
                mRefreshLayout.setEnableLoadMore(true);
                getMvpPresenter().getCouponMineData(true, shop_id);
            }
        });
    }

    @Override
    public void setCouponDeleteData(CommonBean bean) {
        // Confirms the deletion, then reloads the list through the header refresh.
        ToastUtil.showShort(BaseApplication.getInstance(), "删除成功");
        mRefreshLayout.autoRefresh();

    }
}

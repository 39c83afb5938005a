/*
 * Shows the management screen for one shop: its header info plus entry points to products, orders,
 * reports, coupons and sharing, with visibility driven by a permission response fetched per shop.
 * initView reads isMore, shopId and currentItem from the launching Intent and, when isMore is
 * above 0, saves shopId under "shopHandleId" and asks the presenter for the shop detail. initData
 * then requests permissions and preloads the shop list without opening the dialog. The presenter
 * reports back through setShopDetail, setShopListData and finishRefresh. Switching shops in the
 * dialog or returning from the add screen updates shopId, the stored preference, the detail and
 * the permissions together, so later clicks that pass shopId use the newest one.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopDetailContract;
import net.melvelin.mall.model.bean.OperationBean;
import net.melvelin.mall.model.bean.ShopDetailBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.ShopDetailPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.dialog.ShopListDialog;

/**
 * 店铺详情
 */
@CreatePresenterAnnotation(ShopDetailPresenter.class)
public class ShopDetailActivity extends CommonMvpActivity<IShopDetailContract.View, IShopDetailContract.Presenter> implements IShopDetailContract.View, OnRefreshListener {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_shop_change)//更换店铺
            ImageView mImgShopChange;
    @BindView(R.id.img_shop_icon)//店铺头像
            ImageView mImgShopIcon;
    @BindView(R.id.txt_shop_name)//店铺名称
            TextView mTxtShopName;
    @BindView(R.id.txt_shop_phone)//店铺电话
            TextView mTxtShopPhone;
    @BindView(R.id.txt_shop_address)//店铺地址
            TextView mTxtShopAddress;
    @BindView(R.id.rl_direct_sell)
    LinearLayout mRlDirectSell;//直销
    @BindView(R.id.txt_product1)//自营商品管理
            TextView mTxtProduct1;
    @BindView(R.id.txt_consignment)//委托商品管理
            TextView mTxtConsignment;
    @BindView(R.id.txt_product2)//直推商品管理
            TextView mTxtProduct2;
    @BindView(R.id.view_placeholder)//占位
            View mViewPlaceholder;
    @BindView(R.id.txt_shop_coupon)//领取优惠券管理
            TextView mTxtShopCoupon;

    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;

    /**
     * Incremented when a shop is added. Example: 1 loads the detail and hides the change icon, 2
     * also shows it, 0 loads no detail at all.
     */
    private int isMore = 0;//店铺数量标记，大于0加载店铺详情，大于1显示切换店铺
    /**
     * Stays -1 when the Intent has no "shopId" extra; the permission request in initData is still
     * sent with that value.
     */
    private int shopId = -1;
    /**
     * Forwarded only to the self-run and direct-push product screens, not to the consignment one.
     */
    private int currentItem = 0;//传给商品管理页面的模块位置

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isMore = getIntent().getIntExtra("isMore", 0);
        shopId = getIntent().getIntExtra("shopId", shopId);
        currentItem = getIntent().getIntExtra("currentItem", currentItem);
        // Only pull-down refresh is used here; load-more is switched off because the page has no
        // paging.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);

        mTxtTitle.setText("店铺管理");
        mTxtRight.setText("添加店铺");
        // With isMore 0 the change icon keeps whatever visibility the layout gives it and no
        // detail is requested.
        if (isMore > 0) {
            mImgShopChange.setVisibility(isMore > 1 ? View.VISIBLE : View.GONE);
            // The same preference key is rewritten whenever the current shop changes, in the
            // dialog callback and after adding a shop.
            PreferencesUtils.putInt(BaseApplication.getInstance(), "shopHandleId", shopId);
            getMvpPresenter().getShopDetail(shopId);
        }

    }

    @Override
    protected void initData() {
        // Runs regardless of isMore, so permissions may be requested for shopId -1. Passing false
        // to getShopListData fills the cache without showing the dialog.
        getOperation(1, shopId);
        //预先加载店铺列表
        getMvpPresenter().getShopListData(false);
    }

    @OnClick({R.id.txt_order1, R.id.txt_shop_share, R.id.txt_shop_coupon, R.id.txt_product1, R.id.txt_product2, R.id.txt_product3,
            R.id.img_back, R.id.txt_report2, R.id.txt_report_check, R.id.txt_report1, R.id.txt_report3, R.id.txt_report4,
            R.id.txt_product4, R.id.img_shop_change, R.id.txt_order2, R.id.txt_order3, R.id.txt_order4, R.id.txt_consignment, R.id.txt_order_check,
            R.id.img_shop_arrow, R.id.txt_right, R.id.txt_title})
    public void onViewClicked(View view) {

        // Every id listed in the annotation has a case below; several screens receive the shop id
        // under "shopId" while the report screens expect "shop_id".
        switch (view.getId()) {
            case R.id.img_shop_arrow:
                // Request code 1 marks an edit; a RESULT_OK for it reloads the detail and is
                // passed on to this screen's caller.
                startActivityForResult(new Intent(this, ShopAddActivity.class).putExtra("shopId", shopId), 1);
                break;
            case R.id.txt_shop_coupon://领取优惠券
                // Sends whatever text the name view shows at click time, which is the layout's
                // text until setShopDetail has run.
                startActivity(new Intent(this, CouponManageActivity.class).putExtra("shopId", shopId).putExtra("shopName", mTxtShopName.getText().toString()));
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_shop_share:
                //分享店铺
                DialogUtils.showShareDialog(this, 0, 1, shopId + "", true);
                break;
            case R.id.txt_right:
                //添加店铺
                startActivityForResult(new Intent(this, ShopAddActivity.class), 2);
                break;
            case R.id.txt_title:
            // The title is clickable even when the change icon is hidden. An empty cache triggers
            // a fetch with isDialog true, so setShopListData opens the dialog once the list
            // arrives.
            case R.id.img_shop_change:
                if (shopListBeans.size() > 0) {
                    showShopDialog();
                } else {
                    getMvpPresenter().getShopListData(true);
                }
                break;
            case R.id.txt_product1:
                //自营
                startActivity(new Intent(this, ProductIndexActivity.class).putExtra("shopId", shopId).putExtra("intentType", 1).putExtra("currentItem", currentItem));
                break;
            case R.id.txt_consignment:
                //委托
                startActivity(new Intent(this, ProductIndexActivity.class).putExtra("shopId", shopId).putExtra("intentType", 3));
                break;
            case R.id.txt_product2:
                //直推
                startActivity(new Intent(this, ProductIndexActivity.class).putExtra("shopId", shopId).putExtra("intentType", 2).putExtra("currentItem", currentItem));
                break;
            case R.id.txt_product3:
                // This entry only shows a toast and opens nothing.
                ToastUtil.showShort(BaseApplication.getInstance(), "功能未配置");
                break;
            case R.id.txt_product4:
                //一元抢店铺商品
                startActivity(new Intent(this, ShopProductOneManageActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.txt_report1:
                // The indicator_type values do not follow the view order: report1 sends 1, report2
                // sends 4, report3 sends 2 and report4 sends 3.
                startActivity(new Intent(this, ReportDetailActivity.class).putExtra("indicator_type", 1).putExtra("shop_id", shopId));
                break;

            case R.id.txt_report2:
                startActivity(new Intent(this, ReportDetailActivity.class).putExtra("indicator_type", 4).putExtra("shop_id", shopId));
                break;
            case R.id.txt_report3:
                startActivity(new Intent(this, ReportDetailActivity.class).putExtra("indicator_type", 2).putExtra("shop_id", shopId));
                break;
            case R.id.txt_report4:
                startActivity(new Intent(this, ReportDetailActivity.class).putExtra("indicator_type", 3).putExtra("shop_id", shopId));
                break;
            case R.id.txt_report_check:
                //查看报表详情页面
                startActivity(new Intent(this, ReportTotalActivity.class).putExtra("shop_id", shopId));
                break;
            case R.id.txt_order_check:
                //查看订单
                startActivity(new Intent(this, OrderManageActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.txt_order1:
                startActivity(new Intent(this, OrderManageActivity.class).putExtra("shopId", shopId).putExtra("currentPosition", 1));
                break;
            case R.id.txt_order2:
                startActivity(new Intent(this, OrderManageActivity.class).putExtra("shopId", shopId).putExtra("currentPosition", 2));
                break;
            case R.id.txt_order3:
                startActivity(new Intent(this, OrderManageActivity.class).putExtra("shopId", shopId).putExtra("currentPosition", 3));
                break;
            case R.id.txt_order4:
                startActivity(new Intent(this, OrderManageActivity.class).putExtra("shopId", shopId).putExtra("currentPosition", 4));
                break;
        }
    }

    //显示店铺列表
    private void showShopDialog() {
        // Reads the cached list as it stands; the callback ignores isAllSelect.
        DialogUtils.showShopListDialog(this, shopListBeans, new ShopListDialog.OnItemClickCallback() {
            @Override
            public void onClick(int id, String name, boolean isAllSelect) {
                // Stores the picked shop as the current one, then reloads its detail. The
                // permission views are requested again as well.
                PreferencesUtils.putInt(BaseApplication.getInstance(), "shopHandleId", id);
                // shopId is updated before the requests so that both they and any later click
                // handler use the picked shop.
                shopId = id;
                getMvpPresenter().getShopDetail(shopId);
                getOperation(1, shopId);
            }
        });
    }

    //获取权限
    private void getOperation(int type, int shopId) {
        // The type argument is 1 at every call site here, and the shopId parameter shadows the
        // field. The request runs on the io scheduler, delivers on the main thread and is bound to
        // the activity lifecycle.
        RetrofitClient.getService().getOperation(type, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ShopDetailActivity.this.<BaseResponse<OperationBean>>bindLifeycle())
                .subscribe(new Observer<BaseResponse<OperationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OperationBean> response) {
                        // Any status other than 1 leaves the permission-driven views as they were.
                        if (response.getStatus() == 1) {
                            OperationBean responseData = response.getData();
                            setShopView(responseData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onError and onComplete end the refresh animation, so it stops
                        // whether or not the status was 1.
                        finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        finishRefresh();
                    }
                });
    }

    private void setShopView(OperationBean responseData) {
        // INVISIBLE keeps the header's space for the add button, while most entries below use GONE
        // and free their space.
        mTxtRight.setVisibility(responseData.getCanCreateShop() == 1 ? View.VISIBLE : View.INVISIBLE);//添加店铺
        // The direct-sell block stays visible if either self-run or consignment selling is
        // allowed.
        mRlDirectSell.setVisibility((responseData.getCanDirectSell() == 1 || responseData.getCanIndirectSell() == 1) ? View.VISIBLE : View.GONE);//直销订单
        mTxtProduct1.setVisibility(responseData.getCanDirectSell() == 1 ? View.VISIBLE : View.GONE);//自营商品
        mTxtConsignment.setVisibility(responseData.getCanIndirectSell() == 1 ? View.VISIBLE : View.GONE);//委托商品
        mTxtProduct2.setVisibility(responseData.getCanDirectPromotionSell() == 1 ? View.VISIBLE : View.GONE);//直推商品
        // Sums the three flags. Example: flags 1, 0, 1 give weight 4 - 2 = 2, and all three set
        // give 1.
        int placeWeight = 4 - (responseData.getCanDirectSell() + responseData.getCanIndirectSell() + responseData.getCanDirectPromotionSell());
        // Width 0 with a weight lets the placeholder fill the row's leftover share once hidden
        // entries are gone.
        mViewPlaceholder.setLayoutParams(new LinearLayout.LayoutParams(0, 1, placeWeight));
        mTxtShopCoupon.setVisibility(responseData.getCanUseCoupon() == 1 ? View.VISIBLE : View.INVISIBLE);//领取优惠券
        mLlOrder.setVisibility(responseData.getCanUseOrder() == 1 ? View.VISIBLE : View.GONE);//订单

    }

    /**
     * 显示当前店铺的信息
     *
     * @param responseData 店铺详情
     */
    @Override
    public void setShopDetail(ShopDetailBean responseData) {

        // Fills the header from the nested shop object; the avatar goes through RoundImageLoad.
        ShopDetailBean.ShopBean shop = responseData.getShop();
        RoundImageLoad.loadImage(this, shop.getAvatar(), mImgShopIcon);
        mTxtShopName.setText(shop.getName());
        mTxtShopPhone.setText(shop.getContact());
        mTxtShopAddress.setText(shop.getAddress());
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only permissions; the shop header is not requested again.
        getOperation(1, shopId);
    }

    @Override
    public void finishRefresh() {
        // Called from the permission observer when it ends, whether it succeeds or fails.
        mRefreshLayout.finishRefresh();
    }

    /**
     * Shared by showShopDialog and the title and change-icon clicks; it stays empty until the
     * first setShopListData.
     */
    List<ShopManageBean.ListBean> shopListBeans = new ArrayList<>();

    @Override
    public void setShopListData(List<ShopManageBean.ListBean> data, boolean isDialog) {
        // The list is replaced, not appended, so repeated loads never duplicate shops.
        shopListBeans.clear();
        shopListBeans.addAll(data);
        if (isDialog) {
            //显示店铺列表
            showShopDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //编辑店铺
                setResult(RESULT_OK);
                getMvpPresenter().getShopDetail(shopId);
            } else if (requestCode == 2) {
                //添加店铺,刷新店铺详情页面
                isMore += 1;
                if (isMore > 0) {
                    mImgShopChange.setVisibility(isMore > 1 ? View.VISIBLE : View.GONE);
                    // Keeps the previous shopId if the result carries no "shopId" extra.
                    shopId = data.getIntExtra("shopId", shopId);
                    PreferencesUtils.putInt(BaseApplication.getInstance(), "shopHandleId", shopId);
                    getMvpPresenter().getShopDetail(shopId);
                    getOperation(1, shopId);
                    // Reloads the cached list silently so the next dialog includes the new shop.
                    getMvpPresenter().getShopListData(false);
                }
            }
        }
    }

}

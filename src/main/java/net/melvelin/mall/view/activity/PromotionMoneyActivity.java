/*
 * Builds a shop's promotion dashboard with five sections: union shops, market events, live rooms,
 * sale products and coupons. initData asks the presenter for the user's managed shops.
 * setShopListData picks the first shop and calls refreshData, which sends one request per section.
 * Each section's setter fills its list, shows or hides its block, raises its own flag and calls
 * checkProgress, which acts only once all five flags are up. Pull-to-refresh and the shop picker
 * both rerun refreshData on the current shop_id, while favourite taps call the Retrofit service
 * directly from this screen.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.CouponAdapter;
import net.melvelin.mall.adapter.PromotionLiveListAdapter;
import net.melvelin.mall.adapter.PromotionMarketListAdapter;
import net.melvelin.mall.adapter.SaleProductAdapter;
import net.melvelin.mall.adapter.UnionShopAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IPromotionMoneyContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.model.bean.LiveRoomsBean;
import net.melvelin.mall.model.bean.PromotionMarketBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.UnionShopBean;
import net.melvelin.mall.presenter.PromotionMoneyPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.ShopListDialog;
import net.melvelin.mall.view.fragment.PromotionCouponFragment;
import net.melvelin.mall.view.fragment.PromotionMarketFragment;
import net.melvelin.mall.view.fragment.PromotionProductFragment;
import net.melvelin.mall.view.widget.StarContainer;

@CreatePresenterAnnotation(PromotionMoneyPresenter.class)
public class PromotionMoneyActivity extends CommonMvpActivity<IPromotionMoneyContract.View, IPromotionMoneyContract.Presenter> implements IPromotionMoneyContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.rvLive)
    RecyclerView rvLive;
    @BindView(R.id.img_share_promotion)
    ImageView img_share_promotion;
    @BindView(R.id.rvSaleProduct)
    RecyclerView rvSaleProduct;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    @BindView(R.id.rvEvent)
    RecyclerView rvEvent;
    @BindView(R.id.rvUnionShop)
    RecyclerView rvUnionShop;
    @BindView(R.id.ll_shop_top)
    LinearLayout mLlShopTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_change_shop)
    TextView tv_change_shop;
    @BindView(R.id.ll_change_shop)
    LinearLayout ll_change_shop;
    @BindView(R.id.ll_live)
    LinearLayout ll_live;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_event)
    LinearLayout ll_event;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    List<SaleProductBean.ListBean> saleProducteans = new ArrayList<>();
    List<CouponListBean.CouponItemBean> couponBeans = new ArrayList<>();
    List<PromotionMarketBean.ItemsBean> eventBeans = new ArrayList<>();
    List<LiveRoomsBean.ListBean> liveBeans = new ArrayList<>();
    List<UnionShopBean.ShopsBean> unionShopBeans = new ArrayList<>();

    SaleProductAdapter mSaleProductAdapter;
    CouponAdapter mCouponAdapter;
    PromotionMarketListAdapter mEventAdapter;
    PromotionLiveListAdapter mLiveAdapter;
    UnionShopAdapter mUnionShopAdapter;
    private String shop_name = "";
    List<ShopManageBean.ListBean> myShopBeans = new ArrayList<>();
    StarContainer starContainer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "shopId" extra is only a starting value, because setShopListData later replaces
        // shop_id with the first managed shop's id; -1 is kept when the extra is absent.
        shop_id = getIntent().getIntExtra("shopId", -1);
        title = getIntent().getStringExtra("title");
        mTxtTitle.setText(title);
        initRecycleView();
    }

    @Override
    protected void initData() {
        // The argument true asks for a fresh shop list; section data is only requested after this
        // list arrives in setShopListData.
        getMvpPresenter().getShopListData(true);
    }

    /**
     * Clears all five loaded flags before sending requests, so checkProgress waits for this
     * round's answers and not for stale ones from a previous shop or refresh.
     */
    private void refreshData() {
        isEventRefreshed = false;
        isLiveRefreshed = false;
        isCouponRefreshed = false;
        isProductRefreshed = false;
        isUnionShopRefreshed = false;
        getMvpPresenter().getUnionShopData(shop_id);
        // Each list request asks for page 0 with size items (3), so each section previews at most
        // three entries, and the "more" links open the full lists.
        getMvpPresenter().getSaleProductData(true, shop_id, 0, size);
        getMvpPresenter().getCouponData(true, shop_id, 0, size);
        getMvpPresenter().getEventsData(true, shop_id, 0, size);
        getMvpPresenter().getLiveRoomsData(true, shop_id, 0, size);
    }

    private void initRecycleView() {
        // Load-more stays off by default; onRefresh turns it on and finishRefresh or
        // finishLoadMore turns it off again.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        //推广导购店铺
        mUnionShopAdapter = new UnionShopAdapter(R.layout.item_promotion_money_shop, unionShopBeans);
        // Union shops scroll sideways in one row, while the other four sections use vertical
        // lists.
        rvUnionShop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mUnionShopAdapter.setOnHandlerListener(new UnionShopAdapter.OnHandlerListener() {
            @Override
            public void onHandler(UnionShopBean.ShopsBean item, int position, View targetView) {
                // Opens the union shop's sale page with two ids: shopId is the currently selected
                // own shop, and target_shop_id is the tapped shop, whose name becomes the title.
                startActivity(new Intent(PromotionMoneyActivity.this, UnionShopSaleActivity.class)
                        .putExtra("shopId", shop_id)
                        .putExtra("title", item.getName())
                        .putExtra("target_shop_id", item.getShopId()));
            }
        });
        rvUnionShop.setAdapter(mUnionShopAdapter);


        //市场活动
        mEventAdapter = new PromotionMarketListAdapter(R.layout.item_list_promotion_market_list, eventBeans);
        rvEvent.setLayoutManager(new LinearLayoutManager(this));
        mEventAdapter.setOnItemHandlerListener(new PromotionMarketListAdapter.OnItemHandlerListener() {
            @Override
            public void handler(int type, int id) {
                // Type 1 opens the event detail and type 2 opens the share dialog; any other type
                // is ignored.
                switch (type) {
                    case 1:
                        //跳详情
                        startActivity(new Intent(PromotionMoneyActivity.this, MarketDetailActivity.class)
                                .putExtra("event_id", id)
                                .putExtra("shop_id", shop_id));

                        break;
                    case 2:
                        //分享
                        DialogUtils.showShareDialog(PromotionMoneyActivity.this, 0, 29, id + "", true);
                        break;
                }
            }
        });
        rvEvent.setAdapter(mEventAdapter);

        //直播
        mLiveAdapter = new PromotionLiveListAdapter(R.layout.item_list_promotion_live_list, liveBeans);
        rvLive.setLayoutManager(new LinearLayoutManager(this));
        mLiveAdapter.setOnItemHandlerListener(new PromotionLiveListAdapter.OnItemHandlerListener() {
            @Override
            public void handler(int type, int id) {
                // Only type 2 (share) is handled for live rooms; taps of other types do nothing.
                switch (type) {
                    case 2:
                        //分享
                        DialogUtils.showShareDialog(PromotionMoneyActivity.this, 0, 23, id + "", true);
                        break;
                }
            }
        });
        rvLive.setAdapter(mLiveAdapter);

        //商品分享
        mSaleProductAdapter = new SaleProductAdapter(R.layout.item_list_sale_product, saleProducteans);
        mSaleProductAdapter.setOnHandlerListener(new SaleProductAdapter.OnHandlerListener() {

            @Override
            public void onShare(int itemId) {
                DialogUtils.showShareDialog(PromotionMoneyActivity.this, 0, 2, itemId + "", true);
            }

            @Override
            public void onIntent(SaleProductBean.ListBean item) {
                // The item id is passed twice, once as the string "itemId" and once as the int
                // "shareId"; shareText + "" turns a null share text into the string "null".
                startActivity(new Intent(PromotionMoneyActivity.this, ProductDetailActivity.class)
                        .putExtra("itemId", item.getItemId() + "")
                        .putExtra("shareText", item.getShareText() + "")
                        .putExtra("shareId", item.getItemId())
                        .putExtra("shareType", 2));
            }

            @Override
            public void onFavouriteChange(View targetView, SaleProductBean.ListBean item) {
                //判断收藏状态
                if (item.getFavourite() == 0) {
                    showProgress();
                    // The third argument 1 marks the favourite as a product; the coupon handler
                    // passes 2 for the same call.
                    RetrofitClient.getService().getFavouriteAppend(shop_id, item.getItemId(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(PromotionMoneyActivity.this.<BaseResponse<CommonBean>>bindLifeycle()).subscribe(new Observer<BaseResponse<CommonBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CommonBean> response) {
                            // Only status 1 counts as success; any other status leaves the item
                            // unchanged, and onComplete still hides the progress dialog.
                            if (response.getStatus() == 1) {
                                //显示动画
                                showStarAnim(targetView);
                                // The flag is set locally instead of reloading, so the list shows
                                // the new state at once without a new request.
                                item.setFavourite(1);
                                mSaleProductAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error path must hide the progress itself, because onComplete is
                            // not called after onError.
                            ToastUtil.showShort(BaseApplication.getInstance(), "添加失败");
                            hideProgress();
                        }

                        @Override
                        public void onComplete() {
                            hideProgress();
                        }
                    });
                }
            }
        });
        rvSaleProduct.setLayoutManager(new LinearLayoutManager(this));
        rvSaleProduct.setAdapter(mSaleProductAdapter);

        //优惠券
        mCouponAdapter = new CouponAdapter(R.layout.item_list_cunpon, couponBeans);
        mCouponAdapter.setOnHandlerListener(new CouponAdapter.OnHandlerListener() {
            @Override
            public void onShare(int couponId) {
                DialogUtils.showShareDialog(PromotionMoneyActivity.this, 0, 10, couponId + "", true);
            }

            @Override
            public void onFavouriteChange(View targetView, CouponListBean.CouponItemBean item) {
                //判断收藏状态
                if (item.getFavourite() == 0) {
                    showProgress();
                    // The coupon id is read from the nested coupon object, not from the list item
                    // itself.
                    RetrofitClient.getService().getFavouriteAppend(shop_id, item.getCoupon().getCouponId(), 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(PromotionMoneyActivity.this.<BaseResponse<CommonBean>>bindLifeycle()).subscribe(new Observer<BaseResponse<CommonBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CommonBean> response) {
                            if (response.getStatus() == 1) {
                                //显示动画
                                showStarAnim(targetView);
                                // The coupon is marked favourite locally after status 1, the same
                                // way as products, so the list updates without reloading.
                                item.setFavourite(1);
                                mCouponAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showShort(BaseApplication.getInstance(), "添加失败");
                            hideProgress();
                        }

                        @Override
                        public void onComplete() {
                            hideProgress();
                        }
                    });
                }
            }
        });
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(mCouponAdapter);
    }


    /**
     * Built as parallel lists by initFragmentData, where index i of titles, ids and fragments
     * describes the same tab.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Integer> ids = new ArrayList<>();

    /**
     * -1 means no shop has been chosen yet; it is overwritten by the intent extra, then by the
     * first managed shop, then by the shop picker.
     */
    private int shop_id = -1;
    private String title = "";
    /**
     * Page size used by every preview request in refreshData.
     */
    private int size = 3;

    /**
     * Clears all three lists first, so calling it again rebuilds the tabs instead of adding
     * duplicates. Each fragment is created with the shop_id current at that moment.
     */
    private void initFragmentData() {
        titles.clear();
        ids.clear();
        fragments.clear();
        titles.add("活动专场");
        ids.add(1);

        titles.add("商品推广");
        ids.add(2);

        titles.add("代金券推广");
        ids.add(3);

        // Each id maps to one fragment, so with ids 1, 2 and 3 the result is event, product and
        // coupon fragments, in the same order as titles.
        for (int id : ids) {
            switch (id) {
                case 1:
                    fragments.add(PromotionMarketFragment.newInstance(shop_id));
                    break;
                case 2:
                    fragments.add(PromotionProductFragment.newInstance(shop_id));
                    break;
                case 3:
                    fragments.add(PromotionCouponFragment.newInstance(shop_id));
                    break;
            }
        }
    }

    @Override
    public void finishRefresh() {
        // Ends both the header and footer animations, then disables load-more so the footer stays
        // off until the next pull-to-refresh.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void finishLoadMore() {
        // Only turns load-more off; it does not call finishLoadMore on the layout.
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * One flag per section, reset by refreshData and set by that section's setter; checkProgress
     * needs all five to be true.
     */
    boolean isEventRefreshed = false;
    boolean isLiveRefreshed = false;
    boolean isCouponRefreshed = false;
    boolean isProductRefreshed = false;
    boolean isUnionShopRefreshed = false;

    @Override
    public void setPromotionMoneyData(List<SaleProductBean.ListBean> itemList, int cnt) {
        saleProducteans.clear();
        // Replaces the list contents in place, because the adapter holds a reference to this same
        // list object.
        saleProducteans.addAll(itemList);
        mSaleProductAdapter.notifyDataSetChanged();
        ll_product.setVisibility(saleProducteans.size() > 0 ? View.VISIBLE : View.GONE);
        isProductRefreshed = true;
        checkProgress();
    }

    // Once every section has loaded, show the empty view if all of them are empty
    private void checkProgress() {
        if (isEventRefreshed && isLiveRefreshed && isCouponRefreshed && isUnionShopRefreshed && isProductRefreshed) {
            // Live rooms are checked through the adapter's data, because setLiveRoomsData passes
            // its list to setNewData and never fills liveBeans.
            if ((couponBeans == null || couponBeans.size() == 0)
                    && (eventBeans == null || eventBeans.size() == 0)
                    && (liveBeans == null || mLiveAdapter.getData().size() == 0)
                    && (saleProducteans == null || saleProducteans.size() == 0)
                    && (unionShopBeans == null || unionShopBeans.size() == 0)) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
            // Progress is hidden only after the last of the five sections reports, whatever order
            // they arrive in.
            hideProgress();
        }
    }

    @Override
    public void setUnionShopData(List<UnionShopBean.ShopsBean> shops) {
        unionShopBeans.clear();
        // A null list is treated like an empty one, so the shop row is hidden and the flag is
        // still raised.
        if (shops != null) {
            unionShopBeans.addAll(shops);
        }
        mUnionShopAdapter.notifyDataSetChanged();
        // The whole top shop row hides when there are no union shops.
        mLlShopTop.setVisibility(unionShopBeans.size() > 0 ? View.VISIBLE : View.GONE);
        isUnionShopRefreshed = true;
        checkProgress();
    }

    @Override
    public void setCouponData(CouponListBean data) {
        couponBeans.clear();
        // Either a null response or null items leaves the coupon list empty, and the flag is still
        // raised so checkProgress can finish.
        if (data != null && data.getItems() != null) {
            couponBeans.addAll(data.getItems());
        }
        mCouponAdapter.notifyDataSetChanged();
        ll_coupon.setVisibility(couponBeans.size() > 0 ? View.VISIBLE : View.GONE);
        isCouponRefreshed = true;
        checkProgress();
    }

    @OnClick({R.id.img_back, R.id.txt_promotion_more, R.id.txt_coupon_more, R.id.img_share_promotion, R.id.tv_change_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_change_shop:
                // If shops are already loaded, this opens the picker. Otherwise it only asks for
                // the list again, and setShopListData then picks the first shop and refreshes
                // instead of opening the picker.
                if (myShopBeans.size() > 0) {
                    showShopDialog();
                } else {
                    getMvpPresenter().getShopListData(true);
                }
                break;
            case R.id.img_share_promotion:
                // Opens the collection list for result with request code 1, passing the current
                // shop.
                startActivityForResult(new Intent(this, CollectionListActivity.class).putExtra("shopId", shop_id), 1);
                break;
            case R.id.txt_promotion_more:
                startActivity(new Intent(this, SaleProductActivity.class).putExtra("shopId", shop_id));
                break;
            case R.id.txt_coupon_more:
                startActivity(new Intent(this, CouponListActivity.class).putExtra("shopId", shop_id));
                break;
        }
    }


    @Override
    public void setShopListData(List<ShopManageBean.ListBean> list, boolean refresh) {
        //我管理的店铺
        myShopBeans.clear();
        // An empty or null list shows the empty view and sends no section requests.
        if (list != null && list.size() > 0) {
            myShopBeans.addAll(list);
            // The first managed shop becomes the selected one, replacing any shopId given by the
            // intent.
            shop_id = myShopBeans.size() > 0 ? myShopBeans.get(0).getShopId() : -1;
            shop_name = myShopBeans.size() > 0 ? myShopBeans.get(0).getName() : "";
            tv_shop_name.setText(shop_name);
            // The change-shop control appears only when there is more than one shop to switch
            // between.
            if (myShopBeans.size() > 1) {
                ll_change_shop.setVisibility(View.VISIBLE);
            } else {
                ll_change_shop.setVisibility(View.GONE);
            }
            refreshData();
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEventData(PromotionMarketBean data) {
        eventBeans.clear();
        // A null response or null items leaves the event list empty, and the flag is still raised.
        if (data != null && data.getItems() != null) {
            eventBeans.addAll(data.getItems());
        }
        mEventAdapter.notifyDataSetChanged();
        ll_event.setVisibility(eventBeans.size() > 0 ? View.VISIBLE : View.GONE);
        isEventRefreshed = true;
        checkProgress();
    }

    @Override
    public void setLiveRoomsData(LiveRoomsBean data) {
        // Unlike the other setters, this one swaps the adapter's data directly instead of
        // refilling a field list; visibility is then read back from the adapter.
        mLiveAdapter.setNewData(data.getListBeans());
        ll_live.setVisibility(mLiveAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        isLiveRefreshed = true;
        checkProgress();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Enables load-more for the duration of the refresh; finishRefresh turns it off again.
        mRefreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void setHandlerFavourite() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_promotion_money;
    }

    private void showShopDialog() {

        // The dialog lists the same myShopBeans that were loaded by setShopListData.
        DialogUtils.showShopListDialog(this, myShopBeans, new ShopListDialog.OnItemClickCallback() {
            @Override
            public void onClick(int shop_id, String shop_name, boolean delete) {
                PromotionMoneyActivity.this.shop_id = shop_id;
                PromotionMoneyActivity.this.shop_name = shop_name;
                tv_shop_name.setText(PromotionMoneyActivity.this.shop_name);
                // Reloads every section for the newly chosen shop and resets all five loaded
                // flags.
                refreshData();
            }
        });
    }

    private void showStarAnim(View targetView) {
        // A new StarContainer is made for each animation, and the field keeps only the most recent
        // one.
        starContainer = new StarContainer(this);
        // Passes the tapped view, the share icon and a yellow star drawable to build the animated
        // layout, so the star is set up between the tapped item and the share icon.
        View animateLayout = starContainer.getAnimateLayout(targetView, img_share_promotion, R.drawable.ic_star_yellow);
        starContainer.startAnimation(animateLayout);
    }
}

/*
 * Shows the user's saved products and coupons for one shop at a time, with a horizontal strip of
 * shops to switch between. initView reads the shop ids from the intent, styles the share button
 * and builds the three lists, and initData asks the presenter for the shops. setUnionShopData then
 * picks the selected shop and requests its lists, and setColectionListData fills the product and
 * coupon adapters. Tapping another shop scrolls the strip and reloads, and a confirmed long-press
 * deletes a favourite, then reloads. target_shop_id is the shared state every list request and the
 * share dialog read, and it stays 0 until a shop is chosen.
 */
package net.melvelin.mall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.CollectSaleCouponAdapter;
import net.melvelin.mall.adapter.CollectSaleProductAdapter;
import net.melvelin.mall.adapter.UnionShopAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IColectionListContract;
import net.melvelin.mall.model.bean.ColectionListBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.UnionShopBean;
import net.melvelin.mall.presenter.ColectionListPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

/**
 * Description    ：收藏列表页面
 */
@CreatePresenterAnnotation(ColectionListPresenter.class)
public class CollectionListActivity extends CommonMvpActivity<IColectionListContract.View, IColectionListContract.Presenter> implements IColectionListContract.View, OnRefreshLoadMoreListener {

    /**
     * Horizontal shop strip; the tapped item becomes the selected shop.
     */
    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView1;
    /**
     * Saved products of the selected shop.
     */
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView2;
    /**
     * Saved coupons of the selected shop.
     */
    @BindView(R.id.recyclerView3)
    RecyclerView mRecyclerView3;
    /**
     * Shown only while the coupon adapter holds at least one entry; see setColectionListData.
     */
    @BindView(R.id.ll_coupon_title)
    LinearLayout ll_coupon_title;
    @BindView(R.id.ll_product_title)
    LinearLayout ll_product_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Share button: visible only when the shop list is non-empty, and it shares target_shop_id.
     */
    @BindView(R.id.txt_right)
    TextView tv_right;
    /**
     * Made visible only when the shop request returns no shops.
     */
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    UnionShopAdapter mUnionShopAdapter;
    CollectSaleProductAdapter productAdapter;
    CollectSaleCouponAdapter couponAdapter;

    List<UnionShopBean.ShopsBean> shopsBeans = new ArrayList<>();
    List<ColectionListBean.ProductList> productBeans = new ArrayList<>();
    List<ColectionListBean.CouponBeanX> couponBeans = new ArrayList<>();

    /**
     * Currently highlighted shop, set in setUnionShopData; the strip's tap handler clears its flag
     * first, so it must be set before any shop tap.
     */
    UnionShopBean.ShopsBean selectShopBan;
    /**
     * From the "shopId" extra, -1 when absent, and passed unchanged to every presenter request.
     */
    int shop_id = 0;
    /**
     * Stays 0 in this class and is sent with each list request.
     */
    int group_id = 0;
    /**
     * Shop whose favourites are listed; 0 means none chosen, and then requsetListData sends
     * nothing.
     */
    int target_shop_id = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A non-zero "target_shop_id" extra preselects that shop once the strip loads, if it is in
        // the list.
        shop_id = getIntent().getIntExtra("shopId", -1);
        target_shop_id = getIntent().getIntExtra("target_shop_id", 0);

        mTxtTitle.setText("收藏");

        tv_right.setText("推广收藏");
        tv_right.setTextColor(getResources().getColor(R.color.white));
        tv_right.setBackground(getResources().getDrawable(R.drawable.bg_f24c4c_5));
        // Replaces the button's layout params entirely, so this placement overrides the layout
        // file; the RelativeLayout params assume a RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = (int) getResources().getDimension(R.dimen.dp_5);
        tv_right.setLayoutParams(params);
        tv_right.setPadding((int) getResources().getDimension(R.dimen.dp_10),
                (int) getResources().getDimension(R.dimen.dp_5),
                (int) getResources().getDimension(R.dimen.dp_10),
                (int) getResources().getDimension(R.dimen.dp_5));

        // Default outcome is cancelled; a successful removal switches it to RESULT_OK so the
        // caller can tell the favourites changed.
        setResult(RESULT_CANCELED);

        initRecycleView();

        // The activity itself handles both pull-to-refresh and load-more, through onRefresh and
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The progress indicator stays up until setUnionShopData hides it.
        showProgress();
        getMvpPresenter().getUnionShopData(shop_id);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mUnionShopAdapter = new UnionShopAdapter(R.layout.item_collect_list_shop, shopsBeans);
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mUnionShopAdapter.setOnHandlerListener(new UnionShopAdapter.OnHandlerListener() {
            @Override
            public void onHandler(UnionShopBean.ShopsBean item, int position, View view) {

                // Re-tapping the selected shop skips the scroll and reload but still reapplies the
                // highlight below.
                if (target_shop_id != item.getShopId()) {

                    int size = mUnionShopAdapter.getData().size();

                    // Strips of two or fewer shops never scroll. For size 6, positions 0–1 scroll
                    // to the start, 2–3 centre the tapped view, and 4–5 scroll to position 5.
                    if (size > 2) {
                        if (position > 1 && position < size - 2) {
                            moveToCenter(view);
                        } else if (position >= 0 && position < 2) {
                            mRecyclerView1.smoothScrollToPosition(0);
                        } else {
                            mRecyclerView1.smoothScrollToPosition(size - 1);
                        }
                    }

                    // Updated before the request because requsetListData reads this field.
                    target_shop_id = item.getShopId();

                    showProgress();
                    requsetListData(true);
                }
                // Moves the highlight flag from the old shop to the new one; the full notify
                // redraws both items.
                selectShopBan.setSelect(false);
                selectShopBan = item;
                selectShopBan.setSelect(true);
                mUnionShopAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView1.setAdapter(mUnionShopAdapter);

        productAdapter = new CollectSaleProductAdapter(R.layout.list_item_collect_product_info, productBeans);
        // A long press asks before removing the product; a tap opens its detail, passing the item
        // id both as a string "itemId" and as a numeric "shareId", with shareType 2.
        productAdapter.setOnLongClickItemListener(new CollectSaleProductAdapter.OnHandlerListener() {
            @Override
            public void onLongClick(ColectionListBean.ProductList item) {
                DialogUtils.showTipDialog("是否从店铺中移除该商品", getSupportFragmentManager(), "移除", "取消", true,
                        new TipDialog.OnBtnClickListener() {
                            @Override
                            public void onConfirm(View view) {
                                showProgress();
                                removeFavourite(item.getFavouriteId());
                            }

                            @Override
                            public void onCancel(View view) {

                            }
                        });
            }

            @Override
            public void onClick(ColectionListBean.ProductList item) {
                startActivity(new Intent(CollectionListActivity.this,
                        ProductDetailActivity.class).putExtra("itemId", item.getProduct().getItemId() + "")
                        .putExtra("shareId", item.getProduct().getItemId())
                        .putExtra("shareType", 2));
            }
        });
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setAdapter(productAdapter);

        couponAdapter = new CollectSaleCouponAdapter(R.layout.item_list_collect_cunpon, couponBeans);
        // Coupons only handle long press, which confirms and then removes through the same
        // favourite deletion as products.
        couponAdapter.setOnLongClickItemListener(new CollectSaleCouponAdapter.OnLongClickItemListener() {
            @Override
            public void onLongClick(ColectionListBean.CouponBeanX item) {
                DialogUtils.showTipDialog("是否从店铺中移除该代金券", getSupportFragmentManager(), "移除", "取消", true,
                        new TipDialog.OnBtnClickListener() {
                            @Override
                            public void onConfirm(View view) {
                                showProgress();
                                removeFavourite(item.getFavouriteId());
                            }

                            @Override
                            public void onCancel(View view) {

                            }
                        });
            }
        });
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView3.setAdapter(couponAdapter);
    }

    /**
     * Scrolls the strip by the distance from the item's centre to the screen's centre. With a
     * 1080px screen and an item at x=700 that is 200px wide, itemCenter is 800, center is 540, and
     * the strip scrolls 260px left-to-right. Screen width is used, not the strip's width.
     */
    private void moveToCenter(View view) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int itemWidth = view.getWidth();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int center = screenWidth / 2;
        int itemCenter = location[0] + itemWidth / 2;
        int x = itemCenter - center;

        mRecyclerView1.smoothScrollBy(x, 0);
    }


    /**
     * Back closes the screen; the right button opens the share dialog for the selected shop, with
     * the id converted to a string.
     */
    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                DialogUtils.showShareDialog(CollectionListActivity.this, 0, 27, target_shop_id + "", true);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the selected shop. If target_shop_id is non-zero and matches a shop, that shop is
     * used; otherwise the first shop is used and its id replaces target_shop_id. With target 0, or
     * target 15 missing from the list, the first shop wins.
     */
    @Override
    public void setUnionShopData(List<UnionShopBean.ShopsBean> shopsBeansList) {
        mUnionShopAdapter.setNewData(shopsBeansList);
        hideProgress();

        if (!mUnionShopAdapter.getData().isEmpty()) {

            boolean setSelectShop = false;
            if (target_shop_id != 0) {
                for (int i = 0; i < mUnionShopAdapter.getData().size(); i++) {
                    UnionShopBean.ShopsBean shopsBean = mUnionShopAdapter.getData().get(i);
                    if (target_shop_id == shopsBean.getShopId()) {
                        selectShopBan = shopsBean;
                        selectShopBan.setSelect(true);
                        setSelectShop = true;
                        break;
                    }
                }
            }

            if (!setSelectShop) {
                selectShopBan = mUnionShopAdapter.getData().get(0);
                selectShopBan.setSelect(true);
                target_shop_id = selectShopBan.getShopId();
            }

            // Only a non-empty strip shows the share button and triggers the list request; an
            // empty result shows the empty layout and requests nothing.
            tv_right.setVisibility(View.VISIBLE);
            requsetListData(true);
            mUnionShopAdapter.notifyDataSetChanged();
        } else {
            tv_right.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing while no shop is selected (id 0). The flag goes through to the presenter, and
     * every call site in this class passes true.
     */
    private void requsetListData(boolean isRresh) {
        if (target_shop_id != 0) {
            showProgress();
            getMvpPresenter().getColectionListData(isRresh, shop_id, group_id, target_shop_id);
        }
    }


    /**
     * Deletes the favourite on an io thread and handles the reply on the main thread. Status 1
     * reloads the lists and marks the result OK; any other status only ends the progress in
     * onComplete. An error shows a toast and hides the progress.
     */
    private void removeFavourite(int favouriteId) {
        RetrofitClient.getService().deleteFavourite(favouriteId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CommonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CommonBean> commonBean) {
                        if (commonBean.getStatus() == 1) {
                            requsetListData(true);
                            setResult(RESULT_OK);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(BaseApplication.getInstance(), "移除失败");
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Re-enables load-more, which finishLoadMore switches off, then reloads from the start.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.setEnableLoadMore(true);
        requsetListData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requsetListData(true);
    }

    /**
     * Ends both the refresh and load-more indicators, whichever one was running.
     */
    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Turns load-more off until the next pull-to-refresh turns it back on.
     */
    @Override
    public void finishLoadMore() {
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Offset 0 replaces both lists and any other offset appends. Each section title is then shown
     * only if its adapter's combined data is non-empty.
     */
    @Override
    public void setColectionListData(ColectionListBean colectionListBean, int offset) {
        if (offset == 0) {
            productAdapter.setNewData(colectionListBean.getProductItems());
            couponAdapter.setNewData(colectionListBean.getCouponItems());
        } else {
            productAdapter.addData(colectionListBean.getProductItems());
            couponAdapter.addData(colectionListBean.getCouponItems());
        }
        hideProgress();

        ll_coupon_title.setVisibility(couponAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        ll_product_title.setVisibility(productAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_colectionlist;
    }
}

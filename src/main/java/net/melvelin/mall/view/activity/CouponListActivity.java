/*
 * Shows one shop's coupon list with pull-to-refresh and load-more paging, lets the user favourite
 * a coupon, and opens a collection screen for the same shop. The shop id is read from the intent
 * in initView and reused by every list request, by the favourite call and by the collection
 * screen. initData, onRefresh and onActivityResult ask the presenter for the first page, while
 * onLoadMore asks for the next one. The presenter answers through setCouponListData, finishRefresh
 * and finishLoadMore. finishLoadMore turns paging off, and each first-page reload turns it back on
 * so paging can resume.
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
import net.melvelin.mall.adapter.CouponAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICouponListContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.presenter.CouponListPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.widget.StarContainer;

@CreatePresenterAnnotation(CouponListPresenter.class)
public class CouponListActivity extends CommonMvpActivity<ICouponListContract.View, ICouponListContract.Presenter> implements ICouponListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_title)
    TextView             tv_title;
    @BindView(R.id.mLayoutNodata)
    View                 mLayoutNodata;
    @BindView(R.id.img_share_promotion)
    ImageView            img_share_promotion;

    /**
     * Created in initRecycleView, so it is null until initView has run.
     */
    CouponAdapter mAdapter;

    /**
     * The list first handed to the adapter; the activity never modifies it itself after that.
     */
    List<CouponListBean.CouponItemBean> beans = new ArrayList<CouponListBean.CouponItemBean>();

    /**
     * -1 when the launching intent carries no "shopId" extra; the value is passed on unchanged.
     */
    int shop_id;

    /**
     * Replaced with a new container on each successful favourite.
     */
    StarContainer starContainer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("代金券推广");
        shop_id = getIntent().getIntExtra("shopId", -1);

        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // Loads the first page once the views are set up; true asks for a first-page load, as in
        // onRefresh.
        getMvpPresenter().getCouponListData(true, shop_id);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new CouponAdapter(R.layout.item_list_cunpon, beans);
        mAdapter.setOnHandlerListener(new CouponAdapter.OnHandlerListener() {
            @Override
            public void onShare(int scene) {
                // The adapter's scene number is passed to the dialog as a string; 0 and 10 are
                // passed unchanged on every share.
                DialogUtils.showShareDialog(CouponListActivity.this, 0, 10,
                        scene + "", true);
            }

            @Override
            public void onFavouriteChange(View view, CouponListBean.CouponItemBean bean) {
                // Only a coupon with flag 0 sends a request; tapping an already favourited coupon
                // does nothing.
                if (bean.getFavourite() == 0) {
                    showProgress();
                    // The request runs on the io scheduler and its result arrives on the main
                    // thread, so the callbacks can touch views.
                    RetrofitClient.getService().getFavouriteAppend(shop_id, bean.getCoupon().getCouponId(), 2)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(CouponListActivity.this.<BaseResponse<CommonBean>>bindLifeycle())
                            .subscribe(new Observer<BaseResponse<CommonBean>>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                }

                                @Override
                                public void onNext(@NonNull BaseResponse<CommonBean> listBeanBaseResponse) {
                                    // Only status 1 counts as success. On success a star flies
                                    // from the tapped view to the share icon, the flag becomes 1
                                    // so a second tap sends nothing, and the whole list is
                                    // redrawn. Any other status leaves the coupon unchanged and
                                    // shows no message.
                                    if (listBeanBaseResponse.getStatus() == 1) {
                                        showStarAnim(view);
                                        bean.setFavourite(1);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        return;
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // The progress shown before the request is hidden here on
                                    // failure and in onComplete otherwise.
                                    hideProgress();
                                    ToastUtil.showShort(BaseApplication.getInstance(), "添加失败");
                                }

                                @Override
                                public void onComplete() {
                                    hideProgress();
                                }
                            });
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A previous finishLoadMore may have disabled paging, so it is re-enabled before page one
        // is reloaded.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCouponListData(true, shop_id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getCouponListData(false, shop_id);

    }

    @Override
    public void finishRefresh() {
        // Stops both the header and the footer animation, so the same call serves a finished
        // refresh or a finished load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Disables the footer, so no further pages are requested until a refresh re-enables it.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setCouponListData(CouponListBean couponListBean, int refreshType) {
        // refreshType 0 replaces the list with the new items and any other value appends them; for
        // example, 10 items shown plus 5 loaded gives 15.
        if (refreshType == 0) {
            mAdapter.setNewData(couponListBean.getItems());
        } else {
            mAdapter.addData(couponListBean.getItems());
        }
        // The empty-state view is shown only when the adapter holds no items after the update.
        mLayoutNodata.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);


    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_couponlist;
    }

    @OnClick({R.id.img_back,R.id.img_share_promotion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share_promotion:
                // Request code 1; when the screen returns, only the result code is checked.
                startActivityForResult(new Intent(CouponListActivity.this, CollectionListActivity.class)
                        .putExtra("shopId", shop_id), 1);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK reloads the first page with paging re-enabled.
        if (resultCode == RESULT_OK) {
            mRefreshLayout.setEnableLoadMore(true);
            getMvpPresenter().getCouponListData(true, shop_id);
        }
    }

    /**
     * Animates a yellow star drawable from the given view toward img_share_promotion.
     */
    private void showStarAnim(View view) {
        starContainer = new StarContainer(this);
        View starView = starContainer.getAnimateLayout(view, img_share_promotion,
                R.drawable.ic_star_yellow);
        starContainer.startAnimation(starView);
    }
}

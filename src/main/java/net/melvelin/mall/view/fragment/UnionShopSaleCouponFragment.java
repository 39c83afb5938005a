/*
 * Shows a paged, pull-to-refresh list of coupons for a union shop sale and lets the user share a
 * coupon or add it to favourites. Both shop ids come from the host activity's intent. initView
 * wires the header, footer, adapter and listeners, then initData asks the presenter for the first
 * page. The presenter answers through setCouponListData, finishRefresh and finishLoadMore, which
 * replace or append adapter data and toggle load-more. Favouriting calls the Retrofit service
 * directly and marks the item in place when the call succeeds.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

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
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IUnionShopSaleCouponContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.presenter.UnionShopSaleCouponPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.UnionShopSaleActivity;

@CreatePresenterAnnotation(UnionShopSaleCouponPresenter.class)
public class UnionShopSaleCouponFragment extends CommonMvpFragment<IUnionShopSaleCouponContract.View, IUnionShopSaleCouponContract.Presenter>
        implements IUnionShopSaleCouponContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    CouponAdapter mCouponAdapter;
    List<CouponListBean.CouponItemBean> couponBeans = new ArrayList<>();
    private int shop_id;
    private int target_shop_id;


    @Override
    protected void initView() {
        // Both ids default to -1 when the intent lacks the extra and are sent unchanged with every
        // list request.
        shop_id = getActivity().getIntent().getIntExtra("shopId", -1);
        target_shop_id = getActivity().getIntent().getIntExtra("target_shop_id", -1);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mCouponAdapter = new CouponAdapter(R.layout.item_list_cunpon, couponBeans);
        mCouponAdapter.setOnHandlerListener(new CouponAdapter.OnHandlerListener() {
            @Override
            public void onShare(int id) {
                // The coupon id is passed to the share dialog as a string.
                DialogUtils.showShareDialog((AppCompatActivity) getActivity(), 0, 10, id + "", true);
            }

            @Override
            public void onFavouriteChange(final View startView, final CouponListBean.CouponItemBean item) {
                // Only items with favourite 0 send a request; tapping one already marked 1 does
                // nothing.
                if (item.getFavourite() == 0) {
                    showProgress();
                    // Work runs on the io scheduler and results arrive on the main thread, so
                    // onNext can touch the adapter and the activity.
                    RetrofitClient.getService().getFavouriteAppend(shop_id, item.getCoupon().getCouponId(), 2)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(UnionShopSaleCouponFragment.this.<BaseResponse<CommonBean>>bindLifeycle())
                            .subscribe(new Observer<BaseResponse<CommonBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseResponse<CommonBean> response) {
                                    // Status 1 counts as success. The host, which must be a
                                    // UnionShopSaleActivity for this cast, animates from the
                                    // tapped view, the item flips to 1 so later taps are ignored,
                                    // and the list redraws. Any other status changes nothing and
                                    // shows no message.
                                    if (response.getStatus() == 1) {
                                        ((UnionShopSaleActivity) getActivity()).showStarAnim(startView);
                                        item.setFavourite(1);
                                        mCouponAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The progress indicator is hidden here and in onComplete
                                    // because either one ends the stream.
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
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setAdapter(mCouponAdapter);
    }

    @Override
    protected void initData() {
        // Unlike the visibility-gated product list, this loads the first page as soon as the view
        // is ready.
        getMvpPresenter().getCouponListData(true, shop_id, target_shop_id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-enables load-more, which finishLoadMore may have turned off, before asking for the
        // first page.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCouponListData(true, shop_id, target_shop_id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getCouponListData(false, shop_id, target_shop_id);
    }

    @Override
    public void finishRefresh() {
        // The same callback ends a refresh or a load-more, so both are stopped.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setCouponListData(CouponListBean couponListBean, int page) {
        // Page 0 replaces the coupons and any other page appends: 4 then 3 gives 7. The empty
        // layout shows only when no coupons remain.
        if (page == 0) {
            mCouponAdapter.setNewData(couponListBean.getItems());
        } else {
            mCouponAdapter.addData(couponListBean.getItems());
        }
        mLayoutEmpty.setVisibility(mCouponAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_unionshopsalecoupon;
    }
}

/*
 * Shows a shop's coupons in a pull-to-refresh list, with a link to more items, a share icon, and
 * per-coupon share and favourite actions. The shop id arrives through the arguments set by
 * newInstance and is read in initView. initData, pull-to-refresh and an RESULT_OK return from the
 * collection screen all ask the presenter for coupons with true. The presenter replies through
 * setCouponData and finishRefresh. Favouriting calls the service directly from this class; on
 * success it updates the item in place and plays a star animation toward the share icon.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
import net.melvelin.mall.contract.IPromotionCouponContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.presenter.PromotionCouponPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.CollectionListActivity;
import net.melvelin.mall.view.activity.SaleProductActivity;
import net.melvelin.mall.view.widget.StarContainer;

@CreatePresenterAnnotation(PromotionCouponPresenter.class)
public class PromotionCouponFragment extends CommonMvpFragment<IPromotionCouponContract.View, IPromotionCouponContract.Presenter> implements IPromotionCouponContract.View, OnRefreshListener, CouponAdapter.OnHandlerListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_more)
    TextView mTxtMore;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.img_share_promotion)
    ImageView mImgSharePromotion;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    CouponAdapter mCouponAdapter;
    /**
     * The empty list the adapter is created with; later loads go through mCouponAdapter.setNewData
     * rather than through this field.
     */
    List<CouponListBean.CouponItemBean> couponBeans = new ArrayList<>();
    /**
     * Replaced with a new instance on every successful favourite.
     */
    StarContainer starContainer;
    /**
     * A placeholder until initView reads the argument. Bundle.getInt yields 0, not -1, if the key
     * is missing.
     */
    private int shop_id = -1;

    public static PromotionCouponFragment newInstance(int shopId) {
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", shopId);
        PromotionCouponFragment fragment = new PromotionCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // getArguments is non-null only when the fragment was built through newInstance; a
        // fragment created any other way fails here.
        shop_id = getArguments().getInt("shop_id");
        mCouponAdapter = new CouponAdapter(R.layout.item_list_cunpon, couponBeans);
        mCouponAdapter.setOnHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mCouponAdapter);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Load-more is off, so only the refresh header triggers list requests.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getCouponData(true, shop_id);
    }

    @OnClick({R.id.img_share_promotion, R.id.txt_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share_promotion:
                // Request code 1 is matched in onActivityResult, which reloads the coupons once
                // the collection screen returns RESULT_OK.
                startActivityForResult(new Intent(getActivity(), CollectionListActivity.class).putExtra("shopId", shop_id), 1);
                break;
            case R.id.txt_more:
                // Opened without a result, so coming back from this screen does not reload the
                // list.
                startActivity(new Intent(getActivity(), SaleProductActivity.class)
                        .putExtra("shopId", shop_id));
                break;
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_promotion_coupon;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getCouponData(true, shop_id);
    }

    @Override
    public void onShare(int couponId) {
        // The cast requires the host activity to be an AppCompatActivity. The coupon id is passed
        // as a string, together with fixed arguments whose meaning lies in DialogUtils.
        DialogUtils.showShareDialog((AppCompatActivity) getActivity(), 0, 10, (couponId) + "", true);
    }

    @Override
    public void onFavouriteChange(View startView, CouponListBean.CouponItemBean item) {
        // Only an item not yet favourited (0) sends a request. Tapping an item already at 1 does
        // nothing, so this path never removes a favourite.
        if (item.getFavourite() == 0) {
            showProgress();
            // The request runs on the io scheduler and its results are delivered on the main
            // thread. bindLifeycle ties the stream to this fragment.
            RetrofitClient.getService()
                    .getFavouriteAppend(shop_id, item.getCoupon().getCouponId(), 2).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(PromotionCouponFragment.this.<BaseResponse<CommonBean>>bindLifeycle())
                    .subscribe(new Observer<BaseResponse<CommonBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CommonBean> commonBeanBaseResponse) {
                            // Only status 1 counts as success. Any other status leaves the item
                            // unchanged with no message, and onComplete still hides the progress.
                            if (commonBeanBaseResponse.getStatus() == 1) {
                                showStarAnim(startView);
                                // The item is changed directly and the adapter redraws from it, so
                                // no list reload is requested.
                                item.setFavourite(1);
                                mCouponAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // In RxJava an error skips onComplete, so the progress must be hidden
                            // here as well before the failure toast.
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

    /**
     * 显示收藏动画
     */
    private void showStarAnim(View view) {
        // A new StarContainer is created each time and given the tapped view, the share icon and
        // the yellow star drawable.
        starContainer = new StarContainer(getContext());
        View animateLayout = starContainer.getAnimateLayout(view, mImgSharePromotion, R.drawable.ic_star_yellow);
        starContainer.startAnimation(animateLayout);
    }

    @Override
    public void finishRefresh() {
        // Both indicators are stopped, so whichever one the request left running is cleared.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setCouponData(List<CouponListBean.CouponItemBean> beans) {
        // The more link shows only when at least five coupons come back: 4 hides it, 5 shows it.
        // beans must be non-null.
        mTxtMore.setVisibility(beans.size() >= 5 ? View.VISIBLE : View.GONE);
        mCouponAdapter.setNewData(beans);
        // This is checked after setNewData, so an empty reply shows the empty layout in place of
        // the cleared list.
        mLayoutEmpty.setVisibility(mCouponAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: other request codes, or a cancelled collection screen, leave the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            getMvpPresenter().getCouponData(true, shop_id);
        }
    }
}

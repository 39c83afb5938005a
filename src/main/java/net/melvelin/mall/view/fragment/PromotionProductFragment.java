/*
 * Shows one shop's promotion products in a pull-to-refresh list. The presenter loads the list
 * using the shop id taken from the fragment arguments. initView must run before initData and the
 * refresh callbacks, because it reads shop_id and creates the adapter that setPromotionMoneyData
 * later fills. The same presenter call reloads the list on pull-to-refresh and when the
 * collection-list screen returns OK for request code 1. Adapter callbacks open the share dialog or
 * the product detail screen. They can also add an item to favourites through a direct Retrofit
 * call, after which a star animation flies toward the share icon.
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
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.SaleProductAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IPromotionProductContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.presenter.PromotionProductPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.CollectionListActivity;
import net.melvelin.mall.view.activity.ProductDetailActivity;
import net.melvelin.mall.view.activity.SaleProductActivity;
import net.melvelin.mall.view.widget.StarContainer;

@CreatePresenterAnnotation(PromotionProductPresenter.class)
public class PromotionProductFragment extends CommonMvpFragment<IPromotionProductContract.View, IPromotionProductContract.Presenter>
        implements IPromotionProductContract.View, SaleProductAdapter.OnHandlerListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_more)
    TextView mTxtMore;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.img_share_promotion)
    ImageView mImgSharePromotion;


    /**
     * Starts empty, so the list shows nothing until the first load; setPromotionMoneyData checks
     * for emptiness through mAdapter.getData(), not through this field.
     */
    List<SaleProductBean.ListBean> beans = new ArrayList<>();
    SaleProductAdapter mAdapter;
    /**
     * Stays -1 until initView reads the arguments, so any request made before initView would carry
     * -1.
     */
    private int shop_id = -1;

    /**
     * Puts the id in the arguments Bundle under "shop_id", the key initView reads back. Android
     * restores arguments when it recreates the fragment, so the id survives recreation, which a
     * constructor parameter would not.
     */
    public static PromotionProductFragment newInstance(int shop_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", shop_id);
        PromotionProductFragment fragment = new PromotionProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_promotion_product;
    }

    @Override
    protected void initView() {
        // Assumes the fragment was built through newInstance; if the key is missing, Bundle.getInt
        // returns 0, not the -1 default.
        shop_id = getArguments().getInt("shop_id");
        mAdapter = new SaleProductAdapter(R.layout.item_list_sale_product, beans);
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Only whole-list reloads happen here: every presenter call in this class passes true, so
        // paging is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getPromotionMoneyData(true, shop_id);
    }

    @OnClick({R.id.txt_more, R.id.img_share_promotion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_more:
                // The extra key here is "shopId", not the "shop_id" key used in this fragment's
                // own arguments.
                startActivity(new Intent(getActivity(), SaleProductActivity.class).putExtra("shopId", shop_id));
                break;
            case R.id.img_share_promotion:
                // Request code 1 is the one onActivityResult checks before reloading the list.
                startActivityForResult(new Intent(getActivity(), CollectionListActivity.class).putExtra("shopId", shop_id), 1);
                break;
        }
    }

    @Override
    public void onShare(int shareId) {
        // The int shareId becomes a String through concatenation; the 2 matches the shareType
        // extra that onIntent sends to the detail screen.
        DialogUtils.showShareDialog((AppCompatActivity) getActivity(), 0, 2, shareId + "", true);
    }

    @Override
    public void onIntent(SaleProductBean.ListBean bean) {
        // The item id travels twice, as a String under "itemId" and as an int under "shareId".
        // Concatenating with "" turns a null share text into the text "null".
        startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("itemId", bean.getItemId() + "")
                .putExtra("shareText", bean.getShareText() + "").putExtra("shareId", bean.getItemId()).putExtra("shareType", 2));
    }

    @Override
    public void onFavouriteChange(View startView, SaleProductBean.ListBean item) {
        // Acts only on items not yet favourited (flag 0); a tap on an item already flagged does
        // nothing, so this path never removes a favourite.
        if (item.getFavourite() == 0) {
            showProgress();
            // The request runs on the io scheduler and its result arrives on the main thread, so
            // the callbacks below may touch views and the adapter.
            RetrofitClient.getService().getFavouriteAppend(shop_id, item.getItemId(), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(PromotionProductFragment.this.<BaseResponse<CommonBean>>bindLifeycle())
                    .subscribe(new Observer<BaseResponse<CommonBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CommonBean> resp) {
                            // Status 1 counts as success. Any other status leaves the item
                            // unchanged with no message, and onComplete then hides the progress.
                            if (resp.getStatus() == 1) {
                                showStarAnim(startView);
                                // Setting the flag locally makes a repeat tap fail the check above
                                // without a second request; notifyDataSetChanged redraws the star
                                // state.
                                item.setFavourite(1);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Progress is hidden here as well, because RxJava never calls
                            // onComplete after onError.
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
     * Holds only the most recent animation container; each showStarAnim call replaces it.
     */
    StarContainer starContainer;

    private void showStarAnim(View startView) {
        starContainer = new StarContainer(getContext());
        // Builds an animated yellow star that travels from the tapped view to the share image.
        View view = starContainer.getAnimateLayout(startView, mImgSharePromotion, R.drawable.ic_star_yellow);
        starContainer.startAnimation(view);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getPromotionMoneyData(true, shop_id);
    }

    /**
     * Ends both the refresh and the load-more indicators, because the presenter uses one callback
     * for both.
     */
    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setPromotionMoneyData(List<SaleProductBean.ListBean> list) {
        // The "more" link appears only when at least 5 items arrive: 4 items hide it, 5 show it.
        mTxtMore.setVisibility(list.size() >= 5 ? View.VISIBLE : View.GONE);
        mAdapter.setNewData(list);
        // Reads the size back from the adapter after setNewData, so the empty layout reflects what
        // the list actually holds.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request code 1 (the collection list) comes back with RESULT_OK; a
        // cancelled return leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            getMvpPresenter().getPromotionMoneyData(true, shop_id);
        }
    }
}

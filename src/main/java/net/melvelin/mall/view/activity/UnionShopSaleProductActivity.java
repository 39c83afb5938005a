/*
 * Shows one shop's sale products in a pull-to-refresh list that can load more pages, and lets the
 * user favourite, share, open or promote items. The shop ids come from the launching intent and
 * are sent unchanged with every list request to the presenter. The presenter replies through
 * setListData, finishRefresh and finishLoadMore. finishLoadMore switches load-more off, and it is
 * switched back on before each full reload, whether that reload comes from a pull, a favourite
 * change or a successful return from the collection screen. Favouriting calls the service directly
 * from here, updates the item in place and plays a star animation.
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
import net.melvelin.mall.adapter.SaleProductAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IUnionShopSaleProductContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.presenter.UnionShopSaleProductPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.widget.StarContainer;

@CreatePresenterAnnotation(UnionShopSaleProductPresenter.class)
public class UnionShopSaleProductActivity extends CommonMvpActivity<IUnionShopSaleProductContract.View, IUnionShopSaleProductContract.Presenter>
        implements IUnionShopSaleProductContract.View, OnRefreshLoadMoreListener, SaleProductAdapter.OnHandlerListener {

    /**
     * Backing list handed to the adapter when it is built; later pages reach the adapter through
     * setNewData and addData, not through this field.
     */
    List<SaleProductBean.ListBean> beans = new ArrayList<>();
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    SaleProductAdapter mAdapter;
    @BindView(R.id.img_share_promotion)
    ImageView img_share_promotion;
    @BindView(R.id.txt_right)
    TextView tv_right;

    /**
     * Stays -1 when the intent carries no shopId, and that -1 is still sent to the presenter and
     * the service.
     */
    private int shop_id = -1;
    private String title = "";
    private int target_shop_id = -1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_unionshopsaleproduct;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All three values are read once; a missing title extra gives null, which setText shows as
        // empty text.
        shop_id = getIntent().getIntExtra("shopId", -1);
        title = getIntent().getStringExtra("title");
        target_shop_id = getIntent().getIntExtra("target_shop_id", -1);

        mTxtTitle.setText(title);
        tv_right.setText("推广店铺");
        tv_right.setTextColor(getResources().getColor(R.color.color_333333));
        tv_right.setVisibility(View.VISIBLE);

        // The adapter must exist before the first request below, because the reply is delivered
        // into mAdapter.
        initRecycleView();

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // First page request; true is the same flag onRefresh uses, while false is used only for
        // load-more.
        getMvpPresenter().getListData(true, shop_id, target_shop_id);
    }

    @Override
    protected void initData() {

    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(UnionShopSaleProductActivity.this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(UnionShopSaleProductActivity.this));
        mAdapter = new SaleProductAdapter(R.layout.item_list_sale_product, beans);
        mAdapter.setOnHandlerListener(this);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshTimePeriod) {
        // Load-more is re-enabled first, because finishLoadMore may have turned it off during an
        // earlier load.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getListData(true, shop_id, target_shop_id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getListData(false, shop_id, target_shop_id);
    }


    @Override
    public void finishRefresh() {
        // Stops both the refresh and the load-more indicator, so one callback serves whichever
        // request was running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Turns load-more off; only onRefresh, setHandlerFavourite and onActivityResult turn it
        // back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setListData(List<SaleProductBean.ListBean> result, int isShuXin) {
        // A value of 0 replaces the adapter contents with this page; any other value, such as 1,
        // appends result after the rows already shown.
        if (isShuXin == 0) {
            mAdapter.setNewData(result);
        } else {
            mAdapter.addData(result);
        }
    }

    @Override
    public void setHandlerFavourite() {
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getListData(true, shop_id, target_shop_id);
    }

    @OnClick({R.id.img_back, R.id.txt_promotion_more, R.id.img_share_promotion, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_promotion_more:
                startActivity(new Intent(UnionShopSaleProductActivity.this, SaleProductActivity.class)
                        .putExtra("shopId", shop_id));
                break;
            case R.id.img_share_promotion:
                Intent intent = new Intent(UnionShopSaleProductActivity.this, CollectionListActivity.class);
                intent.putExtra("shopId", shop_id);
                // Request code 1, although onActivityResult reloads on RESULT_OK whatever the code
                // is.
                startActivityForResult(intent, 1);
                break;
            case R.id.txt_right:
                DialogUtils.showShareDialog(UnionShopSaleProductActivity.this,
                        0, 1, target_shop_id + "", true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result triggers a first-page reload with load-more re-enabled; other results
        // leave the list as it is.
        if (resultCode == RESULT_OK) {
            mRefreshLayout.setEnableLoadMore(true);
            getMvpPresenter().getListData(true, shop_id, target_shop_id);
        }
    }

    @Override
    public void onShare(int position) {
        // The tapped position, not an item id, is passed as the share argument, converted to a
        // String.
        DialogUtils.showShareDialog(UnionShopSaleProductActivity.this,
                0, 2, position + "", true);
    }

    @Override
    public void onIntent(SaleProductBean.ListBean listBean) {
        // The item id is sent twice: as a String under itemId and with its own type under shareId.
        startActivity(new Intent(UnionShopSaleProductActivity.this, ProductDetailActivity.class)
                .putExtra("itemId", listBean.getItemId() + "")
                .putExtra("shareText", listBean.getShareText() + "")
                .putExtra("shareId", listBean.getItemId())
                .putExtra("shareType", 2));
    }

    /**
     * Created lazily by showStarAnim on the first favourite and reused for every later animation.
     */
    StarContainer starContainer;

    @Override
    public void onFavouriteChange(View view, SaleProductBean.ListBean listBean) {
        // Only items whose favourite flag is 0 start a request; tapping an item already at 1 does
        // nothing here.
        if (listBean.getFavourite() == 0) {
            showProgress();
            // Adds the item to shop_id's favourites with the value 1; the call runs on the io
            // scheduler, passes through bindLifeycle, and its callbacks run on the main thread.
            RetrofitClient.getService().getFavouriteAppend(shop_id, listBean.getItemId(), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(UnionShopSaleProductActivity.this.<BaseResponse<CommonBean>>bindLifeycle())
                    .subscribe(new Observer<BaseResponse<CommonBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CommonBean> data) {
                            // Only status 1 changes the item; any other status leaves it unchanged
                            // with no message, and onComplete still hides the progress.
                            if (data.getStatus() == 1) {
                                // The flag is changed in the local bean and the list is redrawn,
                                // with no reload from the server.
                                listBean.setFavourite(1);
                                mAdapter.notifyDataSetChanged();
                                showStarAnim(view);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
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

    private void showStarAnim(View starView) {
        if (starContainer == null)
            starContainer = new StarContainer(UnionShopSaleProductActivity.this);
        // The animated view is built from the tapped view, the share-promotion icon and the yellow
        // star drawable.
        View animView = starContainer.getAnimateLayout(starView, img_share_promotion, R.drawable.ic_star_yellow);
        starContainer.startAnimation(animView);
    }

}

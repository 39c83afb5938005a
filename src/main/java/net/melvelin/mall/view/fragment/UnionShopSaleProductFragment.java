/*
 * Shows a vertical, pull-to-refresh, pageable list of sale products for the shop whose ids come
 * from the hosting activity's intent. Data flows from the presenter into setListData, which either
 * replaces or appends the adapter's items and toggles an empty-state view. Row callbacks from
 * SaleProductAdapter open product details, show a share dialog, or add a favourite through a
 * direct network call. Several paths (pull-down, favourite change, an OK activity result) reload
 * the first page, and each one first re-enables load-more, which finishLoadMore turns off.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import net.melvelin.mall.adapter.SaleProductAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IUnionShopSaleProductContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.presenter.UnionShopSaleProductPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.ProductDetailActivity;
import net.melvelin.mall.view.activity.UnionShopSaleActivity;

/**
 * The fragment is the contract View the presenter calls back into, the pull gesture listener for
 * the refresh layout, and the per-row handler for the adapter.
 */
@CreatePresenterAnnotation(UnionShopSaleProductPresenter.class)
public class UnionShopSaleProductFragment extends CommonMvpFragment<IUnionShopSaleProductContract.View,
        IUnionShopSaleProductContract.Presenter> implements IUnionShopSaleProductContract.View,
        OnRefreshLoadMoreListener, SaleProductAdapter.OnHandlerListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    SaleProductAdapter mAdapter;
    /**
     * Handed to the adapter as its initial backing list, so the adapter starts empty until the
     * first setListData call.
     */
    List<SaleProductBean.ListBean> beans = new ArrayList<>();
    /**
     * Stays -1 when the intent has no "shopId" extra, and that value is then sent as is with every
     * list request and with the favourite request.
     */
    private int shop_id = -1;
    private String title = "";
    private int target_shop_id = -1;

    @Override
    protected void initView() {
        // Both ids come from the hosting activity's intent, not from fragment arguments, so any
        // activity that hosts this fragment must supply them.
        shop_id = getActivity().getIntent().getIntExtra("shopId", -1);
        target_shop_id = getActivity().getIntent().getIntExtra("target_shop_id", -1);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new SaleProductAdapter(R.layout.item_list_sale_product, beans);
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The first page is requested here with true for a reload, because initData is left empty.
        getMvpPresenter().getListData(true, shop_id, target_shop_id);
    }

    @Override
    protected void initData() {
        
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Load-more must be re-enabled before reloading, since finishLoadMore may have switched it
        // off after an earlier page.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getListData(true, shop_id, target_shop_id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // false marks this as a load-more request, as opposed to the reload sent by onRefresh.
        getMvpPresenter().getListData(false, shop_id, target_shop_id);
    }


    @Override
    public void finishRefresh() {
        // One presenter call serves both gestures, so both animations are stopped whichever one is
        // running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // After this, pulling up does nothing until onRefresh, setHandlerFavourite or an OK
        // activity result turns load-more back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setListData(List<SaleProductBean.ListBean> datas, int operateType) {
        // operateType 0 replaces the whole list and any other value appends; for example, 10 shown
        // items plus a page of 5 with operateType 1 gives 15.
        if (operateType == 0) {
            mAdapter.setNewData(datas);
        } else {
            mAdapter.addData(datas);
        }
        // The empty view depends on the adapter's total after the change, so an empty appended
        // page keeps earlier items visible with no empty view.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setHandlerFavourite() {
        // Reloads from the first page, turning load-more back on first, the same way onRefresh
        // does.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getListData(true, shop_id, target_shop_id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted here, since only the result code is checked.
        if (resultCode == Activity.RESULT_OK) {
            mRefreshLayout.setEnableLoadMore(true);
            getMvpPresenter().getListData(true, shop_id, target_shop_id);
        }
    }

    @Override
    public void onShare(int itemId) {
        // The item id is sent as a string, and the other arguments are passed through unchanged to
        // the dialog helper.
        DialogUtils.showShareDialog((AppCompatActivity) getActivity(),
                0,
                2,
                itemId + "",
                true

        );
    }


    @Override
    public void onIntent(SaleProductBean.ListBean item) {
        // The item id is sent twice, as a String under "itemId" and as an int under "shareId"; a
        // null share text becomes the string "null" through the concatenation.
        startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                .putExtra("itemId", item.getItemId() + "")
                .putExtra("shareText", item.getShareText() + "")
                .putExtra("shareId", item.getItemId())
                .putExtra("shareType", 2)
        );
    }

    @Override
    public void onFavouriteChange(View startView, final SaleProductBean.ListBean item) {
        // Only items whose favourite flag is 0 send a request; any other value makes the call do
        // nothing.
        if (item.getFavourite() == 0) {
            showProgress();
            RetrofitClient.getService().getFavouriteAppend(shop_id, item.getItemId(), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(UnionShopSaleProductFragment.this.<BaseResponse<CommonBean>>bindLifeycle())
                    .subscribe(new Observer<BaseResponse<CommonBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse<CommonBean> response) {
                            // Only status 1 marks the item and redraws the list; any other status
                            // ends silently with no toast.
                            if (response.getStatus() == 1) {
                                item.setFavourite(1);
                                // The host activity is cast to UnionShopSaleActivity for the star
                                // animation, so a different host would throw ClassCastException
                                // here.
                                mAdapter.notifyDataSetChanged();
                                ((UnionShopSaleActivity) getActivity()).showStarAnim(startView);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The progress indicator is hidden on error or completion, not in
                            // onNext, so it stays up until the stream ends.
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

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_unionshopsaleproduct;
    }
}

/*
 * Shows a paged, pull-to-refresh list of shop unions and the buttons to create or join one.
 * initView reads the "title" extra and builds the list, and initData asks the presenter for the
 * join configuration and the first page. The presenter answers through setUnionConfigData and
 * setShopUnionData, and ends the loading animations with finishRefresh and finishLoadMore.
 * Creating a union, opening a union's detail and scanning a code all start activities for a
 * result. onActivityResult refreshes the list on request code 1 and joins with the scanned code on
 * request code 2.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopUnionAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopUnionContract;
import net.melvelin.mall.model.bean.BottomChooseBean;
import net.melvelin.mall.model.bean.MarketListBean;
import net.melvelin.mall.model.bean.ShopUnionJoinConfigBean;
import net.melvelin.mall.presenter.ShopUnionPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.BottomChooseDialog;
import net.melvelin.mall.view.dialog.CodeInputDialog;

@CreatePresenterAnnotation(ShopUnionPresenter.class)
public class ShopUnionActivity extends CommonMvpActivity<IShopUnionContract.View, IShopUnionContract.Presenter>
        implements IShopUnionContract.View, OnRefreshLoadMoreListener, ShopUnionAdapter.OnHandleListener {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_shop_union_create)
    TextView mTxtShopUnionCreate;
    @BindView(R.id.txt_shop_union_join)
    TextView mTxtShopUnionJoin;
    @BindView(R.id.ll_shop_union_config)
    LinearLayout mLlShopUnionConfig;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Created over beans, but all later changes go through the adapter's setNewData and addData
     * rather than through that list.
     */
    ShopUnionAdapter mAdapter;

    List<MarketListBean.ListBean> beans = new ArrayList<>();
    private String title = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_union;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        mTxtTitle.setText(title);
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The two requests are separate; true asks for a fresh first load, while onLoadMore passes
        // false for the next page.
        getMvpPresenter().getUnionConfigData();
        getMvpPresenter().getShopUnionData(true);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mAdapter = new ShopUnionAdapter(R.layout.item_list_shop_union, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setOnHandleListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging is switched back on here because finishLoadMore turns it off, and a refresh is
        // the only place it is re-enabled.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getUnionConfigData();
        getMvpPresenter().getShopUnionData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getShopUnionData(false);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Does not stop an animation; it disables paging until the next onRefresh.
     */
    @Override
    public void finishLoadMore() {
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void setShopUnionData(List<MarketListBean.ListBean> shopUnionBeans, int refreshType) {
        // refreshType 0 replaces the list and any other value appends to it. For example, with 10
        // rows shown, a call with refreshType 1 and 5 items leaves 15 rows.
        if (refreshType == 0) {
            mAdapter.setNewData(shopUnionBeans);
        } else {
            mAdapter.addData(shopUnionBeans);
        }
        // The empty layout depends on the adapter's total count after the update, so appending an
        // empty page to a non-empty list keeps the empty layout hidden.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setUnionConfigData(ShopUnionJoinConfigBean bean) {
        // The bar is hidden only when both flags are 0. With canAdd 1 and canJoin 0, the bar
        // shows, create is fully opaque and join is dimmed to 0.4. Dimming does not block clicks,
        // because onViewClicked does not check these flags.
        mLlShopUnionConfig.setVisibility(bean.getCanAdd() == 0 && bean.getCanJoin() == 0 ? View.GONE : View.VISIBLE);
        mTxtShopUnionCreate.setAlpha(bean.getCanAdd() == 1 ? 1f : 0.4f);
        mTxtShopUnionJoin.setAlpha(bean.getCanJoin() == 1 ? 1f : 0.4f);
    }

    @OnClick({R.id.img_back, R.id.txt_shop_union_create, R.id.txt_shop_union_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_shop_union_create:
                // Request code 1 is also used for the detail screen, so a RESULT_OK from either
                // one triggers a refresh.
                startActivityForResult(new Intent(this, UnionCreateActivity.class), 1);
                break;
            case R.id.txt_shop_union_join:
                // The third argument is the type later passed to intentTarget: 1 means scan the
                // union QR code and 2 means enter the union number.
                List<BottomChooseBean> bottomListBeans = new ArrayList<>();
                bottomListBeans.add(new BottomChooseBean(R.drawable.ic_bottom_scan, "扫描联盟二维码", 1));
                bottomListBeans.add(new BottomChooseBean(R.drawable.ic_bottom_input, "输入联盟号", 2));

                DialogUtils.showBottomChooseDialog(this, bottomListBeans, new BottomChooseDialog.OnHandleListener() {
                    @Override
                    public void onHandle(int type) {
                        intentTarget(type);
                    }
                });
                break;
        }
    }

    /**
     * Any type other than 1 or 2 does nothing.
     */
    private void intentTarget(int type) {
        switch (type) {
            case 1:
                // Request code 2 expects the result intent to carry the scanned value under
                // "code".
                startActivityForResult(new Intent(this, ZzzScanActivity.class).putExtra("intentType", 1), 2);
                break;
            case 2:
                DialogUtils.showCodeInputDialog(this, new CodeInputDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(String code) {
                        // A typed number is sent under the key "num", whereas a scanned value is
                        // sent under "code"; both go through the same getJoinUnion call.
                        Map<String, Object> map = new HashMap<>();
                        map.put("num", code);
                        getMvpPresenter().getJoinUnion(map);
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. For request 2 the join is sent only when the
        // returned "code" extra is non-empty.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                mRefreshLayout.autoRefresh();
            } else if (requestCode == 2) {
                if (!TextUtils.isEmpty(data.getStringExtra("code"))) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", data.getStringExtra("code"));
                    getMvpPresenter().getJoinUnion(map);
                }
            }
        }
    }

    @Override
    public void onHandle(MarketListBean.ListBean.EventBean data) {
        // Request code 1 makes leaving the union, which ends the detail screen with RESULT_OK,
        // refresh this list.
        startActivityForResult(new Intent(this, ShopUnionDetailActivity.class).putExtra("event_id", data.getEventId()), 1);
    }
}

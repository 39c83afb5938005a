/*
 * Shows a paged, pull-to-refresh list of consume-management entries, and lets each entry open
 * either its record list or a scanner. initData, onRefresh and onLoadMore all call the presenter's
 * getConsumeManageListData, with true for the first page and false for the next one. The presenter
 * answers through setConsumeManageListData, finishRefresh and finishLoadMore. Before showScan
 * launches ZzzScanActivity for a result, it stores the entry's flag and title in selectFlag and
 * selecTitle, and onActivityResult reads them back when the scan returns.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ConsumeManageListAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IConsumeManageListContract;
import net.melvelin.mall.model.bean.ConsumeManageListBean;
import net.melvelin.mall.presenter.ConsumeManageListPresenter;

@CreatePresenterAnnotation(ConsumeManageListPresenter.class)
public class ConsumeManageListActivity extends CommonMvpActivity<IConsumeManageListContract.View, IConsumeManageListContract.Presenter> implements IConsumeManageListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.txt_title)
    TextView tv_title;

    /**
     * Starts empty and is handed to the adapter at construction; every later change goes through
     * the adapter's setNewData and addData calls.
     */
    List<ConsumeManageListBean.ListBean> beans = new ArrayList<>();
    ConsumeManageListAdapter mAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_consumemanagelist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText(getIntent().getStringExtra("title"));
        initRecycleView();
        // Registered after initRecycleView has installed the header, footer and adapter, so a
        // refresh gesture always finds the adapter in place.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // The spinner shown here is hidden only in finishRefresh.
        showProgress();
        // Passing true asks for the first page, the same request that onRefresh makes.
        getMvpPresenter().getConsumeManageListData(true);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new ConsumeManageListAdapter(R.layout.item_list_consumemanagelist, beans);
        mAdapter.setListener(new ConsumeManageListAdapter.ConsumeListener() {
            @Override
            public void showList(ConsumeManageListBean.ListBean bean) {
                Intent intent = new Intent(ConsumeManageListActivity.this, ConsumeRecordListActivity.class);
                // every flag falls through to the same handling
                switch (bean.getFlag()) {
                    case "COUPON_CONSUME":
                    case "GIFT_RECEIVE":
                    case "CUSTOMER_SIGN":
                    default:
                        // The flag is the only extra passed, and ConsumeRecordListActivity uses it
                        // both to pick its title and to filter its query.
                        intent.putExtra("flag", bean.getFlag());
                        startActivity(intent);
                }
            }

            @Override
            public void showScan(ConsumeManageListBean.ListBean bean) {
                Intent intent = new Intent(ConsumeManageListActivity.this, ZzzScanActivity.class);
                // every flag falls through to the same handling
                switch (bean.getFlag()) {
                    case "COUPON_CONSUME":
                    case "GIFT_RECEIVE":
                    case "CUSTOMER_SIGN":
                    default:
                        // These are saved because onActivityResult needs the entry's flag and
                        // title, and the scan result bundle carries only the scanned data.
                        selectFlag = bean.getFlag();
                        intent.putExtra("flag", bean.getFlag());
                        selecTitle = bean.getTitle();
                        // requestScan lets onActivityResult recognise this result and ignore the
                        // result of any other request.
                        startActivityForResult(intent, requestScan);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Written in showScan and read in onActivityResult, these hold the flag and title of the last
     * entry whose scanner was opened.
     */
    String selectFlag, selecTitle;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned back on here because finishLoadMore disables it, and only a fresh
        // refresh restores paging.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getConsumeManageListData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passing false requests the next page, which comes back through setConsumeManageListData
        // with a nonzero state and is appended.
        getMvpPresenter().getConsumeManageListData(false);
    }

    @Override
    public void finishRefresh() {
        hideProgress();
        mRefreshLayout.finishRefresh();
        // Both animations are stopped because this one callback ends both refresh and load-more
        // requests.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Disabling the footer stops further onLoadMore calls until the next onRefresh enables it
        // again.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setConsumeManageListData(List<ConsumeManageListBean.ListBean> list, int mState) {
        // A state of 0 replaces the whole list; any other value appends the new items after the
        // existing ones.
        if (mState == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // The empty view depends on the adapter's total item count, so appending an empty page
        // after earlier data keeps the list visible.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    int requestScan = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestScan) {
            // A null intent or missing extras, as when the scanner is left without a result,
            // returns silently.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A result_type of 1 opens ConsumeDetailActivity with the scanned string, codeInfo and
            // the stored flag and title. A result_type of 2 shows a failure toast, and any other
            // value does nothing.
            if (bundle.getInt("result_type") == 1) {
                try {
                    String resultString = bundle.getString("result_string");
                    String codeInfo = bundle.getString("codeInfo");
                    startActivity(new Intent(this, ConsumeDetailActivity.class)
                            .putExtra("code", resultString)
                            .putExtra("codeInfo", codeInfo)
                            .putExtra("flag", selectFlag)
                            .putExtra("title", selecTitle));
                } catch (Exception e) {
                    // Any exception while reading the bundle or starting the detail screen is
                    // reported with the same failure toast as result_type 2.
                    ToastUtil.showShort(this, "解析二维码失败");
                    e.printStackTrace();
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtil.showShort(this, "解析二维码失败");
            }
        }
    }
}

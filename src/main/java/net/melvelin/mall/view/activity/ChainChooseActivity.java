/*
 * Lists the chains the user can switch to, with pull-to-refresh and paging, and switches to one
 * when it is tapped. The list loads from the first page in initData and again in every onResume.
 * requestConfig asks the server once whether creating a chain is allowed and sets the add button's
 * visibility from the answer. A tapped chain goes to the presenter's setChooseChain; when the
 * presenter calls onChianChange, the screen sets a preferences flag for a home data refresh, shows
 * a toast and goes back. Pages arrive through setChainChooseListBean, and finishRefresh or
 * finishLoadMore ends a load, each of them hiding the progress indicator.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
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
import net.melvelin.mall.adapter.ChainChooseListAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IChainChooseContract;
import net.melvelin.mall.model.bean.ChainBean;
import net.melvelin.mall.model.bean.ChainChooseItemBean;
import net.melvelin.mall.model.bean.OperationBean;
import net.melvelin.mall.presenter.ChainChoosePresenter;

@CreatePresenterAnnotation(ChainChoosePresenter.class)
public class ChainChooseActivity extends CommonMvpActivity<IChainChooseContract.View, IChainChooseContract.Presenter> implements IChainChooseContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    ChainChooseListAdapter mAdapter;

    List<ChainChooseItemBean> listDataBean = new ArrayList<>();
    @BindView(R.id.txt_right)
    TextView tvRight;

    @Override
    public int setLayoutId() {
        return R.layout.activity_chainchoose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title comes from the caller's "title" extra.
        mTxtTitle.setText(getIntent().getStringExtra("title"));
        // The right-hand text becomes the add button; requestConfig later sets whether it is
        // visible.
        tvRight.setTextColor(getResources().getColor(R.color.color_333333));
        tvRight.setText("添加");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        showProgress();
        // The list request goes through the presenter, while the permission check calls the
        // service directly.
        requsetListData(true);
        requestConfig();
    }

    /**
     * Reloads from the first page every time the screen comes back to the front, for example after
     * returning from CompanyAuthActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showProgress();
        requsetListData(true);
    }

    /**
     * Calls getOperation with argument 3 straight through RetrofitClient, bypassing the presenter;
     * the work runs on the io scheduler and the result arrives on the main thread.
     */
    private void requestConfig() {
        RetrofitClient.getService()
                .getOperation(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<OperationBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<OperationBean> operationBeanBaseResponse) {
                // Only a status of 1 is acted on. A canCreateChain of 1 shows the button, and any
                // other value makes it INVISIBLE, which keeps its space in the layout. Errors and
                // other statuses leave the button as it was.
                if (operationBeanBaseResponse.getStatus() == 1) {
                    tvRight.setVisibility(operationBeanBaseResponse.getData().getCanCreateChain() == 1 ? View.VISIBLE : View.INVISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));//设置Header
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));//设置Footer
        mAdapter = new ChainChooseListAdapter(R.layout.item_list_chain_choose_list, listDataBean);
        mAdapter.setListener(new ChainChooseListAdapter.OnClickItemListener() {
            @Override
            public void onClick(ChainBean chainBean) {
                // The tap is only forwarded; the screen changes only when the presenter calls
                // onChianChange.
                getMvpPresenter().setChooseChain(chainBean);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh turns paging back on, because finishLoadMore switches it off after the last
        // page.
        mRefreshLayout.setEnableLoadMore(true);
        requsetListData(true);
    }

    /**
     * Shared loader: true asks for the first page and false for the next one.
     */
    private void requsetListData(boolean isRefresh) {
        getMvpPresenter().getAvaliableChian(isRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requsetListData(false);
    }

    @Override
    public void finishRefresh() {
        // Hides the progress shown by initData or onResume, then stops whichever indicator is
        // running.
        hideProgress();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        hideProgress();
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setChainChooseListBean(List<ChainChooseItemBean> bean, int offset) {
        // Offset 0 replaces all rows and any other offset appends them. The empty view follows the
        // adapter's total, so only an empty list shows it.
        if (offset == 0) {
            mAdapter.setNewData(bean);
        } else {
            mAdapter.addData(bean);
        }
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        hideProgress();
    }

    @Override
    public void onChianChange() {
        // Stores "needRrefreshHomeData" as true in app-wide preferences for another screen to
        // read, then leaves through onBackPressed.
        PreferencesUtils.putBoolean(BaseApplication.getInstance(), "needRrefreshHomeData", true);
        ToastUtil.showShort(getApplicationContext(), "切换成功");
        onBackPressed();
    }


    @OnClick({R.id.img_back,R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // The add button opens CompanyAuthActivity with chainStatus passed as the string
                // "3".
                startActivity(new Intent(this, CompanyAuthActivity.class).putExtra("chainStatus","3"));
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the statistics report for one market event. The event id comes from the launching Intent,
 * and initData passes it to the presenter, so it relies on initView having run first; otherwise
 * the id stays 0. Two adapters are built over empty lists: indicators in a two-column grid and
 * vendor items in a vertical list. When the presenter answers through setMarketManageReport, both
 * adapters get the new data, and the vendor section is shown only if it has rows. The presenter
 * instance is chosen by the class annotation and reached through getMvpPresenter.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MarketManageBusinessAdapter;
import net.melvelin.mall.adapter.MarketManageReportAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IMarketManageDetailContract;
import net.melvelin.mall.model.bean.MarketManageDetailBean;
import net.melvelin.mall.model.bean.MarketReportBean;
import net.melvelin.mall.presenter.MarketManageDetailPresenter;

@CreatePresenterAnnotation(MarketManageDetailPresenter.class)
public class MarketManageDetailActivity extends CommonMvpActivity<IMarketManageDetailContract.View, IMarketManageDetailContract.Presenter> implements IMarketManageDetailContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_detail_tip)
    TextView mTxtDetailTip;
    @BindView(R.id.recyclerView_market)
    RecyclerView mRecyclerViewMarket;
    @BindView(R.id.ll_business)
    LinearLayout mLlBusiness;
    @BindView(R.id.recyclerView_business)
    RecyclerView mRecyclerViewBusiness;

    /**
     * Both adapters start on the empty lists below and are refilled later by setNewData in
     * setMarketManageReport.
     */
    MarketManageReportAdapter mAdapter;
    MarketManageBusinessAdapter mAdapter2;
    List<MarketReportBean.ReportBean.IndicatorsBean>indicatorsBeans=new ArrayList<>();
    List<MarketReportBean.ReportBean.VendorItemsBean>vendorItemsBeans=new ArrayList<>();
    /**
     * Read from the "event_id" extra in initView; it stays 0 when the Intent has no such extra.
     */
    private int event_id=0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        event_id=getIntent().getIntExtra("event_id",0);
        mTxtTitle.setText("数据统计");
        initRecycleView();
    }

    private void initRecycleView() {
        // Indicator cards are laid out two per row by the grid manager, so five indicators fill
        // three rows with one slot empty.
        mAdapter=new MarketManageReportAdapter(R.layout.item_market_report,indicatorsBeans);
        mRecyclerViewMarket.setLayoutManager(new GridLayoutManager(this,2));
        mRecyclerViewMarket.setAdapter(mAdapter);

        // Vendor items get their own vertical list inside mLlBusiness, whose visibility follows
        // this adapter's row count.
        mAdapter2=new MarketManageBusinessAdapter(R.layout.item_market_business,vendorItemsBeans);
        mRecyclerViewBusiness.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewBusiness.setAdapter(mAdapter2);

    }

    @Override
    protected void initData() {
        // Asks for the report of the event read in initView; the result comes back asynchronously
        // through setMarketManageReport.
        getMvpPresenter().getMarketManageReport(event_id);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
       finish();
    }


    @Override
    public void setMarketManageDetail(MarketManageDetailBean.EventBean event) {

    }

    @Override
    public void setMarketManageReport(MarketReportBean bean) {
        // Replaces rather than appends, so a repeated report request never duplicates rows; bean
        // and its report must be non-null or this throws NullPointerException.
        mAdapter.setNewData(bean.getReport().getIndicators());
        mAdapter2.setNewData(bean.getReport().getVendorItems());
        // Uses the adapter's data after the replacement, so an empty vendor list hides the whole
        // business block, header included.
        mLlBusiness.setVisibility(mAdapter2.getData().size()>0?View.VISIBLE:View.GONE);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_market_manage_detail;
    }
}

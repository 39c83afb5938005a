/*
 * Shows a report overview made of four indicator blocks (orders, flow, share, commission), each
 * with a today / seven-day / month selector. initData asks the presenter for the scene list, and
 * setScenesOrderData stores the first scene id and starts a full load. getReportData either sends
 * four presenter requests, each using its block's stored date type, or a single request for one
 * block, depending on isAllRefresh. Results come back through setReportData, which picks the block
 * to fill by indicator number. Pull-to-refresh and scene selection set isAllRefresh true and
 * reload every block, while a date tab click sets it false and reloads only its own block.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IReportTotalContract;
import net.melvelin.mall.model.bean.ReportTotalBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.presenter.ReportTotalPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.view.widget.TopCircleTitleRecycleView;
import net.melvelin.mall.view.widget.UnderLineTextView;

/**
 * 报表总览
 */

@CreatePresenterAnnotation(ReportTotalPresenter.class)
public class ReportTotalActivity extends CommonMvpActivity<IReportTotalContract.View, IReportTotalContract.Presenter> implements IReportTotalContract.View, TopCircleTitleRecycleView.OnItemHandlerListener, OnRefreshListener {
    @BindView(R.id.img_top)
    ImageView mImgTop;
    @BindView(R.id.txt_order_num)
    TextView mTxtOrderNum;
    @BindView(R.id.txt_order_pay)
    TextView mTxtOrderPay;
    @BindView(R.id.txt_order_price_pay)
    TextView mTxtOrderPricePay;
    @BindView(R.id.txt_order_price_receive)
    TextView mTxtOrderPriceReceive;
    @BindView(R.id.txt_today_order)
    UnderLineTextView mTxtTodayOrder;
    @BindView(R.id.txt_seven_order)
    UnderLineTextView mTxtSevenOrder;
    @BindView(R.id.txt_month_order)
    UnderLineTextView mTxtMonthOrder;
    @BindView(R.id.txt_flow_uv)
    TextView mTxtFlowUv;
    @BindView(R.id.txt_flow_pv)
    TextView mTxtFlowPv;
    @BindView(R.id.txt_today_flow)
    UnderLineTextView mTxtTodayFlow;
    @BindView(R.id.txt_seven_flow)
    UnderLineTextView mTxtSevenFlow;
    @BindView(R.id.txt_month_flow)
    UnderLineTextView mTxtMonthFlow;
    @BindView(R.id.txt_share_uv)
    TextView mTxtShareUv;
    @BindView(R.id.txt_share_pv)
    TextView mTxtSharePv;
    @BindView(R.id.txt_today_share)
    UnderLineTextView mTxtTodayShare;
    @BindView(R.id.txt_seven_share)
    UnderLineTextView mTxtSevenShare;
    @BindView(R.id.txt_month_share)
    UnderLineTextView mTxtMonthShare;
    @BindView(R.id.txt_commission_price_ing)
    TextView mTxtCommissionPriceIng;
    @BindView(R.id.txt_commission_price_already)
    TextView mTxtCommissionPriceAlready;
    @BindView(R.id.txt_today_commission)
    UnderLineTextView mTxtTodayCommission;
    @BindView(R.id.txt_seven_commission)
    UnderLineTextView mTxtSevenCommission;
    @BindView(R.id.txt_month_commission)
    UnderLineTextView mTxtMonthCommission;
    @BindView(R.id.recyclerView)
    TopCircleTitleRecycleView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /*1 今日 2 近七天 3 本月*/
    int date_type_order = 1;
    /**
     * Like date_type_order, each block keeps its own last-chosen range (1 today, 2 seven days, 3
     * month), so a full reload re-requests each block with the tab it currently shows rather than
     * resetting it to today.
     */
    int date_type_commission = 1;
    int date_type_flow = 1;
    int date_type_share = 1;

    /**
     * Holds -1 until the scene list arrives, and stays -1 when that list is empty; the same value
     * is sent with every later request.
     */
    int data_scene = -1;
    /**
     * Read from the launching intent in initView, with -1 when the extra is absent, and passed
     * unchanged to every report request.
     */
    int shop_id = -1;

    /**
     * Starts true so the first load fetches all four blocks; tab clicks clear it and scene or
     * refresh events set it again before calling getReportData.
     */
    boolean isAllRefresh = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_report_total;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        shop_id = getIntent().getIntExtra("shop_id", -1);
        // Only pull-down refresh is used; there is no paged data to load more of.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRecyclerView.setOnItemHandlerListener(this);
    }

    @Override
    protected void initData() {
        // Starts the load chain: report data is requested only after the scene list returns
        // through setScenesOrderData.
        getMvpPresenter().getScenesOrderData();
    }

    @Override
    public void setScenesOrderData(List<SelectBean> bean) {
        // With an empty scene list the report is still loaded, with scene -1 and no scene items
        // set on the recycler view.
        if (bean.size() > 0) {
            mRecyclerView.setNewData(bean, 1);
            // The first scene is taken as the default, and its string id must parse as an int,
            // otherwise Integer.parseInt throws NumberFormatException; because isAllRefresh is
            // still true here, the call issues all four requests.
            data_scene = Integer.parseInt(bean.get(0).getId());
            getReportData(1, data_scene, 0);
        } else
            getReportData(1, -1, 0);
    }

    @Override
    public void setReportData(ReportTotalBean.IndicatorBean bean, int i) {
        // Called once per reply, so in a full reload the first of the four replies to arrive ends
        // the refresh header.
        mRefreshLayout.finishRefresh();
        // i uses the same numbering as indicatorType in getReportData: 1 orders, 2 flow, 3 share,
        // 4 commission; any other value updates nothing.
        switch (i) {
            case 1:
                // Counts are shown as returned, while the two amounts are passed through
                // CommonUtils.strToDecimal before display.
                mTxtOrderPay.setText(bean.getPayOrderCount());
                mTxtOrderNum.setText(bean.getConfirmOrderCount());
                mTxtOrderPricePay.setText(CommonUtils.strToDecimal(bean.getPayOrderAmount()));
                mTxtOrderPriceReceive.setText(CommonUtils.strToDecimal(bean.getConfirmOrderAmount()));
                break;
            case 2:
                // Flow and share read the same pv and uv getters; only the target views differ, so
                // the indicator number alone decides which block is filled.
                mTxtFlowPv.setText(bean.getPv());
                mTxtFlowUv.setText(bean.getUv());
                break;
            case 3:
                mTxtSharePv.setText(bean.getPv());
                mTxtShareUv.setText(bean.getUv());
                break;
            case 4:
                mTxtCommissionPriceIng.setText(CommonUtils.strToDecimal(bean.getNewAmount()));
                mTxtCommissionPriceAlready.setText(CommonUtils.strToDecimal(bean.getConfirmAmount()));

                break;
        }
    }

    /**
     * @param dateType      1 今日 2 近七天 3 本月
     * @param data_scene    场景
     * @param indicatorType 指标类型 0 全部接口 1 订单 2 流量 3分享 4佣金
     */
    private void getReportData(int dateType, int data_scene, int indicatorType) {
        // In full mode the dateType and indicatorType arguments are ignored. For example, after
        // the month tab for orders sets date_type_order to 3, a pull-to-refresh sends orders with
        // 3 and the other blocks with their own stored values. Requests go out in the order 1, 4,
        // 2, 3.
        if (isAllRefresh) {
            getMvpPresenter().getReportData(date_type_order, data_scene, 1, shop_id);
            getMvpPresenter().getReportData(date_type_commission, data_scene, 4, shop_id);
            getMvpPresenter().getReportData(date_type_flow, data_scene, 2, shop_id);
            getMvpPresenter().getReportData(date_type_share, data_scene, 3, shop_id);
        } else {
            // Single mode requests only the block named by indicatorType, using the date type the
            // click handler has just stored.
            getMvpPresenter().getReportData(dateType, data_scene, indicatorType, shop_id);
        }
    }

    @OnClick({R.id.img_back, R.id.txt_month_order, R.id.txt_seven_order, R.id.txt_today_order,
            R.id.txt_month_flow, R.id.txt_seven_flow, R.id.txt_today_flow,
            R.id.txt_month_share, R.id.txt_seven_share, R.id.txt_today_share,
            R.id.txt_detail_order, R.id.txt_detail_flow, R.id.txt_detail_share, R.id.txt_detail_commission,
            R.id.txt_month_commission, R.id.txt_seven_commission, R.id.txt_today_commission})
    public void onViewClicked(View view) {
        // Back and the four detail links come first; each detail link opens ReportDetailActivity
        // with an indicator_type that uses the same 1–4 numbering, without passing the scene or
        // shop id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_detail_order:
                startActivity(new Intent(this, ReportDetailActivity.class).putExtra("indicator_type", 1));
                break;
            case R.id.txt_detail_flow:
                startActivity(new Intent(this, ReportDetailActivity.class).putExtra("indicator_type", 2));
                break;
            case R.id.txt_detail_share:
                startActivity(new Intent(this, ReportDetailActivity.class).putExtra("indicator_type", 3));
                break;
            case R.id.txt_detail_commission:
                startActivity(new Intent(this, ReportDetailActivity.class).putExtra("indicator_type", 4));
                break;
            // Each tab case follows the same order: clear isAllRefresh so only this block reloads,
            // store the chosen range so later full reloads keep it, reset all three tabs of the
            // block, highlight the chosen one, then request data. If isAllRefresh were cleared
            // after getReportData, a tab click could trigger all four requests.
            case R.id.txt_month_order:
                isAllRefresh = false;
                date_type_order = 3;
                resetStatus(mTxtTodayOrder, mTxtSevenOrder, mTxtMonthOrder);
                mTxtMonthOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtMonthOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_order, data_scene, 1);
                break;
            case R.id.txt_seven_order:
                isAllRefresh = false;
                date_type_order = 2;
                resetStatus(mTxtTodayOrder, mTxtSevenOrder, mTxtMonthOrder);
                mTxtSevenOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtSevenOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_order, data_scene, 1);
                break;
            case R.id.txt_today_order:
                isAllRefresh = false;
                date_type_order = 1;
                resetStatus(mTxtTodayOrder, mTxtSevenOrder, mTxtMonthOrder);
                mTxtTodayOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtTodayOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_order, data_scene, 1);
                break;
            // Flow tabs follow the same steps, with indicator 2 and date_type_flow.
            case R.id.txt_month_flow:
                isAllRefresh = false;
                date_type_flow = 3;
                resetStatus(mTxtTodayFlow, mTxtSevenFlow, mTxtMonthFlow);
                mTxtMonthFlow.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtMonthFlow.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_flow, data_scene, 2);
                break;
            case R.id.txt_seven_flow:
                isAllRefresh = false;
                date_type_flow = 2;
                resetStatus(mTxtTodayFlow, mTxtSevenFlow, mTxtMonthFlow);
                mTxtSevenFlow.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtSevenFlow.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_flow, data_scene, 2);
                break;
            case R.id.txt_today_flow:
                isAllRefresh = false;
                date_type_flow = 1;
                resetStatus(mTxtTodayFlow, mTxtSevenFlow, mTxtMonthFlow);
                mTxtTodayFlow.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtTodayFlow.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_flow, data_scene, 2);
                break;
            // Share tabs follow the same steps, with indicator 3 and date_type_share.
            case R.id.txt_month_share:
                isAllRefresh = false;
                date_type_share = 3;
                resetStatus(mTxtTodayShare, mTxtSevenShare, mTxtMonthShare);
                mTxtMonthShare.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtMonthShare.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_share, data_scene, 3);
                break;
            case R.id.txt_seven_share:
                isAllRefresh = false;
                date_type_share = 2;
                resetStatus(mTxtTodayShare, mTxtSevenShare, mTxtMonthShare);
                mTxtSevenShare.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtSevenShare.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_share, data_scene, 3);
                break;
            case R.id.txt_today_share:
                isAllRefresh = false;
                date_type_share = 1;
                resetStatus(mTxtTodayShare, mTxtSevenShare, mTxtMonthShare);
                mTxtTodayShare.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtTodayShare.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_share, data_scene, 3);
                break;
            // Commission tabs follow the same steps, with indicator 4 and date_type_commission.
            case R.id.txt_month_commission:
                isAllRefresh = false;
                date_type_commission = 3;
                resetStatus(mTxtTodayCommission, mTxtSevenCommission, mTxtMonthCommission);
                mTxtMonthCommission.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtMonthCommission.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_commission, data_scene, 4);
                break;
            case R.id.txt_seven_commission:
                isAllRefresh = false;
                date_type_commission = 2;
                resetStatus(mTxtTodayCommission, mTxtSevenCommission, mTxtMonthCommission);
                mTxtSevenCommission.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtSevenCommission.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_commission, data_scene, 4);
                break;
            case R.id.txt_today_commission:
                isAllRefresh = false;
                date_type_commission = 1;
                resetStatus(mTxtTodayCommission, mTxtSevenCommission, mTxtMonthCommission);
                mTxtTodayCommission.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtTodayCommission.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                getReportData(date_type_commission, data_scene, 4);
                break;
        }
    }

    /**
     * Puts all three tabs of one block into the unselected look (color_333333 text, transparent
     * hint color); the caller then sets both colors to color_4476f0 on the chosen tab, so exactly
     * one tab appears selected.
     */
    private void resetStatus(TextView t1, TextView t2, TextView t3) {
        t1.setTextColor(getResources().getColor(R.color.color_333333));
        t1.setHintTextColor(getResources().getColor(R.color.transparent));
        t2.setTextColor(getResources().getColor(R.color.color_333333));
        t2.setHintTextColor(getResources().getColor(R.color.transparent));
        t3.setTextColor(getResources().getColor(R.color.color_333333));
        t3.setHintTextColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void onHandle(String id) {
        isAllRefresh = true;
        data_scene = Integer.parseInt(id);
        getReportData(1, data_scene, 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Forces a full reload with the current scene, even when the last action was a
        // single-block tab click that left isAllRefresh false.
        isAllRefresh = true;
        getReportData(1, data_scene, 0);
    }
}

/*
 * Shows one order's status, receiver, items, prices and payment details. It lets the user mark the
 * order delivered or received, or send a receive reminder. The order_id and log_id read from the
 * intent in initView are reused by every detail request. setOrderDetail fills the views and shows
 * only the actions whose server flags equal 1. Each action asks for confirmation in a dialog
 * first, and its success callback shows a toast and requests the detail again, so the status and
 * buttons follow the new state.
 */
package net.melvelin.mall.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.OrderDetailAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IOrderDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.OrderDetailBean;
import net.melvelin.mall.presenter.OrderDetailPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(OrderDetailPresenter.class)
public class OrderDetailActivity extends CommonMvpActivity<IOrderDetailContract.View, IOrderDetailContract.Presenter> implements IOrderDetailContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_total_num)
    TextView mTxtTotalNum;
    @BindView(R.id.txt_product_price)
    TextView mTxtProductPrice;
    @BindView(R.id.txt_transport_price)
    TextView mTxtTransportPrice;
    @BindView(R.id.txt_total_price)
    TextView mTxtTotalPrice;
    @BindView(R.id.txt_product_send)
    TextView mTxtProductSend;
    @BindView(R.id.txt_product_alert_receive)
    TextView mTxtProductAlertReceive;
    @BindView(R.id.txt_user_name)
    TextView mTxtUserName;
    @BindView(R.id.txt_user_contact)
    TextView mTxtUserContact;
    @BindView(R.id.txt_user_address)
    TextView mTxtUserAddress;
    @BindView(R.id.txt_product_receive)
    TextView mTxtProductReceive;
    @BindView(R.id.txt_product_disagree)
    TextView mTxtProductDisagree;
    @BindView(R.id.txt_order_status)
    TextView mTxtOrderStatus;
    @BindView(R.id.txt_product_agree)
    TextView mTxtProductAgree;
    @BindView(R.id.txt_order_no)
    TextView mTxtOrderNo;
    @BindView(R.id.txt_order_total_price)
    TextView mTxtOrderTotalPrice;
    @BindView(R.id.txt_order_actual)
    TextView mTxtOrderActual;
    @BindView(R.id.txt_order_pay_type)
    TextView mTxtOrderPayType;
    @BindView(R.id.txt_order_create_time)
    TextView mTxtOrderCreateTime;
    @BindView(R.id.txt_order_pay_time)
    TextView mTxtOrderPayTime;
    @BindView(R.id.txt_order_pay_status)
    TextView mTxtOrderPayStatus;
    @BindView(R.id.ll_handle)
    LinearLayout mLlHandle;
    @BindView(R.id.rl_receiver)
    RelativeLayout rl_receiver;

    OrderDetailAdapter mAdapter;
    /**
     * Replaced in initView; a missing string extra makes it null, and a missing log_id extra stays
     * -1.
     */
    private String order_id = "0";
    /**
     * Only the initial adapter data; setOrderDetail swaps in the server items with setNewData.
     */
    List<OrderDetailBean.OrderBeanX.ProductPurchaseBean.ItemsBean> beans = new ArrayList<>();
    private int log_id = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        order_id = getIntent().getStringExtra("order_id");
        log_id = getIntent().getIntExtra("log_id", -1);
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter = new OrderDetailAdapter(R.layout.item_list_order_detail, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getOrderDetail(order_id, log_id);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_detail;
    }


    /**
     * Besides img_back the click targets are given as plain resource ids. The switch below acts on
     * back, deliver, receive, remind and copy, and any other id does nothing.
     */
    @OnClick({R.id.img_back, 2131297635, 2131297671, 2131297663, 2131297690, 2131297686, 2131297664})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_product_send:
                // Nothing is sent until the user confirms; cancelling leaves the order as it was.
                DialogUtils.showTipDialog("确定该订单已发货？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getDeliverData(order_id);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                break;
            case R.id.txt_product_receive:
                DialogUtils.showTipDialog("确定该订单已收货？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getReceiveData(order_id);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                break;
            case R.id.txt_product_alert_receive:
                // Same confirm-then-request pattern as deliver and receive, with the reminder
                // request.
                DialogUtils.showTipDialog("确定提醒用戶收货？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getReceiveAlertData(order_id);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                break;
            case R.id.txt_order_no_copy:
                // Copies the order number as shown on screen, trimmed, so it holds a value only
                // after setOrderDetail has filled it.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mTxtOrderNo.getText().toString().trim());
                ToastUtil.showShort(BaseApplication.getInstance(), "复制成功，可取粘贴");
                break;
        }
    }

    @Override
    public void setOrderDetail(OrderDetailBean.OrderBeanX data) {
        mTxtOrderStatus.setText(data.getOrder().getStatusText());

        // A receiver without a name counts as absent, and the whole receiver block is hidden.
        if (data.getReceiver() != null && data.getReceiver().getName() != null) {
            mTxtUserName.setText(data.getReceiver().getName());
            mTxtUserContact.setText(data.getReceiver().getContact());
            // Region and address are joined with no separator between them.
            mTxtUserAddress.setText(data.getReceiver().getRegion() + data.getReceiver().getAddress());
            rl_receiver.setVisibility(View.VISIBLE);
        } else {
            rl_receiver.setVisibility(View.GONE);
        }

        // Item rows come from the purchase part of the response, while the totals below come from
        // the order part.
        mAdapter.setNewData(data.getProductPurchase().getItems());

        mTxtTotalNum.setText("共" + data.getProductPurchase().getItemTotalQuantity() + "件，合计 ");
        // Fee strings go through CommonUtils.strToDecimal before display. These summary rows add a
        // currency sign, but the payment rows further down do not.
        mTxtProductPrice.setText("¥ " + CommonUtils.strToDecimal(data.getOrder().getActualProductFee()));
        mTxtTransportPrice.setText("¥ " + CommonUtils.strToDecimal(data.getOrder().getFreight()));
        mTxtTotalPrice.setText("¥ " + CommonUtils.strToDecimal(data.getOrder().getTotalFee()));

        mTxtOrderNo.setText(data.getOrder().getOrderId());
        mTxtOrderTotalPrice.setText(CommonUtils.strToDecimal(data.getOrder().getTotalFee()));
        mTxtOrderActual.setText(CommonUtils.strToDecimal(data.getOrder().getActualFee()));
        // TextUtils.isEmpty treats both null and empty as unpaid, so a fixed pending label
        // replaces a missing pay type or pay time.
        mTxtOrderPayType.setText(TextUtils.isEmpty(data.getOrder().getPayTypeText()) ? "待支付" : data.getOrder().getPayTypeText());
        mTxtOrderCreateTime.setText(data.getOrder().getCreateTime());
        mTxtOrderPayTime.setText(TextUtils.isEmpty(data.getOrder().getPayTime()) ? "待支付" : data.getOrder().getPayTime());
        // Shows the same status text as the header at the top.
        mTxtOrderPayStatus.setText(data.getOrder().getStatusText());

        // The action bar is visible if any of the three flags is 1, and each button follows its
        // own flag. For example, canDeliver 1 with the other two 0 shows the bar with only the
        // deliver button.
        mLlHandle.setVisibility((data.getOrder().getCanDeliver() == 1 || data.getOrder().getCanReceive() == 1 || data.getOrder().getCanAlertReceive() == 1) ? View.VISIBLE : View.GONE);
        mTxtProductSend.setVisibility(data.getOrder().getCanDeliver() == 1 ? View.VISIBLE : View.GONE);
        mTxtProductReceive.setVisibility(data.getOrder().getCanReceive() == 1 ? View.VISIBLE : View.GONE);
        mTxtProductAlertReceive.setVisibility(data.getOrder().getCanAlertReceive() == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setDeliverData(CommonBean data) {
        ToastUtil.showShort(BaseApplication.getInstance(), "更新订单成功！");
        // Reloads with the same ids so the status and action buttons reflect the update.
        getMvpPresenter().getOrderDetail(order_id, log_id);
    }

    @Override
    public void setReceiveData(CommonBean data) {
        ToastUtil.showShort(BaseApplication.getInstance(), "更新订单成功！");
        getMvpPresenter().getOrderDetail(order_id, log_id);
    }

    @Override
    public void setReceiveAlertData(CommonBean data) {
        ToastUtil.showShort(BaseApplication.getInstance(), "已发送提醒收货！");
        // The reminder also reloads, so canAlertReceive is read fresh and the remind button may
        // disappear.
        getMvpPresenter().getOrderDetail(order_id, log_id);
    }
}

/*
 * Displays one coupon's settings and usage counts and lets the user toggle its offline flag.
 * initView takes couponId from the intent, and initData requests the detail. setCouponDetail fills
 * the views and stores the offline flag. That flag then sets the button's label and background,
 * the confirmation text, and the value sent on confirm. On confirm, btn_submit passes couponId and
 * offline to the presenter. On success, setCouponLineData shows a toast, returns RESULT_OK and
 * closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICouponDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponDetailBean;
import net.melvelin.mall.presenter.CouponDetailPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(CouponDetailPresenter.class)
public class CouponDetailActivity extends CommonMvpActivity<ICouponDetailContract.View, ICouponDetailContract.Presenter> implements ICouponDetailContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_coupon_name)
    TextView mTxtCouponName;
    @BindView(R.id.txt_coupon_store)
    TextView mTxtCouponStore;
    @BindView(R.id.txt_coupon_amount)
    TextView mTxtCouponAmount;
    @BindView(R.id.txt_coupon_price)
    TextView mTxtCouponPrice;
    @BindView(R.id.txt_coupon_model)
    TextView mTxtCouponModel;
    @BindView(R.id.txt_coupon_limit)
    TextView mTxtCouponLimit;
    @BindView(R.id.txt_coupon_all)
    TextView mTxtCouponAll;
    @BindView(R.id.txt_coupon_already)
    TextView mTxtCouponAlready;
    @BindView(R.id.txt_coupon_use)
    TextView mTxtCouponUse;
    @BindView(R.id.txt_coupon_time)
    TextView mTxtCouponTime;
    @BindView(R.id.txt_coupon_remark)
    TextView mTxtCouponRemark;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * getStringExtra replaces this "0" with null when the intent has no "couponId" extra.
     */
    private String couponId = "0";
    /**
     * Last offline flag received from setCouponDetail; "0" selects the "下架" wording, and any other
     * value, including null, selects "上架". It stays "0" until the first detail arrives.
     */
    String offline = "0";

    @Override
    protected void initView(Bundle savedInstanceState) {
        couponId = getIntent().getStringExtra("couponId");
        mTxtTitle.setText("代金券详情");
    }

    @Override
    protected void initData() {
        getMvpPresenter().getCouponDetail(couponId);
    }

    @OnClick({R.id.img_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                // The dialog text uses the same "0" test as the button label, so it names the
                // action the button currently shows.
                DialogUtils.showTipDialog("确定要" + ("0".equals(offline) ? "下架" : "上架") + "该代金券吗?", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        // offline is sent exactly as last received, not inverted.
                        getMvpPresenter().getCouponLineData(couponId, offline);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                break;
        }
    }

    @Override
    public void setCouponDetail(CouponDetailBean.CouponBean coupon) {
        // Stored before the views are filled, so a later click always uses the flag from the most
        // recent detail.
        offline = coupon.getOffline();
        mBtnSubmit.setText("0".equals(offline) ? "下架" : "上架");
        mBtnSubmit.setBackgroundResource("0".equals(offline) ? R.drawable.bg_f4333d_5 : R.drawable.shape_button_normal);
        mTxtCouponName.setText(coupon.getName());
        mTxtCouponStore.setText(coupon.getLimitShop());
        // Amount, price and threshold pass through CommonUtils.strToDecimalOrInt before display,
        // while the draw limit and capacity are set as returned.
        mTxtCouponAmount.setText(CommonUtils.strToDecimalOrInt(coupon.getAmount()));
        mTxtCouponPrice.setText(CommonUtils.strToDecimalOrInt(coupon.getPrice()));
        mTxtCouponModel.setText(CommonUtils.strToDecimalOrInt(coupon.getThreshold()));
        mTxtCouponLimit.setText(coupon.getDrawLimit());
        mTxtCouponAll.setText(coupon.getCapacity());
        mTxtCouponAlready.setText(("已领张数：" + coupon.getDrawCount()));
        mTxtCouponUse.setText(("已使用张数：" + coupon.getConsumeCount()));
        mTxtCouponTime.setText(coupon.getExpireTimeText());
        // A null or empty note is shown as "无".
        mTxtCouponRemark.setText(TextUtils.isEmpty(coupon.getNote()) ? "无" : coupon.getNote());
    }

    @Override
    public void setCouponLineData(CommonBean data) {
        ToastUtil.showShort(BaseApplication.getInstance(), "操作成功！");
        // Returns RESULT_OK to an activity that started this one for a result; this screen closes
        // rather than reloading its detail.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_coupon_detail;
    }
}

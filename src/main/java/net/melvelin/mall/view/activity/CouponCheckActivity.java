/*
 * Displays one coupon code's details and lets the user submit the code for checking at a shop.
 * initView reads code and shop_id from the launching intent, and initData asks the presenter for
 * the code's detail. setCodeDetail fills the text views and shows either the check button or the
 * status image, depending on the draw status. Pressing btn_check sends code and shop_id to the
 * presenter. On success, setCodeCheck shows a toast and requests the detail again.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICouponCheckContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponCodeBean;
import net.melvelin.mall.presenter.CouponCheckPresenter;

@CreatePresenterAnnotation(CouponCheckPresenter.class)
public class CouponCheckActivity extends CommonMvpActivity<ICouponCheckContract.View, ICouponCheckContract.Presenter> implements ICouponCheckContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_coupon_name)
    TextView mTxtCouponName;
    @BindView(R.id.txt_coupon_store)
    TextView mTxtCouponStore;
    @BindView(R.id.txt_coupon_price)
    TextView mTxtCouponPrice;
    @BindView(R.id.txt_coupon_time)
    TextView mTxtCouponTime;
    @BindView(R.id.txt_coupon_remark)
    TextView mTxtCouponRemark;
    @BindView(R.id.btn_check)
    Button mBtnCheck;
    @BindView(R.id.img_status)
    ImageView mImgStatus;
    /**
     * getStringExtra replaces this "" with null when the intent has no "code" extra; whatever
     * value results is passed to both presenter calls unchanged.
     */
    String code = "";
    /**
     * -1 is both the initial value and the intent fallback, so a launch without shop_id sends -1
     * to getCodeCheck.
     */
    private int shop_id = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        shop_id = getIntent().getIntExtra("shop_id", -1);
        code = getIntent().getStringExtra("code");
        mTxtTitle.setText("核销");
    }

    @Override
    protected void initData() {
        // This class passes an empty string as the second argument on every detail request.
        getMvpPresenter().getCodeDetail(code, "");
    }

    /**
     * img_back and btn_cancel both just close the screen; only btn_check starts a request.
     */
    @OnClick({R.id.img_back, R.id.btn_check, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_check:
                getMvpPresenter().getCodeCheck(code, shop_id);
                break;
        }
    }

    @Override
    public void setCodeDetail(CouponCodeBean.DetailBean data) {
        mTxtCouponName.setText(data.getCoupon().getName());
        mTxtCouponStore.setText(data.getCoupon().getLimitShop());
        mTxtCouponPrice.setText(data.getCoupon().getCouponModeText());
        mTxtCouponTime.setText(data.getDraw().getExpireTime());
        // A null or empty note is shown as "无" rather than as a blank line.
        mTxtCouponRemark.setText(TextUtils.isEmpty(data.getCoupon().getNote()) ? "无" : data.getCoupon().getNote());
        // The two visibility lines test the same status, so exactly one of btn_check and
        // img_status is visible. For example, status 1 shows the button, and status 2 hides it and
        // shows the image.
        mBtnCheck.setVisibility(data.getDraw().getStatus() == 1 ? View.VISIBLE : View.GONE);
        mImgStatus.setVisibility(data.getDraw().getStatus() != 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * data is never read; reaching this callback is treated as success.
     */
    @Override
    public void setCodeCheck(CommonBean data) {
        ToastUtil.showShort(BaseApplication.getInstance(), "核销成功");
        // Reload the detail so the new status is shown
        getMvpPresenter().getCodeDetail(code, "");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_coupon_check;
    }
}

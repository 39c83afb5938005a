/*
 * A form for creating a coupon for a shop, with the option of attaching the new coupon to an
 * event. shop_id and event_id come from the intent and are -1 when absent. When an event is given,
 * initData asks the presenter for the shop list, and setShopManage takes the first shop's id.
 * Submit first asks for confirmation, then sends the trimmed field texts and expire_time.
 * setCouponAddData finishes with RESULT_OK when there is no event; otherwise it asks for the
 * coupon to be appended to the event, and setBindSuccess finishes.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.DateUtil;
import com.common.utils.KeyboardUtils;
import com.common.utils.ToastUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICouponAddContract;
import net.melvelin.mall.model.bean.CouponAddBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.CouponAddPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(CouponAddPresenter.class)
public class CouponAddActivity extends CommonMvpActivity<ICouponAddContract.View, ICouponAddContract.Presenter> implements ICouponAddContract.View {

    @BindView(R.id.edit_coupon_name)
    EditText mEditCouponName;
    @BindView(R.id.edit_coupon_denomination)
    EditText mEditCouponDenomination;
    @BindView(R.id.edit_coupon_sell)
    EditText mEditCouponSell;
    @BindView(R.id.edit_coupon_condition)
    EditText mEditCouponCondition;
    @BindView(R.id.edit_coupon_limit)
    EditText mEditCouponLimit;
    @BindView(R.id.edit_coupon_all)
    EditText mEditCouponAll;
    @BindView(R.id.edit_coupon_remark)
    EditText mEditCouponRemark;
    @BindView(R.id.txt_coupon_time)
    TextView mTxtCouponTime;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.check_free)
    CheckBox mCheckFree;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    @Override
    public int setLayoutId() {
        return R.layout.activity_coupon_add;
    }

    /**
     * expire_time is the timestamp text sent on submit and stays empty until a time is picked.
     * showtime is only the text shown to the user.
     */
    private String expire_time = "";
    private String showtime = "";
    /**
     * A value of -1 means the id was not supplied through the intent.
     */
    private int shop_id = -1, event_id=-1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        shop_id = getIntent().getIntExtra("shop_id", -1);
        event_id = getIntent().getIntExtra("event_id",-1);
        mTxtTitle.setText("新建");
    }

    @Override
    protected void initData() {
        // Checking "free" forces the sell price to "0" and locks the field. Unchecking it clears
        // the field and unlocks it for entry.
        mCheckFree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEditCouponSell.setText("0");
                    mEditCouponSell.setEnabled(false);
                } else {
                    mEditCouponSell.setText("");
                    mEditCouponSell.setEnabled(true);
                }
            }
        });

        // The shop list is fetched only for the event flow; otherwise shop_id stays as the intent
        // gave it.
        if (event_id!=-1){
            getMvpPresenter().getShopManage();
        }
    }

    @OnClick({R.id.img_back, R.id.txt_coupon_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_coupon_time:
                // The keyboard is hidden so it does not cover the picker.
                KeyboardUtils.hideSoftInput(this);
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        try {
                            // showtime is assigned before the parse. If dateToStamp throws,
                            // showtime changes but expire_time and the label keep their previous
                            // values.
                            showtime = DateUtil.dateToString(date, DateUtil.DatePattern.ONLY_HOUR_CHINA);
                            String hourText = DateUtil.dateToString(date, DateUtil.DatePattern.ONLY_HOUR);
                            // The hour-precision text gets zero minutes, seconds and milliseconds
                            // appended, so the expiry is stored as the start of the chosen hour.
                            expire_time = DateUtil.dateToStamp(hourText + ":00:00:000");
                            mTxtCouponTime.setText(showtime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }).setType(new boolean[]{true, true, true, true, false, false})
                        .setTitleText("选择过期时间")
                        .setTitleColor(getResources().getColor(R.color.color_666666))
                        .build();
                pvTime.show();
                break;
            case R.id.btn_submit:
                // Nothing is sent until onConfirm runs; cancelling leaves the form as it is.
                DialogUtils.showTipDialog("确定发布？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        // shop_id is joined into a string, so an id that was never set goes out as
                        // "-1". Every text field is trimmed before sending.
                        getMvpPresenter().getCouponAddData(shop_id + "",
                                mEditCouponName.getText().toString().trim(),
                                mEditCouponDenomination.getText().toString().trim(),
                                mEditCouponSell.getText().toString().trim(),
                                mEditCouponCondition.getText().toString().trim(),
                                mEditCouponLimit.getText().toString().trim(),
                                mEditCouponAll.getText().toString().trim(),
                                expire_time,
                                mEditCouponRemark.getText().toString().trim());
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                break;
        }
    }

    @Override
    public void setCouponAddData(CouponAddBean bean) {
        // Without an event, the coupon is finished here. With an event, completion waits for
        // setBindSuccess after the append call.
        if (event_id==-1) {
            ToastUtil.showShort(BaseApplication.getInstance(), "新建成功！");
            setResult(RESULT_OK);
            finish();
        } else {
            // The coupon id returned by the add call is what links the new coupon to event_id.
            getMvpPresenter().getResourceAppend(event_id,1,bean.getCouponId());

        }
    }

    @Override
    public void setShopManage(List<ShopManageBean.ListBean> beans) {
        // Only the first shop in the list is used. An empty list leaves shop_id unchanged and
        // shows a toast asking the user to create a shop first.
        if (beans.size()>0){
            shop_id = beans.get(0).getShopId();
        }else {
            ToastUtil.showShort(this,"暂无店铺，请先创建！");
        }
    }

    @Override
    public void setBindSuccess() {
        // RESULT_OK tells the caller that both the coupon and its event link were created.
        setResult(RESULT_OK);
        finish();
    }
}

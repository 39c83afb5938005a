/*
 * Lets a shop create or edit a time-limited discount on one product. The shop, product and
 * promotion ids come from the intent. The two time fields are filled through a date-and-hour
 * picker, and the submit button passes every value, unchecked here, to the presenter. When
 * editing, initData asks the presenter for the existing promotion, which comes back through
 * setDisProData and fills the form. Either success callback returns RESULT_OK so the opening
 * screen can reload, then closes.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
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

import java.util.Date;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopDiscountSetContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopDisCountSetBean;
import net.melvelin.mall.model.bean.ShopDisProDetailBean;
import net.melvelin.mall.presenter.ShopDiscountSetPresenter;

/**
 * 限时折扣设置：promotionId 为 -1 时新建，否则修改该折扣
 */
@CreatePresenterAnnotation(ShopDiscountSetPresenter.class)
public class ShopDiscountSetActivity extends CommonMvpActivity<IShopDiscountSetContract.View, IShopDiscountSetContract.Presenter>
        implements IShopDiscountSetContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_discount_start)
    TextView mTxtDiscountStart;
    @BindView(R.id.txt_discount_end)
    TextView mTxtDiscountEnd;
    @BindView(R.id.edit_discount_money)
    EditText mEditDiscountMoney;
    @BindView(R.id.edit_discount_num)
    EditText mEditDiscountNum;

    /**
     * Is -1 when the intent has no shop_id extra, and is passed to the presenter unchanged.
     */
    private int shop_id = -1;
    private String product_id = "";
    private int promotionId = -1;
    /**
     * Millisecond timestamps as text, as the presenter checks them.
     */
    private String time_start = "";
    /**
     * Stays empty until the end picker is used or an existing promotion is loaded; an empty value
     * reaches the presenter as it is.
     */
    private String time_end = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_discount_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        shop_id = getIntent().getIntExtra("shop_id", -1);
        // The callers put product_id as an int or as a String, so it is read either way.
        product_id = String.valueOf(getIntent().getExtras().get("product_id"));
        // The same -1 sentinel decides both the title and whether initData loads anything.
        promotionId = getIntent().getIntExtra("promotionId", -1);
        mTxtTitle.setText(promotionId == -1 ? "设置折扣" : "编辑折扣");
    }

    @Override
    protected void initData() {
        // Only an existing promotion is fetched; a new discount starts with an empty form.
        if (promotionId != -1) {
            getMvpPresenter().getDisProData(promotionId);
        }
    }

    @OnClick({R.id.img_back, R.id.txt_discount_start, R.id.txt_discount_end, R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_discount_start:
                showTimePicker(true);
                break;
            case R.id.txt_discount_end:
                showTimePicker(false);
                break;
            case R.id.mBtnSubmit:
                // Money and count are the trimmed field text. The times are whatever the picker or
                // the loaded promotion last set, so a time the user never picked is sent as an
                // empty string.
                getMvpPresenter().getDiscountSetData(product_id, shop_id, time_start, time_end,
                        mEditDiscountMoney.getText().toString().trim(),
                        mEditDiscountNum.getText().toString().trim(), promotionId);
                break;
        }
    }

    private void showTimePicker(final boolean isStart) {
        // Hides the keyboard so it does not cover the picker when one of the number fields had
        // focus.
        KeyboardUtils.hideSoftInput(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The label and the stored value are kept apart: the label is the formatted hour
                // text, while the presenter only ever receives the millisecond value.
                String showtime = DateUtil.dateToString(date, DateUtil.DatePattern.ONLY_HOUR_CHINA);
                if (isStart) {
                    // Appending "" turns the long epoch milliseconds into decimal text.
                    time_start = date.getTime() + "";
                    mTxtDiscountStart.setText(showtime);
                } else {
                    time_end = date.getTime() + "";
                    mTxtDiscountEnd.setText(showtime);
                }
            }
        }).setType(new boolean[]{true, true, true, true, false, false})
                .setTitleText(isStart ? "选择开始时间" : "选择结束时间")
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .build();
        pvTime.show();
    }

    @Override
    public void setDisProData(ShopDisProDetailBean.PromotionBean bean) {
        // The loaded times are stored as raw values so an unchanged resubmit sends them back as
        // they were, while the labels use the server's ready-made text rather than DateUtil.
        time_start = "" + bean.getBeginTime();
        time_end = "" + bean.getEndTime();
        mTxtDiscountStart.setText(bean.getBeginTimeText());
        mTxtDiscountEnd.setText(bean.getEndTimeText());
        mEditDiscountMoney.setText("" + bean.getDiscount());
        mEditDiscountNum.setText("" + bean.getMaxApply());
    }

    @Override
    public void setDiscountSetData(ShopDisCountSetBean data) {
        ToastUtil.showShort(BaseApplication.getInstance(), "设置成功");
        // RESULT_OK tells the caller a new discount exists so it can reload.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setDiscountUpdateData(CommonBean bean) {
        ToastUtil.showShort(BaseApplication.getInstance(), "修改成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}

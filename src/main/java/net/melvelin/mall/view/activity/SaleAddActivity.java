/*
 * Form screen that collects a name, a contact and a verification code for the shop passed in the
 * launching Intent. The code button asks the presenter for a code to the entered contact, and the
 * submit button hands all four values to the presenter. The contract callbacks startTimer() and
 * setBindData() start the button's countdown and finish with RESULT_OK.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ISaleAddContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.SaleAddPresenter;
import net.melvelin.mall.view.widget.CountDownButton;

/**
 * The annotation names SaleAddPresenter as the presenter class behind getMvpPresenter().
 */
@CreatePresenterAnnotation(SaleAddPresenter.class)
public class SaleAddActivity extends CommonMvpActivity<ISaleAddContract.View,ISaleAddContract.Presenter> implements ISaleAddContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edit_sale_name)
    EditText mEditSaleName;
    @BindView(R.id.txt_sale_shop)
    TextView mTxtSaleShop;
    @BindView(R.id.edit_sale_contact)
    EditText mEditSaleContact;
    @BindView(R.id.mBtnSmsCode)
    CountDownButton mMBtnSmsCode;
    @BindView(R.id.edit_sale_code)
    EditText mEditSaleCode;

    /**
     * -1 marks that no shopId extra was supplied. It is still submitted, as the text "-1".
     */
    private int shopId = -1;
    /**
     * These empty defaults are overwritten in initView, and getStringExtra returns null when the
     * extra is absent.
     */
    private String shopName = "";
    private String title = "";

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the extras before showing them, so title and shop name reflect the launching
        // Intent.
        shopId = getIntent().getIntExtra("shopId",-1);
        shopName = getIntent().getStringExtra("shopName");
        title = getIntent().getStringExtra("title");
        mTxtTitle.setText(title);
        mTxtSaleShop.setText(shopName);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_sale_add;
    }


    /**
     * Every field value is trimmed, so leading and trailing spaces never reach the presenter.
     */
    @OnClick({R.id.img_back, R.id.mBtnSmsCode, R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.mBtnSmsCode:
                getMvpPresenter().getCode(mEditSaleContact.getText().toString().trim());
                break;
            case R.id.mBtnSubmit:
                    // shopId becomes text by concatenation; for example, 42 becomes "42".
                    getMvpPresenter().getBindData(mEditSaleName.getText().toString().trim(),""+shopId,
                            mEditSaleContact.getText().toString().trim(),mEditSaleCode.getText().toString().trim());
                break;
        }
    }

    /**
     * Contract callback that starts the code button's countdown.
     */
    @Override
    public void startTimer() {
        mMBtnSmsCode.startTimer();
    }

    /**
     * Success path: shows a short toast, sets RESULT_OK for a caller awaiting a result, then
     * closes the screen.
     */
    @Override
    public void setBindData(CommonBean commonBean) {
        ToastUtil.showShort(BaseApplication.getInstance(),"操作成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}

/*
 * Collects a new staff member's name, role, phone number and SMS code and passes them to the
 * presenter. The role is picked on ShopStaffRoleActivity, whose result supplies both the ids sent
 * to the server and the names shown on screen. The code request goes through the presenter, which
 * drives the countdown button through startTimer. Success comes back through setStaffAddData,
 * which returns RESULT_OK and closes.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import net.melvelin.mall.contract.IShopStaffAddContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.ShopStaffAddPresenter;
import net.melvelin.mall.view.widget.CountDownButton;

/**
 * 添加员工
 */
@CreatePresenterAnnotation(ShopStaffAddPresenter.class)
public class ShopStaffAddActivity extends CommonMvpActivity<IShopStaffAddContract.View, IShopStaffAddContract.Presenter>
        implements IShopStaffAddContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edit_staff_name)
    EditText mEditStaffName;
    @BindView(R.id.txt_staff_role)
    TextView mTxtStaffRole;
    @BindView(R.id.edit_staff_contact)
    EditText mEditStaffContact;
    @BindView(R.id.mBtnSmsCode)
    CountDownButton mMBtnSmsCode;
    @BindView(R.id.edit_staff_code)
    EditText mEditStaffCode;

    /**
     * Stays empty until a role is picked; the presenter then refuses to submit.
     */
    private String role_ids = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("添加员工");
    }

    @Override
    protected void initData() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_staff_add;
    }

    @OnClick({R.id.img_back, R.id.txt_staff_role, R.id.mBtnSmsCode, R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_staff_role://选择员工角色
                // Request code 1 is the one onActivityResult matches. The role screen is opened
                // here with no extras, unlike the edit path on the staff detail screen.
                startActivityForResult(new Intent(this, ShopStaffRoleActivity.class), 1);
                break;
            case R.id.mBtnSmsCode:
                // The phone number is read at tap time; the countdown is not started here but
                // through startTimer.
                getMvpPresenter().getCode(mEditStaffContact.getText().toString().trim());
                break;
            case R.id.mBtnSubmit:
                // All text inputs are trimmed; role_ids is whatever the last role pick returned.
                getMvpPresenter().getStaffAddData(mEditStaffName.getText().toString().trim(), role_ids,
                        mEditStaffContact.getText().toString().trim(), mEditStaffCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled role pick leaves the earlier role_ids and label in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The ids go to the presenter on submit, while the names only fill the label.
                    role_ids = data.getStringExtra("role_ids");
                    mTxtStaffRole.setText(data.getStringExtra("role_names"));
                    break;
            }
        }
    }

    @Override
    public void startTimer() {
        // Reached through the view contract; the countdown itself is kept by CountDownButton.
        mMBtnSmsCode.startTimer();
    }

    @Override
    public void setStaffAddData(CommonBean data) {
        ToastUtil.showShort(BaseApplication.getInstance(), "添加成功");
        // RESULT_OK lets the staff list reload with the new member.
        setResult(Activity.RESULT_OK);
        finish();
    }
}

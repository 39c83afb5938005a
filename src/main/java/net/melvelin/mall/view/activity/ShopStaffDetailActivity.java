/*
 * Shows one staff member from a JSON string in the intent and offers call, edit, role-change and
 * delete actions. initData parses that JSON into ShopStaffManageBean.ListBean and keeps its
 * bindId, which both the role screen and the delete request use. The edit and role screens share
 * request code 1, and both return role names that refresh the label. Any such result, or a delete,
 * sets RESULT_OK so the caller can reload its list.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PhoneJudgeUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopStaffDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;
import net.melvelin.mall.presenter.ShopStaffDetailPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

/**
 * 员工详情
 */
@CreatePresenterAnnotation(ShopStaffDetailPresenter.class)
public class ShopStaffDetailActivity extends CommonMvpActivity<IShopStaffDetailContract.View, IShopStaffDetailContract.Presenter>
        implements IShopStaffDetailContract.View {

    @BindView(R.id.toolbar_title)
    CollapsingToolbarLayout mToolbarTitle;
    @BindView(R.id.txt_staff_name)
    TextView mTxtStaffName;
    @BindView(R.id.txt_staff_contact)
    TextView mTxtStaffContact;
    @BindView(R.id.txt_staff_role)
    TextView mTxtStaffRole;

    /**
     * Kept as raw JSON so it can be forwarded unchanged to the edit screen.
     */
    private String mStaffInfo = "";
    /**
     * Stays 0 until initData has parsed the bean.
     */
    private int bind_id = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mStaffInfo = getIntent().getStringExtra("mStaffInfo");
        mToolbarTitle.setTitle("员工详情");
    }

    @Override
    protected void initData() {
        // Parsing runs in initData and relies on initView having already read mStaffInfo.
        ShopStaffManageBean.ListBean bean = new Gson().fromJson(mStaffInfo, ShopStaffManageBean.ListBean.class);
        bind_id = bean.getBindId();
        mTxtStaffName.setText(bean.getManager().getManagerName());
        mTxtStaffContact.setText(bean.getManager().getPhoneNum());
        mTxtStaffRole.setText(bean.getRolesText());
    }

    @OnClick({R.id.img_back, R.id.txt_right, R.id.img_contact, R.id.txt_staff_role_edit, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right://编辑员工信息
                // The edit screen gets the same JSON this screen was opened with, not one rebuilt
                // from the labels.
                startActivityForResult(new Intent(this, ShopStaffUpdateActivity.class).putExtra("mStaffInfo", mStaffInfo), 1);
                break;
            case R.id.img_contact://拨打电话
                // Dials whatever number the contact label currently shows.
                PhoneJudgeUtils.dialPhone(this, mTxtStaffContact.getText().toString().trim());
                break;
            case R.id.txt_staff_role_edit://修改员工角色
                // isEdit and bind_id are passed to the role screen here, whereas the add screen
                // opens it with no extras.
                startActivityForResult(new Intent(this, ShopStaffRoleActivity.class)
                        .putExtra("isEdit", true)
                        .putExtra("bind_id", bind_id), 1);
                break;
            case R.id.btn_submit://删除员工
                // The delete request is sent only from onConfirm; cancelling does nothing.
                DialogUtils.showTipDialog("确定要删除该员工吗?", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onCancel(View view) {

                    }

                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getDeleteStaffData(bind_id);
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Both the edit screen and the role screen return the saved role names.
                    mTxtStaffRole.setText(data.getStringExtra("role_names"));
                    // The screen stays open; the result is only set so the caller reloads once
                    // this screen finishes.
                    setResult(RESULT_OK);
                    break;
            }
        }
    }

    @Override
    public void setDeleteStaffData(CommonBean bean) {
        ToastUtil.showShort(BaseApplication.getInstance(), "删除成功");
        // RESULT_OK lets the list drop the removed staff member.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_staff_detail;
    }
}

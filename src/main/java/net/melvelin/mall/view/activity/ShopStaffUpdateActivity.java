/*
 * Edits the roles of one staff member. The staff row arrives as JSON in the mStaffInfo extra and
 * is parsed with Gson to fill the name, contact and role texts. Tapping the role text opens
 * ShopStaffRoleActivity in pick mode. A successful pick stores the returned ids and names and
 * enables submit, which sends bind_id and the ids to the presenter. setStaffUpdateData then
 * returns the new role names to the caller and closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopStaffUpdateContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;
import net.melvelin.mall.presenter.ShopStaffUpdatePresenter;

/**
 * 员工修改
 */
@CreatePresenterAnnotation(ShopStaffUpdatePresenter.class)
public class ShopStaffUpdateActivity extends CommonMvpActivity<IShopStaffUpdateContract.View, IShopStaffUpdateContract.Presenter>
        implements IShopStaffUpdateContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_staff_name)
    TextView mTxtStaffName;
    @BindView(R.id.txt_staff_contact)
    TextView mTxtStaffContact;
    @BindView(R.id.txt_staff_role)
    TextView mTxtStaffRole;
    @BindView(R.id.mBtnSubmit)
    Button mMBtnSubmit;

    /**
     * Set only in initView, which must run before initData parses it.
     */
    private String mStaffInfo = "";
    /**
     * Stays empty until a role is picked, which is why submit starts disabled and is only enabled
     * in onActivityResult.
     */
    private String role_ids = "";
    private int bind_id = 0;
    private String role_names = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mStaffInfo = getIntent().getStringExtra("mStaffInfo");
        mTxtTitle.setText("编辑员工信息");
        mMBtnSubmit.setEnabled(false);
    }

    @Override
    protected void initData() {
        Gson gson = new Gson();
        ShopStaffManageBean.ListBean bean = gson.fromJson(mStaffInfo, ShopStaffManageBean.ListBean.class);
        bind_id = bean.getBindId();
        role_names = bean.getRolesText();
        mTxtStaffName.setText(bean.getManager().getManagerName());
        mTxtStaffContact.setText(bean.getManager().getPhoneNum());
        mTxtStaffRole.setText(bean.getRolesText());
    }

    @OnClick({R.id.img_back, R.id.txt_staff_role, R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_staff_role:
                // Launched without isEdit, so the role screen returns ids and names instead of
                // saving them itself.
                startActivityForResult(new Intent(this, ShopStaffRoleActivity.class), 1);
                break;
            case R.id.mBtnSubmit://提交
                getMvpPresenter().getStaffUpdateData(bind_id, role_ids);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request 1 is the role picker: its ids are kept for submit, and its names are
                    // shown and kept for the result.
                    role_ids = data.getStringExtra("role_ids");
                    role_names = data.getStringExtra("role_names");
                    mTxtStaffRole.setText(role_names);
                    mMBtnSubmit.setEnabled(true);
                    // The background is switched together with enabling, so the button also looks
                    // active.
                    mMBtnSubmit.setBackgroundResource(R.drawable.shape_button_normal);
                    break;
            }
        }
    }

    @Override
    public void setStaffUpdateData(CommonBean data) {
        Intent intent = new Intent();
        // Returns the most recently picked names with RESULT_OK before finishing.
        intent.putExtra("role_names", role_names);
        setResult(RESULT_OK, intent);
        ToastUtil.showShort(BaseApplication.getInstance(), "更新成功");
        finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_staff_update;
    }
}

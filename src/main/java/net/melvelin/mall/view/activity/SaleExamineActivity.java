/*
 * Shows one distributor application and lets the user approve or reject it. initView reads the
 * JSON string extra "saleInfoStr". initData parses it with Gson into a SaleManageBean.ListBean,
 * keeps its bind id, and fills in the title level, name, avatar text and colour, contact, and
 * whether the action row is shown. Each action button asks for confirmation in a tip dialog, then
 * calls the presenter's getHandle with the bind id and 1 (approve) or 2 (reject). setHandleSale
 * then shows a toast, returns RESULT_OK and closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ISaleExamineContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SaleManageBean;
import net.melvelin.mall.presenter.SaleExaminePresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

/**
 * 分销商审核
 */
@CreatePresenterAnnotation(SaleExaminePresenter.class)
public class SaleExamineActivity extends CommonMvpActivity<ISaleExamineContract.View, ISaleExamineContract.Presenter> implements ISaleExamineContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_sale_icon)
    TextView mTxtSaleIcon;
    @BindView(R.id.txt_sale_name)
    TextView mTxtSaleName;
    @BindView(R.id.txt_sale_contact)
    TextView mTxtSaleContact;
    @BindView(R.id.ll_check)
    LinearLayout mLlCheck;

    /**
     * Stays at -1 until initData reads the bind id from the parsed extra.
     */
    private int bind_id = -1;
    /**
     * Stays empty unless the launching intent supplies the extra; initData fills nothing in that
     * case.
     */
    private String saleInfoStr = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_sale_examine;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        saleInfoStr = getIntent().getStringExtra("saleInfoStr");
        // A plain title at first; initData replaces it with one that has the level text appended.
        mTxtTitle.setText("审核");
    }

    @Override
    protected void initData() {
        // TextUtils.isEmpty is true for both null (no extra) and "", so in either case the screen
        // keeps its layout defaults.
        if (!TextUtils.isEmpty(saleInfoStr)) {
            SaleManageBean.ListBean saleManage = new Gson().fromJson(saleInfoStr, SaleManageBean.ListBean.class);
            bind_id = saleManage.getSale().getBindId();
            mTxtTitle.setText("审核" + saleManage.getSale().getLevelText());
            String managerName = saleManage.getManager().getManagerName();
            mTxtSaleName.setText(managerName);
            // The avatar shows the last two characters of the name. For example, a 5-character
            // name "ABCDE" shows "DE", while a name of two characters or fewer is shown whole.
            mTxtSaleIcon.setText(managerName.length() > 2 ? managerName.substring(managerName.length() - 2, managerName.length()) : managerName);
            // Status 2 gets one circle background, and any other status gets the other.
            mTxtSaleIcon.setBackgroundResource(saleManage.getSale().getStatus() == 2 ? R.drawable.bg_circle_50a4ff : R.drawable.bg_circle_ff7779);
            mTxtSaleContact.setText(saleManage.getManager().getPhoneNum());
            // The approve/reject row is shown only for status 1 and is hidden for every other
            // status.
            mLlCheck.setVisibility(saleManage.getSale().getStatus() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.img_back, R.id.btn_refuse, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_refuse:
                DialogUtils.showTipDialog("你确定审核不通过？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        // Rejection sends 2, matching the "不通过" prompt; the confirm button sends
                        // 1.
                        getMvpPresenter().getHandle(bind_id, 2);
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });
                break;
            case R.id.btn_confirm:
                DialogUtils.showTipDialog("你确定审核通过？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getHandle(bind_id, 1);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                break;
        }
    }

    @Override
    public void setHandleSale(CommonBean bean) {
        ToastUtil.showShort(BaseApplication.getInstance(), "操作成功");
        // Returns RESULT_OK before closing, so a caller that started this screen for a result can
        // tell the application was handled.
        setResult(RESULT_OK);
        finish();
    }

}

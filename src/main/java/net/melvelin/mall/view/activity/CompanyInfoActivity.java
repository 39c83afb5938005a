/*
 * Shows the company's verification record as read-only text: initData asks the presenter for the
 * record, and setCheckAuthData fills the company name, legal person's name and ID number and loads
 * the licence image from the record's certificate image value. Tapping the back icon closes the
 * screen.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICompanyInfoContract;
import net.melvelin.mall.model.bean.ChainBean;
import net.melvelin.mall.presenter.CompanyInfoPresenter;
import net.melvelin.mall.utils.RoundImageLoad;

@CreatePresenterAnnotation(CompanyInfoPresenter.class)
public class CompanyInfoActivity extends CommonMvpActivity<ICompanyInfoContract.View, ICompanyInfoContract
        .Presenter> implements ICompanyInfoContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_company_name)
    TextView mTxtCompanyName;
    @BindView(R.id.txt_legal_name)
    TextView mTxtLegalName;
    @BindView(R.id.txt_legal_no)
    TextView mTxtLegalNo;
    @BindView(R.id.txt_legal_identifier)
    TextView mTxtLegalIdentifier;
    @BindView(R.id.img_company_license)
    ImageView mImgCompanyLicense;

    @Override
    public int setLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("企业认证");
    }

    @Override
    protected void initData() {
        getMvpPresenter().getCheckAuthData();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called with the record requested in initData; each call overwrites the shown values.
     */
    @Override
    public void setCheckAuthData(ChainBean bean) {
        mTxtCompanyName.setText(bean.getName());
        mTxtLegalName.setText(bean.getLegalManName());
        mTxtLegalNo.setText(bean.getIdCardNum());
        RoundImageLoad.loadImageCenterCrop(this, bean.getCertImage(), mImgCompanyLicense);
    }
}

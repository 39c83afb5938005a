/*
 * Shows the signed-in manager's profile tab and handles its actions. On creation it asks the
 * presenter for user info; the presenter answers through setUserInfo, which stores the profile
 * fields in preferences and then redraws the header from preferences. Clicks on the bound views
 * open detail screens. The personal-info screen is started for a result, so returning from it with
 * RESULT_OK fetches the info again. Logout goes through a confirmation dialog and a network call,
 * and only a status of 1 clears local login state, signs out of the NIM client and restarts at the
 * login screen.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IMineContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.presenter.MinePresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.activity.AboutActivity;
import net.melvelin.mall.view.activity.CompanyInfoActivity;
import net.melvelin.mall.view.activity.ConfigActivity;
import net.melvelin.mall.view.activity.LoginActivity;
import net.melvelin.mall.view.activity.OperationGuideActivity;
import net.melvelin.mall.view.activity.PersonalInfoActivity;
import net.melvelin.mall.view.activity.SaleCommissionActivity;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(MinePresenter.class)
public class MineFragment extends CommonMvpFragment<IMineContract.View, IMineContract.Presenter> implements IMineContract
        .View {


    @BindView(R.id.img_mine_login)
    ImageView mImgMineLogin;
    @BindView(R.id.txt_mine_name)
    TextView mTxtMineName;
    @BindView(R.id.txt_mine_desc)
    TextView mTxtMineDesc;
    @BindView(R.id.txt_version)
    TextView mTxtVersion;
    @BindView(R.id.txt_mine_guide)
    TextView mTxtMineGuide;


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {

        // The version label is a fixed string, set once when the view is built.
        mTxtVersion.setText("版本1.0.1");

    }

    @Override
    protected void initData() {
        // The reply arrives in setUserInfo, which is the only caller of updateInfoView, so the
        // header keeps its layout defaults until this fetch returns.
        getMvpPresenter().getUserInfo();
    }

    /**
     * Reads from preferences rather than from the fetched bean, so it shows whatever setUserInfo
     * last stored. phoneNum is read here but not written by this class. A missing nickname falls
     * back to the default prompt text, and a missing phone number falls back to an empty string.
     */
    private void updateInfoView() {
        RoundImageLoad.loadImage(getContext(), PreferencesUtils.getString(BaseApplication
                .getInstance(), "userAvatar"), mImgMineLogin);

        mTxtMineName.setText(PreferencesUtils.getString(BaseApplication
                .getInstance(), "userNick", "请设置"));
        mTxtMineDesc.setText(PreferencesUtils.getString(BaseApplication
                .getInstance(), "phoneNum", ""));
    }


    @OnClick({R.id.txt_mine_setting, R.id.img_mine_login, R.id.txt_mine_company, R.id
            .txt_mine_feedback, R.id.img_mine_personal, R.id.txt_mine_name, R.id.txt_mine_desc,
            R.id.rl_mine_about, R.id.txt_mine_guide, R.id.btn_login_out, R.id.img_mine_income})
    public void onViewClicked(View view) {
        // Four ids share one branch by falling through: tapping the avatar, the personal image,
        // the name or the description opens the personal-info screen with request code 100, which
        // onActivityResult matches.
        switch (view.getId()) {
            case R.id.img_mine_login:
            case R.id.img_mine_personal:
                //个人信息
            case R.id.txt_mine_desc:
            case R.id.txt_mine_name:
                startActivityForResult(new Intent(getActivity(), PersonalInfoActivity.class),
                        100);
                break;
            case R.id.img_mine_income:
                //销售业绩
                startActivity(new Intent(getActivity(), SaleCommissionActivity.class));
                break;
            case R.id.txt_mine_guide:
                //操作说明
                startActivity(new Intent(getActivity(), OperationGuideActivity.class));
                break;
            case R.id.txt_mine_company:
                //我的公司
                startActivity(new Intent(getActivity(), CompanyInfoActivity.class));
                break;
            case R.id.txt_mine_setting:
                //设置
                startActivity(new Intent(getActivity(), ConfigActivity.class).putExtra
                        ("intentType", 2));
                break;
            case R.id.txt_mine_feedback:
                //意见反馈
                break;
            case R.id.rl_mine_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.btn_login_out:
                // Logout does not start on the click itself: only onConfirm of the tip dialog
                // calls getLoginOut, and cancelling does nothing.
                DialogUtils.showTipDialog("您确定要退出登录？", getActivity()
                        .getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view1) {
                        getLoginOut();
                    }

                    @Override
                    public void onCancel(View view1) {

                    }
                });
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refetch happens only when the personal-info screen (request 100) returns RESULT_OK, so
        // edits made there reach the header; a cancelled return keeps the current values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                getMvpPresenter().getUserInfo();
            }
        }

    }

    @Override
    public void setUserInfo(ManagerInfoBean.ManagerBean bean) {
        // The fields are written before updateInfoView because that method reads preferences, not
        // the bean. The guide entry is visible only when getShowGuide() returns 1; any other value
        // removes it with GONE.
        PreferencesUtils.putString(getContext(), "userNick", bean.getManagerNick());
        PreferencesUtils.putString(getContext(), "userAvatar", bean.getManagerAvatar());
        PreferencesUtils.putString(getContext(), "managerName", bean.getManagerName());
        PreferencesUtils.putString(getContext(), "wechatNum", bean.getWechatNum());
        mTxtMineGuide.setVisibility(bean.getShowGuide() == 1 ? View.VISIBLE : View.GONE);
        updateInfoView();
    }


    /**
     * Sends the logout request on the io scheduler and handles the reply on the main thread; the
     * bindLifeycle transformer from the base fragment ties the subscription to this fragment.
     */
    private void getLoginOut() {
        RetrofitClient.getService().getLoginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MineFragment.this.<BaseResponse<CommonBean>>bindLifeycle())
                .subscribe(new Observer<BaseResponse<CommonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CommonBean> stringBaseResponse) {
                        // Only status 1 counts as success. Any other status is dropped without a
                        // message, while a thrown error shows the failure toast.
                        if (stringBaseResponse.getStatus() == 1) {
                            setSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(BaseApplication.getInstance(), "退出登录失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void setSuccess() {
        // Local login state and the NIM session are both cleared before the login screen opens.
        // NEW_TASK with CLEAR_TASK removes the existing activities, so back cannot return to the
        // logged-in screens.
        CommonUtils.loginOut(BaseApplication.getInstance());
        NIMClient.getService(AuthService.class).logout();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

/*
 * Drives the company verification screen, whose layout and actions depend on the status passed in
 * the launching intent ("0" unverified, "1" rejected, "2" under review, "3" approved). The user
 * fills in company and legal-person details, picks two photos that are uploaded one at a time,
 * ticks the service protocol and submits. The presenter replies through setImgUrlData,
 * setConfirmAuthData, setCheckAuthData and setSelectUinonList, which update the shared fields and
 * views. After a submit the status is read again, and on approval the screen logs into NIM,
 * reports the push device id and opens MainActivity.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICompanyAuthContract;
import net.melvelin.mall.model.bean.ChainBean;
import net.melvelin.mall.model.bean.ChainDefaultInfoBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.bean.UnionListBean;
import net.melvelin.mall.presenter.CompanyAuthPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.utils.nimUtils.DemoCache;
import net.melvelin.mall.view.dialog.BigListDialog;

import okhttp3.MultipartBody;

/**
 * Names CompanyAuthPresenter as this view's presenter; everything except logout, certificate info
 * and the device update goes through getMvpPresenter().
 */
@CreatePresenterAnnotation(CompanyAuthPresenter.class)
public class CompanyAuthActivity extends CommonMvpActivity<ICompanyAuthContract.View, ICompanyAuthContract
        .Presenter> implements ICompanyAuthContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.txt_auth_ing)
    TextView mTxtAuthIng;
    @BindView(R.id.edit_company_name)
    EditText mEditCompanyName;
    @BindView(R.id.edit_legal_name)
    EditText mEditLegalName;
    @BindView(R.id.edit_legal_no)
    EditText mEditLegalNo;
    @BindView(R.id.edit_invite_code)
    EditText mEditInviteCode;
    @BindView(R.id.img_cert)
    ImageView mImgCert;
    @BindView(R.id.img_store)
    ImageView mImgStore;
    @BindView(R.id.img_protocol)
    ImageView mImgProtocol;
    @BindView(R.id.mBtnSubmit)
    Button mMBtnSubmit;
    @BindView(R.id.ll_auth_fail)
    LinearLayout mLlAuthFail;
    @BindView(R.id.txt_auth_fail)
    TextView mTxtAuthFail;
    @BindView(R.id.rl_invite_code)
    RelativeLayout rl_invite_code;
    @BindView(R.id.txt_tip6)
    TextView txt_tip6;//邀请码/服务商标题
    @BindView(R.id.tv_select_union)
    TextView tv_select_union;//选择服务商

    /**
     * The status this screen was opened with; server replies never change it, since fresh status
     * arrives only in setCheckAuthData's bean, yet initData, onKeyDown, onResume and
     * setCheckAuthData all compare against it.
     */
    private String chainStatus = "0";// 0未认证1信息不正确2审核中3审核通过

    private long mExitTime;//上次按返回键的时间

    /**
     * isSelect mirrors the protocol tick and blocks submit while false; isUpdate is passed to
     * getConfirmAuthData, turns true on status "1" (at start or from a check result) and is never
     * set back to false.
     */
    private boolean isSelect = false;
    private boolean isUpdate = false;

    /**
     * Set in onPause and cleared by a successful photo pick; because Android delivers
     * onActivityResult before onResume, returning from the gallery skips the status recheck, while
     * returning from any other screen triggers it.
     */
    private boolean isResume = false;//是否需要重新请求是否得到认证

    @Override
    public int setLayoutId() {
        return R.layout.activity_company_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Overwrites the "0" default with the launcher's extra.
        chainStatus = getIntent().getStringExtra("chainStatus");
        mImgBack.setVisibility(View.GONE);
        mTxtRight.setText("切换账户");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtTitle.setText("信息认证");
    }

    @Override
    protected void initData() {
        // A value outside these four cases matches no branch and leaves the default layout; "1"
        // also fetches the previous submission so the rejection details can be shown.
        switch (chainStatus) {
            case "0"://未认证
                getMvpPresenter().getInviteCode();
                break;
            case "1"://认证失败
                isUpdate = true;
                mLlAuthFail.setVisibility(View.VISIBLE);
                mEditInviteCode.setEnabled(true);
                getMvpPresenter().getCheckAuthData();
                break;
            case "2"://认证中
                mTxtAuthIng.setVisibility(View.VISIBLE);
                mEditInviteCode.setEnabled(true);
                break;
            case "3"://认证通过
                mEditInviteCode.setEnabled(true);
                mTxtRight.setVisibility(View.GONE);
                getCertInfo();
                break;
        }
    }

    /**
     * Calls the server directly on an IO thread, delivers on the main thread and copies the legal
     * person's name and ID number into the edit fields; the progress indicator is hidden on
     * completion or on error.
     */
    private void getCertInfo() {
        showProgress();
        RetrofitClient.getService().getChainDefaultInfo().subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<ChainDefaultInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<ChainDefaultInfoBean> basebean) {
                if (basebean != null) {
                    mEditLegalName.setText(basebean.getData().getInfo().getLegalManName());
                    mEditLegalNo.setText(basebean.getData().getInfo().getIdCardNum());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onComplete() {
                hideProgress();
            }
        });
    }

    /**
     * btn_protocol is bound to this handler but has no case, so clicks on it do nothing here.
     */
    @OnClick({R.id.txt_right, R.id.img_cert, R.id.img_store, R.id.txt_protocol, R.id.img_protocol, R.id.btn_commit, R
            .id.mBtnSubmit, R.id.btn_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_right:
                getLoginOut();
                break;
            // Request code 101 (licence) or 102 (storefront below) comes back in onActivityResult,
            // is sent as the upload type and returns in setImgUrlData to pick which photo to
            // update.
            case R.id.img_cert:
                /*上传营业执照*/
                PictureSelector.create(CompanyAuthActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                        .compress(true)//压缩
                        .forResult(101);
                break;
            case R.id.img_store:
                /*上传店面照片*/
                PictureSelector.create(CompanyAuthActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                        .compress(true)//压缩
                        .forResult(102);
                break;
            // The text and the icon share a case, so tapping either toggles agreement, and the
            // icon follows isSelect.
            case R.id.txt_protocol:
            case R.id.img_protocol:
                isSelect = !isSelect;
                if (isSelect)
                    mImgProtocol.setImageResource(R.drawable.ic_agree_select);
                else
                    mImgProtocol.setImageResource(R.drawable.ic_agree_unselect);
                break;
            case R.id.btn_commit:
                mTxtAuthIng.setVisibility(View.GONE);
                mLlAuthFail.setVisibility(View.GONE);
                break;
            // Sends the trimmed company name, untrimmed legal name, trimmed ID number, the typed
            // invite code only when no provider list arrived (otherwise null), the chosen provider
            // id (null until picked), both image URLs (empty until uploaded) and isUpdate.
            case R.id.mBtnSubmit:
                if (!isSelect) {
                    ToastUtil.showShort(BaseApplication.getInstance(), "你还未同意线上服务协议！");
                    return;
                }
                String invite_code = null;
                if (selectBeans == null || selectBeans.size() == 0) {
                    //没有服务商可选时使用输入的邀请码
                    invite_code = mEditInviteCode.getText().toString().trim();
                }
                getMvpPresenter().getConfirmAuthData(mEditCompanyName.getText().toString().trim(),
                        mEditLegalName.getText().toString(), mEditLegalNo.getText().toString().trim(), invite_code,
                        inviteCode, imgCertUrl, imgStoreUrl, isUpdate);
                break;
        }
    }

    /**
     * 退出登陆
     */
    private void getLoginOut() {
        // Only response status 1 counts as success; any other status is ignored silently, and only
        // a transport error shows the failure toast.
        RetrofitClient.getService().getLoginOut().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread())
                .subscribe(new Observer<BaseResponse<CommonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<CommonBean> baseBean) {
                        if (baseBean.getStatus() == 1) {
                            setSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(BaseApplication.getInstance(), "切换账户失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 退出登陆成功
     */
    private void setSuccess() {
        // Clears local login first, then signs out of NIM, then starts LoginActivity with NEW_TASK
        // and CLEAR_TASK, which removes the whole existing task including this screen.
        CommonUtils.loginOut(BaseApplication.getInstance());
        NIMClient.getService(AuthService.class).logout();
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent
                .FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Local paths of the chosen photos, kept so setImgUrlData can preview the local file once its
     * upload returns.
     */
    String imgCertPath = "";
    String imgStorePath = "";

    /**
     * URLs returned by the uploads; they stay empty strings until setImgUrlData sets them and are
     * submitted as they stand.
     */
    String imgCertUrl = "";
    String imgStoreUrl = "";

    /**
     * 上传图片
     */
    private void uploadImages(List<File> files, int type) {
        // An empty header map is passed to the multipart builder, and type (101 or 102) is handed
        // through so the reply can be matched to its photo.
        Map<String, String> headers = new HashMap<>();
        List<MultipartBody.Part> parts = CommonUtils.filesToMultipartBody(files, headers);
        getMvpPresenter().uploadImage(parts, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing and leaves isResume true, so onResume rechecks the
        // status.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101: {  //营业执照
                    isResume = false;
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    // An empty selection uploads nothing; with maxSelectNum(1) only the first item
                    // matters.
                    if (result.size() > 0) {
                        imgCertPath = CommonUtils.getPath(result.get(0));
                        files.add(new File(imgCertPath));
                        uploadImages(files, requestCode);
                    }
                    break;
                }
                case 102: {  //店面照片
                    isResume = false;
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    if (result.size() > 0) {
                        imgStorePath = CommonUtils.getPath(result.get(0));
                        files.add(new File(imgStorePath));
                        uploadImages(files, requestCode);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void setImgUrlData(String url, int type) {
        // The preview is loaded from the local path, not from the returned url; any other type is
        // ignored.
        switch (type) {
            case 101:
                imgCertUrl = url;
                RoundImageLoad.loadImageCenterCrop(this, imgCertPath, mImgCert);
                break;
            case 102:
                imgStoreUrl = url;
                RoundImageLoad.loadImageCenterCrop(this, imgStorePath, mImgStore);
                break;
        }
    }


    /**
     * After a submit the status is read again at once, so setCheckAuthData moves the screen into
     * review, rejection or approval handling.
     */
    @Override
    public void setConfirmAuthData(CommonBean commonBean) {
        getMvpPresenter().getCheckAuthData();
    }

    /**
     * 更新设备
     */
    private void getUpdateDevice(String deviceId) {
        // Sends the push device id with the channel id and a fixed version string; every response
        // and error is ignored.
        String channelId = CommonUtils.getChannelId(this);
        RetrofitClient.getService()
                .getDeviceUpdate(deviceId, channelId, "1.0.1").subscribeOn(Schedulers
                .io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<CommonBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<CommonBean> baseBean) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void setCheckAuthData(ChainBean bean) {
        // Only "1", "2" and "3" change anything; other values leave the screen as it is.
        switch (bean.getChainStatus()) {
            // Later submits become updates, the review notice gives way to the failure panel, and
            // the company name and refusal note are filled in.
            case "1"://信息不正确
                isUpdate = true;
                mTxtAuthIng.setVisibility(View.GONE);
                mLlAuthFail.setVisibility(View.VISIBLE);
                mEditCompanyName.setText(bean.getName());
                mTxtAuthFail.setText(bean.getRefuseNote());
                break;
            case "2"://审核中
                mTxtAuthIng.setVisibility(View.VISIBLE);
                mLlAuthFail.setVisibility(View.GONE);
                break;
            case "3"://审核成功
                // Opened as already approved: simply closes.
                if (chainStatus.equals("3")) {
                    finish();
                } else {
                    // Uses the NIM credentials saved in preferences (empty strings if absent); the
                    // callback runs later, and only on code 200 does it cache the lower-cased user
                    // id.
                    NIMClient.getService(AuthService.class).login(new LoginInfo(PreferencesUtils.getString(this,
                            "neteaseImUserId", ""), PreferencesUtils.getString(this,
                            "neteasemToken",
                            ""))).setCallback(new RequestCallbackWrapper() {
                        @Override
                        public void onResult(int code, Object result, Throwable exception) {
                            if (code == 200) {
                                DemoCache.setAccount(PreferencesUtils.getString(CompanyAuthActivity.this,
                                        "neteaseImUserId", "").toLowerCase());
                            }
                        }
                    });
                    // finish() only schedules teardown, so the device update and the MainActivity
                    // launch below still run; the caller gets RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                    getUpdateDevice(PushServiceFactory.getCloudPushService().getDeviceId());
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
        }
    }


    /**
     * 隐藏或者显示输入邀请码或选择服务商
     */
    @Override
    public void setSelectUinonList(UnionListBean bean) {
        // A null bean, a null list or an empty list falls back to the typed invite code; otherwise
        // the provider picker replaces it.
        if (bean == null || bean.getUnions() == null || bean.getUnions().size() <= 0) {
            txt_tip6.setText("邀请码");
            mEditInviteCode.setVisibility(View.VISIBLE);
            tv_select_union.setVisibility(View.GONE);
        } else {
            // Rebuilt on each call; once non-empty it makes submit send null for the typed invite
            // code.
            selectBeans = new ArrayList<>();
            for (UnionListBean.UnionsBean unionsBean : bean.getUnions()) {
                selectBeans.add(new SelectBean(unionsBean.getUnionId(), unionsBean.getName()));
            }
            txt_tip6.setText("服务商");
            tv_select_union.setVisibility(View.VISIBLE);
            mEditInviteCode.setVisibility(View.GONE);
            tv_select_union.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showSingleBiglayout(CompanyAuthActivity.this, "请选择服务商", selectBeans, new
                            BigListDialog.OnItemClickCallback() {
                                @Override
                                public void onClick(View v, SelectBean bean) {
                                    // The chosen provider's id becomes inviteCode for submit and
                                    // its description becomes the label.
                                    inviteCode = bean.getId();
                                    select_name = bean.getDec();
                                    tv_select_union.setText(select_name);
                                }
                            });
                }
            });
        }
    }

    /**
     * Id of the chosen provider; null until a pick and not cleared when the list is replaced.
     */
    private String inviteCode;

    private String select_name;

    List<SelectBean> selectBeans;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With status "3" any key, not only back, closes the screen and consumes the event.
        if (chainStatus.equals("3")) {
            finish();
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first back press always shows the toast; e.g. a press
            // at 10000 ms stores 10000, a press at 11500 (gap 1500) exits the process, and one at
            // 12500 (gap 2500) shows the toast again and stores 12500.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.showShort(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is not reset here, so each later resume rechecks too until a photo pick clears
        // it; approved screens never recheck.
        if (isResume && !chainStatus.equals("3")) {
            getMvpPresenter().getCheckAuthData();
        }
    }
}

/*
 * Lets the user view and edit their profile. initData asks the presenter for the current info, and
 * setUserInfo stores the returned fields in preferences and fills the form. Tapping the avatar
 * opens a single-image square-crop picker; its result returns through onActivityResult under
 * request code 188, is turned into files and uploaded, and setImgUrlData then shows the chosen
 * image. The confirm text sends the trimmed nick, name and wechat fields to the presenter, and
 * updateSuccess reloads the info so that preferences and the form reflect what was saved.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IPersonalInfoContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.PersonalInfoPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

import okhttp3.MultipartBody;

/**
 * (个人信息)
 */
@CreatePresenterAnnotation(PersonalInfoPresenter.class)
public class PersonalInfoActivity extends CommonMvpActivity<IPersonalInfoContract.View, IPersonalInfoContract.Presenter> implements IPersonalInfoContract.View {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.img_show_header)
    ImageView mImgShowHeader;
    @BindView(R.id.txt_edit_header)
    TextView mTxtEditHeader;
    @BindView(R.id.edit_nick)
    EditText mEditNick;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_wechat)
    EditText mEditWechat;


    /**
     * 图片选择
     */
    private List<LocalMedia> mTempSelectList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right-hand title-bar text becomes the confirm button, handled under R.id.txt_right
        // in onViewClicked.
        mTxtRight.setText("确定");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtTitle.setText("个人信息");
    }

    @Override
    protected void initData() {
        getMvpPresenter().getUserInfo();
    }


    @OnClick({R.id.img_back, R.id.img_show_header, R.id.txt_edit_header, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The avatar image and its caption share one action. The 188 passed to forResult must
            // match the code checked in onActivityResult, or the picked image is ignored.
            case R.id.img_show_header:
            case R.id.txt_edit_header:
                PictureSelector.create(PersonalInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())//图片全部
                        .maxSelectNum(1)//最大选择数
                        .enableCrop(true)//编辑
                        .compress(true)//压缩
                        .withAspectRatio(1, 1)//比例
                        .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                        .circleDimmedLayer(false)//圆形
                        .showCropFrame(true)//圆形裁剪区域是否显示边框
                        .showCropGrid(false)//显示裁剪区域网格
                        .rotateEnabled(false)//裁剪是否可旋转图片
                        .scaleEnabled(true)//是否缩放
                        .isDragFrame(false)//拖动到边缘是否跟着移动
                        .forResult(188);
                break;
            case R.id.txt_right:
                // Each field is trimmed, so input made only of spaces is sent as an empty string.
                getMvpPresenter().updateInfoData(mEditNick.getText().toString().trim(), mEditName.getText().toString().trim(), mEditWechat.getText().toString().trim());
                break;
        }
    }


    /**
     * 图片选择以及裁剪后返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 188) {
                // The new selection replaces mTempSelectList before the upload starts, because
                // setImgUrlData later reads its first entry to show the avatar.
                mTempSelectList = PictureSelector.obtainMultipleResult(data);
                List<File> files = new ArrayList<>();
                //转为file
                if (mTempSelectList.size() > 0) {
                    for (LocalMedia media : mTempSelectList) {
                        String path = CommonUtils.getPath(media);
                        File file = new File(path);
                        files.add(file);
                    }
                    // The upload runs only when something was picked, so an empty selection sends
                    // no request. The request code is passed to the presenter unchanged.
                    uploadImages(files, requestCode);
                }
            }
        }
    }


    /**
     * 上传图片
     *
     * @param files
     * @param requestCode
     */
    private void uploadImages(List<File> files, int requestCode) {
        List<MultipartBody.Part> parts = CommonUtils.filesToMultipartBody(files, new HashMap<>());
        getMvpPresenter().uploadImage(parts, requestCode);
    }


    @Override
    public void setImgUrlData(SingleImageBean bean) {
        // Shows the locally picked file rather than anything read from bean, and only if a
        // selection exists; the caption then invites another change.
        if (mTempSelectList.size() > 0) {
            RoundImageLoad.loadImage(this, CommonUtils.getPath(mTempSelectList.get(0)), mImgShowHeader);
            mTxtEditHeader.setText("点击修改");
        }
    }

    @Override
    public void updateSuccess(CommonBean bean) {
        // RESULT_OK tells the launching screen that the profile changed. Fetching the info again
        // refreshes preferences and the form with what the presenter returns.
        setResult(RESULT_OK);
        ToastUtil.showShort(BaseApplication.getInstance(), "提交成功");
        getMvpPresenter().getUserInfo();
    }

    @Override
    public void setUserInfo(ManagerInfoBean infoBean) {
        // Preferences are written before updatePersonView, because that method reads the nick and
        // avatar back from preferences rather than from infoBean.
        PreferencesUtils.putString(this, "userNick", infoBean.getManager().getManagerNick());
        PreferencesUtils.putString(this, "userAvatar", infoBean.getManager().getManagerAvatar());
        PreferencesUtils.putString(this, "phoneNum", infoBean.getManager().getPhoneNum());
        PreferencesUtils.putString(this, "managerName", infoBean.getManager().getManagerName());
        PreferencesUtils.putString(this, "wechatNum", infoBean.getManager().getWechatNum());
        CommonUtils.setManageInfo(this,infoBean);
        mEditName.setText(infoBean.getManager().getManagerName());
        mEditWechat.setText(infoBean.getManager().getWechatNum());
        updatePersonView();
    }

    /**
     * 个人信息
     */
    private void updatePersonView() {
        RoundImageLoad.loadImage(this, PreferencesUtils.getString(this, "userAvatar"), mImgShowHeader);
        // The caption depends on whether a stored avatar exists. An empty or missing value asks
        // the user to upload one; otherwise it asks them to change it.
        mTxtEditHeader.setText(TextUtils.isEmpty(PreferencesUtils.getString(this, "userAvatar")) ? "点击上传头像" : "点击更换头像");
        mEditNick.setText(PreferencesUtils.getString(this, "userNick"));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_personal_info;
    }
}

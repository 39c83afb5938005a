/*
 * Form for a WeChat application with four text fields and two images, a certificate and an avatar,
 * prefilled from a JSON "applyInfo" extra when one is given. Tapping an image opens the gallery
 * with request code 103 for the certificate or 104 for the avatar, onActivityResult uploads the
 * picked file under the same code, and setImgUrlData stores the returned URL and previews the
 * local file. Submit sends the field values, the two stored URLs and item_id to the presenter, and
 * setWeChatApplyData returns RESULT_OK and closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IWeChatApplyContract;
import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.presenter.WeChatApplyPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.widget.EditFormView;

import okhttp3.MultipartBody;

@CreatePresenterAnnotation(WeChatApplyPresenter.class)
public class WeChatApplyActivity extends CommonMvpActivity<IWeChatApplyContract.View, IWeChatApplyContract.Presenter> implements IWeChatApplyContract.View, EditFormView.OnHandlerListener {

    @BindView(R.id.mBtnSubmit)
    Button mMBtnSubmit;
    @BindView(R.id.img_cert)
    ImageView mImgCert;
    @BindView(R.id.edit_wechat_name)
    EditFormView mEditWechatName;
    @BindView(R.id.edit_chain_name)
    EditFormView mEditChainName;
    @BindView(R.id.edit_legal_name)
    EditFormView mEditLegalName;
    @BindView(R.id.edit_legal_num)
    EditFormView mEditLegalNum;
    @BindView(R.id.img_wechat)
    ImageView mImgWechat;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Local path of the picked certificate, used only for the preview; chain_cert_image holds the
     * uploaded URL that is sent on submit.
     */
    String chatCertPath = "";
    String chatAvatarPath = "";
    /**
     * Set by the prefill or by a finished certificate upload, and submitted exactly as it stands.
     */
    String chain_cert_image = "";
    String avatar = "";
    private String applyInfo = "";
    /**
     * Stays -1 when no applyInfo is given; the prefill replaces it with the item's id, which is
     * passed on submit.
     */
    private int item_id = -1;

    @Override
    protected void initView(Bundle bundle) {
        applyInfo = getIntent().getStringExtra("applyInfo");
        setApplyInfoData(applyInfo);
        mTxtTitle.setText("填写资料");
    }

    private void setApplyInfoData(String applyInfo) {
        // A null or empty extra leaves the fields blank, both image URLs empty and item_id at -1.
        if (!TextUtils.isEmpty(applyInfo)) {


            // Gson maps the JSON onto the list item, and malformed JSON throws JsonSyntaxException
            // here during initView.
            WeChatApplyListBean.ListBean listBean = new Gson().fromJson(applyInfo, WeChatApplyListBean.ListBean.class);
            item_id = listBean.getItemId();
            // mEditLegalNum receives the WeChat number, and its handler callback shows the WeChat
            // tip image.
            mEditLegalNum.setEditValue(listBean.getWechatNum());
            mEditWechatName.setEditValue(listBean.getName());
            mEditChainName.setEditValue(listBean.getChainName());
            mEditLegalName.setEditValue(listBean.getChainLegalManName());

            chain_cert_image = listBean.getChainCertImage();
            avatar = listBean.getAvatar();


            RoundImageLoad.loadImageCenterCrop(WeChatApplyActivity.this, chain_cert_image, mImgCert);
            RoundImageLoad.loadImageCenterCrop(WeChatApplyActivity.this, avatar, mImgWechat);
        }
    }

    @Override
    protected void initData() {
        // Makes this activity mEditLegalNum's handler, so handler() runs when that form view
        // triggers it.
        mEditLegalNum.setOnHandlerListener(this);
    }

    @OnClick({R.id.img_back, R.id.img_wechat, R.id.img_cert, R.id.img_guide_cert, R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:

                finish();
                break;
            case R.id.img_guide_cert:
                DialogUtils.showGuideDialog(this, R.drawable.ic_cert_tip);
                break;
            // Code 104 ties this gallery pick to the avatar branches of onActivityResult and
            // setImgUrlData.
            case R.id.img_wechat: {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .compress(true)
                        .forResult(104);
            }

            break;
            // Code 103 ties this pick to the certificate branches of onActivityResult and
            // setImgUrlData.
            case R.id.img_cert: {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .compress(true)
                        .forResult(103);
            }
            break;
            case R.id.mBtnSubmit://提交申请
                // Sends the URLs held in avatar and chain_cert_image rather than the local paths,
                // so an image counts only after its upload reply or the prefill has set them.
                getMvpPresenter().getWeChatApplyData(mEditWechatName.getEditValue().trim(), mEditChainName.getEditValue(), mEditLegalName.getEditValue().trim(), mEditLegalNum.getEditValue().trim(), avatar, chain_cert_image, item_id);
                break;

        }
    }

    private void uploadImages(List<File> files, int requestCode) {
        // requestCode travels with the upload so the presenter's reply reaches the matching case
        // in setImgUrlData.
        List<MultipartBody.Part> parts = CommonUtils.filesToMultipartBody(files, new HashMap<>());
        getMvpPresenter().uploadImage(parts, requestCode);
    }

    @Override
    public void setImgUrlData(String imgUrl, int requestCode) {

        // Only 103 (certificate) and 104 (avatar) are handled, and any other code is ignored.
        switch (requestCode) {
            case 103:
                chain_cert_image = imgUrl;
                // The preview uses the local file the user picked, while the URL is kept for
                // submission.
                RoundImageLoad.loadImageCenterCrop(WeChatApplyActivity.this, chatCertPath, mImgCert);
                break;
            case 104:
                avatar = imgUrl;
                RoundImageLoad.loadImageCenterCrop(WeChatApplyActivity.this, chatAvatarPath, mImgWechat);
                break;

        }
    }



    @Override
    public void setWeChatApplyData() {
        // Reports RESULT_OK to the launching activity before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the paths, URLs and previews unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103: {
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    // Only the first selected item is used, in line with maxSelectNum(1), and an
                    // empty selection uploads nothing.
                    if (localMedia.size() > 0) {
                        chatCertPath = CommonUtils.getPath(localMedia.get(0));
                        files.add(new File(chatCertPath));
                        uploadImages(files, requestCode);
                    }
                }

                break;
                case 104: {
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    if (localMedia.size() > 0) {
                        chatAvatarPath = CommonUtils.getPath(localMedia.get(0));
                        files.add(new File(chatAvatarPath));
                        uploadImages(files, requestCode);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void handler() {
        // Shows the WeChat tip image when mEditLegalNum triggers its handler.
        DialogUtils.showGuideDialog(this, R.drawable.ic_wechat_tip);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_wechat_apply;
    }


}

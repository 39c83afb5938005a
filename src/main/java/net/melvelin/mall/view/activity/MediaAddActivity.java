/*
 * Lets the user choose one video, name it and publish it through the presenter. A tap on the cover
 * or the add text opens a single-video picker, and onActivityResult stores the chosen path in
 * mStringPath and shows a rounded cover. On release, the presenter validates the title and path
 * before a confirm dialog, and only confirming starts the upload. The presenter drives the
 * progress view through showProgressView, setProgressView and hideProgressView, and on success it
 * calls setAddSuccess, which returns RESULT_OK and closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IMediaAddContract;
import net.melvelin.mall.presenter.MediaAddPresenter;
import net.melvelin.mall.utils.DateUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.widget.NumberCircleProgressBar;

@CreatePresenterAnnotation(MediaAddPresenter.class)
public class MediaAddActivity extends CommonMvpActivity<IMediaAddContract.View, IMediaAddContract.Presenter> implements IMediaAddContract.View {

    /**
     * Request code passed to the picker and matched in onActivityResult so that other results are
     * ignored.
     */
    private static final int VIDEO=188;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_media_cover)
    ImageView mImgMediaCover;
    @BindView(R.id.img_media_play)
    ImageView mImgMediaPlay;
    @BindView(R.id.img_media_delete)
    ImageView mImgMediaDelete;
    @BindView(R.id.edit_media_title)
    EditText mEditMediaTitle;
    @BindView(R.id.progress_media)
    NumberCircleProgressBar mProgressMedia;
    @BindView(R.id.txt_media_add)
    TextView mTxtMediaAdd;
    /**
     * Null until a video is picked, and set to an empty string when the user deletes it; the
     * presenter's isTrueData gets whichever value is current.
     */
    String mStringPath;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Default title is "作品_" plus the current time in yyyyMMdd_HHmmss form, so each new entry
        // gets a distinct name.
        String dateByFormat = "作品_" + DateUtils.getDateByFormat("yyyyMMdd_HHmmss");
        mEditMediaTitle.setText(dateByFormat);
        // Puts the cursor after the generated text so the user can edit from its end.
        mEditMediaTitle.setSelection(dateByFormat.length());

    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.txt_back, R.id.txt_media_add, R.id.img_media_cover, R.id.img_media_delete, R.id.btn_media_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_media_cover:
            case R.id.txt_media_add:

                // Restricted to videos, with at most one selection and compression enabled; the
                // result arrives in onActivityResult under VIDEO.
                PictureSelector.create(this).openGallery(PictureMimeType.ofVideo()).maxSelectNum(1).compress(true).forResult(VIDEO);
                break;
            case R.id.img_media_delete:
                // Returns the screen to its empty state so the add prompt can be used again.
                mImgMediaPlay.setVisibility(View.GONE);
                mImgMediaDelete.setVisibility(View.GONE);
                mImgMediaCover.setVisibility(View.GONE);
                mTxtMediaAdd.setVisibility(View.VISIBLE);
                // Clearing the path makes a later release fail the presenter's check until a new
                // video is picked.
                mStringPath="";
                break;
            case R.id.btn_media_release:
                // The dialog appears only if the presenter accepts the current title and path.
                if (getMvpPresenter().isTrueData(mEditMediaTitle.getText().toString(),mStringPath)){
                    DialogUtils.showTipDialog("确定发布视频?", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            // Title and path are read at confirm time, so edits made while the
                            // dialog was open are used.
                            getMvpPresenter().getReleaseData(mEditMediaTitle.getText().toString(),mStringPath);
                        }

                        @Override
                        public void onCancel(View view) {

                        }
                    });
                }
                break;
            case R.id.txt_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current selection unchanged.
        if (resultCode == RESULT_OK && requestCode == VIDEO) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // An empty result list is ignored, keeping any earlier selection.
            if (localMedias.size() > 0) {
                LocalMedia localMedia = localMedias.get(0);
                // Uses the compressed file when the picker produced one, otherwise the original.
                mStringPath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();

                // Corner radius of 12 pixels for the cover thumbnail that Glide loads from the
                // video path.
                RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(12));
                mImgMediaCover.setVisibility(View.VISIBLE);
                mImgMediaDelete.setVisibility(View.VISIBLE);
                mTxtMediaAdd.setVisibility(View.GONE);
                Glide.with(this).load(mStringPath).apply(mRequestOptions).into(mImgMediaCover);
            }
        }
    }

    @Override
    public void setAddSuccess() {
        // Sets the result before finishing so the starting activity receives RESULT_OK.
        setResult(RESULT_OK);
        ToastUtil.showShort(BaseApplication.getInstance(),"上传成功");
        finish();
    }

    @Override
    public void hideProgressView(boolean success) {
        mProgressMedia.setVisibility(View.GONE);
        if (success) {
            mImgMediaPlay.setVisibility(View.VISIBLE);
            mImgMediaDelete.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showShort(BaseApplication.getInstance(),"上传视频失败，请重新上传");
            mImgMediaCover.setVisibility(View.GONE);
            mTxtMediaAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressView() {
        // Made visible when an upload starts; setProgressView then updates it.
        mProgressMedia.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProgressView(int progress) {
        // Forwards the presenter's upload progress value to the circular bar.
        mProgressMedia.setProgress(progress);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_media_add;
    }
}

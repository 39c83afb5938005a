/*
 * Lets the user pick one video from the gallery, preview its cover, and hand it to the presenter
 * for upload under a shop and card. initView reads both ids from the launching intent. A gallery
 * pick stores the local file path in mStringPath, and the release button later passes that path to
 * the presenter. The presenter reports back through showProgressView, setProgressView and
 * hideProgressView. setCardMediaAddData returns RESULT_OK to the caller and closes the screen,
 * while delete resets the preview and clears the path.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import io.reactivex.annotations.Nullable;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IBusinessCardVideoAddContract;
import net.melvelin.mall.presenter.BusinessCardVideoAddPresenter;
import net.melvelin.mall.utils.DateUtils;
import net.melvelin.mall.view.widget.NumberCircleProgressBar;

@CreatePresenterAnnotation(BusinessCardVideoAddPresenter.class)
public class BusinessCardVideoAddActivity extends CommonMvpActivity<IBusinessCardVideoAddContract.View, IBusinessCardVideoAddContract.Presenter> implements IBusinessCardVideoAddContract.View {


    @BindView(R.id.txt_media_add)
    TextView mTxtMediaAdd;
    @BindView(R.id.img_media_play)
    ImageView mImgMediaPlay;
    @BindView(R.id.img_media_cover)
    ImageView mImgMediaCover;
    @BindView(R.id.progress_media)
    NumberCircleProgressBar mProgressMedia;
    @BindView(R.id.img_media_delete)
    ImageView mImgMediaDelete;
    /**
     * Local path of the chosen video, or of its compressed copy if the selector made one; empty
     * until a pick and again after delete.
     */
    String mStringPath = "";

    private int shop_id = -1;
    private int card_id = -1;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both ids fall back to -1 when the caller did not put them in the intent.
        shop_id = getIntent().getIntExtra("shop_id", -1);
        card_id = getIntent().getIntExtra("card_id", -1);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_business_card_video_add;
    }

    @OnClick({R.id.txt_back, R.id.btn_media_release, R.id.txt_media_add, R.id.img_media_cover, R.id.img_media_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.btn_media_release:
                //发布
                String strFileName = "视频名片_" + DateUtils.getDateByFormat("yyyyMMdd_HHmmss");
                getMvpPresenter().getCardVideo(shop_id, card_id, strFileName, mStringPath);
                break;
            case R.id.txt_media_add:
            case R.id.img_media_cover:
                // Opens the gallery limited to videos and a single selection. The result arrives
                // in onActivityResult under request code 188, which must match the case there.
                PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .compress(true).forResult(188);
                break;
            case R.id.img_media_delete:
                // Restores the empty state: play, delete and cover are hidden and the add prompt
                // shows again. The path is forgotten, so a later release passes an empty string.
                mImgMediaPlay.setVisibility(View.GONE);
                mImgMediaDelete.setVisibility(View.GONE);
                mImgMediaCover.setVisibility(View.GONE);
                mTxtMediaAdd.setVisibility(View.VISIBLE);
                mStringPath = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current preview and path unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, matching maxSelectNum(1); an empty list changes
                    // nothing.
                    if (localMedia.size() > 0) {
                        LocalMedia media = localMedia.get(0);
                        mStringPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        // Glide decodes a frame from the local video path for the cover and rounds
                        // its corners with a 12-pixel radius.
                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(12));
                        mImgMediaCover.setVisibility(View.VISIBLE);
                        mImgMediaDelete.setVisibility(View.VISIBLE);
                        mTxtMediaAdd.setVisibility(View.GONE);
                        Glide.with(this).load(mStringPath).apply(requestOptions).into(mImgMediaCover);
                    }
                    break;
            }

        }
    }

    @Override
    public void hideProgressView(boolean success) {
        // On success the play and delete buttons appear over the existing cover. On failure a
        // toast is shown, the cover is hidden and the add prompt returns, but mStringPath still
        // holds the picked path.
        mProgressMedia.setVisibility(View.GONE);
        if (success) {
            mImgMediaPlay.setVisibility(View.VISIBLE);
            mImgMediaDelete.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showShort(BaseApplication.getInstance(), "上传视频失败，请重新上传");
            mImgMediaCover.setVisibility(View.GONE);
            mTxtMediaAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressView() {
        mProgressMedia.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProgressView(int value) {
        mProgressMedia.setProgress(value);
    }

    @Override
    public void setCardMediaAddData() {
        // RESULT_OK is what makes the manage screen reload its video list when this screen closes.
        this.setResult(RESULT_OK);
        ToastUtil.showShort(BaseApplication.getInstance(), "上传成功");
        finish();
    }
}

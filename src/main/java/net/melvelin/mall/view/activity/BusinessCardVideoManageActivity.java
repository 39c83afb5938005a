/*
 * Shows the single video attached to a business card and lets the user toggle whether it is
 * displayed, or add, play or delete it. shop_id, card_id and the initial enable flag come from the
 * launching intent. initData sets the switch, then asks the presenter for the list. The presenter
 * answers through setCardVideoList, which stores the first item in mediasBean and switches the
 * views between an empty "add" state and a cover with a review status. Deleting, or returning from
 * BusinessCardVideoAddActivity with RESULT_OK, reloads the list. switchVideoEnableSuccess passes
 * the new flag back to the caller as the result.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.suke.widget.SwitchButton;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IBusinessCardVideoManageContract;
import net.melvelin.mall.model.bean.BusinessCardVideoListBean;
import net.melvelin.mall.presenter.BusinessCardVideoManagePresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(BusinessCardVideoManagePresenter.class)
public class BusinessCardVideoManageActivity extends CommonMvpActivity<IBusinessCardVideoManageContract.View, IBusinessCardVideoManageContract.Presenter> implements IBusinessCardVideoManageContract.View {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.img_media_add)
    ImageView mImgMediaAdd;
    @BindView(R.id.img_media_cover)
    ImageView mImgMediaCover;
    @BindView(R.id.img_media_delete)
    ImageView mImgMediaDelete;
    @BindView(R.id.img_media_play)
    ImageView mImgMediaPlay;
    @BindView(R.id.ll_video_status)
    LinearLayout mLlVideoStatus;
    @BindView(R.id.img_video_status)
    ImageView mImgVideoStatus;
    @BindView(R.id.txt_video_status)
    TextView mTxtVideoStatus;

    private int shop_id = -1;
    private int card_id = -1;
    /**
     * The value 1 turns the switch on; any other value, including the default 0, leaves it off.
     */
    private int enable = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        shop_id = getIntent().getIntExtra("shop_id", -1);
        card_id = getIntent().getIntExtra("card_id", -1);
        enable = getIntent().getIntExtra("enable",0);
        mTxtTitle.setText("视频管理");
    }

    @Override
    protected void initData() {
        // The checked state is set before the listener is attached, so the initial value does not
        // trigger a presenter call.
        mSwitchButton.setChecked(enable==1);

        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                switchShowVideo(isChecked);
            }
        });
        getMvpPresenter().getCardVideoList(shop_id, card_id);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_business_card_video_manage;
    }

    /**
     * 是否展示视频名片
     */
    private void switchShowVideo(boolean bIsTrue) {
        // The card id comes before the shop id here, unlike getCardVideoList. The switch state
        // becomes 1 or 0.
        getMvpPresenter().switchShowVideo(card_id, shop_id, bIsTrue ? 1 : 0);
    }

    @OnClick({R.id.img_back, R.id.img_media_add, R.id.img_media_cover, R.id.img_media_delete, R.id.img_media_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_media_add:
                // Request code 1 is matched in onActivityResult to reload the list after a
                // successful upload.
                startActivityForResult(new Intent(this, BusinessCardVideoAddActivity.class).putExtra("shop_id", shop_id).putExtra("card_id", card_id), 1);
                break;
            case R.id.img_media_cover:
            case R.id.img_media_play:
                //播放
                if (mediasBean != null &&mediasBean.getStatus() == 5) {
                    startActivity(new Intent(this, MediaPLayActivity.class).putExtra("mediaId", mediasBean.getMediaId())
                            .putExtra("videoId", mediasBean.getVideoId())
                            .putExtra("videoPlayAuth", mediasBean.getVideoPlayAuth()).putExtra("isDelete", false));
                }
                break;
            case R.id.img_media_delete:
                //删除
                if (null != mediasBean) {
                    DialogUtils.showTipDialog("确定删除该名片视频嘛？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            getMvpPresenter().getDeleteMedia(shop_id, mediasBean.getMediaId());
                        }

                        @Override
                        public void onCancel(View view) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setDeleteSuccess() {
        // After a delete the list is fetched again rather than cleared here; the empty-list branch
        // of setCardVideoList then restores the add state.
        getMvpPresenter().getCardVideoList(shop_id, card_id);
    }

    /**
     * First entry of the last non-empty list; null until one arrives, and not reset when a later
     * list is empty.
     */
    BusinessCardVideoListBean.MediasBean mediasBean = null;

    @Override
    public void setCardVideoList(List<BusinessCardVideoListBean.MediasBean> listBeans) {
        //是否上传了视频
        if (listBeans.size() > 0) {
            // Only the first video is shown, even if the list holds several.
            mediasBean = listBeans.get(0);
            RoundImageLoad.loadImageCorner(this, mediasBean.getCover(), mImgMediaCover, 8);
            mImgMediaAdd.setVisibility(View.GONE);
            mImgMediaCover.setVisibility(View.VISIBLE);
            mImgMediaDelete.setVisibility(View.VISIBLE);
            mImgMediaPlay.setVisibility(mediasBean.getStatus() == 5 ? View.VISIBLE : View.GONE);
            mLlVideoStatus.setVisibility(View.VISIBLE);
            // A checkStatus of 1 selects the success icon and the f0382F text color; any other
            // value selects the fail icon and 333333 text.
            mImgVideoStatus.setImageResource(mediasBean.getCheckStatus() == 1 ? R.drawable.ic_video_success : R.drawable.ic_video_fail);
            mTxtVideoStatus.setTextColor(mediasBean.getCheckStatus() == 1 ? getResources().getColor(R.color.color_f0382F) : getResources().getColor(R.color.color_333333));
            // The status text is followed directly by the check message, if there is one. For
            // example, text "A" with message "B" shows "AB", and an empty or null message adds
            // nothing.
            mTxtVideoStatus.setText(mediasBean.getCheckStatusText() + (TextUtils.isEmpty(mediasBean.getCheckMsg()) ? "" : mediasBean.getCheckMsg()));
        } else {
            //未上传视频
            mImgMediaAdd.setVisibility(View.VISIBLE);
            mImgMediaCover.setVisibility(View.GONE);
            mImgMediaDelete.setVisibility(View.GONE);
            mImgMediaPlay.setVisibility(View.GONE);
            mLlVideoStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void switchVideoEnableSuccess(int enable) {
        Intent intent = new Intent();
        intent.putExtra("enable",enable);
        // Each successful toggle overwrites the result, so the caller receives the last enable
        // value when this screen closes.
        setResult(RESULT_OK,intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK triggers a reload; if the add screen is cancelled, the
        // current view stays as is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getMvpPresenter().getCardVideoList(shop_id, card_id);
                    break;
            }
        }
    }
}

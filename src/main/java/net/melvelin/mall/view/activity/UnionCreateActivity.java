/*
 * Screen for creating a union: the user picks and crops one image, it is uploaded at once through
 * the presenter, and the returned URL is kept in imgUrl and shown as the cover. Submitting checks
 * the uploaded URL and the three text fields in order before calling the presenter's createUnion.
 * On success the screen returns RESULT_OK to its caller. Leaving by the back arrow or the system
 * back key goes through a confirmation dialog. The introduction field is capped at 50 characters
 * while typing.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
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
import net.melvelin.mall.contract.IUnionCreateContract;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.UnionCreatePresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.dialog.TipDialog;

import okhttp3.MultipartBody;

@CreatePresenterAnnotation(UnionCreatePresenter.class)
public class UnionCreateActivity extends CommonMvpActivity<IUnionCreateContract.View, IUnionCreateContract.Presenter>
        implements IUnionCreateContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_max_num)
    EditText etMaxNum;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * These values are copied from the text fields in doSubmit just before validation. They are
     * not updated while the user types.
     */
    String strName;
    String strMaxNum;
    String strIntro;
    /**
     * Server URL of the uploaded cover, set only by setImgUrlData. doSubmit will not proceed while
     * it is null or empty, so an image that was picked but not yet uploaded does not count.
     */
    String imgUrl;
    String imgPath = "";

    @Override
    protected void initView(Bundle bundle) {
        txtTitle.setText("创建联盟");

        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trims the text to its first 50 characters and moves the cursor to the end. The
                // setText call re-enters this watcher, but the length is then exactly 50, so the
                // check fails and the recursion stops after one pass. Pasting 60 characters, for
                // example, keeps characters 0 to 49 and shows the limit toast once.
                if (editable.length() > 50){
                    etIntro.setText(editable.subSequence(0,50));
                    etIntro.setSelection(50);

                    ToastUtil.showShort(UnionCreateActivity.this, "超过50字最大字数限制");
                }
            }
        });
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.img_back, R.id.btn_submit, R.id.rl_add, R.id.img_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                showBack();

                break;

            case R.id.btn_submit:
                doSubmit();

                break;

            case R.id.rl_add:
            case R.id.img_cover:
                // Both the placeholder and the cover already shown open the picker, so tapping the
                // cover replaces the image. onActivityResult matches on 101.
                openChooseImage(101);

                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast.
     * TextUtils.isEmpty is true only for zero-length text, so a name made of spaces passes. The
     * max-number value is sent as text with no numeric check here.
     */
    private void doSubmit() {
        if (imgUrl == null || imgUrl.equals("")) {
            ToastUtil.showShort(this, "请上传联盟照片");

            return;
        }

        strName = etName.getText().toString();
        if (TextUtils.isEmpty(strName)) {
            ToastUtil.showShort(this, "请输入联盟名称");

            return;
        }

        strMaxNum = etMaxNum.getText().toString();
        if (TextUtils.isEmpty(strMaxNum)) {
            ToastUtil.showShort(this, "请输入最大商户数");

            return;
        }

        strIntro = etIntro.getText().toString();
        if (TextUtils.isEmpty(strIntro)) {
            ToastUtil.showShort(this, "请输入简介");

            return;
        }

        getMvpPresenter().createUnion(imgUrl, strIntro, strMaxNum, strName);
    }

    @Override
    public void onBackPressed() {
        // 由确认对话框决定是否退出
        showBack();
    }

    /**
     * Only onConfirm finishes the activity. Cancel leaves the screen and the entered data as they
     * were.
     */
    private void showBack() {
        DialogUtils.showTipDialog(
                "退出将不做保存，是否退出",
                getSupportFragmentManager(),
                "确认",
                "取消",
                false,
                new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        finish();
                    }

                    @Override
                    public void onCancel(View v) {
                    }
                }
        );
    }

    // 打开相册
    private void openChooseImage(int requestCode) {
        // Picks a single compressed image. The crop frame starts at 3:2, but freeStyleCropEnabled
        // lets the user resize it freely.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(3, 2)
                .showCropFrame(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored. An empty selection leaves imgPath
        // and the cover unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            List<File> files;

            if (requestCode == 101) {
                selectList = PictureSelector.obtainMultipleResult(data);
                files = new ArrayList<>();

                if (selectList.size() > 0) {
                    // Only the first item is used, which matches maxSelectNum(1).
                    imgPath = CommonUtils.getPath(selectList.get(0));

                    files.add(new File(imgPath));

                    uploadImages(files, requestCode);
                }
            }
        }
    }

    // 提交上传图片
    private void uploadImages(List<File> files, int code) {
        // An empty map is passed as the second argument, so the request carries only the file
        // parts built from the list.
        List<MultipartBody.Part> parts = CommonUtils.filesToMultipartBody(files,new HashMap<>());

        getMvpPresenter().uploadImage(parts, code);
    }

    @Override
    public void setImgUrlData(SingleImageBean bean) {
        // Loads the uploaded image from its URL rather than the local file, center-cropped. It
        // then swaps the add placeholder for the cover view.
        imgUrl = bean.getUrl();

        RoundImageLoad.loadImageCenterCrop(this, imgUrl, imgCover);
        imgCover.setVisibility(View.VISIBLE);
        rlAdd.setVisibility(View.GONE);
    }

    @Override
    public void createUnionSuccess() {
        ToastUtil.showShort(this, "创建成功~");
        // RESULT_OK tells the calling screen that a union was created before this one closes.
        setResult(RESULT_OK);

        finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_unioncreate;
    }
}

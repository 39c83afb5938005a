/*
 * Edits or creates a brand entry made of a name and a cover image, then reports the outcome to the
 * caller through the activity result. A SelectBean passed as JSON in the data extra switches the
 * screen into edit mode and seeds both fields. Picking an image opens the gallery with a square
 * crop and uploads the chosen file through the presenter, whose callback stores the returned URL
 * as the cover. Submit validates both fields and calls the presenter's update or add method. Its
 * success callback then returns RESULT_OK.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IBrandEditContract;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.BrandEditPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.dialog.TipDialog;

import okhttp3.MultipartBody;

@CreatePresenterAnnotation(BrandEditPresenter.class)
public class BrandEditActivity extends CommonMvpActivity<IBrandEditContract.View, IBrandEditContract.Presenter> implements IBrandEditContract.View {
    @BindView(R.id.img_cover)
    ImageView img_cover;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.txt_title)
    TextView title;
    @BindView(R.id.tv_edit)
    EditText tv_edit;
    /**
     * Entry being edited. Null means add mode, which also happens when the extra fails to parse.
     */
    SelectBean selectBean;
    /**
     * Current name, kept in step with the text box by the watcher.
     */
    String str_name;
    /**
     * Cover image URL: the existing avatar in edit mode, then the URL returned by each upload.
     */
    String str_image;
    /**
     * Last gallery selection, read by setImgUrlData to show a local preview after the upload.
     */
    private List<LocalMedia> mTempSelectList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().hasExtra("data")) {
            try {
                // Malformed JSON is caught and logged, leaving the screen in add mode.
                selectBean = new Gson().fromJson(getIntent().getStringExtra("data"), SelectBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        if(selectBean!=null){
            title.setText("编辑品牌");
            str_name=selectBean.getDec();
            str_image=selectBean.getAvatar();
            // Set before the watcher is attached, so this initial text does not pass through it;
            // str_name is assigned directly above instead.
            tv_edit.setText(str_name);
            RoundImageLoad.loadImageNormal(this, str_image, img_cover);
            img_cover.setVisibility(View.VISIBLE);
            ll_add.setVisibility(View.GONE);
        }else {
            title.setText("新增品牌");
            img_cover.setVisibility(View.GONE);
            ll_add.setVisibility(View.VISIBLE);
        }

        tv_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_name=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_brandedit;
    }

    @OnClick({R.id.img_back, R.id.ll_add,R.id.img_cover,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: //保存
                // The image is checked before the name, so with both missing only the image prompt
                // appears.
                if(str_image==null||str_image.equals("")){
                    ToastUtil.showShort(BrandEditActivity.this, "请上传封片图片");
                }else if(str_name==null||str_name.equals("")){
                    ToastUtil.showShort(BrandEditActivity.this, "请填写分类名称");
                }else {
                    // In edit mode, if neither name nor image changed, the screen closes with
                    // RESULT_CANCELED without calling the presenter. For example, changing only
                    // the name still leads to updateData.
                    if(selectBean!=null&&str_name.equals(selectBean.getDec())&&str_image.equals(selectBean.getAvatar())){
                        setResult(RESULT_CANCELED);
                        finish();
                    }else {
                        if(selectBean!=null){
                            getMvpPresenter().updateData(str_image,str_name,selectBean.getId());
                        }else {
                            getMvpPresenter().addData(str_image,str_name);
                        }
                    }
                }
                break;
            case R.id.img_back:
                // Back asks for confirmation first and leaves with RESULT_CANCELED only on
                // confirm.
                DialogUtils.showTipDialog("操作将不作保存，确定返回？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                break;
            case R.id.ll_add:
            // Both the add placeholder and the existing cover open the image gallery, with a 1:1
            // crop and compression. Request code 188 ties the result to onActivityResult.
            case R.id.img_cover:
                //打开图片选择集合
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .isDragFrame(true)
                        .forResult(188);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every selected file is uploaded in one request. Nothing happens for an empty selection
        // or for another request code.
        if (resultCode == RESULT_OK && requestCode == 188) {
            mTempSelectList = PictureSelector.obtainMultipleResult(data);
            List<File> photos = new ArrayList<>();
            if (mTempSelectList.size() > 0) {
                for (LocalMedia media : mTempSelectList) {
                    String path = CommonUtils.getPath(media);
                    photos.add(new File(path));
                }
                uploadImages(photos, requestCode);
            }
        }
    }

    /**
     * 上传图片
     *
     * @param photos
     * @param requestCode
     */
    private void uploadImages(List<File> photos, int requestCode) {
        //上传的图片数组
        List<MultipartBody.Part> partList = CommonUtils.filesToMultipartBody(photos, new HashMap<>());
        //上传图片的接口
        getMvpPresenter().uploadImage(partList, requestCode);
    }

    @Override
    public void setImgUrlData(SingleImageBean responseBean) {
        // The server URL becomes the value that is submitted. The preview uses the first local
        // file path instead, so the image shows without another download.
        str_image=responseBean.getUrl();
        if (mTempSelectList.size() > 0) {
            img_cover.setVisibility(View.VISIBLE);
            ll_add.setVisibility(View.GONE);
            RoundImageLoad.loadImageNormal(this, CommonUtils.getPath(mTempSelectList.get(0)), img_cover);
        }
    }

    @Override
    public void success() {
        setResult(RESULT_OK);
        finish();
    }
}

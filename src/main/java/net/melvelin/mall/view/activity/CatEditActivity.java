/*
 * Lets the user create a category or edit an existing one, which arrives as a JSON SelectBean in
 * the "data" extra. initView parses that extra, and initData either fills the name field and cover
 * from it or shows the add placeholder. The text watcher keeps str_name in step with the field.
 * Tapping the cover area opens the gallery with a square crop, the chosen files go to the
 * presenter's uploadImage, and setImgUrlData stores the returned URL in str_image. Submit checks
 * both values, closes without a request on an unchanged edit, and otherwise calls updateData or
 * addData; success() then closes with RESULT_OK.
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
import net.melvelin.mall.contract.ICatEditContract;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.CatEditPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.dialog.TipDialog;

import okhttp3.MultipartBody;

/**
 * Presenter class for this view; every server call on this screen goes through getMvpPresenter().
 */
@CreatePresenterAnnotation(CatEditPresenter.class)
public class CatEditActivity extends CommonMvpActivity<ICatEditContract.View, ICatEditContract.Presenter> implements ICatEditContract.View {


    @BindView(R.id.txt_title)
    TextView title;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.img_cover)
    ImageView img_cover;
    @BindView(R.id.tv_edit)
    EditText tv_edit;

    /**
     * Current category name: seeded from selectBean when editing, then overwritten on every edit
     * of the text field by the watcher set up in initData.
     */
    String str_name;
    /**
     * Cover URL sent on submit: the existing cover when editing, replaced only by the server URL
     * that setImgUrlData receives after an upload, never by a local file path.
     */
    String str_image;


    /**
     * Category being edited; null means add mode, which decides the title, which cover views are
     * visible, and whether submit updates or adds.
     */
    SelectBean selectBean;
    /**
     * Last gallery result; setImgUrlData previews the local file of its first item, so it has to
     * still hold the files whose upload just finished.
     */
    private List<LocalMedia> mTempSelectList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            if (getIntent().hasExtra("data")){
                try {
                    // A malformed extra is only logged, which leaves selectBean null so the screen
                    // falls back to add mode.
                    selectBean = new Gson().fromJson(getIntent().getStringExtra("data"),SelectBean.class);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    protected void initData() {
        // Edit mode: the title, name and cover come from the passed category, and the existing
        // cover replaces the add placeholder.
        if (selectBean != null) {
            title.setText("编辑分类");
            str_name = selectBean.getDec();
            str_image = selectBean.getCover();
            tv_edit.setText(str_name);
            RoundImageLoad.loadImageNormal(this, str_image, img_cover);
            img_cover.setVisibility(View.VISIBLE);
            ll_add.setVisibility(View.GONE);
        } else {
            title.setText("新增分类");
            img_cover.setVisibility(View.GONE);
            ll_add.setVisibility(View.VISIBLE);
        }


        // Only onTextChanged does any work: it copies the whole text into str_name, so clearing
        // the field leaves it empty and submit rejects it. The setText call above runs before this
        // watcher is attached, so seeding the field does not pass through it.
        tv_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_name = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_catedit;
    }

    @OnClick({R.id.img_back, R.id.btn_submit, R.id.ll_add, R.id.img_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back always asks for confirmation; confirming finishes with RESULT_CANCELED, so
                // the calling list does not reload.
                DialogUtils.showTipDialog("操作将不作保存，确定返回？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        CatEditActivity.this.setResult(RESULT_CANCELED);
                        CatEditActivity.this.finish();
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                });
                break;
            case R.id.btn_submit:
                // The image is checked before the name, so with both missing only the image toast
                // appears.
                if (str_image == null || str_image.equals("")) {
                    ToastUtil.showShort(CatEditActivity.this, "请上传封片图片");
                    return;
                }

                if (str_name == null || str_name.equals("")) {
                    ToastUtil.showShort(CatEditActivity.this, "请填写分类名称");
                    return;
                }

                // An edit whose name and cover both equal what was received closes with
                // RESULT_CANCELED and sends nothing. For example, editing "Shoes" and retyping
                // "Shoes" over the same cover counts as unchanged.
                if (selectBean != null && (str_name.equals(selectBean.getDec()) && str_image.equals(selectBean.getCover()))) {
                    //内容没有任何更改
                    setResult(RESULT_CANCELED);
                    CatEditActivity.this.finish();
                    return;
                }


                // The screen stays open after this call; it closes only when the presenter calls
                // success().
                if (selectBean != null) {
                    getMvpPresenter().updateData(str_image, str_name, selectBean.getId());
                } else {
                    getMvpPresenter().addData(str_image, str_name);
                }
                break;
            // Both the placeholder and the current cover open the gallery; 188 is the request code
            // that onActivityResult matches.
            case R.id.ll_add:
            case R.id.img_cover:
                // 进入相册
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//图片
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1)// 裁剪比例 1:1
                        .isDragFrame(true)// 是否可拖动裁剪框(固定)
                        .forResult(188);//结果回调onActivityResult code
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, so the previous cover and str_image stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    //相册
                    mTempSelectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected media becomes a File through CommonUtils.getPath; an empty
                    // selection uploads nothing.
                    List<File> files = new ArrayList<>();
                    if (mTempSelectList.size() > 0) {
                        for (LocalMedia media : mTempSelectList) {
                            String path = CommonUtils.getPath(media);
                            File file = new File(path);
                            files.add(file);
                        }
                        //图片上传时
                        uploadImages(files, requestCode);
                    }

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Wraps the files as multipart parts with no extra form fields, then passes them to the
     * presenter together with the request code.
     */
    private void uploadImages(List<File> files, int requestCode) {
        List<MultipartBody.Part> body = CommonUtils.filesToMultipartBody(files, new HashMap<String, String>());
        getMvpPresenter().uploadImage(body, requestCode);
    }

    @Override
    public void setImgUrlData(SingleImageBean imageBean) {
        // Only the server URL is kept for submit; the preview loads the local file of the first
        // selection rather than the URL.
        this.str_image = imageBean.getUrl();
        if (mTempSelectList.size() > 0) {
            img_cover.setVisibility(View.VISIBLE);
            ll_add.setVisibility(View.GONE);
            RoundImageLoad.loadImageNormal(this, CommonUtils.getPath(mTempSelectList.get(0)), img_cover);
        }
    }

    @Override
    public void success() {
        // RESULT_OK tells the calling list screen to reload.
        setResult(RESULT_OK);
        finish();
    }
}

/*
 * Screen for creating a new business card for a shop, or editing an existing one, talking to its
 * presenter through the IBusinessCardAddContract view callbacks. initView reads the shop id and,
 * when editing, the card as JSON. initData then fills the form either from that JSON or from saved
 * preferences plus any locally stored draft. Position and career options come from the presenter
 * once and are cached. Tags and the introduction are edited in other activities that return under
 * request codes 1 and 2, and the photo is picked under code 188 and uploaded. Submitting sends the
 * form to the presenter, and leaving a new card offers to save it as a draft in preferences.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IBusinessCardAddContract;
import net.melvelin.mall.model.bean.BusinessCardBean;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.BusinessCardAddPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.dialog.ListDialog;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.widget.MultiFlowShowRecycleView;

import okhttp3.MultipartBody;

@CreatePresenterAnnotation(BusinessCardAddPresenter.class)
public class BusinessCardAddActivity extends CommonMvpActivity<IBusinessCardAddContract.View, IBusinessCardAddContract.Presenter> implements IBusinessCardAddContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_card_photo)
    ImageView mImgCardPhoto;
    @BindView(R.id.edit_card_name)
    EditText mEditCardName;
    @BindView(R.id.edit_card_phone_num)
    EditText mEditCardPhoneNum;
    @BindView(R.id.edit_card_wechat_num)
    EditText mEditCardWechatNum;
    @BindView(R.id.txt_card_positions_type)
    TextView mTxtCardPositionsType;
    @BindView(R.id.txt_card_careers_type)
    TextView mTxtCardCareersType;
    @BindView(R.id.recycler_view_tags)
    MultiFlowShowRecycleView mRecycleViewTags;
    @BindView(R.id.txt_card_tags)
    TextView mTxtCardTags;
    @BindView(R.id.txt_card_introduce)
    TextView mTxtCardIntroduce;
    @BindView(R.id.txt_card_introduce_content)
    TextView mTxtCardIntroduceContent;
    @BindView(R.id.mBtnSubmit)
    Button mMBtnSubmit;


    /**
     * Cached option lists. setPositionsType and setCareersType fill them on the first request, so
     * later clicks show the dialog without asking the presenter again.
     */
    List<SelectBean> positionsBeans = new ArrayList<>();
    List<SelectBean> careersBeans = new ArrayList<>();

    /**
     * card_id stays -1 for a new card and takes the edited card's id in restoreCardData;
     * onBackPressed uses -1 to decide whether to offer a draft save. career -1 means no career has
     * been chosen yet.
     */
    private int career = -1, shop_id = 0, card_id = -1;
    /**
     * avatar holds the uploaded image URL, tagsData is the raw extra returned by the tag screen,
     * and intro is the introduction text.
     */
    private String avatar = "", tagsData = "", intro = "";
    private String cardsBean = "";//编辑名片
    private String tags = "";//传的标签id
    /**
     * True only while the tags shown came from a restored local draft; cleared once the tag screen
     * returns a result.
     */
    private boolean isLocalSave = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the caller passes no shop id.
        shop_id = getIntent().getIntExtra("shopId",0);
        cardsBean = getIntent().getStringExtra("cardsBean");
        mTxtTitle.setText("编辑信息");
    }

    @Override
    protected void initData() {
        // An empty or missing card JSON means create mode.
        if (TextUtils.isEmpty(cardsBean)){
            //名字以及电话号码，微信号可以本地自动化
            mEditCardName.setText(PreferencesUtils.getString(this,"managerName"));
            mEditCardPhoneNum.setText(PreferencesUtils.getString(this,"phoneNum"));
            mEditCardWechatNum.setText(PreferencesUtils.getString(this,"wechatNum"));
            //本地还原名片信息
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this,"businessCardDetail"))){
                isLocalSave = true;
                restoreCardData(PreferencesUtils.getString(this,"businessCardDetail"));
            }
            mMBtnSubmit.setText("完成创建");
        }else {
            //还原名片信息
            restoreCardData(cardsBean);
            mMBtnSubmit.setText("确认修改");
        }
    }

    @OnClick({R.id.img_back, R.id.img_card_photo, R.id.txt_card_positions_type, R.id.txt_card_careers_type, R.id.txt_card_tags, R.id.txt_card_introduce, R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_card_photo:
                //头像
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1) // int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                        .isDragFrame(false) //是否可拖动裁剪框(固定)
                        .forResult(188);
                break;
            case R.id.txt_card_positions_type:
                // The list is fetched only once. The presenter answers through setPositionsType,
                // which also shows the dialog.
                if (positionsBeans.size()>0){
                    showPositionDialog(positionsBeans);
                }else {
                    getMvpPresenter().getPositionsType();
                }
                break;
            case R.id.txt_card_careers_type:
                if (careersBeans.size()>0){
                    showCareersDialog(careersBeans);
                }else {
                    getMvpPresenter().getCareersType();
                }
                break;
            case R.id.txt_card_tags:
                // The tag screen opens one of three ways. A restored draft passes the tag id
                // string in tags. Otherwise, if the tag screen has never returned, the card id is
                // passed. After it has returned, its tagsData is handed back.
                if (isLocalSave){//说明是本地还原的信息
                    startActivityForResult(new Intent(this, BusinessCardTagsActivity.class)
                            .putExtra("shop_id",shop_id)
                            .putExtra("card_id",card_id)
                            .putExtra("tags", tags), 1);
                }else{
                    if (TextUtils.isEmpty(tagsData)){
                        startActivityForResult(new Intent(this, BusinessCardTagsActivity.class)
                                .putExtra("shop_id",shop_id)
                                .putExtra("card_id",card_id), 1);
                    }else {
                        startActivityForResult(new Intent(this, BusinessCardTagsActivity.class)
                                .putExtra("shop_id",shop_id)
                                .putExtra("tagsData", tagsData), 1);
                    }
                }
                break;
            case R.id.txt_card_introduce:
                startActivityForResult(new Intent(this, BusinessCardIntroduceActivity.class)
                        .putExtra("intro", mTxtCardIntroduceContent.getText().toString()), 2);
                break;
            case R.id.mBtnSubmit:
                // Tags are rebuilt from the current selection in the tag view rather than taken
                // from the field, so changes returned by the tag screen are included. Only the
                // phone number is trimmed, and career is -1 if none was picked.
                tags = CommonUtils.listToChooseStr2(mRecycleViewTags.getChooseData());
                getMvpPresenter().getCardAdd(
                        card_id,
                        shop_id,
                        avatar,
                        mEditCardName.getText().toString(),
                        mEditCardPhoneNum.getText().toString().trim(),
                        mEditCardWechatNum.getText().toString(),
                        mTxtCardPositionsType.getText().toString(),
                        career,
                        tags,
                        intro);
                break;
            default:
                break;
        }
    }


    //还原数据
    private void restoreCardData(String s) {
        // The same CardsBean JSON shape is read here for both an edited card and a locally saved
        // draft, since saveCardsBean writes that class.
        BusinessCardBean.CardsBean bean = new Gson().fromJson(s, BusinessCardBean.CardsBean.class);
        // A draft is saved with id -1, so restoring it keeps the screen in create mode.
        card_id = bean.getCardId();
        avatar = bean.getAvatar();
        if (!TextUtils.isEmpty(avatar)){
            RoundImageLoad.loadImageCenterCrop(this, avatar,mImgCardPhoto);
        }
        mEditCardName.setText(bean.getName());
        mEditCardPhoneNum.setText(bean.getContact());
        mEditCardWechatNum.setText(bean.getWechatNum());
        mTxtCardPositionsType.setText(bean.getPosition());
        career = bean.getCareer();
        mTxtCardCareersType.setText(bean.getCareerText());
        //tag
        List<ChooseBean> list = new ArrayList<>();
        for (BusinessCardBean.CardsBean.TagListBean tagBean : bean.getTagList()){
            // The numeric tag type becomes the string id of the ChooseBean; for example, type 5
            // gives "5", and saveCardsBean parses it back.
            ChooseBean chooseBean = new ChooseBean(""+tagBean.getType(), tagBean.getTypeText());
            chooseBean.setSelected(1);//选中状态
            list.add(chooseBean);
        }
        tags = CommonUtils.listToChooseStr2(list);//获取选中的tag数据

        // With no tags, the list is hidden and the prompt text is shown instead of the edit label.
        mRecycleViewTags.setVisibility(list.size()>0?View.VISIBLE:View.GONE);
        mTxtCardTags.setText(list.size()>0?"修改":"请选择标签");
        mRecycleViewTags.showMultiData(list);

        //简介
        intro = bean.getIntro();
        mTxtCardIntroduce.setText(TextUtils.isEmpty(intro)?"请填写":"修改");
        mTxtCardIntroduceContent.setVisibility(!TextUtils.isEmpty(intro)?View.VISIBLE:View.GONE);
        mTxtCardIntroduceContent.setText(intro);
    }

    private void saveCardsBean() {
        //保存名片信息
        BusinessCardBean.CardsBean bean = new BusinessCardBean.CardsBean();
        // Saved as -1 so that a restored draft is still treated as a new card.
        bean.setCardId(-1);
        bean.setAvatar(avatar);
        bean.setName(mEditCardName.getText().toString());
        bean.setContact(mEditCardPhoneNum.getText().toString());
        bean.setWechatNum(mEditCardWechatNum.getText().toString());
        bean.setPosition(mTxtCardPositionsType.getText().toString());
        bean.setCareer(career);
        bean.setCareerText(mTxtCardCareersType.getText().toString());
        List<BusinessCardBean.CardsBean.TagListBean> list = new ArrayList<>();
        for (ChooseBean chooseBean:mRecycleViewTags.getChooseData()){
            // Integer.parseInt expects each choice type to be numeric, as restoreCardData produces
            // it.
            list.add(new BusinessCardBean.CardsBean.TagListBean(Integer.parseInt(chooseBean.getType()), chooseBean.getTypeText()));
        }
        bean.setTagList(list);
        bean.setIntro(intro);
        PreferencesUtils.putString(this,"businessCardDetail",new Gson().toJson(bean));
        // This method is called from the back dialog's confirm button, so saving also closes the
        // screen.
        finish();
    }

    @Override
    public void setPositionsType(List<SelectBean> positionsType) {
        // Replaces the cache rather than appending to it, so a repeated fetch does not duplicate
        // entries.
        positionsBeans.clear();
        positionsBeans.addAll(positionsType);
        showPositionDialog(positionsType);
    }
    private void showPositionDialog(List<SelectBean> positionsType) {
        DialogUtils.showSingleDialog(this, positionsType, new ListDialog.OnItemClickCallback() {
            @Override
            public void onClick(View view, SelectBean dataBean) {
                // Only the label is kept. Position is submitted as this text, whereas career keeps
                // a numeric id.
                mTxtCardPositionsType.setText(dataBean.getDec());
            }
        });
    }

    @Override
    public void setCareersType(List<SelectBean> careersType) {
        careersBeans.clear();
        careersBeans.addAll(careersType);
        showCareersDialog(careersType);
    }

    @Override
    public void setImgUrlData(SingleImageBean data) {
        // Presenter callback after an upload; the returned URL becomes the avatar sent on submit.
        avatar = data.getUrl();
        RoundImageLoad.loadImageCenterCrop(this, data.getUrl(), mImgCardPhoto);
    }

    @Override
    public void setCardSuccess() {
        // Clearing the draft with an empty string makes the next create-mode initData skip
        // restoring, because TextUtils.isEmpty treats it as no draft.
        PreferencesUtils.putString(this,"businessCardDetail","");
        setResult(RESULT_OK);
        finish();
    }

    private void showCareersDialog(List<SelectBean> careersType) {
        DialogUtils.showSingleDialog(this, careersType, new ListDialog.OnItemClickCallback() {
            @Override
            public void onClick(View view, SelectBean dataBean) {
                // The option's id string is stored as the numeric career sent on submit, and its
                // description is shown.
                career = Integer.parseInt(dataBean.getId());
                mTxtCardCareersType.setText(dataBean.getDec());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://TAG
                    // After the tag screen returns, later tag clicks go through the tagsData
                    // branch instead of the draft branch.
                    isLocalSave = false;
                    tagsData = data.getStringExtra("tagsData");
                    Gson gson = new Gson();
                    // chooseData is a JSON list of ChooseBean shown as the selected tags; submit
                    // reads them back from the view.
                    List<ChooseBean> list = gson.fromJson(data.getStringExtra("chooseData"), new TypeToken<List<ChooseBean>>() {
                    }.getType());
                    mRecycleViewTags.setVisibility(list.size()>0?View.VISIBLE:View.GONE);
                    mTxtCardTags.setText(list.size()>0?"修改":"请选择标签");
                    mRecycleViewTags.showMultiData(list);
                    break;
                case 2://introduce
                    intro = data.getStringExtra("intro");
                    mTxtCardIntroduce.setText(TextUtils.isEmpty(intro)?"请填写":"修改");
                    mTxtCardIntroduceContent.setVisibility(!TextUtils.isEmpty(intro)?View.VISIBLE:View.GONE);
                    mTxtCardIntroduceContent.setText(intro);
                    break;
                case 188:
                    List<LocalMedia> pathList = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    // An empty selection uploads nothing. Otherwise each picked item is turned
                    // into a file path by CommonUtils.getPath, and all files are uploaded under
                    // request code 188.
                    if (pathList.size() > 0) {
                        for (LocalMedia media : pathList) {
                            String path = CommonUtils.getPath(media);
                            files.add(new File(path));
                        }
                        uploadImages(files, requestCode);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadImages(List<File> files, int requestCode) {
        // The files become multipart parts with an empty extra map, and the presenter reports the
        // resulting URL through setImgUrlData.
        List<MultipartBody.Part> partList = CommonUtils.filesToMultipartBody(files, new HashMap<>());
        getMvpPresenter().uploadImage(partList, requestCode);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_business_card_add;
    }

    @Override
    public void onBackPressed() {
        // Only a new card (id -1) prompts; editing an existing card simply closes. Cancel closes
        // without saving, and confirm saves a draft and closes.
        if (card_id == -1) {
            DialogUtils.showTipDialog("信息未保存，是否需要自动保存", getSupportFragmentManager(), "保存", "不保存", true, new TipDialog.OnBtnClickListener() {
                @Override
                public void onCancel(View dialog) {
                    finish();
                }

                @Override
                public void onConfirm(View dialog) {
                    saveCardsBean();
                }
            });
        } else {
            finish();
        }
    }
}

/*
 * A form screen that collects a merchant's store, business licence, bank account and ID card
 * details, plus five photos, and submits them through the presenter either as a new application or
 * as an update to an existing one. Each photo goes through picking, cropping and uploading, and
 * the URL the server returns is stored against the request code that started the pick. The shared
 * `bean` decides the mode: null means a fresh form, while a bean taken from the intent or accepted
 * from a draft means edit. Unsaved input can be kept as a JSON draft in preferences and offered
 * again the next time the screen opens without a bean.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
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
import net.melvelin.mall.contract.IWxPayInfoContract;
import net.melvelin.mall.model.bean.WxPayRegisterListBean;
import net.melvelin.mall.presenter.WxPayInfoPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.dialog.AddressDialog;
import net.melvelin.mall.view.dialog.OptionSelectDialog;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.widget.CountDownButtonText;
import net.melvelin.mall.view.widget.EditFormView;

import okhttp3.MultipartBody;

/**
 * The annotation names WxPayInfoPresenter as the presenter type; every server call below goes
 * through getMvpPresenter().
 */
@CreatePresenterAnnotation(WxPayInfoPresenter.class)
public class WxPayInfoActivity extends CommonMvpActivity<IWxPayInfoContract.View, IWxPayInfoContract.Presenter> implements IWxPayInfoContract.View{

    /**
     * Snapshot of the application being edited, parsed from the intent's "bean" JSON or from an
     * accepted draft. It stays null for a blank form. onBackPressed, doSubmit and getBeanDataStr
     * branch on it, and isInfoChange compares the form against it.
     */
    WxPayRegisterListBean.WxPayRegisterBean bean ;
    @BindView(R.id.img_store_inner)
    ImageView imgStoreInner;
    @BindView(R.id.img_store_outter)
    ImageView imgStoreOutter;
    @BindView(R.id.img_cert)
    ImageView img_cert;
    @BindView(R.id.img_idcard_front)
    ImageView imgIdcardFront;
    @BindView(R.id.img_idcard_back)
    ImageView imgIdcardBack;

    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_store_region)
    EditText etStoreRegion;
    @BindView(R.id.et_store_address)
    EditText etStoreAddress;

    @BindView(R.id.et_cert_name)
    EditText etCertName;

    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_bank_region)
    EditText etBankRegion;
    @BindView(R.id.txt_title)
    TextView title;

    @BindView(R.id.et_chain_name)
    EditFormView etChainName;
    @BindView(R.id.et_server_phone)
    EditText etServerPhone;
    @BindView(R.id.et_admin_phone)
    EditText etAdminPhone;
    @BindView(R.id.et_auth_code)
    EditText et_auth_code;
    @BindView(R.id.et_admin_email)
    EditText etAdminEmail;
    @BindView(R.id.et_pay_product_name)
    EditText et_pay_product_name;
    /**
     * These wrappers are bound so that taps on the whole input row reach onViewClicked.
     * til_bank_full_name is shown only while the chosen bank is "其他银行".
     */
    @BindView(R.id.til_bank_name)
    TextInputLayout tilBankType;
    @BindView(R.id.til_bank_region)
    TextInputLayout tilBankRegion;
    @BindView(R.id.til_bank_full_name)
    TextInputLayout til_bank_full_name;
    @BindView(R.id.til_product_name)
    TextInputLayout til_product_name;
    @BindView(R.id.et_bank_full_name)
    EditText et_bank_full_name;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    /**
     * Countdown button for the SMS verification code; startTimer starts its timer.
     */
    @BindView(R.id.mBtnSmsCode)
    CountDownButtonText mMBtnSmsCode;

    /**
     * An empty string means no image uploaded yet. Otherwise it holds the URL the upload returned;
     * the previous value stays until then.
     */
    String imgCertPath="";
    /**
     * The store and ID card image fields follow the same empty-or-URL rule as imgCertPath. Their
     * request codes are 1021 for the inner photo, 1022 for the outer photo, 103 for the ID front
     * and 104 for the ID back.
     */
    String imgStoreInnerPath="";
    String imgStoreOutterPath = "";
    String imgIDCardFrontPath = "";
    String imgIDCardBackPath = "";

    /**
     * These strings are filled from the views when doSubmit runs. The selection-backed ones below
     * are written directly by the pickers instead.
     */
    private String strStoreName = "";
    private String strBankNum = "";
    private String strbankUserName = "";
    private String strBankName = "";
    private String strBankFullName = "";
    /**
     * Both region fields hold the area code from the address dialog, not the visible
     * "province-city-area" text in the edit box. Submission and draft comparison use these codes.
     */
    private String strBankRegion = "";
    private String strStoreRegion = "";
    private String strStoreAddress = "";

    /**
     * strPayProductName is set only by selectProductName or refreshUIfromBeanData, so doSubmit
     * checks this field rather than reading the text box.
     */
    private String strPayName = "";
    private String strPayProductName = "";

    private String strServerPhone = "";
    private String strCertName = "";

    /**
     * The code typed by the user for the admin phone; it is sent with both addData and updateData.
     */
    private String strCode = "";
    private String strAdaminPhone = "";
    private String strAdminEmail = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_wxpayinfo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // An intent extra means edit mode: the JSON is parsed straight into bean, and no draft
        // prompt appears.
        if(getIntent().hasExtra("bean")){
            bean = new Gson().fromJson(getIntent().getStringExtra("bean"), WxPayRegisterListBean.WxPayRegisterBean.class);
        }else{
            // The draft prompt is a dialog, so initUI below runs before the user answers. When a
            // draft is accepted, the title therefore stays "填写资料" even though bean becomes
            // non-null.
            readFromDraft();//如果没有携带就从本地草稿箱读取
        }
        // initUI must run after bean is resolved, because the title and the pre-filled fields both
        // depend on it.
        initUI();
        initListener();
    }

    private void initUI() {
        // Example: opening with a "bean" extra gives "编辑资料"; opening blank gives "填写资料".
        title.setText(bean==null?"填写资料":"编辑资料");
        if(null != bean){
            refreshUIfromBeanData(bean);
        }
    }

    private void initListener(){
        // The chain name field has its own help handler, which shows a guide image instead of
        // taking input.
        etChainName.setOnHandlerListener(new EditFormView.OnHandlerListener() {
            @Override
            public void handler() {
                DialogUtils.showGuideDialog(WxPayInfoActivity.this, R.drawable.ic_chain_name_tip);
            }
        });

        // The region, bank name and product fields act as pickers. Each touch listener returns
        // true to consume every event, so the EditText never takes focus or opens the keyboard.
        // The picker opens only on ACTION_UP, so one tap opens one dialog.
        etBankRegion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                    selectBankRegion();
                }
                return true;
            }
        });

        etStoreRegion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                    selectStoreRegion();
                }
                return true;
            }
        });

        // Choosing a bank here also toggles the bank full name row (see selectBankType).
        et_bank_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                    selectBankType();
                }
                return true;
            }
        });

        et_pay_product_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                    selectProductName();
                }
                return true;
            }
        });
    }

    /**
     * 打开相册
     * @param requestCodeIamge
     */
    private void openChooseImage(final int requestCodeIamge) {
        // Allows one image, then crop and compress. The crop frame starts at 3:2 but free-style
        // cropping and scaling let the user change it. The request code is returned unchanged to
        // onActivityResult, which uses it to decide which slot the picture belongs to.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(3,2)
                .showCropFrame(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(requestCodeIamge);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (any result other than RESULT_OK) does nothing, so the slot keeps its
        // previous URL.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 101:
                    // Every case follows the same steps: take the first selected item's compressed
                    // path, wrap it as a one-element File list and upload it under the same
                    // request code. An empty selection uploads nothing.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> files101 = new ArrayList<>();
                    if (selectList.size() > 0) {
                        // The field keeps its previous value until setImageUrlData stores the
                        // uploaded URL. The request code travels with the upload so
                        // the result lands in the right slot.
                        String path101 = CommonUtils.getPath(selectList.get(0));//获取图片压缩的路径地址
                        File file101 = new File(path101);
                        files101.add(file101);
                        uploadImages(files101,requestCode);
                    }
                    break;

                // 1021 is the inner store photo; 1022, 103 and 104 below follow the same pattern
                // for the other slots.
                case 1021:
                    List<LocalMedia> selectList1021 = PictureSelector.obtainMultipleResult(data);
                    List<File> files1021 = new ArrayList<>();
                    if (selectList1021.size() > 0) {
                        String path1021 = CommonUtils.getPath(selectList1021.get(0));//获取图片压缩的路径地址
                        File file1021 = new File(path1021);
                        files1021.add(file1021);
                        uploadImages(files1021,requestCode);
                    }
                    break;

                case 1022:
                    List<LocalMedia> selectList1022 = PictureSelector.obtainMultipleResult(data);
                    List<File> files1022 = new ArrayList<>();
                    if (selectList1022.size() > 0) {
                        String path1022 = CommonUtils.getPath(selectList1022.get(0));//获取图片压缩的路径地址
                        File file1022 = new File(path1022);
                        files1022.add(file1022);
                        uploadImages(files1022,requestCode);
                    }
                    break;

                case 103:
                    List<LocalMedia> selectList103 = PictureSelector.obtainMultipleResult(data);
                    List<File> files103 = new ArrayList<>();
                    if (selectList103.size() > 0) {
                        String path103 = CommonUtils.getPath(selectList103.get(0));//获取图片压缩的路径地址
                        File file103 = new File(path103);
                        files103.add(file103);
                        uploadImages(files103,requestCode);
                    }
                    break;

                case 104:
                    List<LocalMedia> selectList104 = PictureSelector.obtainMultipleResult(data);
                    List<File> files104 = new ArrayList<>();
                    if (selectList104.size() > 0) {
                        String path104 = CommonUtils.getPath(selectList104.get(0));//获取图片压缩的路径地址
                        File file104 = new File(path104);
                        files104.add(file104);
                        uploadImages(files104,requestCode);
                    }
                    break;

                default:break;
            }
        }
    }

    /**
     * 上传文件到服务器
     * @param files
     * @param requestCode
     */
    private void uploadImages(List<File> files,int requestCode) {
        // Turns the files into multipart parts with an empty map of extra form fields. Only one
        // file is ever passed from onActivityResult.
        List<MultipartBody.Part> parts = CommonUtils.filesToMultipartBody(files,new HashMap<>());
        // The request code is handed to the presenter so that setImageUrlData can later route the
        // returned URL back to the matching field and ImageView.
        getMvpPresenter().uploadImage(parts,requestCode);
    }

    @Override
    public void setImageUrlData(String url, int requestCode) {
        // Stores the server URL in the slot that matches the request code and shows it. Example:
        // code 103 fills imgIDCardFrontPath and imgIdcardFront. Any other code changes nothing.
        switch (requestCode){
            case 101:
                imgCertPath = url;
                RoundImageLoad.loadImageCenterCrop(this, imgCertPath,img_cert);
                break;

            case 1021:
                imgStoreInnerPath = url;
                RoundImageLoad.loadImageCenterCrop(this, imgStoreInnerPath,imgStoreInner);
                break;

            case 1022:
                imgStoreOutterPath = url;
                RoundImageLoad.loadImageCenterCrop(this, imgStoreOutterPath,imgStoreOutter);
                break;

            case 104:
                imgIDCardBackPath = url;
                RoundImageLoad.loadImageCenterCrop(this, imgIDCardBackPath,imgIdcardBack);
                break;

            case 103:
                imgIDCardFrontPath = url;
                RoundImageLoad.loadImageCenterCrop(this,imgIDCardFrontPath,imgIdcardFront);
                break;

            default:break;
        }
    }

    @Override
    public void setFailure(int err_code) {
        // Only the progress indicator is cleared. Form fields and image URLs keep their values, so
        // the user can retry.
        hideProgress();
    }

    /**
     * The til_* rows open the same pickers as the touch listeners on their inner EditTexts, so
     * tapping anywhere on a row works.
     */
    @OnClick({R.id.btn_submit
            ,R.id.img_back
            ,R.id.img_store_outter
            ,R.id.img_store_inner
            ,R.id.img_cert
            ,R.id.img_guide_cert
            ,R.id.img_idcard_back
            ,R.id.img_idcard_front
            ,R.id.til_store_region
            ,R.id.til_bank_name
            ,R.id.til_bank_region
            ,R.id.til_product_name
            ,R.id.mBtnSmsCode
    })
    public void onViewClicked(View view) {
        // Image taps map to request codes: 1021 inner store, 1022 outer store, 101 licence, 103 ID
        // front, 104 ID back.
        switch (view.getId()) {
            case R.id.btn_submit:
                doSubmit();
                break;

            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.img_store_inner:
                openChooseImage(1021);
                break;

            case R.id.img_store_outter:
                openChooseImage(1022);
                break;

            case R.id.img_cert:
                openChooseImage(101);
                break;

            case R.id.img_guide_cert:
                DialogUtils.showGuideDialog(WxPayInfoActivity.this, R.drawable.ic_cert_tip);
                break;

            case R.id.img_idcard_front:
                openChooseImage(103);
                break;

            case R.id.img_idcard_back:
                openChooseImage(104);
                break;

            case R.id.til_store_region:
                selectStoreRegion();
                break;

            case R.id.til_bank_region:
                selectBankRegion();
                break;

            case R.id.til_bank_name:
                selectBankType();
                break;

            case R.id.til_product_name:
                selectProductName();
                break;

            case R.id.mBtnSmsCode:
                // The phone is trimmed before the check, so a field holding only spaces is treated
                // as empty and no code is requested.
                strAdaminPhone = etAdminPhone.getText().toString().trim();
                if (TextUtils.isEmpty(strAdaminPhone)) {
                    ToastUtil.showShort(this,"请填写管理员手机号码");
                    return;
                }
                // The countdown is not started here; startTimer starts it separately.
                getMvpPresenter().getCode(this,strAdaminPhone);
                break;

            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, the quit prompt appears only when the form differs from bean. An unchanged
        // form closes with RESULT_CANCELED.
        if(null != bean){
            if(isInfoChange()){
                showQuitTips();
                return;
            }

            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // In a blank form, leaving with nothing entered closes silently. Any input at all leads to
        // the save-draft prompt.
        if(hasNoInput()){
            setResult(RESULT_CANCELED);
            finish();return;
        }
        showQuitTips();

    }

    private boolean hasNoInput() {
        // True only when every listed view text and stored selection or image field is an empty
        // string. The verification code box and the bank full name box are not checked, so text
        // only there still counts as no input.
        return etChainName.getEditValue().toString().equals("") &&
                etServerPhone.getText().toString().equals("") &&
                etAdminPhone.getText().toString().equals("") &&
                etAdminEmail.getText().toString().equals("") &&
                et_pay_product_name.getText().toString().equals("") &&
                etStoreName.getText().toString().equals("") &&
                strStoreRegion.equals("") &&
                etStoreAddress.getText().toString().equals("") &&
                imgStoreInnerPath.equals("") &&
                imgStoreOutterPath.equals("") &&
                etCertName.getText().toString().equals("") &&
                imgCertPath.equals("") &&
                etBankNum.getText().toString().equals("") &&
                strBankName.equals("") &&
                et_bank_name.getText().toString().equals("")&&
                strBankRegion.equals("") &&
                imgIDCardFrontPath.equals("") &&
                imgIDCardBackPath.equals("");
    }

    //提示退出
    private void showQuitTips() {
        // Both buttons close the screen with RESULT_CANCELED. Cancel also deletes any stored
        // draft, and confirm overwrites it with the current form.
        DialogUtils.showTipDialog("是否保存到草稿箱？",getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
            @Override
            public void onCancel(View view) {//直接退出，清除草稿箱内容
                clearDraft();
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onConfirm(View view) {//退出并保存草稿
                saveToDraft();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }


    private void doSubmit() {
        // The checks run in the order the form shows and stop at the first missing value with a
        // toast. Text is read untrimmed, except for the bank full name.
        strPayName = etChainName.getEditValue().toString();
        if(TextUtils.isEmpty(strPayName)){ToastUtil.showShort(this,"请填写商户简称");return;}

        strServerPhone = etServerPhone.getText().toString();
        if(TextUtils.isEmpty(strServerPhone)){ToastUtil.showShort(this,"请填写客服电话");return;}

        strAdaminPhone = etAdminPhone.getText().toString();
        if(TextUtils.isEmpty(strAdaminPhone)){ToastUtil.showShort(this,"请填写管理员手机号码");return;}

        strCode = et_auth_code.getText().toString();
        if (TextUtils.isEmpty(strCode)) {
            ToastUtil.showShort(this,"请填写管理员手机验证码");
            return;
        }

        strAdminEmail = etAdminEmail.getText().toString();
        if(TextUtils.isEmpty(strAdminEmail)){ToastUtil.showShort(this,"请填写管理员邮箱");return;}

        // Product, store region, bank name and bank region come from picker-held fields, so
        // clearing their text boxes by other means would not fail these checks.
        if(TextUtils.isEmpty(strPayProductName)){ToastUtil.showShort(this,"请选择售卖商品行业");return;}

        strStoreName = etStoreName.getText().toString();
        if(TextUtils.isEmpty(strStoreName)){ToastUtil.showShort(this,"请填写门店名称");return;}

        if(TextUtils.isEmpty(strStoreRegion)){ToastUtil.showShort(this,"请选择门店所在位置");return;}

        strStoreAddress = etStoreAddress.getText().toString();
        if(TextUtils.isEmpty(strStoreAddress)){ToastUtil.showShort(this,"请填写门店所在街道地址");return;}

        // The image checks accept any non-empty URL, including one restored from a draft or from
        // the edit bean.
        if(null==imgStoreInnerPath||imgStoreInnerPath.equals("")){ToastUtil.showShort(this,"请上传店铺内部照片");return;}

        if(null==imgStoreOutterPath||imgStoreOutterPath.equals("")){ToastUtil.showShort(this,"请上传店铺外部照片");return;}

        strCertName = etCertName.getText().toString();
        if(TextUtils.isEmpty(strCertName)){ToastUtil.showShort(this,"请填写  营业执照商户名称");return;}

        if(null==imgCertPath||imgCertPath.equals("")){ToastUtil.showShort(this,"请上传营业执照");return;}

        strBankNum = etBankNum.getText().toString();
        if(TextUtils.isEmpty(strBankNum)){ToastUtil.showShort(this,"请填写银行卡卡号");return;}

        if(TextUtils.isEmpty(strBankName)){ToastUtil.showShort(this,"请选择开户银行");return;}

        if(TextUtils.isEmpty(strBankRegion)){ToastUtil.showShort(this,"请选择开户银行所在地");return;}

        // A full bank name is required only for "其他银行". For any other bank it is reset to "", so
        // text left in the hidden box is not sent.
        if (strBankName.equals("其他银行")) {
            strBankFullName = et_bank_full_name.getText().toString().trim();
            if(TextUtils.isEmpty(strBankFullName)){ToastUtil.showShort(this,"请填写开户银行全称");return;}
        }else {
            strBankFullName = "";
        }

        if(null==imgIDCardFrontPath||imgIDCardFrontPath.equals("")){ToastUtil.showShort(this,"请上传身份证正面照");return;}

        if(null==imgIDCardBackPath||imgIDCardBackPath.equals("")){ToastUtil.showShort(this,"请上传身份证反面照");return;}

        // Without a bean, or with a bean whose item id is empty, the form is sent as a new
        // application. A draft saved from a blank form takes this path. A draft saved while
        // editing keeps the copied item id and goes to the update branch.
        if(null==bean||TextUtils.isEmpty(bean.getItemId())){
            //-----------------------添加商户申请-------------------------
            getMvpPresenter().addData(imgIDCardFrontPath,imgIDCardBackPath,strBankNum
                    ,strBankName,strBankFullName, strBankRegion,strStoreName,imgStoreInnerPath,imgStoreOutterPath
                    ,strStoreAddress,strStoreRegion,strPayName,strPayProductName,strServerPhone,strCertName
                    ,imgCertPath,strAdaminPhone,strCode,strAdminEmail  );
        }else {
            //------------------------修改商户申请----------------------------
            if(isInfoChange()){
                // An update is sent only when isInfoChange finds a difference. The verification
                // code is not part of that comparison.
                getMvpPresenter().updateData(bean.getItemId(),imgIDCardFrontPath,imgIDCardBackPath,strBankNum
                        ,strBankName,strBankFullName,strBankRegion,strStoreName,imgStoreInnerPath,imgStoreOutterPath
                        ,strStoreAddress,strStoreRegion,strPayName,strPayProductName,strServerPhone,strCertName
                        ,imgCertPath,strAdaminPhone,strCode,strAdminEmail);
            }else{
                // An unchanged edit closes without a request, just as pressing back would.
                setResult(RESULT_CANCELED);
                finish();
            }

        }

    }

    @Override
    public void onSuccess() {
        // After a successful add or update the draft is no longer needed, and RESULT_OK tells the
        // caller that the data changed.
        clearDraft();
        setResult(RESULT_OK);
        finish();
    }

    public void startTimer() {
        // Starts the countdown on the SMS code button.
        mMBtnSmsCode.startTimer();
    }

    private void selectBankRegion() {
        // Address dialog for the bank's location. Only the area-level callback is used, and the
        // city-level callback is left empty.
        DialogUtils.showAddressDialog(getSupportFragmentManager(), new ArrayList<>(), true, new AddressDialog.OnSelectedListener() {
            @Override
            public void onGetArea(String province_code, String province_name, String city_code, String city_name, String area_code, String area_name) {
                // The area code is what gets submitted. Example: choosing province A, city B, area
                // C stores C's code and shows "A-B-C".
                strBankRegion = area_code;
                etBankRegion.setText(province_name+"-"+city_name+"-"+area_name);
            }

            @Override
            public void onGetCity(String s, String s1, String s2, String s3) {

            }
        });
    }

    private void selectStoreRegion() {
        DialogUtils.showAddressDialog(getSupportFragmentManager(), new ArrayList<>(), true, new AddressDialog.OnSelectedListener() {
            @Override
            public void onGetArea(String province_code, String province_name, String city_code, String city_name, String area_code, String area_name) {
                strStoreRegion = area_code;
                etStoreRegion.setText(province_name+"-"+city_name+"-"+area_name);
            }

            @Override
            public void onGetCity(String s, String s1, String s2, String s3) {

            }
        });
    }

    private void selectBankType() {
        // Stores the chosen bank and keeps the full-name row's visibility in step with it, the
        // same rule that refreshUIfromBeanData applies.
        DialogUtils.showOptionSelectDialog(getSupportFragmentManager(), "1", new OptionSelectDialog.OnSelectedListener() {
            @Override
            public void onSelect(String selectedTxt) {
                strBankName = selectedTxt;
                et_bank_name.setText(strBankName);
                if (strBankName.equals("其他银行")) {
                    til_bank_full_name.setVisibility(View.VISIBLE);
                }else {
                    til_bank_full_name.setVisibility(View.GONE);
                }
            }
        });
    }

    private void selectProductName() {
        DialogUtils.showOptionSelectDialog(getSupportFragmentManager(), "2", new OptionSelectDialog.OnSelectedListener() {
            @Override
            public void onSelect(String selectedTxt) {
                // Both the field checked by doSubmit and the visible text are updated together, so
                // isInfoChange sees the same value in each.
                strPayProductName = selectedTxt;
                et_pay_product_name.setText(strPayProductName);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The whole form is saved as bean JSON under "saveBean", built by getBeanDataStr just as a
        // draft is.
        outState.putString("saveBean",getBeanDataStr());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //Restore state members from saved instance.
        if(savedInstanceState==null||!savedInstanceState.containsKey("saveBean")){
            // A state without "saveBean" leaves the fields as they are.
            return;
        }

        // The parsed copy refreshes the views and fields, but bean itself is not replaced, so
        // edit-mode checks still compare against the original.
        WxPayRegisterListBean.WxPayRegisterBean saveBean = new Gson().fromJson(savedInstanceState.getString("saveBean"), WxPayRegisterListBean.WxPayRegisterBean.class);
        refreshUIfromBeanData(saveBean);

    }

    /**
     * Requires a non-null bean, which both callers check first. Returns true at the first
     * difference. A null value from the bean counts as a change against any field text, since
     * String.equals(null) is false. Example: a field showing "" against a null getManagerMail()
     * reports a change.
     */
    private boolean isInfoChange() {
        //判断页面保存的数据和列表中数据是否一致
        return !etChainName.getEditValue().toString().equals(bean.getVendorShortName())||
                !etServerPhone.getText().toString().equals(bean.getVendorServiceContact())||
                !etAdminPhone.getText().toString().equals(bean.getManagerPhone())||
                !etAdminEmail.getText().toString().equals(bean.getManagerMail())||
                !et_pay_product_name.getText().toString().equals(bean.getVendorProductDesc())||
                !etStoreName.getText().toString().equals(bean.getStoreName())||
                !strStoreRegion.equals(bean.getStoreRegionId())||
                !etStoreAddress.getText().toString().equals(bean.getStoreAddress())||
                !imgStoreInnerPath.equals(bean.getStorePhotoIn())||
                !imgStoreOutterPath.equals(bean.getStorePhotoOut())||
                !etCertName.getText().toString().equals(bean.getCertVendorName())||
                !imgCertPath.equals(bean.getCertImage())||
                !etBankNum.getText().toString().equals(bean.getBankAccountNum())||
                !strBankName.equals(bean.getBankName())||
                !et_bank_name.getText().toString().equals(strBankName)||
                !strBankFullName.equals(bean.getBankFullName())||
                !et_bank_full_name.getText().toString().equals(strBankFullName)||
                !strBankRegion.equals(bean.getBankRegionId())||
                !imgIDCardFrontPath.equals(bean.getIdCardFront())||
                !imgIDCardBackPath.equals(bean.getIdCardBack());
    }

    /**
     * 刷新界面
     * @param saveBean
     */
    private void refreshUIfromBeanData(WxPayRegisterListBean.WxPayRegisterBean saveBean){
        // Copies every saved value into both the views and the backing fields. This keeps
        // doSubmit, hasNoInput and isInfoChange in agreement with what is shown.
        etChainName.setEditValue(saveBean.getVendorShortName());
        etServerPhone.setText(saveBean.getVendorServiceContact());
        etAdminPhone.setText(saveBean.getManagerPhone());
        etAdminEmail.setText(saveBean.getManagerMail());
        // The product and bank name pickers keep their values in fields, so those fields are set
        // here along with the text.
        strPayProductName = saveBean.getVendorProductDesc();
        et_pay_product_name.setText(strPayProductName);


        etStoreName.setText(saveBean.getStoreName());
        strStoreRegion = saveBean.getStoreRegionId();
        etStoreRegion.setText(saveBean.getStoreRegionText());
        etStoreAddress.setText(saveBean.getStoreAddress());

        imgStoreInnerPath = saveBean.getStorePhotoIn();
        // An image is loaded only when its URL is non-empty, so a blank slot keeps its
        // placeholder.
        if(!TextUtils.isEmpty(imgStoreInnerPath)){
            RoundImageLoad.loadImageCenterCrop(this, imgStoreInnerPath ,imgStoreInner);
        }

        imgStoreOutterPath = saveBean.getStorePhotoOut();
        if(!TextUtils.isEmpty(imgStoreOutterPath)){
            RoundImageLoad.loadImageCenterCrop(this, imgStoreOutterPath ,imgStoreOutter);
        }

        etCertName.setText(saveBean.getCertVendorName());

        imgCertPath = saveBean.getCertImage();
        if(!TextUtils.isEmpty(imgCertPath)){
            RoundImageLoad.loadImageCenterCrop(this, imgCertPath ,img_cert);
        }

        etBankNum.setText(saveBean.getBankAccountNum());

        strBankName = saveBean.getBankName();
        et_bank_name.setText(strBankName);

        // The full name is restored even when it is hidden, so switching the bank back to "其他银行"
        // shows it again.
        strBankFullName = saveBean.getBankFullName();
        et_bank_full_name.setText(strBankFullName);
        if (strBankName.equals("其他银行")) {
            til_bank_full_name.setVisibility(View.VISIBLE);
        }else {
            til_bank_full_name.setVisibility(View.GONE);
        }

        strBankRegion = saveBean.getBankRegionId();
        etBankRegion.setText(saveBean.getBankRegionText());

        imgIDCardFrontPath = saveBean.getIdCardFront();
        if(!TextUtils.isEmpty(imgIDCardFrontPath)){
            RoundImageLoad.loadImageCenterCrop(this, imgIDCardFrontPath , imgIdcardFront);
        }

        imgIDCardBackPath = saveBean.getIdCardBack();
        if(!TextUtils.isEmpty(imgIDCardBackPath)){
            RoundImageLoad.loadImageCenterCrop(this, imgIDCardBackPath , imgIdcardBack);
        }

    }

    //读取最近一次草稿
    private void readFromDraft() {
        // Drafts are stored under a single preferences key, so at most one draft exists at a time.
        final String str = PreferencesUtils.getString(this,"save_wxpay_register_draft");
        if(!TextUtils.isEmpty(str)){
            DialogUtils.showTipDialog("是否读取上次保存草稿？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                @Override
                public void onCancel(View view) {//不读取就清除草稿
                    // Declining the prompt deletes the draft, so the next blank open will not ask
                    // again.
                    clearDraft();
                }

                @Override
                public void onConfirm(View view) {
                    // Accepting the prompt sets bean to the draft. Back navigation then compares
                    // against the draft, and submission follows the draft's item id.
                    bean = new Gson().fromJson(str, WxPayRegisterListBean.WxPayRegisterBean.class);
                    refreshUIfromBeanData(bean);
                }
            });
        }
    }

    /**
     * 将信息保存至草稿箱
     */
    private void saveToDraft(){
        // Overwrites any earlier draft with the current form.
        PreferencesUtils.putString(this,"save_wxpay_register_draft",getBeanDataStr());
    }
    private void clearDraft(){
        // Writes null under the draft key. onSuccess and both quit-prompt paths use this.
        PreferencesUtils.putString(this,"save_wxpay_register_draft",null);
    }

    /**
     * Builds the JSON used both for drafts and for saved instance state.
     */
    private String getBeanDataStr(){
        WxPayRegisterListBean.WxPayRegisterBean saveBean;

        // A blank form starts from a new bean. Otherwise bean is copied through a Gson round trip,
        // so fields the form does not show, such as the item id, are kept and bean itself is left
        // unmodified.
        if (bean == null) {
            saveBean = new WxPayRegisterListBean.WxPayRegisterBean();
        }else {
            saveBean = new Gson().fromJson(new Gson().toJson(bean), WxPayRegisterListBean.WxPayRegisterBean.class);
        }

        // Form values then overwrite the copy. Region and image fields come from the stored
        // fields, and their display texts come from the edit boxes.
        saveBean.setVendorShortName(etChainName.getEditValue().toString());

        saveBean.setVendorShortName(etChainName.getEditValue().toString());

        saveBean.setVendorServiceContact(etServerPhone.getText().toString());

        saveBean.setManagerPhone(etAdminPhone.getText().toString());

        saveBean.setManagerMail(etAdminEmail.getText().toString());

        // The product text is read from the view, which selectProductName keeps equal to
        // strPayProductName.
        saveBean.setVendorProductDesc(et_pay_product_name.getText().toString());

        saveBean.setStoreName(etStoreName.getText().toString());

        saveBean.setStoreRegionId(strStoreRegion);

        saveBean.setStoreRegionText(etStoreRegion.getText().toString());

        saveBean.setStoreAddress(etStoreAddress.getText().toString());

        saveBean.setStorePhotoIn(imgStoreInnerPath);

        saveBean.setStorePhotoOut(imgStoreOutterPath);

        saveBean.setCertVendorName(etCertName.getText().toString());

        saveBean.setCertImage(imgCertPath);

        saveBean.setBankAccountNum(etBankNum.getText().toString());

        saveBean.setBankName(strBankName);

        // This value comes from the visible box rather than strBankFullName, so a draft keeps
        // whatever was typed even when the row is hidden.
        saveBean.setBankFullName(et_bank_full_name.getText().toString());

        saveBean.setBankRegionId(strBankRegion);

        saveBean.setBankRegionText(etBankRegion.getText().toString());

        saveBean.setIdCardFront(imgIDCardFrontPath);

        saveBean.setIdCardBack(imgIDCardBackPath);

        // The result is a JSON string that readFromDraft and onRestoreInstanceState turn back into
        // a bean.
        return new Gson().toJson(saveBean);
    }
}

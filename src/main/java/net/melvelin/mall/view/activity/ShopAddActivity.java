/*
 * Form for creating or editing a shop: name, contact, certificate image, map location and address
 * text. A shopId extra other than -1 switches to edit mode; initData asks the presenter for that
 * shop, and setShopDetail copies it into the fields and views. Tapping the image opens the gallery
 * with request 188, and the picked file is uploaded through the presenter. Tapping the address
 * asks the location provider for coordinates. Submit hands the inputs and shopId to
 * getConfirmInfo, and setConfirmInfo returns a shopId result and closes the screen.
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

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopAddContract;
import net.melvelin.mall.model.bean.ShopAddBean;
import net.melvelin.mall.model.bean.ShopDetailBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.ShopAddPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

import okhttp3.MultipartBody;

@CreatePresenterAnnotation(ShopAddPresenter.class)
public class ShopAddActivity extends CommonMvpActivity<IShopAddContract.View, IShopAddContract.Presenter> implements IShopAddContract.View {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edit_shop_name)
    EditText mEditShopName;
    @BindView(R.id.edit_shop_contact)
    EditText mEditShopContact;
    @BindView(R.id.img_shop_cert)
    ImageView mImgShopCert;
    @BindView(R.id.txt_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.edit_shop_address_detail)
    EditText mEditShopAddressDetail;
    /**
     * Holds either the local path of the picked image or the avatar from setShopDetail;
     * setImgUrlData and setShopDetail both display whatever it holds.
     */
    String imgPath = "";
    /**
     * lng and lat stay 0.0 until a location is picked or loaded, and the lng != 0.0 tests treat
     * 0.0 as "no location".
     */
    double lng = 0.0;
    double lat = 0.0;
    String address = "";

    /**
     * -1 means a new shop; any other value is sent to getShopDetail and getConfirmInfo.
     */
    private int shopId = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read in initView because initData relies on it to decide whether to load an existing
        // shop.
        shopId = getIntent().getIntExtra("shopId", -1);
        mTxtTitle.setText("添加店铺");
    }

    @Override
    protected void initData() {
        if (shopId != -1) {
            getMvpPresenter().getShopDetail(shopId);
        }
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_add;
    }

    @OnClick({R.id.img_back, R.id.img_shop_cert, R.id.txt_shop_address, R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_shop_cert:
                // Only one image is allowed, and it is compressed; the code 188 has to match the
                // check in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .compress(true)
                        .forResult(188);
                break;
            case R.id.mBtnSubmit:
                // Name and contact are trimmed, but the address text is passed as typed.
                getMvpPresenter().getConfirmInfo(mEditShopName.getText().toString().trim(),
                        mEditShopContact.getText().toString().trim(),
                        mEditShopAddressDetail.getText().toString(), lat, lng, shopId);
                break;
            case R.id.txt_shop_address:
                // With no location provider set, tapping the address does nothing.
                if (NimUIKitImpl.getLocationProvider() != null) {
                    // The current address text is passed along with the request, and the callback
                    // writes its results back into this activity's fields.
                    NimUIKitImpl.getLocationProvider().requestLocation(ShopAddActivity.this, "确定",mEditShopAddressDetail.getText().toString(), new LocationProvider.Callback() {
                        @Override
                        public void onSuccess(double longitude, double latitude, String address) {
                            lng = longitude;
                            lat = latitude;
                            // The qualified name is needed because the callback parameter address
                            // hides the field.
                            ShopAddActivity.this.address = address;
                            mEditShopAddressDetail.setText(ShopAddActivity.this.address);
                            // Only longitude decides the label; for example, a spot at longitude
                            // exactly 0.0 still shows the "choose a location" prompt.
                            if (lng != 0.0) {
                                tv_shop_address.setText("已选择好地图定位");
                            } else {
                                tv_shop_address.setText("请选择地图定位");
                            }
                        }
                    });
                }
                break;
        }
    }

    private void uploadImages(List<File> files, int requestCode) {
        // No extra form fields are sent with the files, only the file parts.
        List<MultipartBody.Part> multipartBodies = CommonUtils.filesToMultipartBody(files, new HashMap<String, String>());
        // requestCode is forwarded so the presenter gets back the same value that started the
        // pick.
        getMvpPresenter().uploadImage(multipartBodies, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code leaves imgPath and the image unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<File> files = new ArrayList<>();
                // An empty selection uploads nothing; otherwise only the first item is used, which
                // matches maxSelectNum(1).
                if (selectList.size() > 0) {
                    imgPath = CommonUtils.getPath(selectList.get(0));
                    files.add(new File(imgPath));
                    uploadImages(files, requestCode);
                }
            }
        }
    }

    @Override
    public void setImgUrlData(SingleImageBean bean) {
        // The returned bean is not read; the view shows the local imgPath that was set before the
        // upload.
        RoundImageLoad.loadImageCenterCrop(this, imgPath, mImgShopCert);
    }

    @Override
    public void setShopDetail(ShopDetailBean bean) {
        ShopDetailBean.ShopBean shop = bean.getShop();
        // The stored avatar becomes imgPath and is handed to the presenter, so a submit without a
        // new pick keeps it.
        imgPath = shop.getAvatar();
        getMvpPresenter().setImageUrl(imgPath);
        lng = shop.getLng();
        lat = shop.getLat();
        address = shop.getAddress();
        if (lng != 0.0) {
            tv_shop_address.setText("已选择好地图定位");
        } else {
            tv_shop_address.setText("请选择地图定位");
        }
        // The address comes from the saved shop, not from the location provider, so editing keeps
        // the earlier text until a new location is picked.
        mEditShopAddressDetail.setText(address);
        mEditShopName.setText(shop.getName());
        mEditShopContact.setText(shop.getContact());
        RoundImageLoad.loadImageCenterCrop(this, imgPath, mImgShopCert);
    }

    @Override
    public void setConfirmInfo(ShopAddBean bean, boolean isShopNew) {
        ToastUtil.showShort(BaseApplication.getInstance(), "提交成功");
        Intent intent = new Intent();
        // The result carries -1 when isShopNew is true and the bean's shopId otherwise; for
        // example, an edit that returns shop 12 sends 12 back to the caller.
        intent.putExtra("shopId", isShopNew ? -1 : bean.getShopId());
        setResult(RESULT_OK, intent);
        finish();
    }
}

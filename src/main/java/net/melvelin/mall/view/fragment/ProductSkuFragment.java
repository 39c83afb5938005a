/*
 * A screen for building product variants. The user picks up to three property categories and their
 * values, and every combination of the selected values becomes a row that holds a normal price, a
 * group price and an image. The rows are sent as JSON through the presenter. initData loads the
 * saved categories and variants, and setProSkuData then fills the category list. Each change to a
 * selection goes through onGetSku, which rebuilds the rows. Row values live in three SparseArray
 * caches keyed by row index, and these are shared back and forth with productProperAdapter. The
 * isFirst flag makes the first rebuild take its values from the server variants rather than from
 * the previous rows.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ProductProperAdapter;
import net.melvelin.mall.adapter.ProductSkuAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IProductSkuContract;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductPropertiesBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.ProductSkuBean.PropertiesBean;
import net.melvelin.mall.model.bean.ProductSkuBean.SkuBean;
import net.melvelin.mall.presenter.ProductSkuPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.activity.ProductContainDescActivity;
import net.melvelin.mall.view.activity.ProductCustomSkuActivity;
import net.melvelin.mall.view.dialog.PriceDialog;
import net.melvelin.mall.view.dialog.SkuListDialog;
import net.melvelin.mall.view.dialog.TipDialog;

import okhttp3.MultipartBody;

@CreatePresenterAnnotation(ProductSkuPresenter.class)
public class ProductSkuFragment extends CommonMvpFragment<IProductSkuContract.View, IProductSkuContract.Presenter>
        implements IProductSkuContract.View, ProductSkuAdapter.OnGetSkuListener, ProductProperAdapter.OnHandleListener {

    @BindView(R.id.mBtnSubmit)
    Button mBtnSubmit;
    @BindView(R.id.recycler_view_sku)
    RecyclerView mRecyclerViewSku;
    @BindView(R.id.recycler_view_proper)
    RecyclerView mRecyclerViewProper;
    @BindView(R.id.img_product_handle)
    ImageView mImgProduct;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.view_placeholder)
    View mViewPlace;
    @BindView(R.id.rl_price_batch)
    RelativeLayout mRlPriceBatch;

    ProductSkuAdapter productSkuAdapter;
    ProductProperAdapter productProperAdapter;
    List<ProductPropertiesBean> properBeans = new ArrayList<>();
    /**
     * The normal price for each combination row, keyed by the row's index in properBeans. The
     * group price and image caches below follow the same keying, and submit replaces all three
     * with the adapter's own maps.
     */
    private SparseArray<String> priceNormalCache = new SparseArray<>();
    private SparseArray<String> priceGroupCache = new SparseArray<>();
    private SparseArray<String> imgSkuCache = new SparseArray<>();
    private List<String> selectList = new ArrayList<>();
    /**
     * Overwritten in initView by the intent extra, which is null when the extra is absent.
     */
    private String product_id = "0";
    private boolean isUpdate = false;
    /**
     * A value of 0 blocks adding categories. It comes from the server data and is also handed to
     * productSkuAdapter.
     */
    private int canAdd = 0;
    private int shopId = -1;

    @Override
    protected void initView() {
        // An update hides the title bar, the top area and the placeholder, and relabels the submit
        // button. A new product keeps them and goes on to a further screen after submit.
        shopId = getActivity().getIntent().getIntExtra("shopId", -1);
        product_id = getActivity().getIntent().getStringExtra("product_id");
        isUpdate = getActivity().getIntent().getBooleanExtra("isUpdate", false);
        mTxtTitle.setText(isUpdate ? "编辑" : "规格");
        mRlTitle.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        mRlTop.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        mViewPlace.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        mBtnSubmit.setText(isUpdate ? "修改" : "下一步");
        initRecycleView();
    }

    private void initRecycleView() {
        List<PropertiesBean> beans = new ArrayList<>();
        productSkuAdapter = new ProductSkuAdapter(R.layout.item_list_product_sku, beans);
        mRecyclerViewSku.setLayoutManager(new LinearLayoutManager(getContext()));
        productSkuAdapter.setOnGetSkuListener(this);
        mRecyclerViewSku.setAdapter(productSkuAdapter);

        productProperAdapter = new ProductProperAdapter(R.layout.item_list_properties_result, properBeans);
        mRecyclerViewProper.setLayoutManager(new LinearLayoutManager(getContext()));
        productProperAdapter.setOnHandleListener(this);
        mRecyclerViewProper.setAdapter(productProperAdapter);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getProSkuData(product_id);
    }

    @OnClick({R.id.img_back, R.id.txt_sku_add, R.id.mBtnSubmit, R.id.txt_price_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (isUpdate)
                    getActivity().finish();
                else {
                    // Only cancel leaves the screen. The confirm handler is empty, so the dialog
                    // just closes and editing continues.
                    DialogUtils.showTipDialog("产品规格还未设置完整", getActivity().getSupportFragmentManager(),
                            "继续填写", "取消", false, new TipDialog.OnBtnClickListener() {
                        @Override
                        public void onConfirm(View view) {

                        }

                        @Override
                        public void onCancel(View view) {
                            getActivity().finish();
                        }
                    });
                }
                break;
            case R.id.txt_sku_add:
                // While canAdd is 0, only a toast is shown. Otherwise the presenter is asked for
                // the category list, which the user picks from in showAndSelectDialog.
                if (canAdd == 0) ToastUtil.showShort(BaseApplication.getInstance(), "改产品已绑定店铺，不可调整一级属性");
                else getMvpPresenter().getCatListData();
                break;
            case R.id.txt_price_batch:
                DialogUtils.showPriceDialog((AppCompatActivity) getActivity(), new PriceDialog.OnHandleListener() {
                    @Override
                    public void confirm(String normal, String group) {
                        // Fills every current row with the batch value. An empty input leaves that
                        // cache untouched, so the user can set only normal prices without clearing
                        // the group prices.
                        for (int i = 0; i < properBeans.size(); i++) {
                            if (!TextUtils.isEmpty(normal)) {
                                priceNormalCache.put(i, normal);
                            }
                            if (!TextUtils.isEmpty(group)) {
                                priceGroupCache.put(i, group);
                            }
                        }
                        productProperAdapter.setPriceNormalCache(priceNormalCache);
                        productProperAdapter.setPriceGroupCache(priceGroupCache);
                        productProperAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.mBtnSubmit:
                List<ProductPropertiesBean> productCall = new ArrayList<>();
                // The adapter's caches hold the user's latest edits, so they replace the
                // fragment's copies before validation.
                priceNormalCache = productProperAdapter.getPriceNormalCache();
                priceGroupCache = productProperAdapter.getPriceGroupCache();
                imgSkuCache = productProperAdapter.getImgSkuCache();
                for (int i = 0; i < properBeans.size(); i++) {
                    // The first row without a normal price aborts the whole submit. An empty group
                    // price is sent as "0", and the image may be null.
                    if (TextUtils.isEmpty(priceNormalCache.get(i))) {
                        ToastUtil.showShort(BaseApplication.getInstance(), "请填写完普通价");
                        return;
                    }
                    ProductPropertiesBean bean = TextUtils.isEmpty(priceGroupCache.get(i)) ?
                            new ProductPropertiesBean(properBeans.get(i).getName(), properBeans.get(i).getProperties(), priceNormalCache.get(i),
                                    "0", imgSkuCache.get(i)) :
                            new ProductPropertiesBean(properBeans.get(i).getName(), properBeans.get(i).getProperties(), priceNormalCache.get(i),
                                    priceGroupCache.get(i), imgSkuCache.get(i));
                    productCall.add(bean);
                }
                // Reached only when properBeans is empty, because a row that fails validation has
                // already returned above.
                if (productCall.size() == 0) {
                    ToastUtil.showShort(BaseApplication.getInstance(), "请先添加规格！");
                    return;
                }
                String productCallStr = new Gson().toJson(productCall);
                getMvpPresenter().getUpdateSku(product_id, productCallStr);
                break;
        }
    }

    @Override
    public void showSkuData(List<PropertiesBean> beans) {
        showAndSelectDialog(beans);
    }

    @Override
    public void setProSkuData(ProductSkuBean bean) {
        // Saved variants mark this as the first load, so the rebuild below takes prices and images
        // from skuBeans instead of from earlier rows.
        canAdd = bean.getCanAdd();
        productSkuAdapter.setCanAdd(canAdd);
        List<PropertiesBean> propertiesBeans = bean.getProperties();
        skuBeans.addAll(bean.getSku());
        if (skuBeans.size() > 0) isFirst = true;
        if (propertiesBeans.size() > 0) {
            productSkuAdapter.setNewData(propertiesBeans);
            for (PropertiesBean bean1 : propertiesBeans) {
                // Seeds the picker's duplicate and count checks with the categories already on the
                // product.
                selectList.add("" + bean1.getCat());
            }
            onGetSku(productSkuAdapter.getData());
        }
    }

    @Override
    public void setUpdateSku(CommonBean bean) {
        // RESULT_OK is set before finishing in both modes. Only a new product continues to the
        // description screen, carrying product_id and shopId.
        getActivity().setResult(Activity.RESULT_OK);
        if (!isUpdate)
            startActivity(new Intent(getActivity(), ProductContainDescActivity.class).putExtra("product_id", product_id)
                    .putExtra("shopId", shopId));
        getActivity().finish();
    }

    @Override
    public void setImageUrl(int position, String url) {
        productProperAdapter.setImgSkuPosition(position, url);
        productProperAdapter.notifyDataSetChanged();
    }

    private void showAndSelectDialog(List<PropertiesBean> beans) {
        DialogUtils.showSingleDialog((AppCompatActivity) getActivity(), beans, new SkuListDialog.OnItemClickCallback() {
            @Override
            public void onClick(View view, PropertiesBean bean) {
                // Categories are compared by cat id as a string. Adding first and then checking
                // for a size above 3 caps the selection at three: a fourth pick is removed again
                // and a toast is shown.
                if (selectList.contains("" + bean.getCat())) {
                    ToastUtil.showShort(BaseApplication.getInstance(), "您已选择该分类");
                    return;
                }
                selectList.add("" + bean.getCat());
                if (selectList.size() > 3) {
                    selectList.remove("" + bean.getCat());
                    ToastUtil.showShort(BaseApplication.getInstance(), "最多选择三个");
                } else {
                    productSkuAdapter.addData(bean);
                }
            }
        });
    }

    /**
     * The category row whose custom-value screen is open. onActivityResult reads it for request
     * code 1.
     */
    int skuPosition = 0;

    @Override
    public void onItemCustom(int catId, int skuPosition, PropertiesBean bean) {
        this.skuPosition = skuPosition;
        startActivityForResult(new Intent(getActivity(), ProductCustomSkuActivity.class).putExtra("property_cat_id", "" + catId)
                .putExtra("product_id", product_id)
                .putExtra("chooseStr", new Gson().toJson(bean.getProperties())), 1);
    }

    /**
     * True only between a load that returned saved variants and the rebuild that follows.
     */
    private boolean isFirst = false;
    List<SkuBean> skuBeans = new ArrayList<>();

    @Override
    public void onGetSku(final List<PropertiesBean> beans) {
        // Works on copies that keep only the selected values, so the adapter's category data is
        // not altered.
        final List<PropertiesBean> list = getSelectedSkuBean(beans);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                // Before anything is cleared, snapshots each old row's property key and its three
                // cached values by index. The adapter was built over properBeans, so its rows may
                // be the very list cleared below.
                if (!isFirst) {
                    tempProperties.clear();
                    tempPriceNormalCache.clear();
                    tempPriceGroupCache.clear();
                    tempImgSkuCache.clear();
                    List<ProductPropertiesBean> beans1 = productProperAdapter.getData();
                    for (int i = 0; i < beans1.size(); i++) {
                        tempProperties.add(beans1.get(i).getProperties());
                        tempPriceNormalCache.add(productProperAdapter.getPriceNormalCache().get(i));
                        tempPriceGroupCache.add(productProperAdapter.getPriceGroupCache().get(i));
                        tempImgSkuCache.add(productProperAdapter.getImgSkuCache().get(i));
                    }
                }

                properBeans.clear();
                if (list.size() > 0) {
                    properBeans.addAll(getPropertiesData(list));
                }
                if (isFirst) {
                    isFirst = false;
                    // Row i takes its values from the server variant list after it is reversed.
                    // This relies on that reversed order matching the order in which
                    // getPropertiesData generates combinations.
                    Collections.reverse(skuBeans);
                    for (int i = 0; i < skuBeans.size(); i++) {
                        SkuBean skuBean = skuBeans.get(i);
                        priceNormalCache.put(i, skuBean.getPrice());
                        priceGroupCache.put(i, skuBean.getGroupPrice());
                        imgSkuCache.put(i, skuBean.getImage());
                    }
                } else {
                    for (int i = 0; i < properBeans.size(); i++) {
                        ProductPropertiesBean bean = properBeans.get(i);
                        // Values follow a row only when its exact property key existed before. For
                        // example, old rows "3:12" (price 10) and "3:13" (price 20) become
                        // "3:12-5:7" and "3:13-5:7" after a new category is added. Neither key
                        // matches, so both rows get the bean's empty price, image and group price.
                        int position = tempProperties.indexOf(bean.getProperties());
                        if (position == -1) {
                            priceNormalCache.put(i, bean.getPrice());
                            priceGroupCache.put(i, bean.getGroupPrice());
                            imgSkuCache.put(i, bean.getImage());
                        } else {
                            priceNormalCache.put(i, tempPriceNormalCache.get(position));
                            priceGroupCache.put(i, tempPriceGroupCache.get(position));
                            imgSkuCache.put(i, tempImgSkuCache.get(position));
                        }
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the caches are still pushed to the adapter and the list is
                        // refreshed before the toast.
                        onComplete();
                        ToastUtil.showShort(BaseApplication.getInstance(), "规格生成失败");
                    }

                    @Override
                    public void onComplete() {
                        productProperAdapter.setPriceNormalCache(priceNormalCache);
                        productProperAdapter.setPriceGroupCache(priceGroupCache);
                        productProperAdapter.setImgSkuCache(imgSkuCache);
                        mRlPriceBatch.setVisibility(properBeans.size() > 0 ? View.VISIBLE : View.GONE);
                        productProperAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRemoveSku(int catId) {
        // The id is turned into a String so that List.remove removes the matching element and not
        // the element at that index.
        selectList.remove("" + catId);
    }

    /**
     * Builds every combination of the selected values across the categories.
     */
    private List<ProductPropertiesBean> getPropertiesData(List<PropertiesBean> beans) {
        // Starts with the first category that has a selected value, making one row per value, with
        // name typeText and key "cat:type". Each later category with selections multiplies the
        // rows. For example, with category 3 values A (12) and B (13) and category 5 value X (7),
        // the rows are "A+X" with key "3:12-5:7" and "B+X" with key "3:13-5:7".
        List<ProductPropertiesBean> propertiesBeans = new ArrayList<>();
        int index = 0;
        List<ChooseBean> chooseBeans = beans.get(0).getProperties();
        // When no category has a selection, the loop stops at the last one. Its empty value list
        // yields no rows, so the result is empty.
        while (index < beans.size() - 1 && !isSelectData(chooseBeans)) {
            chooseBeans = beans.get(++index).getProperties();
        }
        int cat = beans.get(index).getCat();
        for (ChooseBean bean : chooseBeans) {
            propertiesBeans.add(new ProductPropertiesBean(bean.getTypeText(), cat + ":" + bean.getType(), "", "", ""));
        }
        while (++index < beans.size()) {
            List<ProductPropertiesBean> listTemp = new ArrayList<>();
            listTemp.addAll(propertiesBeans);
            List<ChooseBean> tagBeans = beans.get(index).getProperties();
            int catTag = beans.get(index).getCat();
            // Categories without a selection are skipped instead of wiping out every combination.
            if (isSelectData(tagBeans)) {
                propertiesBeans.clear();
                for (ProductPropertiesBean bean : listTemp) {
                    for (ChooseBean tagBean : tagBeans) {
                        propertiesBeans.add(new ProductPropertiesBean(
                                bean.getName() + "+" + tagBean.getTypeText(),
                                bean.getProperties() + "-" + catTag + ":" + tagBean.getType(), "", "", ""));
                    }
                }
            }
        }
        return propertiesBeans;
    }

    private boolean isSelectData(List<ChooseBean> chooseBeans) {
        for (ChooseBean bean : chooseBeans) {
            if (bean.isSelect()) return true;
        }
        return false;
    }

    private List<PropertiesBean> getSelectedSkuBean(List<PropertiesBean> beans) {
        // Keeps every category, including ones with no selected value, which then carry an empty
        // list. The result always has one entry per input category.
        List<PropertiesBean> selectBeans = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            PropertiesBean bean = new PropertiesBean();
            bean.setCat(beans.get(i).getCat());
            bean.setDesc(beans.get(i).getDesc());
            List<ChooseBean> chooseBeans = new ArrayList<>();
            List<ChooseBean> allBean = beans.get(i).getProperties();
            for (int j = 0; j < allBean.size(); j++) {
                ChooseBean chooseBean = allBean.get(j);
                if (chooseBean.isSelect()) chooseBeans.add(chooseBean);
            }
            bean.setProperties(chooseBeans);
            selectBeans.add(bean);
        }
        return selectBeans;
    }

    /**
     * A snapshot of the previous rows made in onGetSku. It maps an old property key, through its
     * index, to that row's normal price, group price and image.
     */
    List<String> tempProperties = new ArrayList<>();
    private List<String> tempPriceNormalCache = new ArrayList<>();
    private List<String> tempPriceGroupCache = new ArrayList<>();
    private List<String> tempImgSkuCache = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                PropertiesBean bean = productSkuAdapter.getData().get(skuPosition);
                List<ChooseBean> chooseBeans = bean.getProperties();
                // When the last value's type equals "001", it is replaced rather than kept. The
                // value returned from the custom-value screen is appended as selected, and the
                // rows are rebuilt.
                if (chooseBeans.size() > 0
                        && "001".equals(chooseBeans.get(chooseBeans.size() - 1).getType())) {
                    chooseBeans.remove(chooseBeans.size() - 1);
                }
                chooseBeans.add(new ChooseBean(data.getStringExtra("propertyId"),
                        data.getStringExtra("name"), true));
                bean.setProperties(chooseBeans);
                productSkuAdapter.notifyItemChanged(skuPosition);
                onGetSku(productSkuAdapter.getData());
            } else if (requestCode == 1000) {
                // Request code 1000 comes from onHandle's picker. Only the first chosen image is
                // uploaded, for the row saved in imgPosition.
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                List<File> files = new ArrayList<>();
                if (localMedia.size() > 0) {
                    String path = CommonUtils.getPath(localMedia.get(0));
                    files.add(new File(path));
                    uploadImages(files);
                }
            }
        }
    }

    /**
     * The row whose image is being chosen. onHandle sets it before opening the picker, and it goes
     * to the presenter with the upload.
     */
    int imgPosition = 0;

    private void uploadImages(List<File> files) {
        List<MultipartBody.Part> parts = CommonUtils.filesToMultipartBody(files, new HashMap<>());
        getMvpPresenter().uploadImage(parts, imgPosition);
    }

    @Override
    public void onHandle(int position) {
        // Only one image can be picked, with compression on. The result arrives in
        // onActivityResult under 1000.
        this.imgPosition = position;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compress(true)
                .forResult(1000);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.activity_product_sku;
    }

}

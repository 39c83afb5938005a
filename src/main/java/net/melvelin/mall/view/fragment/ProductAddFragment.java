/*
 * Drives a product add-or-edit form. It reads shopId, product_id and isUpdate from the host
 * activity's intent. When a product_id is present it loads the existing product through the
 * presenter. It lets the user pick, upload, reorder and delete cover images. Picked images join
 * the grid only after the presenter returns their uploaded URLs, so selectList (local media shown
 * in the grid) and imageUrlBeans (URLs sent on submit) are appended and swapped together. Category
 * and brand come from management activities or a selection dialog, and submit hands every field to
 * the presenter, whose reply lands in setConfirmData.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.GridImageAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IProductAddContract;
import net.melvelin.mall.model.bean.ProductAddBean;
import net.melvelin.mall.model.bean.ProductBrandBean;
import net.melvelin.mall.model.bean.ProductCatBean;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.bean.UploadImageBean;
import net.melvelin.mall.presenter.ProductAddPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.OnRecyclerItemClickListener;
import net.melvelin.mall.utils.RecycleTouchCallBack;
import net.melvelin.mall.view.activity.BrandManageActivity;
import net.melvelin.mall.view.activity.CatManageActivity;
import net.melvelin.mall.view.activity.ProductContainSkuActivity;
import net.melvelin.mall.view.dialog.ListDialog;
import net.melvelin.mall.view.widget.FullyGridLayoutManager;

import okhttp3.MultipartBody;

@CreatePresenterAnnotation(ProductAddPresenter.class)
public class ProductAddFragment extends CommonMvpFragment<IProductAddContract.View, IProductAddContract.Presenter> implements IProductAddContract.View, GridImageAdapter.onAddPicClickListener, RecycleTouchCallBack.OnHandlerItemListener {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.view_placeholder)
    View mViewPlace;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.mBtnSubmit)
    Button mBtnSubmit;
    @BindView(R.id.img_product_handle)
    ImageView mImgProduct;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_product_name)
    EditText mEditProductName;
    @BindView(R.id.txt_product_type)
    TextView mTxtProductType;
    @BindView(R.id.txt_product_brand)
    TextView mTxtProductBrand;
    @BindView(R.id.edit_product_freight)
    EditText mEditProductFreight;
    @BindView(R.id.edit_product_price)
    EditText mEditProductPrice;
    @BindView(R.id.img_select_group)
    ImageView mImgSelectGroup;
    @BindView(R.id.img_select_distribution)
    ImageView mImgSelectDistribution;
    private GridImageAdapter mAdapter;
    /**
     * Local media shown in the image grid. The adapter is given this same list, and its size
     * counts against maxSelectNum when the picker opens.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Uploaded image URLs, one per selectList entry at the same index; submit serializes this list
     * with CommonUtils.listToStr.
     */
    private List<UploadImageBean.ImagesBean> imageUrlBeans = new ArrayList<>();
    /**
     * Cap on cover images. The picker is opened for the remaining slots, e.g. 4 allowed minus 1
     * present lets 3 more be picked.
     */
    private int maxSelectNum = 4;
    /**
     * Images picked in the last gallery session, held until setImageUrl receives the upload result
     * and only then appended to selectList.
     */
    private List<LocalMedia> mTempSelectList = new ArrayList<>();
    /**
     * Category options filled by setCatData, cleared on each call before the dialog is shown.
     */
    List<SelectBean> selectBeans = new ArrayList<>();
    /**
     * Brand options filled by setBrandData, cleared on each call before the dialog is shown.
     */
    List<SelectBean> selectBeans2 = new ArrayList<>();
    /**
     * IDs sent on submit. They start empty and are filled from loaded details, from activity
     * results or from the selection dialog. product_id is replaced in initView by the intent
     * extra, which is null when that extra is absent.
     */
    private String sub_cat_id = "", brand_id = "", product_id = "";
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Set from the intent. It hides the title bars, relabels the submit button, and makes
     * setConfirmData finish without opening the SKU screen.
     */
    private boolean isUpdate = false;
    /**
     * Checkbox flags held as 0 or 1 and sent as ints on submit.
     */
    private int group_purchase = 0;
    private int force_sale = 0;
    private int type = 2;
    /**
     * -1 when the intent carries no shopId; it is only forwarded to the SKU screen.
     */
    private int shopId = -1;


    @Override
    protected void initView() {
        // Extras are read before any view is configured, because isUpdate decides which bars are
        // shown and what the button says.
        shopId = getActivity().getIntent().getIntExtra("shopId", -1);
        product_id = getActivity().getIntent().getStringExtra("product_id");
        isUpdate = getActivity().getIntent().getBooleanExtra("isUpdate", false);
        mTxtTitle.setText("添加");
        mRlTitle.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        mRlTop.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        mViewPlace.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        mBtnSubmit.setText(isUpdate ? "修改" : "下一步");
        // Both flags are still 0 here, so both icons start unselected; setProDetailData redraws
        // them after loading.
        mImgSelectGroup.setImageResource(group_purchase == 1 ? R.drawable.ic_com_select : R.drawable.ic_com_unselect);
        mImgSelectDistribution.setImageResource(force_sale == 1 ? R.drawable.ic_com_select : R.drawable.ic_com_unselect);
        initRecycleView();
    }

    private void initRecycleView() {
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(getContext());
        mRecyclerView.setLayoutManager(fullyGridLayoutManager);
        mAdapter = new GridImageAdapter(getContext(), this, 1);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);

        //点击事件处理
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Position -1 means the holder has no layout position. Position selectList.size()
                // is the cell past the last image, which has no selectList entry. Neither of these
                // can be dragged.
                if (vh.getLayoutPosition() == -1 || vh.getLayoutPosition() == selectList.size()) {
                    return;
                }

                // Dragging starts by hand on long press, and each move is reported back through
                // handlerItem by RecycleTouchCallBack.
                mItemTouchHelper.startDrag(vh);
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }

        });

        //拖拽处理
        RecycleTouchCallBack callBack = new RecycleTouchCallBack();
        callBack.setOnHandlerItemListener(this);
        // The helper must be attached in this same setup, because onItemLongClick calls startDrag
        // on it.
        mItemTouchHelper = new ItemTouchHelper(callBack);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected void initData() {
        // Only a product opened for editing arrives with a product_id; its details come back in
        // setProDetailData.
        if (!TextUtils.isEmpty(product_id))
            getMvpPresenter().getProDetailData(product_id);
    }

    @Override
    public void onAddPicClick(int type) {

        // 188: request code of the image picker result
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum - selectList.size())
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .isDragFrame(true)
                .forResult(188);
    }

    /**
     * Turns the picked files into multipart parts for the presenter. The requestCode travels with
     * the request and returns in setImageUrl.
     */
    private void uploadImages(List<File> files, final int requestCode) {
        List<MultipartBody.Part> parts = CommonUtils.filesToMultipartBody(files, new HashMap<>());
        getMvpPresenter().uploadImage(parts, requestCode);
    }

    @Override
    public void onDelPicClick(int position, int type) {
        // Only the URL list is trimmed here, and position -1 is ignored.
        if (imageUrlBeans.size() > 0) {
            if (position != -1)
                imageUrlBeans.remove(position);
        }
    }

    @Override
    public void setImageUrl(List<UploadImageBean.ImagesBean> imageBeans, int requestCode) {
        // An empty result leaves both lists untouched, and the next pick replaces mTempSelectList.
        // Otherwise the whole temporary batch is appended to selectList and all returned URLs to
        // imageUrlBeans.
        if (imageBeans.size() > 0) {
            ToastUtil.showShort(BaseApplication.getInstance(), "上传图片成功");
            selectList.addAll(mTempSelectList);
            imageUrlBeans.addAll(imageBeans);
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCatData(ProductCatBean catBean) {
        selectBeans.clear();
        // An empty category list shows a toast instead of a dialog; handleType 1 routes the chosen
        // item to the category fields.
        if (catBean.getCats().size() > 0) {
            selectBeans.addAll(catBean.getCats());
            showAndSelectDialog(selectBeans, 1);
        } else {
            ToastUtil.showShort(BaseApplication.getInstance(), "您还未设置产品类型！");
        }
    }

    @Override
    public void setConfirmData(ProductAddBean bean) {
        // product_id keeps its value when the response carries none, so an edit keeps the ID it
        // was opened with.
        if (bean != null && !TextUtils.isEmpty(bean.getProductId())) {
            product_id = bean.getProductId();
        }
        // RESULT_OK is set before finishing so the calling screen receives a success result.
        getActivity().setResult(Activity.RESULT_OK);
        if (!isUpdate) {
            // A new product continues to the SKU screen with its ID and shopId; in both cases this
            // activity then finishes.
            startActivity(new Intent(getActivity(), ProductContainSkuActivity.class).putExtra("product_id", product_id).putExtra("shopId", shopId).putExtra("isUpdate", isUpdate));
        }
        getActivity().finish();
    }

    @Override
    public void setProDetailData(ProductDetailBean.ProductBean productBean) {
        // Each existing cover URL becomes a LocalMedia that uses the URL as both path and
        // compressed path. The same URL is also added to imageUrlBeans at the matching index, so
        // it is resubmitted unchanged.
        for (String url : productBean.getCovers()) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            media.setCompressPath(url);
            selectList.add(media);
            imageUrlBeans.add(new UploadImageBean.ImagesBean(url));
        }

        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
        mEditProductName.setText(productBean.getName());
        mTxtProductType.setText(productBean.getSubCatName());
        mTxtProductBrand.setText(productBean.getBrandName());
        sub_cat_id = productBean.getSubCatId();
        brand_id = productBean.getBrandId();
        // Price and freight strings pass through CommonUtils.strToDecimal before filling the
        // inputs.
        mEditProductPrice.setText(CommonUtils.strToDecimal(productBean.getOriginPrice()));
        mEditProductFreight.setText(CommonUtils.strToDecimal(productBean.getFreight()));
        // Flags from the server replace the defaults, and the icons are redrawn to match.
        group_purchase = productBean.getGroupPurchase();
        force_sale = productBean.getForceSale();
        mImgSelectGroup.setImageResource(group_purchase == 1 ? R.drawable.ic_com_select : R.drawable.ic_com_unselect);
        mImgSelectDistribution.setImageResource(force_sale == 1 ? R.drawable.ic_com_select : R.drawable.ic_com_unselect);
    }

    @Override
    public void setCheckAuthData(int status) {

    }

    @Override
    public void setBrandData(ProductBrandBean brandBean) {
        selectBeans2.clear();
        if (brandBean.getBrands().size() > 0) {
            selectBeans2.addAll(brandBean.getBrands());
            showAndSelectDialog(selectBeans2, 2);
        } else {
            ToastUtil.showShort(BaseApplication.getInstance(), "您还未设置品牌分类！");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored. Codes 1 and 2 match the category and brand activities
        // started in onViewClicked, and 188 matches the image picker.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The chosen item returns as JSON under itemBean and is parsed into a
                    // SelectBean for its ID and label.
                    SelectBean catBean = new Gson().fromJson(data.getStringExtra("itemBean"), SelectBean.class);
                    sub_cat_id = catBean.getId();
                    mTxtProductType.setText(catBean.getDec());
                    break;
                case 2:
                    SelectBean brandBean = new Gson().fromJson(data.getStringExtra("itemBean"), SelectBean.class);
                    brand_id = brandBean.getId();
                    mTxtProductBrand.setText(brandBean.getDec());
                    break;
                case 188:
                    // 图片选择结果回调
                    mTempSelectList = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    if (mTempSelectList.size() > 0) {
                        for (LocalMedia media : mTempSelectList) {
                            // CommonUtils.getPath chooses the file path for each picked media, and
                            // a File is built from it for upload.
                            String path = CommonUtils.getPath(media);
                            files.add(new File(path));
                        }
                        // Nothing is added to the grid yet; that waits for setImageUrl.
                        uploadImages(files, requestCode);
                    }
                    break;
            }
        }
    }

    @Override
    public void handlerItem(int fromPosition, int toPosition) {
        // Moving step by step shifts every item in between, like remove-then-insert. Example: from
        // 0 to 2 swaps (0,1) then (1,2), turning [A,B,C] into [B,C,A]. Both lists get identical
        // swaps, so each URL stays with its image.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                java.util.Collections.swap(selectList, i, i + 1);
                java.util.Collections.swap(imageUrlBeans, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                java.util.Collections.swap(selectList, i, i - 1);
                java.util.Collections.swap(imageUrlBeans, i, i - 1);
            }
        }
        // One move notification covers the whole shift, since the layout already shows the dragged
        // item at toPosition.
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @OnClick({R.id.img_back, R.id.img_select_distribution, R.id.img_select_group, R.id.mBtnSubmit, R.id.txt_product_brand, R.id.txt_product_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_product_type:
                // isProAdd tells the management screen it is being used to pick; its result
                // returns under request code 1, or 2 for brands.
                startActivityForResult(new Intent(getActivity(), CatManageActivity.class).putExtra("isProAdd", true), 1);
                break;
            case R.id.txt_product_brand:
                startActivityForResult(new Intent(getActivity(), BrandManageActivity.class).putExtra("isProAdd", true), 2);
                break;
            case R.id.img_select_group:
                // Toggles between 0 and 1, then redraws the icon.
                group_purchase = group_purchase == 0 ? 1 : 0;
                mImgSelectGroup.setImageResource(group_purchase == 1 ? R.drawable.ic_com_select : R.drawable.ic_com_unselect);
                break;
            case R.id.img_select_distribution:
                force_sale = force_sale == 0 ? 1 : 0;
                mImgSelectDistribution.setImageResource(force_sale == 1 ? R.drawable.ic_com_select : R.drawable.ic_com_unselect);
                break;
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.mBtnSubmit:
                // Fields are sent as entered, with text trimmed; this method does no validation.
                getMvpPresenter().getConfirmData(mEditProductName.getText().toString().trim(), CommonUtils.listToStr(imageUrlBeans),
                        mEditProductPrice.getText().toString().trim(), sub_cat_id, brand_id, product_id, group_purchase, mEditProductFreight.getText().toString().trim(), force_sale);
                break;
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.activity_product_add;
    }

    /**
     * Shows a single-choice list. handleType 1 writes the chosen item to the category ID and
     * label, and 2 writes it to the brand ID and label.
     */
    private void showAndSelectDialog(List<SelectBean> beans, final int handleType) {
        DialogUtils.showSingleDialog((AppCompatActivity) getActivity(), beans, new ListDialog.OnItemClickCallback() {
            @Override
            public void onClick(View view, SelectBean bean) {
                switch (handleType) {
                    case 1:
                        sub_cat_id = bean.getId();
                        mTxtProductType.setText(bean.getDec());
                        break;
                    case 2:
                        brand_id = bean.getId();
                        mTxtProductBrand.setText(bean.getDec());
                        break;
                }
            }
        });
    }
}

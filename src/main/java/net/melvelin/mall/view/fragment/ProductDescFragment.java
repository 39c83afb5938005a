/*
 * Fragment where a product's picture-and-text description and one video are edited. initData asks
 * the presenter for the existing images and video. Picked images are uploaded first and only then
 * appended to selectList and imageUrlBeans, two lists kept index-aligned so that drag reordering
 * and saving use the same order. Saving starts a chain of presenter callbacks: setUpDateDescData
 * uploads a pending video if mStringPath is set; otherwise it either finishes or takes the product
 * offline, which leads to setOfflineData, a shop lookup or bind, and finally StockUpdateActivity.
 * mStringPath and shopId are the shared state that picks each branch.
 */
package net.melvelin.mall.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import net.melvelin.mall.adapter.ProductDescMediaAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IProductDescContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductDescMediaBean;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.bean.UploadImageBean;
import net.melvelin.mall.presenter.ProductDescPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DateUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.OnRecyclerItemClickListener;
import net.melvelin.mall.utils.RecycleTouchCallBack;
import net.melvelin.mall.view.activity.MediaPreviewActivity;
import net.melvelin.mall.view.activity.ProductImagePreviewActivity;
import net.melvelin.mall.view.activity.StockUpdateActivity;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.widget.FullyGridLayoutManager;
import net.melvelin.mall.view.widget.NumberCircleProgressBar;

import okhttp3.MultipartBody;

/**
 * @Describe 添加产品图文描述页面
 */
@CreatePresenterAnnotation(ProductDescPresenter.class)
public class ProductDescFragment extends CommonMvpFragment<IProductDescContract.View, IProductDescContract.Presenter>
        implements IProductDescContract.View,
        GridImageAdapter.onAddPicClickListener ,RecycleTouchCallBack.OnHandlerItemListener,
        ProductDescMediaAdapter.OnItemHandlerListener {
    @BindView(R.id.img_product_handle)
    ImageView mImgProduct;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_handle)
    LinearLayout mLlHandle;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rl_media_add)
    RelativeLayout mRlMediaAdd;
    @BindView(R.id.txt_media_add)
    TextView mTxtMediaAdd;
    @BindView(R.id.progress_media)
    NumberCircleProgressBar mProgressMedia;
    @BindView(R.id.img_media_cover)
    ImageView mImgMediaCover;
    @BindView(R.id.img_media_play)
    ImageView mImgMediaPlay;
    @BindView(R.id.img_media_delete)
    ImageView mImgMediaDelete;
    @BindView(R.id.view_placeholder)
    View mViewPlace;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.mBtnSubmit)
    Button mBtnSubmit;
    @BindView(R.id.recycler_view_video)
    RecyclerView mRecyclerViewVideo;

    /**
     * Media shown in the image grid, either local picks or remote URLs wrapped by
     * setProDetailData. Entry i must describe the same image as imageUrlBeans entry i.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Server image records in grid order; this list, not selectList, is serialized and sent when
     * saving.
     */
    private List<UploadImageBean.ImagesBean> imageUrlBeans = new ArrayList<>();

    /**
     * Cap on grid images; onAddPicClick opens the picker for only the remaining slots, e.g. 5
     * images already present allows 15 more.
     */
    private int maxSelectNum = 20;

    /**
     * Holds the latest picker result until its upload succeeds; setImageUrl merges it into
     * selectList only when the server returns images.
     */
    private List<LocalMedia> mTempSelectList  = new ArrayList<>();

    /**
     * Replaced in initView by the "product_id" intent extra and then used in every presenter
     * request.
     */
    private String product_id = "0";

    private GridImageAdapter mAdapter;

    /**
     * Edit mode from the intent: it hides the title, top area, placeholder and handle bar, shows
     * the submit button and lets back exit without a prompt.
     */
    private boolean isUpdate = false;

    /**
     * Local path of a picked video not yet uploaded; empty means no pending video, which decides
     * the branch in setUpDateDescData.
     */
    String mStringPath = "";


    /**
     * Backing list of the video adapter; setProVideoData keeps at most one entry in it.
     */
    private List<ProductDescMediaBean.MediasBean> mMediasBeans = new ArrayList<>();

    /**
     * Shop id from the intent, -1 when the extra is absent.
     */
    private int shopId = -1;
    /**
     * 拖拽工具类
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * 播放视频的适配器类
     */
    private ProductDescMediaAdapter mProductDescMediaAdapter;



    @Override
    public int getFragmentLayout() {
        return R.layout.activity_product_desc;
    }

    @Override
    protected void initView() {
        shopId = getActivity().getIntent().getIntExtra("shopId",-1);
        product_id = getActivity().getIntent().getStringExtra("product_id");
        isUpdate = getActivity().getIntent().getBooleanExtra("isUpdate",false);
        mTxtTitle.setText(isUpdate?"编辑":"图文描述");
        mRlTitle.setVisibility(isUpdate?View.GONE:View.VISIBLE);
        mRlTop.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        mViewPlace.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        mLlHandle.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        mBtnSubmit.setVisibility(isUpdate?View.VISIBLE:View.GONE);
        initRecycleView();
    }

    /**
     * Sets up the image grid with long-press drag and the single-video list; mItemTouchHelper is
     * assigned here before any long press can use it.
     */
    private void initRecycleView() {
        //设置imgRecyclerView的布局管理器
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(getContext()));

        //设置recyclerView的适配器
        mAdapter = new GridImageAdapter(getContext(), this ,1);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);

        mRecyclerView.setAdapter(mAdapter);

        //营造长按+震动效果
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // The position equal to selectList.size() is one past the last image, e.g. with 3
                // images the position 3 can't be dragged; only real image cells start a drag.
                if (vh.getLayoutPosition() != RecyclerView.NO_POSITION && vh.getLayoutPosition() !=
                        (selectList.size())) {
                    mItemTouchHelper.startDrag(vh);
                    // A short 70 ms vibration marks the start of the drag.
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }
            }
        });

        //设置拖拽工具类
        RecycleTouchCallBack mRecycleTouchCallBack = new RecycleTouchCallBack();
        // Moves reported by the touch callback arrive in handlerItem, which reorders both parallel
        // lists.
        mRecycleTouchCallBack.setOnHandlerItemListener(this);
        mItemTouchHelper = new ItemTouchHelper(mRecycleTouchCallBack);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        //播放视频的适配器
        mProductDescMediaAdapter  = new ProductDescMediaAdapter(R.layout.item_product_media_list,mMediasBeans);
        //设置视频列表的布局管理器
        mRecyclerViewVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        // Video delete requests come back through onDelete.
        mProductDescMediaAdapter.setOnItemHandlerListener(this);
        mRecyclerViewVideo.setAdapter(mProductDescMediaAdapter);
    }

    @Override
    protected void initData() {
        // Both requests use the same product_id; the image grid is filled by setProDetailData and
        // the video list by setProVideoData.
        getMvpPresenter().getProDetailData(product_id);
        getMvpPresenter().getProVideoData(product_id);
    }

    @OnClick({R.id.btn_save, R.id.txt_preview, R.id.btn_save_use, R.id.img_back
                    ,R.id.img_media_cover,R.id.txt_media_add,R.id.img_media_delete,R.id.txt_preview_video,R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
            case R.id.mBtnSubmit:
                // Both buttons save without enabling (isSave false); because drag keeps
                // imageUrlBeans in grid order, the joined string follows the order the user sees.
                getMvpPresenter().getConfirmData(product_id, CommonUtils.listToStr(imageUrlBeans),false);
                break;
            case R.id.btn_save_use:
                //确定保存，并启用
                getMvpPresenter().getConfirmData(product_id, CommonUtils.listToStr(imageUrlBeans),true);
                break;
            case R.id.img_back:
                // Outside edit mode a dialog warns the description is incomplete; its cancel
                // button finishes the activity and its confirm button only closes the dialog so
                // editing continues.
                if (isUpdate){
                    getActivity().finish();
                }else {
                    DialogUtils.showTipDialog("产品描述还未设置完整", getActivity().getSupportFragmentManager(), "继续填写", "取消", false, new TipDialog.OnBtnClickListener() {
                        @Override
                        public void onCancel(View tipDialog) {
                            getActivity().finish();
                        }

                        @Override
                        public void onConfirm(View tipDialog) {

                        }
                    });
                }
                break;
            case R.id.txt_preview:
                // Preview uses selectList, so it also covers images loaded from the product
                // detail.
                if (selectList.size() > 0){
                    String imagesStr = CommonUtils.listLocalToStr(selectList);
                    startActivity(new Intent(getActivity(),ProductImagePreviewActivity.class).putExtra("images",imagesStr));
                }else {
                    ToastUtil.showShort(BaseApplication.getInstance(),"请先上传图片");
                }
                break;
            case R.id.txt_preview_video:
                //预览视频
                List<ProductDescMediaBean.MediasBean> previewMediaBeans = new ArrayList<>();
                for (ProductDescMediaBean.MediasBean mediasBean : mProductDescMediaAdapter.getData()) {
                    // Only entries with status 5 are previewed; when none match, the toast tells
                    // the user the video hasn't passed review yet.
                    if (mediasBean.getStatus() == 5){
                        previewMediaBeans.add(mediasBean);
                    }
                }
                if (previewMediaBeans.size() > 0){
                    // The filtered beans go to the preview screen as one JSON string.
                    startActivity(new Intent(getActivity(),MediaPreviewActivity.class).putExtra("mediaBeanStr",new Gson().toJson(previewMediaBeans)));
                }else {
                    ToastUtil.showShort(BaseApplication.getInstance(),"视频还未审核通过，请稍后预览");
                }
                break;
            // Only the locally picked video is dropped; clearing mStringPath makes the next save
            // skip the video upload. Videos already on the server are removed through onDelete
            // instead.
            case R.id.img_media_delete:
                mImgMediaPlay.setVisibility(View.GONE);
                mImgMediaDelete.setVisibility(View.GONE);
                mImgMediaCover.setVisibility(View.GONE);
                mTxtMediaAdd.setVisibility(View.VISIBLE);
                mStringPath = "";
                break;
            case R.id.img_media_cover:
            case R.id.txt_media_add:
                    // One video at a time under request code 189, handled in onActivityResult.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .maxSelectNum(1)
                            .compress(true)
                            .forResult(189);
                break;
        }
    }

    /**
     * Opens the image picker under request code 188 with the limit shrunk by the images already in
     * the grid.
     */
    @Override
    public void onAddPicClick(int position) {
        //添加进行压缩
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum - selectList.size())
                .compress(true)
                .forResult(188);
    }

    /**
     * 图片上传服务器
     *
     * @param fileList
     */
    private void uploadImages(List<File> fileList, int type) {
        // Files become multipart parts with no extra form fields (empty map).
        List<MultipartBody.Part> partList = CommonUtils.filesToMultipartBody(fileList, new HashMap<String, String>());
        // type carries the request code (188) and is handed back in setImageUrl.
        getMvpPresenter().uploadImage(partList, type);
    }

    @Override
    public void onDelPicClick(int position, int type) {
        // Guards against an empty list and the -1 "no position" value before removing; only the
        // URL list is touched here.
        if (imageUrlBeans.size() > 0 && position != -1) {
            imageUrlBeans.remove(position);
        }
    }

    @Override
    public void setImageUrl(List<UploadImageBean.ImagesBean> data, int type) {
        // With an empty result nothing is merged, so images whose upload failed never show in the
        // grid.
        if (data.size() > 0) {
            ToastUtil.showShort(BaseApplication.getInstance(), "上传图片成功");
            // Local picks and returned URLs are appended in the same step to keep the two lists
            // index-aligned.
            selectList.addAll(mTempSelectList);
            imageUrlBeans.addAll(data);
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUpDateDescData(CommonBean commonBean,boolean isSave) {
        // No pending video: either take the product offline (save-and-enable) or report success
        // and close, the same choice setAddSuccess makes.
        if (TextUtils.isEmpty(mStringPath)) {
            //下架
            if (isSave) {
                getMvpPresenter().getOfflineData(product_id, 0);
            } else {
                getActivity().setResult(Activity.RESULT_OK);
                ToastUtil.showShort(BaseApplication.getInstance(), "添加产品成功");
                getActivity().finish();
            }
        } else {
            //视频相关操作
            String videoName = "作品_" + DateUtils.getDateByFormat("yyyyMMdd_HHmmss");
            getMvpPresenter().getUpdateVideoData(videoName, mStringPath, product_id,isSave);

        }
    }

    @Override
    public void setProDetailData(ProductDetailBean.ProductBean productBean) {
        // Each remote URL is set as both path and compress path so the grid and preview treat it
        // like a local pick, and it is also wrapped as an ImagesBean so a save sends it back.
        // Items are appended without clearing either list.
        for (String imageUrl : productBean.getContentImages()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imageUrl);
            localMedia.setCompressPath(imageUrl);
            selectList.add(localMedia);
            imageUrlBeans.add(new UploadImageBean.ImagesBean(imageUrl));
        }
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void setOfflineData(CommonBean commonBean) {
        // A shopId of -1 means no shop came with the intent, so the company's shops are looked up
        // (setShopUse offers the only one). Otherwise the product is bound to that shop.
        if (shopId == -1) {
            getMvpPresenter().getShopManageData();
        } else {
            getMvpPresenter().getBindProData(shopId, product_id);
        }
    }

    /**
     * onShelf true asks whether to put the product on this shop: confirm binds it using the shopId
     * argument (not the field), cancel finishes with RESULT_OK. onShelf false finishes at once.
     */
    @Override
    public void setShopUse(boolean onShelf,int shopId) {
        if (onShelf) {
            DialogUtils.showTipDialog("是否将该产品上架到当前店铺", getActivity().getSupportFragmentManager(), "上架到店铺", "暂不上架", false, new TipDialog.OnBtnClickListener() {
                @Override
                public void onCancel(View tipDialog) {
                    getActivity().setResult(Activity.RESULT_OK);
                    ToastUtil.showShort(BaseApplication.getInstance(), "添加并启用产品成功");
                    getActivity().finish();
                }

                @Override
                public void onConfirm(View tipDialog) {

                    getMvpPresenter().getBindProData(shopId, product_id);
                }
            });
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            ToastUtil.showShort(BaseApplication.getInstance(), "添加并启用产品成功");
            getActivity().finish();
        }
    }

    /**
     * Binding ends the flow: RESULT_OK is set for the caller, the stock page opens with the bound
     * item id, and this screen closes.
     */
    @Override
    public void setBindProData(ShopBindProBean bindBean) {
        //绑定成功，跳转到库存设置页面
        getActivity().setResult(Activity.RESULT_OK);
        startActivity(new Intent(getActivity(), StockUpdateActivity.class).putExtra("item_id", bindBean.getItemId()));
        getActivity().finish();
    }

    @Override
    public void setAddSuccess(boolean isSave) {

        if (isSave) {
            //下架

            getMvpPresenter().getOfflineData(product_id, 0);
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            ToastUtil.showShort(BaseApplication.getInstance(), "添加产品成功");
            getActivity().finish();
        }
    }

    @Override
    public void setProVideoData(List<ProductDescMediaBean.MediasBean> mBeans) {
        // The add-video area is shown only when the product has no video; only the first returned
        // video is kept.
        mRlMediaAdd.setVisibility(mBeans.size()>0?View.GONE:View.VISIBLE);
        if (mBeans.size() >0){
            mMediasBeans.clear();
            mMediasBeans.add(mBeans.get(0));
            mProductDescMediaAdapter.notifyDataSetChanged();
        }else{
            mMediasBeans.clear();
            mProductDescMediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setProMediaDeleteSuccess(int Position) {
        // After a delete the list is fetched again from the server instead of removing the row
        // locally.
        getMvpPresenter().getProVideoData(product_id);
    }

    /**
     * Success leaves the cover with play and delete buttons visible; failure hides the cover and
     * brings back the add prompt.
     */
    @Override
    public void hideProgressView(boolean isSuccess) {
        mProgressMedia.setVisibility(View.GONE);
        if (isSuccess){
            mImgMediaPlay.setVisibility(View.VISIBLE);
            mImgMediaDelete.setVisibility(View.VISIBLE);
        }else {
            ToastUtil.showShort(BaseApplication.getInstance(), "上传视频失败，请重新提交");
            mImgMediaCover.setVisibility(View.GONE);
            mTxtMediaAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressView() {
        mProgressMedia.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProgressView(int progress) {
        mProgressMedia.setProgress(progress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled picker leaves all state unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调·
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    mTempSelectList = PictureSelector.obtainMultipleResult(data);
                    List<File> fileList = new ArrayList<>();
                    if (mTempSelectList.size() > 0) {
                        for (LocalMedia localMedia : mTempSelectList) {
                            String imagePath = "";
                            // The compressed file is uploaded when the picker produced one,
                            // otherwise the original.
                            if (localMedia.isCompressed()) {
                                imagePath = localMedia.getCompressPath();
                            } else {
                                imagePath = localMedia.getPath();
                            }
                            File file = new File(imagePath);
                            fileList.add(file);
                        }
                        // The request code doubles as the upload type.
                        uploadImages(fileList, requestCode);
                    }
                    break;
                case 189:
                    // 视频选择结果回调
                    List<LocalMedia> localVideoMediaList = PictureSelector.obtainMultipleResult(data);
                    if (localVideoMediaList.size() > 0) {
                        LocalMedia localMedia = localVideoMediaList.get(0);
                        // The compressed path is preferred, as for images; this path is what
                        // setUpDateDescData later uploads.
                        if (localMedia.isCompressed()) {
                            mStringPath = localMedia.getCompressPath();
                        } else {
                            mStringPath = localMedia.getPath();
                        }
                        String imgUrl = mStringPath;
                        // 12 px rounded corners; Glide loads a frame of the local video file as
                        // the cover thumbnail.
                        RoundedCorners roundedCorners = new RoundedCorners(12);
                        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
                        mImgMediaCover.setVisibility(View.VISIBLE);
                        mImgMediaDelete.setVisibility(View.VISIBLE);
                        mTxtMediaAdd.setVisibility(View.GONE);
                        Glide.with(getActivity()).load(imgUrl).apply(requestOptions).into(mImgMediaCover);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 配置拖动
     * @param srcPosition 拖动源下标
     * @param targetPosition 拖动的目标下标
     */
    @Override
    public void handlerItem(int srcPosition, int targetPosition) {
        // Moves the item by swapping neighbours one step at a time, e.g. source 1 and target 3
        // swap (1,2) then (2,3), so the item lands at 3 and the old items 2 and 3 shift to 1 and
        // 2. Both lists get the same swaps, which keeps them aligned.
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++){
                Collections.swap(selectList,i,i+1);
                Collections.swap(imageUrlBeans,i,i+1);
            }
        } else {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(selectList, i, i - 1);
                Collections.swap(imageUrlBeans, i, i - 1);
            }
        }
        // A single move notification matches the swap loop and avoids rebinding the whole grid.
        mAdapter.notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onDelete(int mediaId, int position) {
        DialogUtils.showTipDialog("确定删除该视频吗？", getActivity().getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
            @Override
            public void onCancel(View tipDialog) {

            }

            @Override
            public void onConfirm(View tipDialog) {
                getMvpPresenter().getProMediaDeleteData(mediaId,position);
            }
        });
    }
}

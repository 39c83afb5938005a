/*
 * Loads one product by itemId through the presenter. It shows the product's cover images in an
 * auto-playing banner, its price, name and a sales line, and its content images in a vertical
 * list. initView sizes the banner, reads the launch extras and builds the list adapter over
 * contentImages. initData asks the presenter for the data, and setProDetailData fills the views
 * when it answers. The share button opens the share dialog with the shareType and shareId taken
 * from the Intent.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ScreenUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ProductContentAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IProductDetailContract;
import net.melvelin.mall.model.bean.ShopProductDetailBean;
import net.melvelin.mall.presenter.ProductDetailPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.GlideImageNormalLoader;

/**
 * 商品详情
 */
@CreatePresenterAnnotation(ProductDetailPresenter.class)
public class ProductDetailActivity extends CommonMvpActivity<IProductDetailContract.View, IProductDetailContract.Presenter>
        implements IProductDetailContract.View {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.txt_product_price)
    TextView mTxtProductPrice;
    @BindView(R.id.txt_product_desc)
    TextView mTxtProductDesc;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Adapter over the contentImages list itself, so changing that list and calling
     * notifyDataSetChanged is how new images appear.
     */
    ProductContentAdapter mAdapter;
    @BindView(R.id.txt_product_name)
    TextView mTxtProductName;
    @BindView(R.id.txt_right)
    TextView txt_right;

    private String itemId = "";
    /**
     * Shared with mAdapter; setProDetailData replaces its contents in place, because assigning a
     * new list would leave the adapter showing the old one.
     */
    List<String> contentImages = new ArrayList<>();
    /**
     * Also decides whether storage is shown: the value 2 drops it from the description line.
     */
    private int shareType = 0;//分享渠道
    private int shareId = 0;//分享标识
    /**
     * Button text used unless the Intent carries a shareText extra.
     */
    private String str_right = "立即分享";

    @Override
    public int setLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ViewGroup.LayoutParams mBannerLP = mBanner.getLayoutParams();
        // Setting width and height both to the screen width gives a square banner, for example
        // 1080 by 1080 pixels on a screen 1080 pixels wide.
        mBannerLP.width = ScreenUtil.getScreenWidth(this);
        mBannerLP.height = ScreenUtil.getScreenWidth(this);
        mBanner.setLayoutParams(mBannerLP);
        itemId = getIntent().getStringExtra("itemId");
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getIntExtra("shareId", 0);
        // hasExtra ensures the default is replaced only when the caller supplied the key.
        if (getIntent().hasExtra("shareText")) {
            str_right = getIntent().getStringExtra("shareText");
        }
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter = new ProductContentAdapter(R.layout.item_product_content, contentImages);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Applied here because initView has already settled str_right from the Intent before
        // calling this method.
        txt_right.setText(str_right);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getProDetailData(itemId);
    }


    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right://分享
                // shareId is turned into a String by concatenation, so 0 becomes "0".
                DialogUtils.showShareDialog(this, 0, shareType, "" + shareId, true);
                break;
        }
    }

    @Override
    public void setProDetailData(ShopProductDetailBean.ItemBean itemBean) {
        setBannerData(itemBean.getProduct().getCovers());
        mTxtProductPrice.setText(itemBean.getProduct().getPriceText());
        mTxtProductName.setText(itemBean.getProduct().getName());
        // For example, a sale count of 5, visit count of 20 and storage of 3 show all three
        // numbers; with shareType 2 the storage part is left out.
        if (shareType != 2) {
            mTxtProductDesc.setText("销量：" + itemBean.getSaleCount() + " 个     浏览量：" + itemBean.getVisitCount() + "      库存：" + itemBean.getStorage());
        } else {//不显示库存
            mTxtProductDesc.setText("销量：" + itemBean.getSaleCount() + " 个     浏览量：" + itemBean.getVisitCount());
        }

        // Clearing first means a repeated callback replaces the images instead of appending to
        // them.
        contentImages.clear();
        contentImages.addAll(itemBean.getProduct().getContentImages());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies each cover URL into a new List<Object> and sets the loader before start, when the
     * pages are built; auto-play then moves to the next page every 2000 ms.
     */
    public void setBannerData(List<String> strings) {
        List<Object> images = new ArrayList<>();
        for (Object object : strings) {
            images.add(object);
        }
        mBanner.setImageLoader(new GlideImageNormalLoader());
        mBanner.setImages(images)
                .isAutoPlay(true)

                .setIndicatorGravity(7)
                .setDelayTime(2000)
                .start();
    }

}

/*
 * Shows one product: a square image banner, price, name and a list of content images, with two
 * tabs that switch between a scrolling content view and a lazily added ProductPriceFragment.
 * initView sizes the banner and reads product_id from the launching intent, and initData asks the
 * presenter for that product. setProDetailData then fills the views from the bean it receives.
 * Views are injected through the @BindView fields, and clicks on the back button and both tabs go
 * to onViewClicked.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import net.melvelin.mall.contract.IProductLibraryDetailContract;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.presenter.ProductLibraryDetailPresenter;
import net.melvelin.mall.utils.GlideImageNormalLoader;
import net.melvelin.mall.view.fragment.ProductPriceFragment;

@CreatePresenterAnnotation(ProductLibraryDetailPresenter.class)
public class ProductLibraryDetailActivity extends CommonMvpActivity<IProductLibraryDetailContract.View, IProductLibraryDetailContract.Presenter> implements IProductLibraryDetailContract.View {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.txt_product_price)
    TextView mTxtProductPrice;
    @BindView(R.id.txt_product_name)
    TextView mTxtProductName;
    @BindView(R.id.txt_product_content)
    TextView mTxtProductContent;
    @BindView(R.id.txt_product_preview)
    TextView mTxtProductPreview;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.contact_fragment)
    FrameLayout mContactFragment;

    /**
     * Replaced in initView by the intent extra; getStringExtra yields null when the intent has no
     * product_id, and that null is passed to the presenter as is.
     */
    private String product_id = "";

    /**
     * Null until the preview tab is first opened; its null-ness decides whether the fragment still
     * has to be added.
     */
    ProductPriceFragment fragment;

    /**
     * This same list instance is handed to mAdapter, so it is refilled in place rather than
     * reassigned.
     */
    List<String> contentImages = new ArrayList();

    ProductContentAdapter mAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_product_library_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Width and height both take the screen width, so a 1080 px wide screen gives a 1080 ×
        // 1080 banner and the covers stay square.
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth(this);
        params.height = ScreenUtil.getScreenWidth(this);
        mBanner.setLayoutParams(params);
        product_id = getIntent().getStringExtra("product_id");
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter = new ProductContentAdapter(R.layout.item_product_content, contentImages);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        getMvpPresenter().getProDetailData(product_id);
    }


    @Override
    public void setProDetailData(ProductDetailBean.ProductBean bean) {
        setBannerData(bean.getCovers());
        mTxtProductPrice.setText(bean.getPriceText());
        mTxtProductName.setText(bean.getName());

        // Clear then addAll keeps the list object the adapter was built with; notifyDataSetChanged
        // then redraws every row.
        contentImages.clear();
        contentImages.addAll(bean.getContentImages());

        mAdapter.notifyDataSetChanged();

    }

    public void setBannerData(List<String> imageUrl) {
        // Copies the cover urls into a fresh list before handing them to the banner; a null
        // imageUrl would throw in this loop.
        List<String> images = new ArrayList<>();
        for (String string : imageUrl) {
            images.add(string);
        }
        // Auto-play with a delay of 2000; start() is called last, once the loader, images and
        // options are set.
        mBanner.setImageLoader(new GlideImageNormalLoader()).setImages(images).isAutoPlay(true)
                .setIndicatorGravity(7).setDelayTime(2000)
                .start();
    }

    @OnClick({R.id.img_back, R.id.txt_product_content, R.id.txt_product_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_product_content:
                // The chosen tab gets color_333333 and the other gets color_666666; the content
                // tab shows the scroll view and hides the fragment container.
                mTxtProductContent.setTextColor(getResources().getColor(R.color.color_333333));
                mTxtProductPreview.setTextColor(getResources().getColor(R.color.color_666666));
                mScrollView.setVisibility(View.VISIBLE);
                mContactFragment.setVisibility(View.GONE);
                break;
            case R.id.txt_product_preview:
                mTxtProductContent.setTextColor(getResources().getColor(R.color.color_666666));
                mTxtProductPreview.setTextColor(getResources().getColor(R.color.color_333333));
                mScrollView.setVisibility(View.GONE);
                mContactFragment.setVisibility(View.VISIBLE);

                // The fragment is created only on the first preview click; later clicks just
                // toggle visibility, so the same fragment instance is kept.
                if (fragment == null) {
                    addRecentContactsFragment();
                }

                break;
        }
    }

    /**
     * replace puts the fragment into the contact_fragment container; commit schedules the
     * transaction rather than running it at once.
     */
    private void addRecentContactsFragment() {
        fragment = new ProductPriceFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.contact_fragment, fragment);
        transaction.commit();
    }
}

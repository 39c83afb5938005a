/*
 * Shows a swipeable preview of a product's media items, one fragment page per item, with a
 * position counter and a share button. initView decodes the JSON list passed in the intent.
 * initData then builds the fragments in list order, so a pager position is also an index into
 * mediasBeans. Both the counter and the share action rely on that match.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.FragmentPagerMineAdapter;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.model.bean.ProductDescMediaBean;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.fragment.MediaPreviewFragment;

public class MediaPreviewActivity extends BaseCommonActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager_media)
    ViewPager mViewPagerMedia;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_share)
    ImageView mImgShare;
    @BindView(R.id.txt_indicator)
    TextView mTxtIndicator;
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<ProductDescMediaBean.MediasBean> mediasBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        String mediaBeanStr = getIntent().getStringExtra("mediaBeanStr");
        // The TypeToken keeps the generic element type, so Gson builds MediasBean objects, and the
        // result replaces the empty default list.
        mediasBeans = new Gson().fromJson(mediaBeanStr, new TypeToken<List<ProductDescMediaBean.MediasBean>>() {
        }.getType());
    }

    @Override
    protected void initData() {
        for (int i = 0; i < mediasBeans.size(); i++) {
            ProductDescMediaBean.MediasBean mediasBean = mediasBeans.get(i);
            // Each page receives its index, the media id and the first URL of the item's URL list.
            fragments.add(new MediaPreviewFragment().newInstance(i, mediasBean.getMediaId(), mediasBean.getUrlList().get(0).getUrl()));
        }
        mViewPagerMedia.setAdapter(new FragmentPagerMineAdapter(getSupportFragmentManager(), fragments));
        mViewPagerMedia.addOnPageChangeListener(this);
        mViewPagerMedia.setCurrentItem(0);
        // The counter is 1-based and starts on the first page, e.g. 1/3 for three items.
        mTxtIndicator.setText("1/" + mediasBeans.size());
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_media_preview;
    }


    @OnClick({R.id.img_back, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // The current pager position picks the item, so the shared id belongs to the media
                // on screen.
                DialogUtils.showShareDialog(this, 0, 22, mediasBeans.get(mViewPagerMedia.getCurrentItem()).getMediaId() + "", false);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, position 2 of five pages shows 3/5.
        mTxtIndicator.setText((position + 1) + "/" + mediasBeans.size());

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

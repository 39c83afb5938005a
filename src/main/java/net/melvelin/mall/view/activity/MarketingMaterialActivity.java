/*
 * Hosts three marketing material tabs, article, video and album, in a ViewPager with a
 * MagicIndicator tab strip. initData fills parallel lists of titles and fragments, and
 * initFragmentData hands them to the navigator adapter and the pager adapter, then binds indicator
 * and pager together. The screen title comes from the Intent's "title" extra.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MagicIndicatorEquallyAdapter;
import net.melvelin.mall.adapter.ViewPagerAdapter;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.view.fragment.AlbumMaterialFragment;
import net.melvelin.mall.view.fragment.ArticleMaterialFragment;
import net.melvelin.mall.view.fragment.VideoMateriaFragment;

public class MarketingMaterialActivity extends BaseCommonActivity {

    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_product)
    ViewPager viewPager;

    /**
     * Index i here must match titles at index i, because both adapters read the two lists side by
     * side.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        // Both lists are cleared before refilling, so calling initData again rebuilds three tabs
        // rather than six.
        titles.clear();
        titles.add("文章");
        titles.add("视频");
        titles.add("相册");

        fragments.clear();
        fragments.add(ArticleMaterialFragment.newInstance());
        fragments.add(VideoMateriaFragment.newInstance());
        fragments.add(AlbumMaterialFragment.newInstance());

        initFragmentData();
    }
    private void initFragmentData() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on, the tabs split the width equally.
        commonNavigator.setScrollPivotX(0.25f);
        // 设置平分屏幕
        commonNavigator.setAdjustMode(true);
        // The adapter gets the pager so that tapping a tab can switch the page.
        commonNavigator.setAdapter(new MagicIndicatorEquallyAdapter(this, titles,viewPager));
        // 设置指示器
        magicIndicator.setNavigator(commonNavigator);

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With titles.size() equal to 3, all three fragments stay alive when swiping, instead of
        // being recreated.
        viewPager.setOffscreenPageLimit(titles.size());
        // Keeps the indicator's position in step with pager scrolls and page selections.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }



    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_marketing_material;
    }
}

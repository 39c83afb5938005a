/*
 * Sets up the product edit screen: a tab strip over a ViewPager with three pages. Titles and
 * fragments are kept in two parallel lists, and title i labels fragment i. initData fills both
 * lists and then wires the indicator and the pager to them. initFragmentData needs the lists
 * filled first, because the adapters and the offscreen limit are taken from them. Tapping the back
 * image closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import net.melvelin.mall.view.fragment.ProductAddFragment;
import net.melvelin.mall.view.fragment.ProductDescFragment;
import net.melvelin.mall.view.fragment.ProductSkuFragment;

/**
 * 产品编辑：基本信息、规格、图文描述三个页面。
 * The fragments read product_id and isUpdate from this screen's intent; with isUpdate they hide
 * their own title bars and each saves its part and finishes this screen with RESULT_OK.
 */
public class ProductEditActivity extends BaseCommonActivity {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_product)
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("编辑");
    }

    @Override
    protected void initData() {
        // Both lists are cleared before they are filled, so a repeated call still yields three
        // pages, not six.
        titles.clear();
        titles.add("基本信息");
        titles.add("规格");
        titles.add("图文描述");

        fragments.clear();
        // The order here must match the titles above: basic info, specs, then the image-and-text
        // description.
        fragments.add(new ProductAddFragment());
        fragments.add(new ProductSkuFragment());
        fragments.add(new ProductDescFragment());

        initFragmentData();
    }

    private void initFragmentData() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // 设置平分屏幕
        commonNavigator.setAdjustMode(true);
        // The same titles list goes to the page adapter below, so tab i and page i stay lined up.
        commonNavigator.setAdapter(new MagicIndicatorEquallyAdapter(this, titles, viewPager));
        magicIndicator.setNavigator(commonNavigator);

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Every page stays alive, so edits on one tab are kept while another is shown.
        viewPager.setOffscreenPageLimit(titles.size());
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_product_edit;
    }
}

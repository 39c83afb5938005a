/*
 * Hosts two tabs of market events in a ViewPager driven by a MagicIndicator tab bar. Each tab is a
 * MarketListFragment built with a type code: 1 for all events and 2 for joined ones. initView sets
 * the header title, and initData fills the parallel titles and types lists and builds one fragment
 * per type. initFragmentData then wires the indicator, the pager and its adapter together.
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
import net.melvelin.mall.view.fragment.MarketListFragment;

public class MarketListActivity extends BaseCommonActivity {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_market)
    ViewPager viewPager;
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Integer> types = new ArrayList<>();
    /**
     * The intent extra overwrites this default only when it is present, so the title is never
     * empty.
     */
    private String title = "活动专场";

    @Override
    protected void initView(Bundle parm) {
        String extraTitle = getIntent().getStringExtra("title");
        if (extraTitle != null) title = extraTitle;
        mTxtTitle.setText(title);
    }

    @Override
    protected void initData() {
        titles.add("所有活动");
        types.add(1);
        titles.add("已参加");
        types.add(2);
        fragments.clear();
        // One fragment per type in list order, so page i matches the label in titles at index i.
        for (Integer type : types) {
            fragments.add(MarketListFragment.newInstance(type));
        }
        initFragmentData();
    }

    private void initFragmentData() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode spreads the tabs evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MagicIndicatorEquallyAdapter(this, titles, viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // The limit equals the tab count of 2, so both pages stay alive while swiping.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Binding keeps the indicator's selected tab in step with pager scrolling.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_market_list;
    }
}

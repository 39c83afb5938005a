/*
 * Shows the user's reviews in three tabs, each a CommentRecordFragment page, with a MagicIndicator
 * tab strip kept in step with a ViewPager. initData builds the titles and fragments lists in
 * matching order, then initFragmentData wires the navigator and the pager to them.
 * refreshFragmentData lets other code reload one page by its tab index.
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
import net.melvelin.mall.view.fragment.CommentRecordFragment;

/**
 * Description    ：我的评价
 */
public class CommentRecordActivity extends BaseCommonActivity {

    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_product)
    ViewPager viewPager;

    /**
     * Index-aligned with titles: tab 0 holds newInstance(1), tab 1 holds newInstance(2) and tab 2
     * holds newInstance(0).
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {

        mTxtTitle.setText("我的评价");

    }

    @Override
    protected void initData() {
        // Both lists are cleared first, so running initData again does not duplicate tabs.
        titles.clear();
        titles.add("待处理");
        titles.add("已公开");
        titles.add("已隐藏");

        fragments.clear();
        fragments.add(CommentRecordFragment.newInstance(1));
        fragments.add(CommentRecordFragment.newInstance(2));
        fragments.add(CommentRecordFragment.newInstance(0));
        initFragmentData();
    }

    /**
     * The navigator and the pager adapter read the same titles list, so tab labels and pages line
     * up by index.
     */
    private void initFragmentData() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MagicIndicatorEquallyAdapter(this, titles, viewPager));
        magicIndicator.setNavigator(commonNavigator);

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the tab count (3) keeps every page alive when switching tabs, so
        // refreshFragmentData can reach any of them.
        viewPager.setOffscreenPageLimit(titles.size());

        // Binding keeps the indicator following swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * txt_right is wired here too but falls to the default branch and does nothing.
     */
    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Any exception, such as an index outside 0–2, is caught and printed, so a bad position is
     * ignored.
     */
    public void refreshFragmentData(int position) {
        try {
            CommentRecordFragment fragment = (CommentRecordFragment) fragments.get(position);
            fragment.refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_commentrecord;
    }
}

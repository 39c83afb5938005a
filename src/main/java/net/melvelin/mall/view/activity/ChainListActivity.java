/*
 * Hosts two tabs of chain merchants, pending review and reviewed, each a ChainListFragment for one
 * status. initView fills the title bar from the "title" extra and shows an invite action; initData
 * builds matching title and fragment lists, and initFragmentData joins them to a MagicIndicator
 * tab strip and a ViewPager. A successful result from a child screen is passed on to both
 * fragments so they can reload.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.fragment.ChainListFragment;

public class ChainListActivity extends BaseCommonActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView tvRight;
    @BindView(R.id.rl_title1)
    RelativeLayout mRlTitle1;
    @BindView(R.id.view_pager_product)
    ViewPager viewPager;
    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;


    /**
     * Kept alongside titles with the same order and length: index i is the tab labeled titles[i].
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    /**
     * Back closes the screen; the right-hand text opens the share dialog for inviting a merchant.
     */
    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                DialogUtils.showShareDialog(this, 0, 51, "0",true);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title comes from the caller; a missing extra leaves the title blank.
        mTxtTitle.setText(getIntent().getStringExtra("title"));
        tvRight.setTextColor(getResources().getColor(R.color.color_333333));
        tvRight.setText("邀请商户");
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_chain_list;
    }

    @Override
    protected void initData() {
        // Clearing first keeps a repeated initData from adding duplicate tabs.
        titles.clear();
        titles.add("待审核");
        titles.add("已审核");
        fragments.clear();
        // Tab 0 lists merchants under review (AUTHING), tab 1 those already passed.
        fragments.add(ChainListFragment.newInstance(CommonUtils.ChainStatus.AUTHING));
        fragments.add(ChainListFragment.newInstance(CommonUtils.ChainStatus.PASSED));
        initFragmentData();
    }


    private void initFragmentData() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator fills the width equally (adjust mode), and the pivot value sets where the
        // selected tab settles when the strip scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);

        // The indicator adapter gets the pager so tapping a tab can switch pages.
        commonNavigator.setAdapter(new MagicIndicatorEquallyAdapter(this, titles,viewPager));

        magicIndicator.setNavigator(commonNavigator);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps the indicator and the pager in sync while the user swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded, as ChainDetailActivity sets after loading or changing a
        // merchant; other results are dropped.
        if (resultCode == RESULT_OK){
            // Every fragment receives the result, so both tabs can refresh after a status change.
            for (Fragment f: fragments){
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

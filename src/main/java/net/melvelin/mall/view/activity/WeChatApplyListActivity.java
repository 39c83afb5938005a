/*
 * Hosts two tabbed lists in a swipeable pager of fragments with a matching tab strip, plus an add
 * button that opens the application form. initData fills the fragment and title lists and only
 * then builds the indicator and pager from them, so the order of those lists decides the tab
 * order. Results coming back from the form are handed on to every fragment. changeTab and
 * setAddView are public so other code can switch to the second tab or hide the add button.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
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
import net.melvelin.mall.view.fragment.WeChatApplyListFragment;
import net.melvelin.mall.view.fragment.WeChatMineListFragment;

public class WeChatApplyListActivity extends BaseCommonActivity {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_product)
    ViewPager viewPager;
    /**
     * Index-aligned lists: index 0 is the own-programs fragment and index 1 the application
     * records, in the order initData adds them.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Integer> types = new ArrayList<>();

    private String title = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_wechat_apply_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no "title" extra this is null, and the header then reads "null管理" because string
        // concatenation prints null.
        title = getIntent().getStringExtra("title");
        mTxtTitle.setText(title + "管理");
        mImgRight.setImageResource(R.drawable.ic_add_black_01);
    }

    private void initFragmentData() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        // The adapter is given the titles list itself, so the list must already be filled;
        // initData calls this only after adding both titles.
        commonNavigator.setAdapter(new MagicIndicatorEquallyAdapter(this, titles, viewPager));
        magicIndicator.setNavigator(commonNavigator);

        // A limit equal to the tab count, two here, keeps both fragment pages alive while swiping
        // between tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Links page swipes back to the indicator so the highlighted tab follows the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {

            fragments.clear();
            fragments.add(new WeChatMineListFragment());
            fragments.add(new WeChatApplyListFragment());

            titles.add("我的小程序");
            types.add(0);
            titles.add("申请记录");
            types.add(1);

        initFragmentData();
    }

    public void changeTab(){
        // Index 1 is the application-records fragment, the second one added in initData.
        viewPager.setCurrentItem(1);
    }

    @OnClick({R.id.img_back, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // Request code 1 is the code the result forwarding below passes on to the
                // fragments.
                startActivityForResult(new Intent(this, WeChatApplyActivity.class), 1);
                break;
            default:
                break;
        }
    }


    /**
     * The new application's result goes to both lists, which reload on RESULT_OK from request 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fragments get the result by hand because a result for a request started by the activity
        // reaches only the activity.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setAddView(boolean isShow) {
        // GONE removes the icon from the layout rather than leaving an empty gap.
        mImgRight.setVisibility(isShow ? View.VISIBLE :View.GONE);
    }
}

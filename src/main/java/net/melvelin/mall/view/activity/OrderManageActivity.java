/*
 * Shows orders as five swipeable tabs. initView reads the shop id and the starting tab from the
 * launching intent, and initData builds parallel lists of tab titles and status codes.
 * createFragment turns each code into an OrderFragment, and initFragmentData then connects the
 * MagicIndicator tab bar to the ViewPager. The lists are index-aligned, so the tab at position i
 * shows the fragment built from ids.get(i).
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
import net.melvelin.mall.adapter.MagicIndicatorPointAdapter;
import net.melvelin.mall.adapter.ViewPagerAdapter;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.view.fragment.OrderFragment;

/**
 * (订单列表)
 */
public class OrderManageActivity extends BaseCommonActivity {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_order)
    ViewPager viewPager;

    /**
     * fragment列表
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 标题列表
     */
    ArrayList<String> titles = new ArrayList<>();
    /**
     * 标识
     */
    ArrayList<Integer> ids = new ArrayList<>();

    /**
     * 店铺标识
     */
    private int shop_id = -1;
    /**
     * 当前位置
     */
    private int currentPosition = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing extras fall back to -1 for the shop and to the first tab. shop_id has to be read
        // before createFragment runs, because each fragment captures it when it is created.
        shop_id = getIntent().getIntExtra("shopId", -1);
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
    }

    @Override
    protected void initData() {
        // Titles and ids must be added in pairs. For example, the third title lines up with status
        // 10, and adding a title without an id would shift every later tab onto the wrong
        // fragment.
        titles.add("全部");
        ids.add(0);
        titles.add("待付款");
        ids.add(1);
        titles.add("待发货");
        ids.add(10);
        titles.add("待收货");
        ids.add(20);
        titles.add("退款/售后");
        ids.add(100);
        createFragment(ids);
    }

    /**
     * 创建fragment
     *
     * @param statusList
     */
    private void createFragment(ArrayList<Integer> statusList) {
        // Clearing first keeps a repeated call from appending a second set of fragments.
        fragments.clear();
        for (Integer status : statusList) {
            fragments.add(OrderFragment.newInstance(status, shop_id));
        }
        initFragmentData();
    }

    /**
     * 初始化tab
     */
    private void initFragmentData() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Keeps the selected tab scrolled to about a quarter of the bar's width from its left
        // edge.
        commonNavigator.setScrollPivotX(0.25f);
        MagicIndicatorPointAdapter adapter = new MagicIndicatorPointAdapter(this, titles, viewPager);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerAdapter pageAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pageAdapter);
        //保持加载fragment的个数
        viewPager.setOffscreenPageLimit(titles.size());
        //绑定VIEWPAGER
        ViewPagerHelper.bind(magicIndicator, viewPager);
        //设置当前显示的tab
        if (currentPosition < fragments.size()) {
            // An out-of-range start, such as 7 with five fragments, is skipped, which leaves the
            // pager on its first page.
            viewPager.setCurrentItem(currentPosition);
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_manage;
    }
}

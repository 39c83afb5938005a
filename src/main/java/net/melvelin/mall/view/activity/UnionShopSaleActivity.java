/*
 * Shows a two-tab pager for a union promotion, with a product tab and a voucher tab under a
 * MagicIndicator tab strip. The title and shop ids come from the launching Intent. initView reads
 * the extras and sets up the header; initData then fills the fragment and title lists, and
 * initFragmentData binds both the indicator and the pager to them. The shop ids are passed on to
 * the collection list screen and to the share dialog. changeTab and showStarAnim are public so
 * other code can switch tabs or play the star animation.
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
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.fragment.UnionShopSaleCouponFragment;
import net.melvelin.mall.view.fragment.UnionShopSaleProductFragment;
import net.melvelin.mall.view.widget.StarContainer;

/**
 * 联盟发布活动(商品信息)
 */

public class UnionShopSaleActivity extends BaseCommonActivity {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_product)
    ViewPager viewPager;
    @BindView(R.id.txt_right)
    TextView txt_right;
    @BindView(R.id.img_share_promotion)
    ImageView img_share_promotion;
    /**
     * fragments and titles are parallel lists: index 0 is the product tab and index 1 the voucher
     * tab, matched by position in the pager adapter.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Integer> types = new ArrayList<>();
    private String title="";
    private int shop_id;
    private int target_shop_id;

    @Override
    public int setLayoutId() {
        return R.layout.activity_union_shop_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // -1 is the default when an extra is absent; the value is passed on unchanged to later
        // screens.
        shop_id = getIntent().getIntExtra("shopId", -1);
        target_shop_id = getIntent().getIntExtra("target_shop_id", -1);
        txt_right.setTextColor(getResources().getColor(R.color.color_333333));
        txt_right.setText("推广店铺");
        txt_right.setVisibility(View.VISIBLE);
        title = getIntent().getStringExtra("title");
                mTxtTitle.setText(""+title);

    }

    private void initFragmentData() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode lays the tabs out to fill the strip's width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MagicIndicatorEquallyAdapter(this, titles, viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // The offscreen limit equals the tab count, here 2, so both fragments stay alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Keeps the indicator in step with swipes of the pager; the indicator adapter is also
        // given viewPager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {

        fragments.clear();
        // The order of these adds sets the tab order, product first and voucher second, matching
        // the titles added below.
        fragments.add(new UnionShopSaleProductFragment());
        fragments.add(new UnionShopSaleCouponFragment());
        titles.add("商品推广");
        types.add(0);
        titles.add("代金券推广");
        types.add(1);
        // Must run after the lists are filled, because both adapters read them and the offscreen
        // limit uses titles.size().
        initFragmentData();

    }
    public void changeTab() {
        // Index 1 is the voucher tab, the second entry added in initData.
        viewPager.setCurrentItem(1);
    }

    @OnClick({R.id.img_back, R.id.img_share_promotion, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share_promotion:
                // Opens the collection list with both shop ids under request code 1.
                startActivityForResult(new Intent(this, CollectionListActivity.class).putExtra("shopId", shop_id).putExtra("target_shop_id", target_shop_id), 1);
                break;
            case R.id.txt_right:
                // target_shop_id is passed as a string, which is "-1" when the extra was missing.
                DialogUtils.showShareDialog(this, 0, 1, target_shop_id + "", true);
                break;

        }
    }

    /**
     * Created on the first showStarAnim call and reused by later calls.
     */
    StarContainer starContainer;

    public void showStarAnim(View view) {

        if (starContainer == null)
            starContainer = new StarContainer(this);
        // Builds a star animation that runs from the given view to the share-promotion icon, then
        // starts it.
        View animateView = starContainer.getAnimateLayout(view, img_share_promotion, R.drawable.ic_star_yellow);
        starContainer.startAnimation(animateView);
    }
}

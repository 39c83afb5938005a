/*
 * Supplies a MagicIndicator navigator with one bold, color-fading title per string and a
 * fixed-width line under the selected one, tied to a ViewPager. getCount and getTitleView read the
 * same titles list, so the index the library passes stays within its size. A tap on a title first
 * notifies the optional OnHelpListener with the index and then calls setCurrentItem, so the
 * listener hears of the change before the pager moves.
 */
package net.melvelin.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.melvelin.mall.view.widget.ColorTransitionPagerTitleView;

public class MagicIndicatorEquallyAdapter extends CommonNavigatorAdapter {
    private List<String> mTitles;
    private Context mContext;
    private ViewPager mViewPager;

    public MagicIndicatorEquallyAdapter(Context context, ArrayList<String> titles, ViewPager viewPager) {
        this.mContext = context;
        this.mTitles = titles;
        this.mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(mTitles.get(index));
        // The eight-digit form is ARGB: CC gives unselected text about 80 percent opacity (204 of
        // 255), while the six-digit selected color is fully opaque.
        titleView.setNormalColor(Color.parseColor("#CC333333"));
        titleView.setSelectedColor(Color.parseColor("#4476F0"));
        titleView.setTextSize(15);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setOnClickListener(view -> {
            if (onHelpListener != null) {
                onHelpListener.onHelpChange(index);
            }
            mViewPager.setCurrentItem(index);
        });
        return titleView;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the width set below instead of the title's width; dip2px
        // turns 25 dp into pixels for the screen density, so the line keeps one physical size.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 25));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // Same blue as the selected title color, so line and text match.
        linePagerIndicator.setColors(Color.parseColor("#4476F0"));
        return linePagerIndicator;
    }

    /**
     * Optional; the title click checks it for null, so a navigator without a listener still
     * switches pages.
     */
    OnHelpListener onHelpListener;

    public void setOnHelpListener(OnHelpListener onHelpListener) {
        this.onHelpListener = onHelpListener;
    }

    public interface OnHelpListener {
        void onHelpChange(int position);
    }
}

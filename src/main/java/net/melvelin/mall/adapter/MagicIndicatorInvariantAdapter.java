/*
 * Supplies a MagicIndicator navigator with a bold title per string and a fixed 20 dp blue line
 * under the current one. getCount and getTitleView both read the titles list passed to the
 * constructor, which is held as the same list object, not a copy. Tapping a title only moves the
 * ViewPager to that index; no callback reaches the host.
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

public class MagicIndicatorInvariantAdapter extends CommonNavigatorAdapter {

    private Context mContext;
    private List<String> mTitles;
    private ViewPager mViewPager;

    public MagicIndicatorInvariantAdapter(Context context, ArrayList<String> titles, ViewPager viewPager) {
        mContext = context;
        mTitles = titles;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mTitles.get(index));
        // Unselected titles use #666666 and the selected one #333333, so selection shows as darker
        // text rather than a change of hue.
        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        simplePagerTitleView.setTextSize(15);
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // index is final and captured by the lambda, so each title switches to its own page
        // whenever it is tapped.
        simplePagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
        return simplePagerTitleView;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the 20 dp width set below, converted to pixels with
        // dip2px, with a 3 dp height and 2 dp corner radius.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        // Separate interpolators move the line's two ends at different rates during a page change;
        // a factor of 2.0 makes the end edge slow down more sharply than the default factor of 1.
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(Color.parseColor("#227BFF"));
        return linePagerIndicator;
    }
}

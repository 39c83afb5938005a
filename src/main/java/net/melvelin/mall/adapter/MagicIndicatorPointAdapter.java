/*
 * Builds MagicIndicator titles and an indicator for a dark background: white titles that change
 * scale between states through ScaleTransitionPagerTitleView, and a white 20 dp line under the
 * current one. Title count and text come from the titles list, and a tap calls setCurrentItem on
 * the ViewPager with that title's index, with no callback to the host.
 */
package net.melvelin.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import net.melvelin.mall.view.widget.ScaleTransitionPagerTitleView;

public class MagicIndicatorPointAdapter extends CommonNavigatorAdapter {
    private List<String> mTitles;
    private Context mContext;
    private ViewPager mViewPager;

    public MagicIndicatorPointAdapter(Context context, ArrayList<String> titles, ViewPager viewPager) {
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
        // Held as a SimplePagerTitleView so the shared color, size and typeface setters apply to
        // the scaling subtype.
        SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setText(mTitles.get(index));
        // #CCFFFFFF is white at alpha 0xCC, about 80 percent opacity, so unselected titles read as
        // dimmed next to the fully opaque selected white.
        titleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
        titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        titleView.setTextSize(15);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is final, so each anonymous listener keeps its own page number.
                mViewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // Fixed-width mode: the line stays 20 dp wide, converted to pixels by dip2px, rather than
        // following the title width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // White line to match the selected title color.
        linePagerIndicator.setColors(Color.parseColor("#FFFFFF"));
        return linePagerIndicator;
    }
}

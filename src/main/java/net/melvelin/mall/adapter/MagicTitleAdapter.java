/*
 * Provides MagicIndicator titles that do not drive a ViewPager themselves: a tap only reports its
 * index through OnTitleClickListener, and the host decides what to switch. Titles fade from grey
 * to a blue that the indicator line also uses, and the line takes the width of its title. The
 * click lambda calls the listener without a null check, so setOnTitleClickListener must be called
 * before titles can be tapped.
 */
package net.melvelin.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.melvelin.mall.view.widget.ColorTransitionPagerTitleView;

public class MagicTitleAdapter extends CommonNavigatorAdapter {
    private Context mContext;
    private List<String> mTitles;

    public MagicTitleAdapter(Context context, ArrayList<String> titles) {
        mContext = context;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mTitles.get(index));
        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#00AAEE"));
        // TextView.setTextSize takes scaled pixels, so 18 follows the user's font size setting.
        simplePagerTitleView.setTextSize(18);
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        simplePagerTitleView.setOnClickListener(view -> onTitleClickListener.titleClick(index));
        return simplePagerTitleView;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the title content, so no width is set here, and
        // height and radius stay at the library defaults.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(Color.parseColor("#00AAEE"));
        return linePagerIndicator;
    }


    OnTitleClickListener onTitleClickListener;

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public interface OnTitleClickListener {
        /**
         * index is the tapped title's position in the titles list, from 0 to getCount() - 1.
         */
        void titleClick(int index);
    }
}

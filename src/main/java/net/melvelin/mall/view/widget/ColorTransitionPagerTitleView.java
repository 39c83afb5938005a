/*
 * A pager tab title whose text colour blends between the normal and selected colours as the page
 * scrolls. onSelected and onDeselected do nothing, so colour changes come only from onEnter and
 * onLeave.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 实现颜色渐变的指示器标题
 */

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 gives the selected colour and 1 the normal colour; 0.5 gives an even
        // blend of the two.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));

    }

    @Override

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

        // The reverse blend: enterPercent 0 is the normal colour and 1 is the selected colour.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }
}

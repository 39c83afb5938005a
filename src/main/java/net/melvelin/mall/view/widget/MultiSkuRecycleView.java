/*
 * Shows a list of ChooseBean options in a flowing RecyclerView and passes its adapter's callbacks
 * on to one OnShowResultListener. The host calls showMultiData with the options and a position.
 * The view copies the options into its own list, appends one extra entry and refreshes the
 * adapter. A select from the adapter runs the listener's onShowResult. A custom action runs
 * onItemCustom with the position stored by the last showMultiData call, or 0 before any call.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MultiSkuChooseAdapter;
import net.melvelin.mall.model.bean.ChooseBean;

public class MultiSkuRecycleView extends LinearLayout implements MultiSkuChooseAdapter.OnItemSelectListener {
    Context mContext;
    private MultiSkuChooseAdapter mAdapter;
    private List<ChooseBean> mMultiBeans = new ArrayList<>();
    /**
     * Position handed to onItemCustom; only showMultiData changes it.
     */
    int position=0;
    public interface OnShowResultListener {
        void onShowResult();

        void onItemCustom(int pos);
    }

    OnShowResultListener onShowResultListener;

    public MultiSkuRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The RecyclerView must exist before initImgRecycleView configures it, and only then is it
        // added as this layout's child.
        mRecyclerView = new RecyclerView(context);
        initImgRecycleView();
        this.addView(mRecyclerView);
    }

    RecyclerView mRecyclerView;

    /**
     * The adapter is given mMultiBeans, which showMultiData refills in place rather than
     * replacing. Change animations are turned off so that refreshed items redraw without a fade.
     * This view registers itself as the item-select listener.
     */
    private void initImgRecycleView() {
        mAdapter = new MultiSkuChooseAdapter(R.layout.item_sku_multi_choose, mMultiBeans);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(8)));
        mRecyclerView.setLayoutManager(flowLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setOnItemSelectListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }
    /**
     * Converts density-independent pixels to pixels and truncates the result; for example, 8 dp at
     * density 3.0 gives 24 px of item spacing.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void showMultiData(List<ChooseBean> chooseBean,int pos) {
        position=pos;
        mMultiBeans.clear();
        mMultiBeans.addAll(chooseBean);
        // The extra entry is always last, after every supplied option, even when the supplied list
        // is empty.
        mMultiBeans.add(new ChooseBean("001", "添加"));
        mAdapter.notifyDataSetChanged();
    }

    public List<ChooseBean> getChooseData() {
        return mAdapter.getData();
    }

    @Override
    public void onItemSelect() {
        if (onShowResultListener != null) {
            onShowResultListener.onShowResult();
        }
    }

    @Override
    public void onItemCustom() {
        if (onShowResultListener != null) {
            onShowResultListener.onItemCustom(position);
        }
    }

    public void setOnShowResultListener(OnShowResultListener onShowResultListener) {
        this.onShowResultListener = onShowResultListener;
    }
}

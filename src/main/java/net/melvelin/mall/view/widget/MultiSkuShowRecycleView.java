/*
 * Displays a read-only list of ChooseBean entries in a flowing RecyclerView with 8 dp spacing
 * between items. The host calls showMultiData to replace the shown entries. Unlike the choosing
 * view, it appends no extra entry and registers no listeners.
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
import net.melvelin.mall.adapter.MultiSkuShowAdapter;
import net.melvelin.mall.model.bean.ChooseBean;

public class MultiSkuShowRecycleView extends LinearLayout {
    private MultiSkuShowAdapter mAdapter;
    private List<ChooseBean> mMultiBeans = new ArrayList<>();

    public MultiSkuShowRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Created in code before initImgRecycleView configures it, then added as this layout's
        // only child.
        mRecyclerView = new RecyclerView(context);
        initImgRecycleView();
        this.addView(mRecyclerView);
    }

    RecyclerView mRecyclerView;

    private void initImgRecycleView() {
        mAdapter = new MultiSkuShowAdapter(R.layout.item_sku_show_multi_choose, mMultiBeans);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(8)));
        mRecyclerView.setLayoutManager(flowLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Clears and refills the same list the adapter was built over, then tells the adapter that
     * everything changed; the caller's list itself is not kept.
     */
    public void showMultiData(List<ChooseBean> chooseBean) {
        mMultiBeans.clear();
        mMultiBeans.addAll(chooseBean);
        mAdapter.notifyDataSetChanged();
    }
}

/*
 * A flowing tag list whose RecyclerView and MultiFlowAdapter are built and attached in the
 * constructor, so showMultiData can be called right away. Selection and cancel events from the
 * adapter arrive through its OnItemSelectListener and are forwarded to an optional
 * OnShowResultListener. getChooseData reads the adapter's current list.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MultiFlowAdapter;
import net.melvelin.mall.model.bean.ChooseBean;

public class MultiFlowRecycleView extends LinearLayout implements MultiFlowAdapter.OnItemSelectListener {

	RecyclerView mRecyclerView;
	private MultiFlowAdapter mAdapter;

	OnShowResultListener onShowResultListener;
	/**
	 * Read from attribute index 0, defaulting to true. It is passed to the adapter once at
	 * construction, so changing it later has no effect.
	 */
	boolean isShow = true;

	public MultiFlowRecycleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiFlowRecycleView);
			isShow = a.getBoolean(0, true);
			a.recycle();
		}
		mRecyclerView = new RecyclerView(context);
		initRecycleView();
		addView(mRecyclerView);
	}

	private void initRecycleView() {
		List<ChooseBean> beans = new ArrayList<>();
		mAdapter = new MultiFlowAdapter(R.layout.item_multi_tags_choose, beans, isShow);
		FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
		// Items are laid out by FlowLayoutManager with 8dp spacing from SpaceItemDecoration.
		// Change animations are switched off so an item rebound after a selection does not
		// cross-fade.
		mRecyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(8f)));
		mRecyclerView.setLayoutManager(flowLayoutManager);
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		mAdapter.setOnItemSelectListener(this);
		mRecyclerView.setAdapter(mAdapter);
	}

	private int dp2px(float dpVal) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
	}

	public List<ChooseBean> getChooseData() {
		return mAdapter.getData();
	}

	public void showMultiData(List<ChooseBean> beans) {
		mAdapter.setNewData(beans);
	}

	@Override
	public void onItemSelect() {
		if (onShowResultListener != null) {
			onShowResultListener.onShowResult();
		}
	}

    @Override
    public void onCancelSelect(String id) {
	    if (onShowResultListener != null) {
		    onShowResultListener.onCancelResult(id);
	    }
    }

    public void setOnShowResultListener(OnShowResultListener onShowResultListener) {
		this.onShowResultListener = onShowResultListener;
	}

	public interface OnShowResultListener {
		void onShowResult();
        void onCancelResult(String id);
	}

	/**
	 * Delegates to the adapter; the view keeps no copy of this flag.
	 */
	public void setItemClickInvalid(boolean isInvalid) {
		mAdapter.setItemClickInvalid(isInvalid);
	}
}

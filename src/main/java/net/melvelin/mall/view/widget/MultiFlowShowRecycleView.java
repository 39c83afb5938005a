/*
 * A flow of chosen tags whose RecyclerView is set up and attached on the first showMultiData call,
 * optionally with a custom item layout. mMultiBeans is given to the adapter when it is created,
 * and each update clears and refills that same list and then notifies.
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

public class MultiFlowShowRecycleView extends LinearLayout {

	RecyclerView mRecyclerView;
	private List<ChooseBean> mMultiBeans = new ArrayList<>();
	private MultiSkuShowAdapter mAdapter;

	int item_layout_id = 0;
	boolean init = false;

	public MultiFlowShowRecycleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mRecyclerView = new RecyclerView(context);
	}

	/**
	 * Takes effect only if called before the first showMultiData. An id of 0 means the default
	 * layout with 8dp spacing; any other id gets 3dp.
	 */
	public void setItemLayoutId(int id) {
		this.item_layout_id = id;
	}

	private void initRecycleView() {
		mAdapter = new MultiSkuShowAdapter(item_layout_id == 0 ? R.layout.item_multi_tags_select : item_layout_id, mMultiBeans);
		FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
		mRecyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(item_layout_id == 0 ? 8f : 3f)));
		mRecyclerView.setLayoutManager(flowLayoutManager);
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		mRecyclerView.setAdapter(mAdapter);
	}

	private int dp2px(float dpVal) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
	}

	public List<ChooseBean> getChooseData() {
		// Before the first showMultiData there is no adapter, so the empty internal list is
		// returned.
		return mAdapter == null ? mMultiBeans : mAdapter.getData();
	}

	public void showMultiData(List<ChooseBean> beans) {
		if (!init) {
			initRecycleView();
			addView(mRecyclerView);
			init = true;
		}
		// The elements are copied, so later changes to the caller's list do not reach the view
		// until the list is passed in again.
		this.mMultiBeans.clear();
		this.mMultiBeans.addAll(beans);
		mAdapter.notifyDataSetChanged();
	}
}

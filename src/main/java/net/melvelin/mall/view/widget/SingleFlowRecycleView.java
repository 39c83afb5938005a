/*
 * Wraps a RecyclerView that it creates itself inside this LinearLayout, lays the chips out in rows
 * with FlowLayoutManager and an 8dp SpaceItemDecoration, and registers itself as the adapter's
 * selection listener. Data comes in through showMultiData. The adapter calls onItemSelect, which
 * passes the chosen bean's type on to the OnResultListener, if one is set.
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
import net.melvelin.mall.adapter.SingleChooseAdapter;
import net.melvelin.mall.model.bean.ChooseBean;

/**
 * Single-choice tag chips in a flow layout. Picking another chip reports its type.
 */
public class SingleFlowRecycleView extends LinearLayout implements SingleChooseAdapter.OnItemSelectListener {

	RecyclerView mRecyclerView;
	/**
	 * Handed to the adapter when it is built, so the chips start out empty until showMultiData is
	 * called.
	 */
	private List<ChooseBean> mBeans = new ArrayList<>();
	private SingleChooseAdapter mAdapter;

	OnResultListener onResultListener;

	public SingleFlowRecycleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mRecyclerView = new RecyclerView(context);
		// The RecyclerView must exist before this call, because initRecycleView configures it; it
		// is added to the layout only afterwards.
		initRecycleView();
		addView(mRecyclerView);
	}

	private void initRecycleView() {
		mAdapter = new SingleChooseAdapter(R.layout.item_multi_tags_choose, mBeans);
		FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
		// 8dp gap between tags in the flow layout.
		mRecyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(8f)));
		mRecyclerView.setLayoutManager(flowLayoutManager);
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		mAdapter.setOnItemSelectListener(this);
		mRecyclerView.setAdapter(mAdapter);
	}

	/**
	 * Converts with the screen density and truncates toward zero: at density 2.0, 8dp gives 16px,
	 * and at 1.5, 8dp gives 12px.
	 */
	private int dp2px(float dpVal) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
	}

	/**
	 * The adapter counts the first chip as the selected one, so the list should come with its
	 * first item selected.
	 */
	public void showMultiData(List<ChooseBean> beans) {
		mAdapter.setNewData(beans);
	}

	@Override
	public void onItemSelect(ChooseBean chooseBean) {
		// With no listener set, selections still change the chips but nothing is reported.
		if (onResultListener != null) {
			onResultListener.onResult(chooseBean.getType());
		}
	}

	public void setOnResultListener(OnResultListener onResultListener) {
		this.onResultListener = onResultListener;
	}

	public interface OnResultListener {
		void onResult(String result);
	}
}

/*
 * A role-choice list laid out by FlowLayoutManager, built and attached in the constructor.
 * showMultiData rebuilds mMultiBeans with a fixed first entry followed by the caller's beans, then
 * notifies the adapter. Selections from MultiRoleChooseAdapter are forwarded to an optional
 * OnShowResultListener.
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
import net.melvelin.mall.adapter.MultiRoleChooseAdapter;
import net.melvelin.mall.model.bean.ChooseBean;

public class MultiRoleRecycleView extends LinearLayout implements MultiRoleChooseAdapter.OnItemSelectListener {

	RecyclerView mRecyclerView;
	private List<ChooseBean> mMultiBeans = new ArrayList<>();
	private MultiRoleChooseAdapter mAdapter;

	OnShowResultListener onShowResultListener;
	int position = 0;

	public MultiRoleRecycleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mRecyclerView = new RecyclerView(context);
		initImgRecycleView();
		addView(mRecyclerView);
	}

	private void initImgRecycleView() {
		mAdapter = new MultiRoleChooseAdapter(R.layout.item_role_multi_choose, mMultiBeans);
		FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
		mRecyclerView.setLayoutManager(flowLayoutManager);
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		mAdapter.setOnItemSelectListener(this);
		mRecyclerView.setAdapter(mAdapter);
	}

	private int dp2px(float dpVal) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
	}

	public void showMultiData(List<ChooseBean> beans, int position) {
		this.position = position;
		this.mMultiBeans.clear();
		// The entry with id "001" always comes first, so the caller's bean at index i sits at
		// adapter position i + 1. With two beans passed in, the list holds three.
		this.mMultiBeans.add(new ChooseBean("001", "角色授权："));
		this.mMultiBeans.addAll(beans);
		mAdapter.notifyDataSetChanged();
	}

	public List<ChooseBean> getChooseData() {
		// The returned list includes that fixed first entry, not only the caller's beans.
		return mAdapter.getData();
	}

	@Override
	public void onItemSelect() {
		if (onShowResultListener != null) {
			onShowResultListener.onShowResult();
		}
	}

	public void setOnShowResultListener(OnShowResultListener onShowResultListener) {
		this.onShowResultListener = onShowResultListener;
	}

	public interface OnShowResultListener {
		void onShowResult();
	}
}

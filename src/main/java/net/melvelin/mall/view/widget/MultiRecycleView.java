/*
 * A three-column multiple-choice grid. showMultiData replaces the contents of mMultiBeans and
 * notifies the adapter. Item selections from MultiChooseAdapter are forwarded to an optional
 * OnShowResultListener.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MultiChooseAdapter;
import net.melvelin.mall.model.bean.ChooseBean;

public class MultiRecycleView extends LinearLayout implements MultiChooseAdapter.OnItemSelectListener {

	Context mContext;
	RecyclerView mRecyclerView;
	private List<ChooseBean> mMultiBeans = new ArrayList<>();
	private MultiChooseAdapter mAdapter;

	OnShowResultListener onShowResultListener;

	public MultiRecycleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mRecyclerView = new RecyclerView(context);
		initImgRecycleView();
		addView(mRecyclerView);
	}

	private void initImgRecycleView() {
		// mMultiBeans is handed to the adapter here, and showMultiData only changes its contents,
		// so the same list object stays in use.
		mAdapter = new MultiChooseAdapter(R.layout.item_multi_choose, mMultiBeans);
		mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
		// onItemSelect checks the listener itself, so it can be set later
		mAdapter.setOnItemSelectListener(this);
		mRecyclerView.setAdapter(mAdapter);
	}

	public void showMultiData(List<ChooseBean> beans) {
		this.mMultiBeans.clear();
		this.mMultiBeans.addAll(beans);
		mAdapter.notifyDataSetChanged();
	}

	public List<ChooseBean> getChooseData() {
		// Returns the adapter's data list rather than reading mMultiBeans directly.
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

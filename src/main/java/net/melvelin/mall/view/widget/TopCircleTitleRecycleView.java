package net.melvelin.mall.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.SelectBean;

/**
 * One row of scene titles that scrolls sideways. The selected title is drawn in the strong colour
 * with a dot above it; picking another title reports its id.
 */
public class TopCircleTitleRecycleView extends LinearLayout {

	/**
	 * Styles for setNewData: titles over a coloured header (light text) or on a white page (dark
	 * text).
	 */
	public static final int STYLE_HEADER = 1;
	public static final int STYLE_PAGE = 2;

	RecyclerView mRecyclerView;
	private List<SelectBean> mBeans = new ArrayList<>();
	private TitleAdapter mAdapter;
	private int style = STYLE_HEADER;
	/**
	 * Index of the selected title; the first one is selected whenever new data comes in.
	 */
	private int selectPosition = 0;

	OnItemHandlerListener onItemHandlerListener;

	public TopCircleTitleRecycleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mRecyclerView = new RecyclerView(context);
		initRecycleView();
		addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private void initRecycleView() {
		mAdapter = new TitleAdapter(R.layout.item_top_circle_title, mBeans);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		mRecyclerView.setAdapter(mAdapter);
	}

	/**
	 * Shows the titles with the first one selected, in the given style (STYLE_HEADER or
	 * STYLE_PAGE). The titles are copied, so later changes to the caller's list do not show.
	 */
	public void setNewData(List<SelectBean> beans, int style) {
		this.style = style;
		this.selectPosition = 0;
		this.mBeans.clear();
		this.mBeans.addAll(beans);
		mAdapter.notifyDataSetChanged();
	}

	public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
		this.onItemHandlerListener = onItemHandlerListener;
	}

	public interface OnItemHandlerListener {
		void onHandle(String id);
	}

	private class TitleAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

		TitleAdapter(int layoutResId, @Nullable List<SelectBean> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(final BaseViewHolder helper, final SelectBean item) {
			boolean selected = helper.getAdapterPosition() == selectPosition;
			int strongColor = style == STYLE_PAGE ? mContext.getResources().getColor(R.color.color_333333) : Color.WHITE;
			int weakColor = style == STYLE_PAGE ? mContext.getResources().getColor(R.color.color_999999) : Color.parseColor("#CCFFFFFF");
			int circleColor = style == STYLE_PAGE ? mContext.getResources().getColor(R.color.color_4476f0) : Color.WHITE;

			helper.setText(R.id.txt_circle_title, item.getDec());
			helper.setTextColor(R.id.txt_circle_title, selected ? strongColor : weakColor);

			GradientDrawable circle = new GradientDrawable();
			circle.setShape(GradientDrawable.OVAL);
			circle.setColor(circleColor);
			View circleView = helper.getView(R.id.view_circle);
			circleView.setBackground(circle);
			// INVISIBLE keeps the dot's space, so the titles stay level.
			helper.setVisible(R.id.view_circle, selected);

			helper.getView(R.id.ll_circle_title).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the title that is already selected changes nothing.
					int position = helper.getAdapterPosition();
					if (position == RecyclerView.NO_POSITION || position == selectPosition) {
						return;
					}
					selectPosition = position;
					notifyDataSetChanged();
					if (onItemHandlerListener != null) {
						onItemHandlerListener.onHandle(item.getId());
					}
				}
			});
		}
	}
}

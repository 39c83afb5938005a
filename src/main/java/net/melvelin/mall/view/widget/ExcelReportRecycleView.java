/*
 * A table-style list that adds its RecyclerView child lazily. The first setNewData call picks a
 * row layout and column count from the report type, builds the adapter and attaches the list;
 * later calls only replace the adapter's data. The type constants map to three-, four- or
 * five-column layouts, and ExcelReportAdapter fills as many text cells per row as its count
 * allows.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ExcelReportBean;

public class ExcelReportRecycleView extends LinearLayout {

	public static final int ORDER_DETAIL = 1;
	public static final int ORDER_RANK = 2;
	public static final int COMMISSION_DETAIL = 3;
	public static final int COMMISSION_RANK = 4;
	public static final int FLOW_DETAIL = 5;
	public static final int FLOW_RANK = 6;
	public static final int SHARE_DETAIL = 7;
	public static final int SHARE_RANK = 8;

	private List<ExcelReportBean> beans = new ArrayList<>();
	private RecyclerView mRecyclerView;
	private ExcelReportAdapter adapter;
	/**
	 * True until the first setNewData, and the type passed in that call fixes the layout for the
	 * life of the view.
	 */
	private boolean isAddView = true;

	public ExcelReportRecycleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mRecyclerView = new RecyclerView(context);
		// Created here but only added as a child on the first setNewData.
		mRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
				RecyclerView.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Copies the incoming rows into this.beans, which is the list handed to the new adapter. For
	 * example, ORDER_DETAIL uses item_report_excel5 with count 5, and FLOW_RANK uses
	 * item_report_excel3_other with count 3. An unmatched type copies nothing and leaves adapter
	 * as it was, which is null on the first call.
	 */
	private void initRecycleView(List<ExcelReportBean> beans, int type) {
		this.beans.clear();
		switch (type) {
			default:
				break;
			case ORDER_DETAIL:
				this.beans.addAll(beans);
				adapter = new ExcelReportAdapter(R.layout.item_report_excel5, this.beans, 5);
				break;
			case ORDER_RANK:
				this.beans.addAll(beans);
				adapter = new ExcelReportAdapter(R.layout.item_report_excel4, this.beans, 4);
				break;
			case COMMISSION_DETAIL:
				this.beans.addAll(beans);
				adapter = new ExcelReportAdapter(R.layout.item_report_excel3, this.beans, 3);
				break;
			case COMMISSION_RANK:
				this.beans.addAll(beans);
				adapter = new ExcelReportAdapter(R.layout.item_report_excel4, this.beans, 4);
				break;
			case FLOW_DETAIL:
				this.beans.addAll(beans);
				adapter = new ExcelReportAdapter(R.layout.item_report_excel3, this.beans, 3);
				break;
			case FLOW_RANK:
				this.beans.addAll(beans);
				adapter = new ExcelReportAdapter(R.layout.item_report_excel3_other, this.beans, 3);
				break;
			case SHARE_DETAIL:
				this.beans.addAll(beans);
				adapter = new ExcelReportAdapter(R.layout.item_report_excel3, this.beans, 3);
				break;
			case SHARE_RANK:
				this.beans.addAll(beans);
				adapter = new ExcelReportAdapter(R.layout.item_report_excel3_other, this.beans, 3);
				break;
		}
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mRecyclerView.setAdapter(adapter);
	}

	public void setNewData(List<ExcelReportBean> datas, int type) {
		if (isAddView) {
			isAddView = false;
			initRecycleView(datas, type);
			addView(mRecyclerView);
		} else {
			// Later calls ignore type and pass datas straight to the existing adapter.
			adapter.setNewData(datas);
		}
	}

	public class ExcelReportAdapter extends BaseQuickAdapter<ExcelReportBean, BaseViewHolder> {

		/**
		 * The number of text cells to fill. Content1 to content3 are always set; a count of 4 adds
		 * content4, and 5 adds content5 as well.
		 */
		private int count = 0;

		public ExcelReportAdapter(int layoutResId, @Nullable List<ExcelReportBean> data, int count) {
			super(layoutResId, data);
			this.count = count;
		}

		@Override
		protected void convert(BaseViewHolder helper, ExcelReportBean item) {
			helper.setText(R.id.txt_content1, item.getContent1());
			helper.setText(R.id.txt_content2, item.getContent2());
			helper.setText(R.id.txt_content3, item.getContent3());
			if (count > 3)
				helper.setText(R.id.txt_content4, item.getContent4());
			if (count > 4)
				helper.setText(R.id.txt_content5, item.getContent5());
		}
	}
}

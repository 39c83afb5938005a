/*
 * Shows scene titles as a single-select list: the selected title uses color_333333 and the others
 * use color_999999. The layoutPosition field holds the index of the selected entry, starting at 0.
 * Tapping a different title clears the old selection, marks the tapped entry, redraws the list and
 * reports the entry's scene to the listener.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ReportScenesBean;

public class ScenesListAdapter extends BaseQuickAdapter<ReportScenesBean.ScenesBean, BaseViewHolder> {
    /**
     * Holds the index of the selected entry. Its start value of 0 makes the first entry the one
     * cleared on the first tap of another title.
     */
    private int layoutPosition = 0;
    /**
     * This field is public and can be assigned directly or through setOnItemHandleListener.
     */
    public OnClickItemListener listener;

    public ScenesListAdapter(int layoutResId, @Nullable List<ReportScenesBean.ScenesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReportScenesBean.ScenesBean item) {
        helper.setText(R.id.txt_scenes_title, item.getTitle());
        helper.setTextColor(R.id.txt_scenes_title, item.isSelect() ? mContext.getResources().getColor(R.color.color_333333) : mContext.getResources().getColor(R.color.color_999999));
        helper.getView(R.id.txt_scenes_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the stored position is -1, the tapped entry is marked and only its row is
                // redrawn, and the listener is not called on this path.
                if (layoutPosition == -1) {
                    item.setSelect(true);
                    layoutPosition = helper.getAdapterPosition();
                    notifyItemChanged(layoutPosition);
                } else if (layoutPosition != helper.getAdapterPosition()) {
                    getData().get(layoutPosition).setSelect(false);
                    item.setSelect(true);
                    layoutPosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    listener.onClick(item.getScene());
                }
            }
        });
    }


    public void setOnItemHandleListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void onClick(int scene);
    }
}

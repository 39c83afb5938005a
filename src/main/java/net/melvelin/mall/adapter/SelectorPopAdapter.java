/*
 * Shows selectable options with a title and a check mark. A selected option uses color_4476f0 and
 * shows the check mark, while the others use color_333333. A tap only reports the row's layout
 * position to the listener, and changing the selection flags is left to the receiver.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.SelectorBean;

public class SelectorPopAdapter extends BaseQuickAdapter<SelectorBean, BaseViewHolder> {
    OnClickItemListener onClickItemListener;

    public SelectorPopAdapter(int layoutResId, @Nullable List<SelectorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SelectorBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());

        // A color resource id is picked first and then resolved through the context's resources on
        // the next line.
        int textColor = bean.isSelect() ? R.color.color_4476f0 : R.color.color_333333;
        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(textColor));
        // The check mark is made invisible on unselected rows rather than removed from the layout.
        helper.setVisible(R.id.img_checked, bean.isSelect());

        helper.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at tap time instead of being captured when
                // the row is bound.
                if (onClickItemListener != null)
                    onClickItemListener.onClick(helper.getLayoutPosition());
            }
        });

    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClick(int position);
    }

}

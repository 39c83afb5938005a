/*
 * Binds numbered guide steps, switching the step image and status views according to whether the
 * step is finished. When the item is clickable, a tap forwards its click target to the
 * OnHandleListener. Otherwise, an unfinished step shows a toast naming the step that must be done
 * first. The listener must be set before a clickable item is tapped, because it is called without
 * a null check.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.ToastUtil;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.OperationGuideBean;

public class OperationGuideAdapter extends BaseQuickAdapter<OperationGuideBean.ItemsBean, BaseViewHolder> {

    OnHandleListener onHandleListener;

    public OperationGuideAdapter(int layoutResId, @Nullable List<OperationGuideBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OperationGuideBean.ItemsBean item) {
        baseViewHolder.setImageResource(R.id.img_step_bg, item.getFinish() == 0 ? R.drawable.ic_guide_unfinish : R.drawable.ic_guide_finish);
        baseViewHolder.setText(R.id.txt_step, item.getStep());
        baseViewHolder.setText(R.id.txt_step_title, item.getTitle());
        baseViewHolder.setText(R.id.txt_step_desc, item.getDesc());
        // The two status views swap: the text shows for unfinished steps and the image for
        // finished ones. INVISIBLE keeps the space of whichever view is hidden.
        baseViewHolder.setVisible(R.id.txt_step_status, item.getFinish() == 0);
        baseViewHolder.setVisible(R.id.img_step_status, item.getFinish() != 0);
        baseViewHolder.getView(R.id.rl_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clickability is checked before finish state, so a clickable step is forwarded
                // even when it is unfinished. A finished step that is not clickable does nothing.
                if (item.getClick() == 1) {
                    onHandleListener.onHandle(item.getClickTarget());
                } else if (item.getFinish() == 0) {
                    // The toast names the previous step: a step of "3" gives 3 - 1 = 2. The step
                    // text must be an integer string, or parseInt throws.
                    ToastUtil.showShort(mContext, "请先完成第" + (Integer.parseInt(item.getStep()) - 1) + "步");
                }
            }
        });
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {
        void onHandle(String target);
    }
}

/*
 * Lists consumption items by title, and each row offers two actions, a record list and a scan.
 * Both forward the row's item to a listener. The listener is read at tap time, so taps are ignored
 * until setListener supplies one.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ConsumeManageListBean;

public class ConsumeManageListAdapter extends BaseQuickAdapter<ConsumeManageListBean.ListBean, BaseViewHolder> {
    public ConsumeManageListAdapter(int layoutResId, @Nullable List<ConsumeManageListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConsumeManageListBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Both click handlers are replaced on each bind, so a recycled row reports the item it
        // currently shows.
        helper.getView(R.id.ll_record).setOnClickListener(view -> {
            if (listener != null) {
                listener.showList(item);
            }
        });
        helper.getView(R.id.ll_scan).setOnClickListener(view -> {
            if (listener != null) {
                listener.showScan(item);
            }
        });
    }

    /**
     * Null until setListener is called, and both actions check it before use.
     */
    ConsumeListener listener;

    public void setListener(ConsumeListener listener) {
        this.listener = listener;
    }

    public interface ConsumeListener {
        void showList(ConsumeManageListBean.ListBean item);

        void showScan(ConsumeManageListBean.ListBean item);
    }
}

package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MessageListBean;

/**
 * Message rows. Each row shows the message title, and a tap hands the whole message to the
 * listener, which decides from its type what to open.
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.MessagesBean, BaseViewHolder> {
    OnClickItemListener listener;

    public MessageListAdapter(int layoutResId, @Nullable List<MessageListBean.MessagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListBean.MessagesBean item) {
        helper.setText(R.id.txt_title, item.getBody().getTitle());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void onClick(MessageListBean.MessagesBean bean);
    }
}

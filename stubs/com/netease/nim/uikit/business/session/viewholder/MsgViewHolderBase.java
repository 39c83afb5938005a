// Stand-in for the NetEase NIM UIKit, which can't be had here: a plain session screen and the
// kit parts the app builds on, over the stand-in NIM SDK.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One message row: the sender's account above the content, the content on the right for sent
 * messages and on the left for received ones (or centred), on a bubble colour by direction.
 * view is the whole row.
 */
public abstract class MsgViewHolderBase {

    private static final int BUBBLE_OUT = 0xFFD4EDDA;
    private static final int BUBBLE_IN = 0xFFE9ECEF;

    protected Context context;
    protected View view;
    protected IMMessage message;
    private TextView senderView;
    private View contentView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
    }

    protected abstract int getContentResId();

    /**
     * Finds the content's views once the row is made.
     */
    protected abstract void inflateContentView();

    /**
     * Fills the content from message.
     */
    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isMiddleItem() {
        return false;
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getContentResId(), parent, false);
    }

    public final View createView(ViewGroup parent) {
        context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = ScreenUtil.dip2px(8);
        row.setPadding(padding, padding, padding, padding);
        senderView = new TextView(context);
        row.addView(senderView);
        contentView = createContentView(LayoutInflater.from(context), row);
        row.addView(contentView);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        view = row;
        inflateContentView();
        return row;
    }

    public final void bind(IMMessage message) {
        this.message = message;
        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        ((LinearLayout) view).setGravity(isMiddleItem() ? Gravity.CENTER_HORIZONTAL : out ? Gravity.END : Gravity.START);
        senderView.setVisibility(isShowHeadImage() ? View.VISIBLE : View.GONE);
        senderView.setText(message.getFromAccount());
        if (isShowBubble()) {
            contentView.setBackgroundColor(out ? BUBBLE_OUT : BUBBLE_IN);
        }
        bindContentView();
    }
}

// Stand-in for the NetEase NIM UIKit, which can't be had here: a plain session screen and the
// kit parts the app builds on, over the stand-in NIM SDK.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a session, each shown by the holder registered for its attachment.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.ItemHolder> {

    private final List<IMMessage> messages = new ArrayList<>();
    /** A view type is an index into this list. */
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    public void add(IMMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKitImpl.getMsgItemViewHolder(messages.get(position).getAttachment());
        int viewType = holderTypes.indexOf(type);
        if (viewType < 0) {
            holderTypes.add(type);
            viewType = holderTypes.size() - 1;
        }
        return viewType;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = holderTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make " + holderTypes.get(viewType), e);
        }
        return new ItemHolder(holder.createView(parent), holder);
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int position) {
        itemHolder.holder.bind(messages.get(position));
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        ItemHolder(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}

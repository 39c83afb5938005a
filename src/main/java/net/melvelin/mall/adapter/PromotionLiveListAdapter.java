/*
 * Binds each live-room entry to a list row: it loads the room cover into a rounded image and shows
 * the room name and the item's share text. Taps on the row body and on the share text go to one
 * listener, which is read at click time, so it can be set through setOnItemHandlerListener after
 * rows are bound. Both taps report the room id, and the type argument tells them apart.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.LiveRoomsBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class PromotionLiveListAdapter extends BaseQuickAdapter<LiveRoomsBean.ListBean, BaseViewHolder> {
    /**
     * Stays null until setOnItemHandlerListener is called; taps made while it is null are dropped
     * by the checks in the click handlers.
     */
    OnItemHandlerListener onItemHandlerListener;

    public PromotionLiveListAdapter(int layoutResId, @Nullable List<LiveRoomsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveRoomsBean.ListBean item) {
        RoundedImageView img_live = helper.getView(R.id.img_live);

        RoundImageLoad.loadImageCenterCrop(mContext, item.getRoom().getCover(), img_live);

        helper.setText(R.id.txt_live_title, item.getRoom().getName());
        helper.setText(R.id.txt_live_share, item.getShareText());

        // A tap on the row body reports type 1 with the id of the bound item's room.
        helper.getView(R.id.ll_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemHandlerListener != null) {
                    onItemHandlerListener.handler(1, item.getRoom().getRoomId());
                }
            }
        });
        // A tap on the share text reports type 2 with the same room id.
        helper.getView(R.id.txt_live_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemHandlerListener != null) {
                    onItemHandlerListener.handler(2, item.getRoom().getRoomId());
                }
            }
        });
    }

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }

    /**
     * Receives row actions: type is 1 for the row body and 2 for the share text, and roomId is
     * taken from the bound item's room.
     */
    public interface OnItemHandlerListener {
        void handler(int type, int roomId);
    }
}

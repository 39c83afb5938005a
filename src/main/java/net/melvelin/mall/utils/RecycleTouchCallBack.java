/*
 * Drag-to-reorder callback for ItemTouchHelper. It allows vertical dragging, or all four
 * directions in a grid, disables swiping, and forwards each move's from and to adapter positions
 * to an OnHandlerItemListener, which reorders the data. While an item is dragged its background
 * turns light gray, and it is cleared when the drag ends.
 */
package net.melvelin.mall.utils;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class RecycleTouchCallBack extends ItemTouchHelper.Callback {

    OnHandlerItemListener onHandlerItemListener;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holde) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // A grid also places items side by side, so left and right moves are allowed; the 0
            // swipe flags mean onSwiped is never reached.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolde, RecyclerView.ViewHolder targetHolde) {
        int fromPosition = srcHolde.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = targetHolde.getAdapterPosition();//得到目标ViewHolder的position
        // The listener must be set before a drag starts; returning true tells ItemTouchHelper the
        // move happened, so the listener is expected to update the adapter to match.
        onHandlerItemListener.handlerItem(fromPosition,toPosition);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag only begins when ItemTouchHelper.startDrag is called
        // for a holder.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // 0 is transparent, so any background the item had before the drag is replaced rather than
        // restored.
        viewHolder.itemView.setBackgroundColor(0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    public interface OnHandlerItemListener {
        void handlerItem(int pFromPosition, int pToPosition);
    }

    public void setOnHandlerItemListener(OnHandlerItemListener pOnHandlerItemListener){
        this.onHandlerItemListener = pOnHandlerItemListener;
    }
}

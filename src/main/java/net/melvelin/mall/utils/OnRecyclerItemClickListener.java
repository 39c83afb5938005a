/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks. Every event goes
 * to a GestureDetectorCompat, whose listener finds the child view under the gesture and passes its
 * ViewHolder to the abstract onItemClick or onItemLongClick. Subclasses supply those two methods
 * and should register the instance on the same RecyclerView passed to the constructor, since
 * hit-testing uses that view.
 */
package net.melvelin.mall.utils;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // Taps on empty space between or after items find no child and are ignored.
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                OnRecyclerItemClickListener.this.onItemClick(viewHolder);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                OnRecyclerItemClickListener.this.onItemLongClick(viewHolder);
            }
        }
    }

    public OnRecyclerItemClickListener(RecyclerView pRecyclerView) {
        this.recyclerView = pRecyclerView;
        mGestureDetector = new GestureDetectorCompat(pRecyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    public abstract void onItemClick(RecyclerView.ViewHolder pViewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder pViewHolder);


    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Returning false lets the RecyclerView keep scrolling and its children keep receiving
        // touches; the detector only observes the stream.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}

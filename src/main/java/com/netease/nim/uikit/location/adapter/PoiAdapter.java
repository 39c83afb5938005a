/*
 * Shows AMap PoiItem results in a RecyclerView, one title per row, and marks one chosen row with a
 * check image. currentPosition holds the chosen index. Clicking a row's address area updates that
 * index, passes the item to the registered OnItemHandlerListener, and redraws the list so the old
 * mark goes away. setCurrentPosition lets the owner preselect a row.
 */
package com.netease.nim.uikit.location.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.ViewHolder>{
    /**
     * Index of the marked row. It defaults to 0, so the first item starts out marked.
     */
    int currentPosition = 0;
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTxtShow;
        LinearLayout mLlAddress;
        ImageView mImgChoose;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTxtShow = itemView.findViewById(R.id.txt_show);
            mLlAddress = itemView.findViewById(R.id.ll_address);
            mImgChoose = itemView.findViewById(R.id.img_choose);
        }
    }

    private List<PoiItem> poiItems = new ArrayList<>();
    public PoiAdapter(List<PoiItem> poiItems) {
        this.poiItems = poiItems;
    }

    @NonNull
    @Override
    public PoiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PoiItem poiItem = poiItems.get(position);
        holder.mTxtShow.setText(poiItem.getTitle());

        // INVISIBLE rather than GONE keeps each row's layout the same whether or not it is marked.
        holder.mImgChoose.setVisibility(position==currentPosition? View.VISIBLE: View.INVISIBLE);
        holder.mLlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = position;
                onItemHandlerListener.onHandler(poiItem);
                // A full refresh is needed because the previously marked row must also rebind to
                // hide its image.
                PoiAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public interface OnItemHandlerListener{
        public void onHandler(PoiItem poiItem);
    }

    OnItemHandlerListener onItemHandlerListener;
    public void setOnItemHandlerListener(OnItemHandlerListener item){
        onItemHandlerListener = item;
    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }

    /**
     * This does not call notifyDataSetChanged, so the new mark appears only when rows next rebind.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}

package net.melvelin.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

/**
 * Grid of picked pictures. While fewer than selectMax pictures are held, one more cell after the
 * last picture is the add-picture cell. The adapter works on the caller's own list, so a delete
 * here removes the picture from that list too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    /**
     * Handed back unchanged in both callbacks, so one listener can tell its grids apart.
     */
    private int type;
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick(int type);

        /**
         * Called after the picture at position has been removed from the list.
         */
        void onDelPicClick(int position, int type);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.type = type;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the list itself, not a copy. Call notifyDataSetChanged afterwards.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mImgDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.img_grid_image);
            mImgDel = view.findViewById(R.id.img_grid_image_del);
        }
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.ic_grid_image_add);
            viewHolder.mImgDel.setVisibility(View.INVISIBLE);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick(type);
                    }
                }
            });
        } else {
            viewHolder.mImgDel.setVisibility(View.VISIBLE);
            viewHolder.mImg.setOnClickListener(null);
            viewHolder.mImgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time; -1 means the row is already gone.
                    int index = viewHolder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        list.remove(index);
                        // A full refresh, because the add cell may come back after a delete.
                        notifyDataSetChanged();
                        if (mOnAddPicClickListener != null) {
                            mOnAddPicClickListener.onDelPicClick(index, type);
                        }
                    }
                }
            });
            RoundImageLoad.loadImageCenterCrop(context, CommonUtils.getPath(list.get(position)), viewHolder.mImg);
        }
    }
}

/*
 * Binds brand rows in a manage list where each item's selected flag decides whether a mask overlay
 * is shown over the row. Tapping the manage button or the mask flips the flag and rebinds the
 * whole list. Choose, edit and delete taps first report the item to the listener and then flip the
 * flag. The isChoose flag decides whether the choose button is shown and whether a tap on the row
 * content counts as a choice.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class BrandManageAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    private ManageListner listener;
    /**
     * Read in convert, and setChoose does not rebind. A change made after rows are bound shows
     * only after the next rebind.
     */
    private boolean isChoose = false;

    public BrandManageAdapter(int layoutResId, @Nullable List<SelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectBean item) {
        holder.getView(R.id.tv_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag and calling notifyDataSetChanged rebinds every row, which is
                // how the mask's visibility near the end of convert follows the flag.
                item.setSelected(!item.isSelected());
                notifyDataSetChanged();
            }
        });
        holder.getView(R.id.ll_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                notifyDataSetChanged();
            }
        });
        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A content tap reports a choice only in choose mode. Unlike the choose button, it
                // leaves the selected flag unchanged.
                if (null != listener&&isChoose) listener.onChoose(item);
            }
        });
        holder.getView(R.id.ll_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onChoose(item);
                    // The flag is flipped only after the listener call, so a row whose mask was
                    // showing is redrawn without it.
                    item.setSelected(!item.isSelected());
                    notifyDataSetChanged();
                }
            }
        });
        holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener){
                    listener.onDelete(item);
                    item.setSelected(!item.isSelected());
                    notifyDataSetChanged();
                }
            }
        });
        holder.getView(R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener){
                    listener.onEdit(item);
                    item.setSelected(!item.isSelected());
                    notifyDataSetChanged();
                }
            }
        });
        holder.setText(R.id.tv_title, item.getDec());
        ImageView img = holder.getView(R.id.img);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getAvatar(), img);
        //新增监听
        holder.getView(R.id.ll_addnew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onAddNew carries no item, so the host cannot tell which row's add control was
                // tapped.
                if (null != listener) listener.onAddNew();
            }
        });
        //itemview遮罩层，标识选中哪个了
        holder.setVisible(R.id.ll_mask,item.isSelected());

        // setGone shows ll_choose when isChoose is true and hides it (GONE) otherwise.
        holder.setGone(R.id.ll_choose,isChoose);
    }

    public void setManageListener(ManageListner listener) {
        this.listener = listener;
    }
    public void setChoose(boolean isChoose){
        this.isChoose = isChoose;
    }

    public interface ManageListner {
        void onAddNew();
        void onChoose(SelectBean item);
        void onEdit(SelectBean item);
        void onDelete(SelectBean item);
    }
}

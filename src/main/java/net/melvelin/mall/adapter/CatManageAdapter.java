/*
 * Binds category rows in a manage list where each item's selected flag shows or hides a mask
 * overlay. Tapping the manage button or the mask flips the flag and rebinds every row. Choose,
 * edit and delete taps report the item to the listener and then flip the flag. The isChoose flag,
 * set through setChoose, decides whether the choose button is shown and whether tapping the
 * category info counts as a choice.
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

public class CatManageAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    private ManageListner listener;
    /**
     * setChoose does not rebind, so a change shows only when rows are next bound.
     */
    private boolean isChoose = false;

    public CatManageAdapter(int layoutResId, @Nullable List<SelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectBean item) {
        // Visibility is set from the current flag on every bind, so a recycled row never keeps
        // another item's mask.
        holder.setVisible(R.id.ll_mask, item.isSelected());
        //是否显示选择按钮
        holder.setGone(R.id.ll_choose, isChoose);

        holder.getView(R.id.tv_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds all rows, so the mask state set at the top of
                // convert follows the new flag.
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
        holder.getView(R.id.ll_cat_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In choose mode, a tap on the info area reports the choice without changing the
                // selected flag.
                if (null != listener&&isChoose) listener.onChoose(item);
            }
        });
        holder.getView(R.id.ll_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onChoose(item);
                    // The flag is flipped after the callback, so a row whose mask was open is
                    // redrawn closed.
                    item.setSelected(!item.isSelected());
                    notifyDataSetChanged();
                }
            }
        });
        holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onDelete(item);
                    item.setSelected(!item.isSelected());
                    notifyDataSetChanged();
                }
            }
        });
        holder.getView(R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onEdit(item);
                    item.setSelected(!item.isSelected());
                    notifyDataSetChanged();
                }
            }
        });
        ImageView img = holder.getView(R.id.img);
        // The image comes from getCover, which is a different field from the avatar the brand
        // adapter uses.
        RoundImageLoad.loadImageCenterCrop(mContext, item.getCover(), img);
        holder.setText(R.id.tv_title, item.getDec());
    }

    public void setManageListener(ManageListner listener) {
        this.listener = listener;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public interface ManageListner {

        void onChoose(SelectBean item);

        void onEdit(SelectBean item);

        void onDelete(SelectBean item);
    }
}

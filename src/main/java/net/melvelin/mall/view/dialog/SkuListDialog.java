/*
 * Shows a bottom-anchored dialog with a three-column grid of property options taken from the list
 * given to setNewData. The adapter built in onCreateView wraps that same mData list, so data set
 * before the view is created is what the grid renders. Tapping a cell marks its bean selected,
 * refreshes that cell, hands the bean to the item callback and closes the dialog. Any dismissal
 * also reaches the optional dismiss callback.
 */
package net.melvelin.mall.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ProductSkuBean;

public class SkuListDialog extends DialogFragment {
    private ListAdapter adapter;
    private RecyclerView listView;
    private ImageView mImgCancel;
    /**
     * One list instance for the dialog's lifetime: setNewData refills it in place instead of
     * replacing it, so the adapter created in setupListView keeps reading the same object.
     */
    private List<ProductSkuBean.PropertiesBean> mData = new ArrayList<>();

    /**
     * Removes the dialog title through the fragment style, before any dialog or view is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    /**
     * Inflates the layout and wires it; the transparent window background lets the layout's own
     * shape and corners show instead of the default dialog frame.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sku_list, container, false);
        listView = (RecyclerView) view.findViewById(R.id.recycler);

        mImgCancel = (ImageView) view.findViewById(R.id.img_cancel);
        setupListView();
        return view;
    }

    /**
     * Needs listView and mImgCancel, so it runs only after both are looked up in onCreateView.
     */
    private void setupListView() {
        adapter = new ListAdapter(R.layout.item_list_sku_single, mData);
        // Three options per row.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        listView.setAdapter(adapter);
        mImgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * A null list is ignored and the previous entries stay; otherwise the contents are replaced,
     * keeping duplicates and order as given.
     */
    public void setNewData(List<ProductSkuBean.PropertiesBean> datas) {
        if (datas == null) {
            return;
        }
        mData.clear();
        mData.addAll(datas);
    }

    private OnItemClickCallback mOnItemClickCallback;

    /**
     * Passing null keeps any callback set earlier, so a callback cannot be cleared through this
     * method.
     */
    public void setOnItemClickCallback(OnItemClickCallback callback) {
        if (callback != null) {
            mOnItemClickCallback = callback;
        }
    }

    private OnDismissCallback mOnDismissCallback;

    public void setOnDismissCallback(@NonNull OnDismissCallback onDismissCallback) {
        mOnDismissCallback = onDismissCallback;
    }

    /**
     * Calls the framework dismissal first, then the optional callback, which receives the same
     * DialogInterface.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissCallback != null) {
            mOnDismissCallback.onDismiss(dialog);
        }
    }

    /**
     * Receives the tapped cell view and the bean, which has already been marked selected.
     */
    public interface OnItemClickCallback {
        void onClick(View view, ProductSkuBean.PropertiesBean mSelectBean);
    }

    public interface OnDismissCallback {
        void onDismiss(DialogInterface dialog);
    }

    /**
     * Runs after super.onStart so the attributes apply to the dialog's live window: bottom gravity
     * plus full screen width give a bottom-sheet look.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth(getActivity());
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    private class ListAdapter extends BaseQuickAdapter<ProductSkuBean.PropertiesBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, @Nullable List<ProductSkuBean.PropertiesBean> data) {
            super(layoutResId, data);
        }


        /**
         * Binds one option: both text color and background come from isSelect, white text on the
         * highlighted background when selected and grey text on the outlined one otherwise.
         */
        @Override
        protected void convert(final BaseViewHolder baseViewHolder, ProductSkuBean.PropertiesBean item) {
            final ProductSkuBean.PropertiesBean mSelectBean = item;
            baseViewHolder.setText(R.id.txt_desc, mSelectBean.getDesc());
            baseViewHolder.setTextColor(R.id.txt_desc, mSelectBean.isSelect() ?
                    mContext.getResources().getColor(R.color.white) :
                    mContext.getResources().getColor(R.color.color_666666));
            baseViewHolder.setBackgroundRes(R.id.txt_desc, mSelectBean.isSelect() ?
                    R.drawable.bg_4476f0_15 :
                    R.drawable.bg_ffffff_666666_15);
            baseViewHolder.getView(R.id.txt_desc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is marked and its cell redrawn only when a callback is set; with no
                    // callback a tap just closes the dialog. Other beans keep their isSelect flags
                    // unchanged.
                    if (mOnItemClickCallback != null) {
                        mSelectBean.setSelect(true);
                        //通知更新
                        notifyItemChanged(baseViewHolder.getAdapterPosition());
                        mOnItemClickCallback.onClick(v, mSelectBean);
                    }
                    dismiss();
                }
            });
        }
    }
}

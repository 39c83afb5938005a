/*
 * Shows a list of product actions in a centered, full-width dialog, each row with an icon, a
 * title, an optional description and an optional arrow. setNewData fills the rows and
 * setOnItemClickCallback sets the receiver before the dialog is shown. Disabled rows are drawn at
 * 40% opacity and ignore taps, while an enabled row reports its type to the callback and then
 * dismisses. The close icon only dismisses.
 */
package net.melvelin.mall.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.netease.nim.uikit.common.ui.recyclerview.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ProductHandlerBean;

public class ProductHandlerDialog extends DialogFragment {
    private ListAdapter adapter;
    /**
     * Rows shown by the adapter, changed only through setNewData, which replaces them all and
     * skips null.
     */
    private List<ProductHandlerBean> mData = new ArrayList<>();
    private OnItemClickCallback mOnItemClickCallback;
    private RecyclerView mRecyclerView;
    private ImageView mImgClose;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_handler, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mImgClose = view.findViewById(R.id.img_close);

        setupListView();

        return view;
    }

    private void setupListView() {
        adapter = new ListAdapter(R.layout.item_list_product_handler, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a divider between rows; this runs once for each created view, on a fresh
        // RecyclerView each time.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setNewData(List<ProductHandlerBean> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
    }

    public void setOnItemClickCallback(OnItemClickCallback mCallback) {
        // Null is ignored, so the first non-null callback stays until another one replaces it.
        if (mCallback != null) {
            this.mOnItemClickCallback = mCallback;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is the whole screen, and the dialog is centered vertically instead of sitting
        // at the bottom.
        lp.width = ScreenUtils.getScreenWidth(getActivity());//对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private class ListAdapter extends BaseQuickAdapter<ProductHandlerBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<ProductHandlerBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ProductHandlerBean item) {
            //设置该项的状态
            helper.setAlpha(R.id.img_sign, item.isEnable() ? 1f : (float) 0.4);
            // Icon, title and description all take the same opacity, 1 when enabled and 0.4 when
            // not, and it is set on every bind so a recycled row never keeps an old value.
            helper.setAlpha(R.id.txt_title, item.isEnable() ? 1f : (float) 0.4);
            helper.setAlpha(R.id.txt_desc, item.isEnable() ? 1f : (float) 0.4);

            //设置图片
            helper.setImageResource(R.id.img_sign, item.getDrawable());

            //设置文字
            helper.setText(R.id.txt_title, item.getName());

            //设置描述
            if (TextUtils.isEmpty(item.getDesc())) {
                // With no description, the description view is hidden and the title grows to 16sp
                // so it fills the row alone.
                helper.setGone(R.id.txt_desc, false);
                ((TextView) helper.getView(R.id.txt_title)).setTextSize(16);
            } else {
                // With a description, both lines show and the title drops to 14sp; setting the
                // size in both branches keeps recycled rows consistent.
                helper.setGone(R.id.txt_desc, true);
                helper.setText(R.id.txt_desc, item.getDesc());
                ((TextView) helper.getView(R.id.txt_title)).setTextSize(14);
            }

            //设置箭头
            helper.setGone(R.id.img_arrow, item.isArrow());

            //设置点击
            helper.getView(R.id.rl_product_handler).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on disabled rows do nothing and leave the dialog open, while an enabled
                    // row reports its type before dismissing.
                    if (item.isEnable()) {
                        mOnItemClickCallback.onClick(item.getType());
                        dismiss();
                    }
                }
            });
        }
    }

    public interface OnItemClickCallback {
        /**
         * Receives the type value of the tapped enabled row.
         */
        void onClick(int type);
    }
}

/*
 * The host fills the items with setNewData, sets a callback and shows the dialog. onCreateView
 * then builds a four-column grid over the shared mData list. A tap on a function requests
 * dismissal and then passes its bean to the callback, while cancel only dismisses. onStart pins
 * the window to the bottom edge at full screen width.
 */
package net.melvelin.mall.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopUnionFunctionAdapter;
import net.melvelin.mall.model.bean.EventFunctionBean;

/**
 * Bottom-anchored dialog with a grid of functions, each an icon over a title, above a cancel
 * button. Tapping a function closes the dialog and reports the function.
 */
public class FunctionHandlerDialog extends DialogFragment {
    private ShopUnionFunctionAdapter adapter;
    /**
     * Owned by the dialog; setNewData clears and refills this same list in place rather than
     * replacing it.
     */
    private List<EventFunctionBean.FunctionsBean> mData = new ArrayList<>();
    private OnItemClickCallback mOnItemClickCallback;
    private RecyclerView mRecyclerView;
    private TextView mTxtCancel;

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

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_function_handler, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mTxtCancel = view.findViewById(R.id.txt_cancel);

        setupListView();

        return view;
    }

    private void setupListView() {
        // The adapter shares mData, so setNewData must be called before the view is created.
        adapter = new ShopUnionFunctionAdapter(R.layout.item_list_function_menu, mData);
        adapter.setOnHandlerListener(new ShopUnionFunctionAdapter.OnHandlerListener() {
            @Override
            public void onHandler(EventFunctionBean.FunctionsBean bean) {
                // dismiss is requested first, so the callback runs while the dialog is already on
                // its way out.
                dismiss();
                if (mOnItemClickCallback != null) {
                    mOnItemClickCallback.onClick(bean);
                }
            }
        });
        // The grid always has four columns, whatever the item count; with six functions, the
        // second row holds two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(adapter);

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel does not call the callback.
                dismiss();
            }
        });
    }

    /**
     * A null list is ignored. The items are copied into mData.
     */
    public void setNewData(List<EventFunctionBean.FunctionsBean> data) {
        // An empty list is accepted and leaves the grid with no items.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
    }

    /**
     * A null callback is ignored, and the previous one is kept.
     */
    public void setOnItemClickCallback(OnItemClickCallback mCallback) {
        // Because null is skipped, a callback that has been set cannot be cleared through this
        // method.
        if (mCallback != null) {
            this.mOnItemClickCallback = mCallback;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Full screen width, so the bottom sheet runs edge to edge.
        lp.width = ScreenUtils.getScreenWidth(getActivity());//对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnItemClickCallback {
        void onClick(EventFunctionBean.FunctionsBean bean);
    }
}

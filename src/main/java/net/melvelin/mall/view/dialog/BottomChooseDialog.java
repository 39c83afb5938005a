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
import net.melvelin.mall.adapter.BottomChooseAdapter;
import net.melvelin.mall.model.bean.BottomChooseBean;

/**
 * Bottom-anchored dialog offering a row of choices, each an icon over a description, above a
 * cancel button. Tapping a choice reports its handle type and then closes.
 */
public class BottomChooseDialog extends DialogFragment {
    private BottomChooseAdapter adapter;
    private List<BottomChooseBean> mData = new ArrayList<>();
    private OnHandleListener mOnHandleListener;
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

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_choose, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mTxtCancel = view.findViewById(R.id.txt_cancel);

        setupListView();

        return view;
    }

    private void setupListView() {
        // The adapter shares mData, so setNewData must be called before the view is created.
        adapter = new BottomChooseAdapter(R.layout.item_bottom_choose, mData);
        adapter.setOnHandleListener(new BottomChooseAdapter.OnHandleListener() {
            @Override
            public void onHandle(int handleType) {
                if (mOnHandleListener != null) {
                    mOnHandleListener.onHandle(handleType);
                }
                dismiss();
            }
        });
        // Up to four choices share the row; more wrap onto further rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, Math.min(4, mData.size()))));
        mRecyclerView.setAdapter(adapter);

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * A null list is ignored. The items are copied, so later changes to the caller's list do not
     * show up.
     */
    public void setNewData(List<BottomChooseBean> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.mOnHandleListener = onHandleListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth(getActivity());//对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnHandleListener {
        void onHandle(int handleType);
    }
}

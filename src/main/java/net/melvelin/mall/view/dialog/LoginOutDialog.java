/*
 * Presents a bottom-anchored dialog, nine tenths of the screen wide, listing SelectBean
 * descriptions above a cancel text. Rows must be supplied with setNewData before the view exists,
 * because setupListView fixes the list height from the row count when it runs. A tapped row closes
 * the dialog and is then handed to the item callback. Any dismissal ends in onDismiss, which calls
 * the dismiss callback if one was registered.
 */
package net.melvelin.mall.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.SelectBean;

public class LoginOutDialog extends DialogFragment {
    private ListAdapter adapter;
    /**
     * Rows shown in the list, filled only by setNewData and read when setupListView builds the
     * view.
     */
    private List<SelectBean> mData = new ArrayList<>();
    private OnItemClickCallback mOnItemClickCallback;
    private OnDismissCallback mOnDismissCallback;
    private RecyclerView listView;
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

        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_login_out, container, false);
        listView = view.findViewById(R.id.recycler);
        mTxtCancel = view.findViewById(R.id.txt_cancel);

        setupListView();

        return view;
    }

    private void setupListView() {
        adapter = new ListAdapter(R.layout.item_list_single, mData);

        //由于要放入到dialog中，部分功能需要修改,这里就要手动设置高度
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // More than four rows are clipped to 208dp, the height of four 52dp rows, and the rest
        // scroll into view.
        if (mData.size() > 4) {
            layoutParams.height = DensityUtil.dp2px(208);//取4条的高度
        } else {
            // Up to four rows the height is exact: 2 items give 104dp, and no items give 0dp.
            layoutParams.height = DensityUtil.dp2px(52 * mData.size());//item高度是确定的就是52dp
        }
        listView.setLayoutParams(layoutParams);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without calling the item callback.
                dismiss();
            }
        });
    }

    public void setNewData(List<SelectBean> data) {
        // Null leaves the existing rows untouched; otherwise the new list fully replaces the old
        // one.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
    }


    public void setOnItemClickCallback(OnItemClickCallback mCallback) {
        // A null argument is skipped, so the callback already set stays in place.
        if (mCallback != null) {
            this.mOnItemClickCallback = mCallback;
        }
    }

    public void setOnDismissCallback(@NonNull OnDismissCallback mCallback) {
        this.mOnDismissCallback = mCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called for any dismissal, including after a row tap or cancel, once the fragment's own
        // handling is done.
        if (mOnDismissCallback != null) {
            mOnDismissCallback.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is available here, so bottom gravity and the reduced width override
        // the theme's layout.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // With a 720px screen the width is 720 × 9 / 10 = 648px; multiplying first keeps integer
        // division from losing the fraction early.
        lp.width = ScreenUtils.getScreenWidth(getActivity()) * 9 / 10;//对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private class ListAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<SelectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SelectBean item) {
            helper.setText(R.id.tv_item_more, item.getDec());
            helper.getView(R.id.tv_item_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is asked to close first, and then the tapped row goes to the
                    // callback through the captured item.
                    dismiss();
                    if (mOnItemClickCallback != null) {
                        mOnItemClickCallback.onClick(view, item);
                    }
                }

            });
        }
    }

    public interface OnDismissCallback {
        void onDismiss(DialogInterface dialog);
    }

    public interface OnItemClickCallback {
        void onClick(View view, SelectBean scanTips);
    }
}

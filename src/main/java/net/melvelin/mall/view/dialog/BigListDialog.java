/*
 * Full-screen, untitled dialog that lists SelectBean items by their description, with a back image
 * that closes it. Title and items must be supplied before the view is created, because they are
 * only read when the view is set up. Tapping an item's text dismisses the dialog and passes the
 * item to the click callback; any dismissal is forwarded to the dismiss callback.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.SelectBean;

public class BigListDialog extends DialogFragment {

    private RecyclerView listView;
    private ListAdapter adapter;
    private List<SelectBean> mData = new ArrayList<>();
    private String title;
    private TextView txt_title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE is combined with the current theme so the dialog window has no title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is made transparent so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_big, container, false);
        listView = (RecyclerView) view.findViewById(R.id.recycler);
        // Must be assigned before setupListView, which attaches the close listener to it.
        img_back = (ImageView) view.findViewById(R.id.img_back);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        setupListView();
        return view;
    }

    private ImageView img_back;

    private void setupListView() {
        adapter = new ListAdapter(R.layout.item_list_single, mData);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title is applied only here, so setTitle after the view exists does not change the
        // shown text.
        txt_title.setText(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null is ignored; the list is replaced without notifying the adapter, so this takes effect
     * only if called before the view is created.
     */
    public void setNewData(List<SelectBean> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
    }

    private class ListAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<SelectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SelectBean selectBean) {
            helper.setText(R.id.tv_item_more, selectBean.getDec());
            // The listener sits on the text view rather than the whole row, so taps outside the
            // text do nothing.
            helper.getView(R.id.tv_item_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal is requested first, then the callback receives the tapped item.
                    dismiss();
                    if (mOnItemClickCallback != null) {
                        mOnItemClickCallback.onClick(v, selectBean);
                    }
                }
            });
        }
    }

    public interface OnItemClickCallback {
        void onClick(View v, SelectBean selectBean);
    }

    private OnItemClickCallback mOnItemClickCallback;

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        // Null is ignored, so a set callback cannot be cleared through this setter.
        if (callback != null)
            mOnItemClickCallback = callback;
    }

    public interface OnDismissCallback {
        void onDismiss(DialogInterface dialog);
    }

    private OnDismissCallback mOnDismissCallback;

    /**
     * No null check here, so passing null clears the dismiss callback.
     */
    public void setOnDismissCallback(@NonNull OnDismissCallback l) {
        mOnDismissCallback = l;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissCallback != null) {
            mOnDismissCallback.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the window exists, to stretch the dialog across the whole screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

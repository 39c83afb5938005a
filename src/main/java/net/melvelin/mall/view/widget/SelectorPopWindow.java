package net.melvelin.mall.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.SelectorPopAdapter;
import net.melvelin.mall.model.bean.SelectorBean;

/**
 * A filter dropdown as wide as the screen: one option per row, the chosen one ticked, over a dim
 * area that closes it when tapped. Picking an option marks it as the only selected one, closes the
 * dropdown and reports the option's title and id. The options are the caller's own beans, so
 * their selection is kept for the next time.
 */
public class SelectorPopWindow<T extends SelectorBean> extends PopupWindow {
    private List<T> mData;
    private SelectorPopAdapter mAdapter;
    private SelectorPopWindowListener mListener;

    public SelectorPopWindow(Context context, List<T> data) {
        super(context);
        this.mData = data == null ? new ArrayList<T>() : data;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_selector, null, true);
        setContentView(view);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        mAdapter = new SelectorPopAdapter(R.layout.item_selector_pop, new ArrayList<SelectorBean>(mData));
        mAdapter.setOnClickItemListener(new SelectorPopAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(i == position);
                }
                mAdapter.notifyDataSetChanged();
                dismiss();
                if (mListener != null) {
                    T bean = mData.get(position);
                    mListener.onSetelct(bean.getTitle(), bean.getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        view.findViewById(R.id.view_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    /**
     * Fills the space from the anchor's bottom to the screen bottom, so the dim area covers the
     * rest of the page.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(screenHeight - rect.bottom);
        } else {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        super.showAsDropDown(anchor);
        if (mListener != null) {
            mListener.onShow();
        }
    }

    public void setSelectorPopWindowListener(SelectorPopWindowListener listener) {
        this.mListener = listener;
    }

    public interface SelectorPopWindowListener {
        void onSetelct(String name, String value);

        void onDismiss();

        void onShow();
    }
}

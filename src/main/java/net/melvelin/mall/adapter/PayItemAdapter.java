/*
 * Feeds a grid of purchasable items from a list of PayBean.ListBean. Each cell shows a title, a
 * current price and a struck-through original price. Each item's checked flag picks between a
 * selected and a normal background and text colour, so the highlight moves when callers change
 * isChecked on the list and refresh the adapter. Clicks on a cell go to the listener set through
 * setOnImageGridClickedListener, along with the adapter and the row position.
 */
package net.melvelin.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.PayBean;

public class PayItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<PayBean.ListBean> mItems;
    /**
     * Optional click receiver; while it is null, taps on a cell do nothing.
     */
    private GridItemClickedListener OnCoinClickedListener;

    public PayItemAdapter(Context context, List<PayBean.ListBean> list) {
        this.mContext = context;
        this.mItems = list;
    }

    public void setOnImageGridClickedListener(GridItemClickedListener listener) {
        OnCoinClickedListener = listener;
    }


    /**
     * grid receives the id of the clicked cell's root view, not of a child text view; position is
     * the row index in the list.
     */
    public interface GridItemClickedListener {
        void onGridItemClicked(BaseAdapter adapter, int grid, int position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be attached before any data arrives.
        if (mItems == null) {
            return 0;
        } else {
            return mItems.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when the list is reordered or shortened.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled cell is reused as it is and only a missing one is inflated, so every step
        // below must overwrite whatever a previous item left on the cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_grid_item_coin, null);
        }

        final TextView mTxtBeans = (TextView) convertView.findViewById(R.id.mTxtBeans);
        final TextView mTxtMoney = (TextView) convertView.findViewById(R.id.mTxtMoney);
        final TextView mTxtMoneyOriginal = (TextView) convertView.findViewById(R.id.mTxtMoneyOriginal);
        // OR-ing keeps the paint's other flags, and repeating this on a reused cell is harmless
        // because the bit is already set.
        mTxtMoneyOriginal.getPaint().setFlags(mTxtMoneyOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // strike-through
        mTxtBeans.setText(mItems.get(position).getTitle());
        // The price is appended after the yuan sign with no formatting, so its text appears
        // exactly as the bean returns it.
        mTxtMoney.setText("¥" + mItems.get(position).getPrice());
        mTxtMoneyOriginal.setText("¥" + mItems.get(position).getOriginPrice());
        // Both branches set the background and all three text colours, so a recycled cell never
        // keeps the previous item's highlight.
        if (mItems.get(position).isChecked()) {
            convertView.setBackgroundResource(R.drawable.shape_item_status_selected);
            mTxtBeans.setTextColor(ContextCompat.getColor(mContext, R.color.color_227bff));
            mTxtMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_227bff));
            mTxtMoneyOriginal.setTextColor(ContextCompat.getColor(mContext, R.color.color_227bff));
        } else {
            convertView.setBackgroundResource(R.drawable.shape_item_status_normal);
            mTxtBeans.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mTxtMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mTxtMoneyOriginal.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        // A new listener replaces the old one on every bind, so the captured position always
        // matches the item the cell currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnCoinClickedListener != null) {
                    OnCoinClickedListener.onGridItemClicked(PayItemAdapter.this, v.getId(), position);
                }
            }
        });
        return convertView;
    }
}

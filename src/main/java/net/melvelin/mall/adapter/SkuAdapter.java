/*
 * Shows one SKU property group as tappable tags, with the group's category name and id kept
 * alongside. Selection is held as a 1 or 0 flag inside each ChooseBean. The constructor takes the
 * first bean flagged 1 as the current item. A tap clears every flag, flags the tapped bean,
 * records it as current, redraws all rows and then tells the AdapterDataChangeListener. Callers
 * read the choice with getCurrentSelectedItem.
 */
package net.melvelin.mall.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ChooseBean;

public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.ViewHolder> {
    /**
     * The caller's list is stored by reference, so flag changes made here show up in the caller's
     * beans too.
     */
    private List<ChooseBean> propertiesBeans;
    /**
     * Stays null if no bean is flagged 1 and no tag has been tapped yet.
     */
    private ChooseBean currentSelectedItem;
    String categoryName;
    int catId;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public SkuAdapter(List<ChooseBean> items, String categoryName, int catId) {
        this.propertiesBeans = items;
        // Only the first bean flagged 1 is taken. An empty list leaves the current item null.
        for (ChooseBean item : this.propertiesBeans) {
            if (item.getSelected() == 1) {
                currentSelectedItem = item;
                break;
            }
        }
        this.categoryName = categoryName;
        this.catId = catId;
    }

    @Override
    public SkuAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sku_item_layout, viewGroup, false);
        return new SkuAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SkuAdapter.ViewHolder viewHolder, int i) {
        // Text, style and click handler are all rebound because a reused holder may have shown
        // another position.
        viewHolder.setData(propertiesBeans.get(i));
        viewHolder.setClick(i);
    }

    @Override
    public int getItemCount() {
        return propertiesBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv);
        }

        public void setData(ChooseBean item) {
            mTextView.setText(item.getTypeText());
            // 1 means selected. Any other value is drawn as unselected.
            if (item.getSelected() == 1) {
                mTextView.setBackgroundResource(R.drawable.checked_bg);
                mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.color_4476f0));
            } else {
                mTextView.setBackgroundResource(R.drawable.normal_bg);
                mTextView.setTextColor(Color.BLACK);
            }
        }

        /**
         * The position is captured at bind time. notifyDataSetChanged rebinds every row
         * afterwards, so each handler gets its row's index again.
         */
        public void setClick(final int position) {
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (propertiesBeans != null) {
                        // Clearing every flag first leaves exactly one bean flagged 1, even when
                        // the initial data flagged several.
                        for (ChooseBean bean : propertiesBeans) {
                            bean.setSelected(0);
                        }
                        propertiesBeans.get(position).setSelected(1);
                        currentSelectedItem = propertiesBeans.get(position);
                        notifyDataSetChanged();
                    }
                    // By the time the listener runs, getCurrentSelectedItem already returns the
                    // tapped bean.
                    if (adapterListener != null) {
                        adapterListener.onDataChange();
                    }

                }
            });
        }
    }

    public ChooseBean getCurrentSelectedItem() {
        return currentSelectedItem;
    }

    /**
     * Optional. When it is null, taps still update the selection but nobody is notified.
     */
    AdapterDataChangeListener adapterListener;

    public void setAdapterListener(AdapterDataChangeListener listener) {
        adapterListener = listener;
    }

    public interface AdapterDataChangeListener {
        void onDataChange();
    }

}

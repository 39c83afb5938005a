/*
 * Lists properties, each with an editable stock field. Typed text is kept in a SparseArray keyed
 * by adapter position, so it survives view recycling. On each bind, the watcher from the recycled
 * view's previous bind is detached through a keyed tag before the cached text is restored. A fresh
 * watcher then records edits for the current row. Callers read or replace the texts with
 * getStockCache and setStockCache.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.StockUpdateBean;

public class StockProperAdapter extends BaseQuickAdapter<StockUpdateBean, BaseViewHolder> {

    /**
     * Maps position to typed text. Positions never edited return null, and setText shows null as
     * empty.
     */
    private SparseArray<String> stockCache = new SparseArray<>();
    private final boolean mNormalWatcher = true;

    public StockProperAdapter(@LayoutRes int layoutResId, @Nullable List<StockUpdateBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final StockUpdateBean item) {
        helper.setText(R.id.txt_properties_name, item.getName());
        EditText editText = helper.getView(R.id.edit_stock);
        // This keyed tag holds the watcher attached the last time this EditText was bound.
        Object oldWatcher = editText.getTag(R.id.edit_stock);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The cached text is restored before the new watcher is attached, so the restore is not
        // written back into the cache.
        editText.setText(stockCache.get(helper.getAdapterPosition()));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing is stored when the text matches the cache, for example cache "5" and
                // text "5".
                if (TextUtils.equals(stockCache.get(helper.getAdapterPosition()), s.toString())) {
                    return;
                }
                // The position is read when the text changes, not at bind time, so it follows the
                // holder's current row.
                stockCache.put(helper.getAdapterPosition(), s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.edit_stock, watcher);
        // The unkeyed tag always holds true. Nothing in this adapter reads it.
        editText.setTag(mNormalWatcher);
    }

    public SparseArray<String> getStockCache() {
        return stockCache;
    }

    public void setStockCache(SparseArray<String> stockCache) {
        this.stockCache = stockCache;
    }
}

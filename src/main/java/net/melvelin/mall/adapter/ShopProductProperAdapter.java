/*
 * Shows one row per product property with two editable prices, normal and group. Typed text is
 * kept in two SparseArray caches keyed by adapter position, so it survives view recycling and the
 * caller can read it back through getPriceNormalCache and getPriceGroupCache. convert first
 * restores each field from its cache. It then attaches a TextWatcher once per EditText, marked by
 * a non-null tag, so a recycled field never gets a second watcher. Each watcher writes into the
 * cache entry for whichever position its holder currently shows.
 */
package net.melvelin.mall.adapter;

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
import net.melvelin.mall.model.bean.ShopProductPropertiesBean;

public class ShopProductProperAdapter extends BaseQuickAdapter<ShopProductPropertiesBean, BaseViewHolder> {
    public ShopProductProperAdapter(int layoutResId, @Nullable List<ShopProductPropertiesBean> data) {
        super(layoutResId, data);
        // These flags serve only as non-null tag values that mark an EditText as already having
        // its watcher.
        mNormalWatcher = true;
        mGroupWatcher = true;
    }

    private final boolean mNormalWatcher;
    private final boolean mGroupWatcher;
    /**
     * These map position to typed text. A missing key reads as null, which setText shows as an
     * empty field.
     */
    private SparseArray<String> priceNormalCache = new SparseArray<>();
    private SparseArray<String> priceGroupCache = new SparseArray<>();

    @Override
    protected void convert(final BaseViewHolder helper, final ShopProductPropertiesBean bean) {
        helper.setText(R.id.txt_properties_name, bean.getName());
        EditText edit_price_normal = (EditText) helper.getView(R.id.edit_price_normal);
        final EditText edit_price_group = (EditText) helper.getView(R.id.edit_price_group);

        // On a recycled holder the watchers are already attached, so these setText calls fire them
        // and write the shown text back under the new position. The equality check in
        // afterTextChanged makes that a no-op when nothing changed. A cached group price such as
        // 0, however, is stored back as empty.
        edit_price_normal.setText(priceNormalCache.get(helper.getAdapterPosition()));
        // An empty group price, or one that parses to 0, is shown as a blank field. Cached
        // text that does not parse as a float is shown as typed.
        if(isBlankPrice(priceGroupCache.get(helper.getAdapterPosition()))){
            edit_price_group.setText("");
        }else {
            edit_price_group.setText(priceGroupCache.get(helper.getAdapterPosition()));
        }
        if (edit_price_normal.getTag() == null) {
        edit_price_normal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // helper.getAdapterPosition() is read when the text changes, not when the watcher
                // was created, so the value lands under the row the holder shows now.
                if (TextUtils.equals(priceNormalCache.get(helper.getAdapterPosition()), s.toString())) {
                    return;
                }
                priceNormalCache.put(helper.getAdapterPosition(), s.toString());
            }
        });
        edit_price_normal.setTag(mNormalWatcher);
        }
        if (edit_price_group.getTag() == null) {
        edit_price_group.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.equals(priceGroupCache.get(helper.getAdapterPosition()), s.toString())) {
                    return;
                }
                priceGroupCache.put(helper.getAdapterPosition(), s.toString());
            }
        });
        edit_price_group.setTag(mGroupWatcher);
        }
    }

    /**
     * Returns true for null or empty text and for anything that parses to zero, such as 0 or 0.00.
     * Text like 12.5 returns false, and so does unparseable text such as abc.
     */
    private static boolean isBlankPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return true;
        }
        try {
            return Float.parseFloat(price) == 0.0f;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns the map the adapter itself writes to, so later typing shows up in the returned
     * object.
     */
    public SparseArray<String> getPriceNormalCache() {
        return priceNormalCache;
    }

    /**
     * Replaces the whole map, and rows bound afterwards read and write the new one.
     */
    public void setPriceNormalCache(SparseArray<String> priceNormalCache) {
        this.priceNormalCache = priceNormalCache;
    }

    public SparseArray<String> getPriceGroupCache() {
        return priceGroupCache;
    }

    public void setPriceGroupCache(SparseArray<String> priceGroupCache) {
        this.priceGroupCache = priceGroupCache;
    }

    OnHandleListener onHandleListener;

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener  {
        void onHandle(int pos);
    }
}

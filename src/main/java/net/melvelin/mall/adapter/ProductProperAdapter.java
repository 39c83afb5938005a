/*
 * Builds the price-entry list for product properties, where each row shows a property name,
 * editable normal and group prices and an optional SKU image. Typed prices and image paths are not
 * written to the beans. They live in three SparseArrays keyed by adapter position, which convert
 * reads back on each bind and callers read or replace through the getters and setters. Image
 * picking is handed to OnHandleListener with the row position, and setImgSkuPosition stores a path
 * for a row. The delete button clears a row's path here.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ProductPropertiesBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class ProductProperAdapter extends BaseQuickAdapter<ProductPropertiesBean, BaseViewHolder> {

    /**
     * Normal-price text per adapter position; a missing key means nothing has been entered for
     * that row.
     */
    private SparseArray<String> priceNormalCache = new SparseArray<>();
    private SparseArray<String> priceGroupCache = new SparseArray<>();
    /**
     * SKU image path per position; an empty string, as written by the delete button, counts as no
     * image.
     */
    private SparseArray<String> imgSkuCache = new SparseArray<>();
    OnHandleListener onHandleListener;
    private final boolean mNormalWatcher;
    private final boolean mGroupWatcher;

    public ProductProperAdapter(int layoutResId, @Nullable List<ProductPropertiesBean> data) {
        super(layoutResId, data);
        mNormalWatcher = true;
        mGroupWatcher = true;
    }


    @Override
    protected void convert(final BaseViewHolder helper, ProductPropertiesBean item) {
        helper.setText(R.id.txt_properties_name, item.getName());
        final EditText editNormal = helper.getView(R.id.edit_price_normal);
        final EditText editGroup = helper.getView(R.id.edit_price_group);
        final ImageView imgSku = helper.getView(R.id.img_sku_show);
        final ImageView imgSkuDelete = helper.getView(R.id.img_sku_delete);
        // Setting the cached text fires this row's own watcher, which finds equal text and
        // returns, so restoring a row leaves the cache as it was.
        editNormal.setText(priceNormalCache.get(helper.getAdapterPosition()));
        // A missing or zero group price, such as "0" or "0.00", shows as an empty field. The group
        // watcher then stores "" for that row, so a zero entry reads back as empty.
        if (TextUtils.isEmpty(priceGroupCache.get(helper.getAdapterPosition())) || isZeroPrice(priceGroupCache.get(helper.getAdapterPosition()))) {
            editGroup.setText("");
        } else {
            editGroup.setText(priceGroupCache.get(helper.getAdapterPosition()));
        }
        // With no path, the add-image placeholder shows and the delete button is hidden.
        if (TextUtils.isEmpty(imgSkuCache.get(helper.getAdapterPosition()))) {
            imgSku.setImageResource(R.drawable.ic_add_sku);
            imgSkuDelete.setVisibility(View.GONE);
        } else {
            RoundImageLoad.loadImageCenterCrop(mContext, imgSkuCache.get(helper.getAdapterPosition()), imgSku);
            imgSkuDelete.setVisibility(View.VISIBLE);
        }
        // The tag marks an EditText that already has its watcher, so a recycled row keeps one
        // watcher instead of gaining another on every bind.
        if (editNormal.getTag() == null) {
        editNormal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher holds this row's holder, so getAdapterPosition gives the position
                // the holder shows now, not the one it had when the watcher was created.
                if (TextUtils.equals(priceNormalCache.get(helper.getAdapterPosition()), s.toString())) {
                    return;
                }
                // Every keystroke overwrites the cached string for the row.
                priceNormalCache.put(helper.getAdapterPosition(), s.toString());
            }
        });
        }
        editNormal.setTag(true);
        if (editGroup.getTag() == null) {
        editGroup.addTextChangedListener(new TextWatcher() {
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
                // The group-price cache follows the same rule: one entry per position, overwritten
                // on every edit.
                priceGroupCache.put(helper.getAdapterPosition(), s.toString());
            }
        });
        }
        editGroup.setTag(true);
        imgSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported; choosing the image is left to the listener.
                onHandleListener.onHandle(helper.getAdapterPosition());
            }
        });
        imgSkuDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores an empty path instead of removing the key, which the isEmpty check in
                // convert treats as no image; the full refresh rebinds the row.
                imgSkuCache.put(helper.getAdapterPosition(), "");
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns true only for text that parses as a float equal to zero, such as "0" or "0.00". Text
     * like "abc" returns false instead of throwing, and convert calls this only after the isEmpty
     * check has passed, so null never reaches parseFloat.
     */
    private static boolean isZeroPrice(String price) {
        try {
            return Float.parseFloat(price) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public SparseArray<String> getPriceNormalCache() {
        return priceNormalCache;
    }

    /**
     * Replaces the whole map. The watchers read the field rather than a captured map, so later
     * edits go into the new one, and convert shows its values on the next bind.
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

    public SparseArray<String> getImgSkuCache() {
        return imgSkuCache;
    }

    public void setImgSkuCache(SparseArray<String> imgSkuCache) {
        this.imgSkuCache = imgSkuCache;
    }

    /**
     * Stores a path for one row; the list shows it only once that row is bound again.
     */
    public void setImgSkuPosition(int position, String path) {
        this.imgSkuCache.put(position, path);
    }

    public interface OnHandleListener {
        void onHandle(int position);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }
}

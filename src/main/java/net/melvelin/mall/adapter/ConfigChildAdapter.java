/*
 * Edits the parameters of one configuration group, showing a switch for boolean fields and a text
 * box for the rest. Current values live in a position-keyed cache filled from the data in the
 * constructor. Bound views read from that cache, and each edit writes to it and then passes the
 * whole cache to the listener. A listener must be set before the user edits anything, because both
 * the switch and the text watcher call it without a null check.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.suke.widget.SwitchButton;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ConfigBean;

public class ConfigChildAdapter extends BaseQuickAdapter<ConfigBean.GroupParamsBean.ParamsBean, BaseViewHolder> {
    /**
     * Keyed by row position and holding each setting as text; booleans are stored as "1" or "0".
     */
    private SparseArray<String> valueCache = new SparseArray<>();
    OnGetConfigListener onGetConfigListener;

    public ConfigChildAdapter(int layoutResId, @Nullable List<ConfigBean.GroupParamsBean.ParamsBean> data) {
        super(layoutResId, data);
        // The data list must be non-null here, and each param's starting value is stored under its
        // index.
        for (int i = 0; i < data.size(); i++) {
            valueCache.put(i, data.get(i).getValue());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConfigBean.GroupParamsBean.ParamsBean item) {
        helper.setText(R.id.txt_title, item.getTitle());
        EditText edit_value = helper.getView(R.id.edit_value);
        SwitchButton switch_button = helper.getView(R.id.switch_button);
        if ("boolean".equals(item.getFiledType())) {
            edit_value.setVisibility(View.GONE);
            switch_button.setVisibility(View.VISIBLE);
            // Only the exact string "1" counts as checked, so "0", "true" or a missing value leave
            // the switch off.
            switch_button.setChecked("1".equals(valueCache.get(helper.getAdapterPosition())));
        } else {
            edit_value.setVisibility(View.VISIBLE);
            switch_button.setVisibility(View.GONE);
            edit_value.setText(valueCache.get(helper.getAdapterPosition()));
            // Picks the keyboard: "int" gets digits only, "float" and "double" get digits with a
            // decimal point, and "string" gets plain text. Any other type keeps whatever input
            // type the view already had.
            switch (item.getFiledType()) {
                case "int":
                    edit_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "float":
                case "double":
                    edit_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case "string":
                    edit_value.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                default:
                    break;
            }
        }
        // The tip view turns invisible on the last row only; for example, with 3 params it is
        // hidden at position 2.
        helper.setVisible(R.id.view_tip, valueCache.size() - 1 == helper.getAdapterPosition() ? false : true);
        // The handler reads the position when toggled rather than when bound, so the value lands
        // at the row's current index.
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                valueCache.put(helper.getAdapterPosition(), isChecked ? "1" : "0");
                onGetConfigListener.getConfigData(getValueCache());
            }
        });
        // The watcher from this view's previous bind is kept in its tag and removed first. Without
        // this, recycled rows would pile up watchers that each write the text into the cache.
        Object oldWatcher = edit_value.getTag();
        if (oldWatcher instanceof TextWatcher) {
            edit_value.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips text equal to the cached value, which includes the text set while binding,
                // so the listener fires only on real edits.
                if (TextUtils.equals(valueCache.get(helper.getAdapterPosition()), s.toString())) return;
                valueCache.put(helper.getAdapterPosition(), s.toString());
                onGetConfigListener.getConfigData(getValueCache());
            }
        };
        edit_value.addTextChangedListener(watcher);
        // Storing the watcher in the tag lets the next bind of this view find and remove it.
        edit_value.setTag(watcher);

    }

    public SparseArray<String> getValueCache() {
        return valueCache;
    }

    public void setValueCache(SparseArray<String> valueCache) {
        this.valueCache = valueCache;
    }

    public void setOnGetConfigListener(OnGetConfigListener onGetConfigListener) {
        this.onGetConfigListener = onGetConfigListener;
    }

    public interface OnGetConfigListener {
        void getConfigData(SparseArray<String> valueCache);
    }
}

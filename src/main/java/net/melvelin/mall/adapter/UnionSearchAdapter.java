/*
 * Shows union search results with the union id, the name and an add button that passes the union
 * id to a listener. The first match of the keyword inside the name is drawn in orange. setKeyword
 * only affects rows bound afterwards, so the list needs a refresh after the keyword changes.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.UnionListBean;

public class UnionSearchAdapter extends BaseQuickAdapter<UnionListBean.UnionsBean, BaseViewHolder> {

    OnHandleListener onHandleListener;

    /**
     * Empty means no highlighting. TextUtils.isEmpty also treats null as empty.
     */
    private String keyword = "";

    public UnionSearchAdapter(@LayoutRes int layoutResId, @Nullable List<UnionListBean.UnionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final UnionListBean.UnionsBean item) {
        holder.setText(R.id.txt_union_num, item.getUnionId());
        TextView name = (TextView) holder.getView(R.id.txt_union_name);
        String unionName = item.getName();
        // without a match there is nothing to highlight
        int index = TextUtils.isEmpty(keyword) ? -1 : unionName.indexOf(keyword);
        // Only the first match is highlighted. For the name "AbcAbc" and the keyword "Abc",
        // characters 0 to 3 turn orange and the trailing "Abc" stays plain. The text before and
        // after the match is HTML-encoded separately.
        if (index < 0) {
            name.setText(unionName);
        } else {
            // escape the text so that names cannot inject markup
            name.setText(Html.fromHtml(
                    TextUtils.htmlEncode(unionName.substring(0, index))
                            + "<font color=\"#FF8800\">"
                            + TextUtils.htmlEncode(keyword)
                            + "</font>"
                            + TextUtils.htmlEncode(unionName.substring(index + keyword.length(), unionName.length()))));
        }
        // Sends the same string id that txt_union_num shows. The listener is called without a null
        // check, so it must be set before a tap.
        holder.getView(R.id.txt_union_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandleListener.handler(item.getUnionId());
            }
        });
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Callback for the add button, receiving the union id.
     */
    public interface OnHandleListener {
        void handler(String unionId);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }
}

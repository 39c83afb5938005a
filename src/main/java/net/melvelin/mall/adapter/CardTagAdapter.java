/*
 * Binds tag categories, each a title above a MultiFlowRecycleView of tag items. When a row's view
 * reports a result, that view's chosen items replace the category's items. The adapter's entire
 * data list is then passed to the listener, so the host receives every category's current tags,
 * not just the changed one. The invalid flag is pushed into each row's view at bind time and
 * starts as true.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.CardTagsBean;
import net.melvelin.mall.view.widget.MultiFlowRecycleView;

public class CardTagAdapter extends BaseQuickAdapter<CardTagsBean.TagsBean, BaseViewHolder> {
    public CardTagAdapter(int layoutResId, @Nullable List<CardTagsBean.TagsBean> data) {
        super(layoutResId, data);
    }

    OnGetTagsListener onGetTagsListener;

    @Override
    protected void convert(BaseViewHolder holder, CardTagsBean.TagsBean item) {
        holder.setText(R.id.txt_classify_name, item.getTitle());
        final MultiFlowRecycleView multiRecycleView = holder.getView(R.id.multi_recycle_view);
        multiRecycleView.setItemClickInvalid(invalid);
        multiRecycleView.setOnShowResultListener(new MultiFlowRecycleView.OnShowResultListener() {
            @Override
            public void onShowResult() {
                // Writes the selection back into the category bean, so the list returned by
                // getData carries it.
                item.setItems(multiRecycleView.getChooseData());
                // The listener is called without a null check, so setOnGetTagsListener must be
                // called before any row can report a result.
                onGetTagsListener.onGetTags(getData());
            }

            @Override
            public void onCancelResult(String id) {

            }
        });

        multiRecycleView.showMultiData(item.getItems());
    }


    public void setOnGetTagsListener(OnGetTagsListener onGetTagsListener) {
        this.onGetTagsListener = onGetTagsListener;
    }

    public interface OnGetTagsListener {
        void onGetTags(List<CardTagsBean.TagsBean> data);
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setItemClickInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    /**
     * Read in convert, so a change made through setItemClickInvalid reaches only rows bound
     * afterwards.
     */
    boolean invalid = true;
}

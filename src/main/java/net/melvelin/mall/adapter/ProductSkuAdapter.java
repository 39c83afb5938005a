/*
 * Lets the user edit SKU property groups, where each row shows a group heading, a nested
 * MultiSkuRecycleView of its options and a delete button. When the nested view reports a result,
 * the chosen options are written back into the group bean and the whole data list goes to
 * OnGetSkuListener.onGetSku. A tap on a custom option is forwarded with the group's cat and the
 * option position. Deleting a group works only after setCanAdd has been given a non-zero value.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.view.widget.MultiSkuRecycleView;

public class ProductSkuAdapter extends BaseQuickAdapter<ProductSkuBean.PropertiesBean, BaseViewHolder> {

    OnGetSkuListener onGetSkuListener;
    /**
     * 0, the default, blocks group deletion with a toast; any other value allows it.
     */
    private int canAdd = 0;

    public ProductSkuAdapter(int layoutResId, @Nullable List<ProductSkuBean.PropertiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductSkuBean.PropertiesBean item) {
        helper.setText(R.id.txt_classify_name, item.getDesc());
        final MultiSkuRecycleView multiRecycleView = helper.getView(R.id.multi_recycle_view);
        // The listener is replaced on every bind, so results always go into the bean this row
        // currently shows.
        multiRecycleView.setOnShowResultListener(new MultiSkuRecycleView.OnShowResultListener() {
            @Override
            public void onShowResult() {
                item.setProperties(multiRecycleView.getChooseData());
                onGetSkuListener.onGetSku(getData());
            }

            @Override
            public void onItemCustom(int position) {
                onGetSkuListener.onItemCustom(item.getCat(), position, item);
            }
        });
        helper.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAdd == 0) {
                    ToastUtil.showShort(BaseApplication.getInstance(), "改商品已绑定店铺，不可调整一级属性");
                    return;
                }
                int position = helper.getAdapterPosition();
                // A row that is being removed or not yet laid out has no position, and the tap is
                // ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removal runs before the callbacks, so onGetSku receives the list without the
                // deleted group.
                remove(position);
                onGetSkuListener.onRemoveSku(item.getCat());
                onGetSkuListener.onGetSku(getData());
            }
        });
        multiRecycleView.showMultiData(item.getProperties(), helper.getAdapterPosition());
    }

    public interface OnGetSkuListener {
        void onGetSku(List<ProductSkuBean.PropertiesBean> data);

        void onRemoveSku(int cat);

        /**
         * cat identifies the group, position the option within it, and bean is the whole group.
         */
        void onItemCustom(int cat, int position, ProductSkuBean.PropertiesBean bean);
    }

    public void setOnGetSkuListener(OnGetSkuListener onGetSkuListener) {
        this.onGetSkuListener = onGetSkuListener;
    }

    public void setCanAdd(int canAdd) {
        this.canAdd = canAdd;
    }
}

/*
 * Binds each discount promotion to a row with an expandable action menu. Cover, name and prices
 * come from getProduct, while counts, participant cap, validity period and online state come from
 * getPromotion. The layoutPosition field records the row last opened, and each item's select flag
 * controls whether its action panels show. The two more buttons open, switch or toggle a row,
 * clearing the recorded row before marking another. Every other action first closes the recorded
 * row, then reports a type code to the listener set through setOnHandlerListener.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ShopProductDisCountBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

public class ShopProductDisCountAdapter extends BaseQuickAdapter<ShopProductDisCountBean.ListBean, BaseViewHolder> {

    /**
     * Receives every action tap and is called directly, so it must be set before rows can be
     * tapped.
     */
    OnHandlerListener onHandlerListener;
    /**
     * Adapter position of the row last opened by a more button, or -1 when none is recorded. It is
     * checked against getData().size() before use, because the list may have shrunk since it was
     * recorded.
     */
    private int layoutPosition = -1;

    public ShopProductDisCountAdapter(int layoutResId, @Nullable List<ShopProductDisCountBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopProductDisCountBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getProduct().getCover(), imageView);
        helper.setText(R.id.txt_product_name, item.getProduct().getName());
        helper.setText(R.id.txt_product_price, item.getProduct().getPriceText());
        helper.setText(R.id.txt_product_desc, "库存：" + item.getPromotion().getStorage() + "     " + "销量：" + item.getPromotion().getSaleCount() + "     " + "浏览量：" + item.getPromotion().getVisitCount());
        helper.setText(R.id.txt_price_tmall, CommonUtils.isZeroStr(item.getProduct().getTmallPrice()) ? "天猫:暂无" : "天猫:\u00a5" + CommonUtils.strToDecimal(item.getProduct().getTmallPrice()));
        helper.setText(R.id.txt_price_jd, CommonUtils.isZeroStr(item.getProduct().getJdPrice()) ? "京东:暂无" : "京东:\u00a5" + CommonUtils.strToDecimal(item.getProduct().getJdPrice()));
        // Shows the promotion's maximum participant count with a person unit; the next line shows
        // its begin and end time texts joined by a hyphen.
        helper.setText(R.id.txt_discount_num, "最大参与人数：" + item.getPromotion().getMaxApply() + "人");
        helper.setText(R.id.txt_discount_time, "有效期：" + item.getPromotion().getBeginTimeText() + "-" + item.getPromotion().getEndTimeText());
        // The offline marker shows for any nonzero offline value, and the out-of-stock marker only
        // for an online promotion with zero storage.
        helper.setGone(R.id.txt_product_line, item.getPromotion().getOffline() != 0);
        helper.setGone(R.id.txt_product_sku, item.getPromotion().getOffline() == 0 && item.getPromotion().getStorage() == 0);
        // The two conditions are complementary, so exactly one handle group stays in layout:
        // ll_handle_online when offline is 0, ll_handle_offline otherwise.
        helper.setGone(R.id.ll_handle_online, item.getPromotion().getOffline() == 0);
        helper.setGone(R.id.ll_handle_offline, item.getPromotion().getOffline() != 0);
        // setVisible switches between visible and invisible, so hidden panels and arrows still
        // keep their space; all four follow the select flag that the more buttons set.
        helper.setVisible(R.id.ll_handle1, item.isSelect());
        helper.setVisible(R.id.ll_handle2, item.isSelect());
        helper.setVisible(R.id.img_arrow1, item.isSelect());
        helper.setVisible(R.id.img_arrow2, item.isSelect());
        // Each action handler first clears the recorded row, resets layoutPosition to -1 and
        // redraws the list, then reports (promotionId, itemId, type, productId, offline). Type
        // codes: 0 row body, 1 offline or online, 2 either set button, 3 share, 4 delete, 5 edit.
        helper.getView(R.id.rl_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutPosition != -1 && layoutPosition < getData().size()) {
                    getData().get(layoutPosition).setSelect(false);
                    layoutPosition = -1;
                    notifyDataSetChanged();
                }
                onHandlerListener.onHandle(item.getPromotion().getPromotionId(), item.getPromotion().getItemId(), 0, item.getProduct().getProductId(), item.getPromotion().getOffline());
            }
        });
        //offline
        helper.getView(R.id.txt_product_offline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutPosition != -1 && layoutPosition < getData().size()) {
                    getData().get(layoutPosition).setSelect(false);
                    layoutPosition = -1;
                    notifyDataSetChanged();
                }
                // Both this and the online button send type 1; only the offline value passed with
                // it differs between promotions.
                onHandlerListener.onHandle(item.getPromotion().getPromotionId(), item.getPromotion().getItemId(), 1, item.getProduct().getProductId(), item.getPromotion().getOffline());
            }
        });
        //online
        helper.getView(R.id.txt_product_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutPosition != -1 && layoutPosition < getData().size()) {
                    getData().get(layoutPosition).setSelect(false);
                    layoutPosition = -1;
                    notifyDataSetChanged();
                }
                onHandlerListener.onHandle(item.getPromotion().getPromotionId(), item.getPromotion().getItemId(), 1, item.getProduct().getProductId(), item.getPromotion().getOffline());
            }
        });
        //set1
        helper.getView(R.id.txt_product_set1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutPosition != -1 && layoutPosition < getData().size()) {
                    getData().get(layoutPosition).setSelect(false);
                    layoutPosition = -1;
                    notifyDataSetChanged();
                }
                onHandlerListener.onHandle(item.getPromotion().getPromotionId(), item.getPromotion().getItemId(), 2, item.getProduct().getProductId(), item.getPromotion().getOffline());
            }
        });
        //set2
        helper.getView(R.id.txt_product_set2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutPosition != -1 && layoutPosition < getData().size()) {
                    getData().get(layoutPosition).setSelect(false);
                    layoutPosition = -1;
                    notifyDataSetChanged();
                }
                onHandlerListener.onHandle(item.getPromotion().getPromotionId(), item.getPromotion().getItemId(), 2, item.getProduct().getProductId(), item.getPromotion().getOffline());
            }
        });
        //edit
        helper.getView(R.id.txt_product_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutPosition != -1 && layoutPosition < getData().size()) {
                    getData().get(layoutPosition).setSelect(false);
                    layoutPosition = -1;
                    notifyDataSetChanged();
                }
                onHandlerListener.onHandle(item.getPromotion().getPromotionId(), item.getPromotion().getItemId(), 5, item.getProduct().getProductId(), item.getPromotion().getOffline());
            }
        });
        //更多
        helper.getView(R.id.img_handle1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First open: marks this item selected, records its current adapter position and
                // redraws only that row.
                if (layoutPosition == -1) {
                    item.setSelect(true);
                    layoutPosition = helper.getAdapterPosition();
                    notifyItemChanged(layoutPosition);
                } else {
                    // Another row is recorded: clear it if it is still in range, mark this item,
                    // record its position and redraw everything. For example, with row 2 open,
                    // tapping more on row 5 collapses row 2, expands row 5 and sets layoutPosition
                    // to 5.
                    if (layoutPosition != helper.getAdapterPosition()) {
                        if (layoutPosition < getData().size()) {
                            getData().get(layoutPosition).setSelect(false);
                        }
                        item.setSelect(true);
                        layoutPosition = helper.getAdapterPosition();
                        notifyDataSetChanged();
                    } else {
                        if (layoutPosition == helper.getAdapterPosition()) {
                            item.setSelect(!item.isSelect());
                            notifyItemChanged(layoutPosition);
                        }
                    }
                }
            }
        });
        //share
        helper.getView(R.id.txt_product_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutPosition != -1 && layoutPosition < getData().size()) {
                    getData().get(layoutPosition).setSelect(false);
                    layoutPosition = -1;
                    notifyDataSetChanged();
                }
                onHandlerListener.onHandle(item.getPromotion().getPromotionId(), item.getPromotion().getItemId(), 3, item.getProduct().getProductId(), item.getPromotion().getOffline());
            }
        });
        //delete
        helper.getView(R.id.txt_product_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutPosition != -1 && layoutPosition < getData().size()) {
                    getData().get(layoutPosition).setSelect(false);
                    layoutPosition = -1;
                    notifyDataSetChanged();
                }
                // Delete reports type 4; the adapter's data is not changed here.
                onHandlerListener.onHandle(item.getPromotion().getPromotionId(), item.getPromotion().getItemId(), 4, item.getProduct().getProductId(), item.getPromotion().getOffline());
            }
        });
        //更多
        helper.getView(R.id.img_handle2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same open, switch and toggle logic as the first more button, so either arrow
                // drives the same menu state.
                if (layoutPosition == -1) {
                    item.setSelect(true);
                    layoutPosition = helper.getAdapterPosition();
                    notifyItemChanged(layoutPosition);
                } else {
                    if (layoutPosition != helper.getAdapterPosition()) {
                        if (layoutPosition < getData().size()) {
                            getData().get(layoutPosition).setSelect(false);
                        }
                        item.setSelect(true);
                        layoutPosition = helper.getAdapterPosition();
                        notifyDataSetChanged();
                    } else {
                        if (layoutPosition == helper.getAdapterPosition()) {
                            item.setSelect(!item.isSelect());
                            notifyItemChanged(layoutPosition);
                        }
                    }
                }
            }
        });

    }

    public void setOnHandlerListener(OnHandlerListener listener) {
        onHandlerListener = listener;
    }

    /**
     * Implemented by the hosting screen; type carries the action code listed for the click
     * handlers, and offline is the promotion's current flag.
     */
    public interface OnHandlerListener {
        void onHandle(int promotionId, int itemId, int type, int productId, int offline);
    }


}

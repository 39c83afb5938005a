/*
 * Requests the tag list for a shop, optionally narrowed to one card, and passes the returned tags
 * to the view.
 */
package net.melvelin.mall.presenter;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.contract.IBusinessCardTagsContract;
import net.melvelin.mall.model.bean.CardTagsBean;
import net.melvelin.mall.model.http.BusinessCardTagsHttp;

public class BusinessCardTagsPresenter extends IBusinessCardTagsContract.Presenter implements IBusinessCardTagsContract.Model {

    BusinessCardTagsHttp mBusinessCardTagsHttp = new BusinessCardTagsHttp();

    @Override
    public void getCardTags(int shop_id, int card_id) {
        Map<String, Integer> data = new HashMap<>();
        // card_id -1 means no card yet, so only the shop is sent. For example, (5, -1) sends
        // {shop_id=5}, while (5, 8) sends {card_id=8, shop_id=5}.
        if (card_id != -1) {
            data.put("card_id", card_id);
        }
        data.put("shop_id", shop_id);
        mBusinessCardTagsHttp.setOnCallbackListener(this);
        mBusinessCardTagsHttp.getCardTags(getView(), this, data);
    }

    @Override
    public void setCardTags(CardTagsBean data) {
        getView().setCardTags(data.getTags());
    }
}

/*
 * Shows grouped card tags in a list and tracks how many items are selected against a limit of 3
 * shown in the title. Tags come from the "tagsData" JSON extra or, when that is empty, from the
 * presenter using shop_id and card_id. Both routes end in setCardTags, which also pre-selects
 * items named in the "tags" extra. The adapter reports changes through onGetTags, and confirming
 * returns the whole tag tree and the selected items as JSON.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.CardTagAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IBusinessCardTagsContract;
import net.melvelin.mall.model.bean.CardTagsBean;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.presenter.BusinessCardTagsPresenter;
import net.melvelin.mall.utils.CommonUtils;

@CreatePresenterAnnotation(BusinessCardTagsPresenter.class)
public class BusinessCardTagsActivity extends CommonMvpActivity<IBusinessCardTagsContract.View, IBusinessCardTagsContract.Presenter> implements IBusinessCardTagsContract.View, CardTagAdapter.OnGetTagsListener {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.recycler_view_tag)
    RecyclerView mRecyclerViewTag;
    /**
     * Holds the list shown on screen; confirming reads selections back from its data, not from
     * tagsBeans.
     */
    CardTagAdapter cardTagAdapter;
    List<CardTagsBean.TagsBean> tagsBeans = new ArrayList<>();
    /**
     * shop_id defaults to 0 and card_id to -1 when the extras are absent.
     */
    int shop_id = 0;
    private String tagsData = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_business_card_tags;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        shop_id = getIntent().getIntExtra("shop_id", 0);
        tagsData = getIntent().getStringExtra("tagsData");
        tagStr = getIntent().getStringExtra("tags");
        card_id = getIntent().getIntExtra("card_id", -1);
        mTxtTitle.setText("标签（0/3）");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("确定");
        List<CardTagsBean.TagsBean> mData = new ArrayList<>();
        cardTagAdapter = new CardTagAdapter(R.layout.item_list_multi_flow, mData);
        mRecyclerViewTag.setLayoutManager(new LinearLayoutManager(this));
        cardTagAdapter.setOnGetTagsListener(this);
        mRecyclerViewTag.setAdapter(cardTagAdapter);

    }

    @Override
    protected void initData() {
        // Non-empty JSON skips the presenter call. It is parsed in the same shape that confirm
        // writes under "tagsData", so the selected flags stored in it are restored.
        if (TextUtils.isEmpty(tagsData)) {
            getMvpPresenter().getCardTags(shop_id,card_id);
        } else {
            List<CardTagsBean.TagsBean> bean = new Gson().fromJson(tagsData, new TypeToken<List<CardTagsBean.TagsBean>>() {
            }.getType());
            setCardTags(bean);
        }
    }

    /**
     * Recounts the items with selected == 1 across all groups each time the adapter reports a
     * change, and updates the title count.
     */
    @Override
    public void onGetTags(List<CardTagsBean.TagsBean> tagsBeans) {
        this.tagsBeans.clear();
        this.tagsBeans.addAll(tagsBeans);
        List<ChooseBean> beans = new ArrayList<>();
        for (int i = 0; i < tagsBeans.size(); i++) {
            CardTagsBean.TagsBean tagsBean = tagsBeans.get(i);
            List<ChooseBean> itemBeans = tagsBean.getItems();
            for (int j = 0; j < itemBeans.size(); j++) {
                if (itemBeans.get(j).getSelected() == 1) {
                    beans.add(itemBeans.get(j));
                }
            }
        }
        mTxtTitle.setText("标签（" + beans.size() + "/3）");
        // Sets the flag and redraws the whole list only when the fewer-than-3 state flips. For
        // example, going from 2 to 3 selections passes false, while moving between 1 and 2 changes
        // nothing.
        if (cardTagAdapter.isInvalid() != beans.size() < 3) {
            cardTagAdapter.setItemClickInvalid(beans.size() < 3);
            cardTagAdapter.notifyDataSetChanged();
        }
    }

    String tagStr = "";

    @Override
    public void setCardTags(List<CardTagsBean.TagsBean> tagsBeans) {
        this.tagsBeans.clear();
        this.tagsBeans.addAll(tagsBeans);
        List<ChooseBean> beans = new ArrayList<>();
        List<String> stags = new ArrayList<>();
        // An empty "tags" extra leaves stags empty, so nothing is pre-selected and only flags
        // already set are counted.
        if (!TextUtils.isEmpty(tagStr)) {
            stags.clear();
            stags.addAll(CommonUtils.stringToList(tagStr, ","));
        }
        for (int i = 0; i < tagsBeans.size(); i++) {
            CardTagsBean.TagsBean tagsBean = tagsBeans.get(i);
            List<ChooseBean> itemBeans = tagsBean.getItems();
            for (int j = 0; j < itemBeans.size(); j++) {
                // Matches on the item's type turned into a string. This only sets selection and
                // never clears an item that is already selected.
                if (stags.size()>0&&stags.contains(itemBeans.get(j).getType() + "")) {
                    itemBeans.get(j).setSelected(1);
                }
                if (itemBeans.get(j).getSelected() == 1) {
                    beans.add(itemBeans.get(j));
                }
            }
        }
        mTxtTitle.setText("已选（" + beans.size() + "/3）");
        // The flag is set before setNewData so the new list is drawn with it already applied.
        cardTagAdapter.setItemClickInvalid(beans.size() < 3);
        cardTagAdapter.setNewData(tagsBeans);
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                // Shadows the field and reads the adapter's current data, which carries the
                // selections made by tapping.
                List<CardTagsBean.TagsBean> tagsBeans = cardTagAdapter.getData();
                List<ChooseBean> beans = new ArrayList<>();
                for (int i = 0; i < tagsBeans.size(); i++) {
                    CardTagsBean.TagsBean tagsBean = tagsBeans.get(i);
                    List<ChooseBean> itemBeans = tagsBean.getItems();
                    for (int j = 0; j < itemBeans.size(); j++) {
                        if (itemBeans.get(j).getSelected() == 1) {
                            beans.add(itemBeans.get(j));
                        }
                    }
                }
                Intent intent = new Intent();
                // tagsData holds every group with its selected flags; chooseData holds only the
                // selected items.
                intent.putExtra("tagsData", new Gson().toJson(tagsBeans));
                intent.putExtra("chooseData", new Gson().toJson(beans));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private int card_id = -1;
}

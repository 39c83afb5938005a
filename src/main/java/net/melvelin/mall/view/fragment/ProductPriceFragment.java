/*
 * Shows a product's specification groups and a price for every combination of the selected
 * options. initView reads the product id and sets up the two lists. initData asks the presenter
 * for SKU data. setProSkuData keeps only the selected options of each group, shows them in the
 * upper list and passes them to onGetSku. onGetSku builds the option combinations off the main
 * thread and copies price and group price onto them from the SKU list by index. It then puts the
 * results into the lower list on the main thread.
 */
package net.melvelin.mall.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ProductPriceProperAdapter;
import net.melvelin.mall.adapter.ProductPriceSkuAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IProductPriceContract;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.ProductPropertiesBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.presenter.ProductPricePresenter;

@CreatePresenterAnnotation(ProductPricePresenter.class)
public class ProductPriceFragment extends CommonMvpFragment<IProductPriceContract.View, IProductPriceContract.Presenter> implements IProductPriceContract.View {


    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.recycler_view_sku)
    RecyclerView mRecyclerViewSku;
    @BindView(R.id.recycler_view_proper)
    RecyclerView mRecyclerViewProper;
    ProductPriceSkuAdapter productPriceSkuAdapter;
    ProductPriceProperAdapter productPriceProperAdapter;
    /**
     * Backing list of the lower adapter; it is refilled in place rather than replaced so the
     * adapter keeps seeing the same list object.
     */
    List<ProductPropertiesBean> properBeans=new ArrayList<>();
    /**
     * Starts as "0" but is overwritten in initView from the activity intent before initData uses
     * it.
     */
    private String product_id="0";
    /**
     * Prices per SKU; setProSkuData appends to it, so repeated deliveries accumulate entries.
     */
    List<ProductSkuBean.SkuBean> skuBeans=new ArrayList<>();

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_product_price;
    }

    @Override
    protected void initView() {
        // The id comes from the hosting activity's intent extra "product_id", so this fragment
        // depends on that activity having set it.
        product_id=getActivity().getIntent().getStringExtra("product_id");
        initRecycleView();
    }

    private void initRecycleView() {
        //规格
        List<ProductSkuBean.PropertiesBean> selectBeen=new ArrayList<>();
        // Starts empty; setProSkuData later supplies the filtered groups through setNewData.
        productPriceSkuAdapter=new ProductPriceSkuAdapter(R.layout.item_list_product_price_sku,selectBeen);
        mRecyclerViewSku.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewSku.setAdapter(productPriceSkuAdapter);
        //属性
        productPriceProperAdapter=new ProductPriceProperAdapter(R.layout.item_list_properties_price_result,properBeans);
        mRecyclerViewProper.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewProper.setAdapter(productPriceProperAdapter);

    }

    @Override
    protected void initData() {
        // Relies on product_id having been set in initView.
        getMvpPresenter().getProSkuData(product_id);
    }

    @Override
    public void setProSkuData(ProductSkuBean data) {
        // tempList holds one entry per property group, each reduced to its selected options.
        List<ProductSkuBean.PropertiesBean> tempList = getSelectedSkuBean(data.getProperties() );
        skuBeans.addAll(data.getSku());
        mTxtTip.setVisibility(android.view.View.VISIBLE);
        // Because tempList keeps every group even when nothing in it is selected, the empty view
        // appears only when the data has no property groups at all.
        mLayoutEmpty.setVisibility(tempList.size() > 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        if(tempList.size()>0){
            productPriceSkuAdapter.setNewData(tempList);
            // The adapter's own data is passed on, so onGetSku works from what the upper list now
            // shows.
            onGetSku(productPriceSkuAdapter.getData());
        }
    }

    /**
     * Recomputes the lower price list from the given groups; the heavy part runs on a new thread
     * and only the list swap and notify happen on the main thread.
     */
    public void onGetSku(final List<ProductSkuBean.PropertiesBean> params) {
        final List<ProductSkuBean.PropertiesBean> tempList = getSelectedSkuBean(params);
        final List<ProductPropertiesBean> newBeans = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                newBeans.clear();
                if (tempList.size() > 0) {
                    newBeans.addAll(getPropertiesData(tempList));
                }
                //翻转数据
                Collections.reverse(skuBeans);
                // Sku i is paired with combination i, as far as both lists go.
                for (int i = 0; i < skuBeans.size() && i < newBeans.size(); i++) {
                    ProductSkuBean.SkuBean skuBean = skuBeans.get(i);
                    ProductPropertiesBean itemBean = newBeans.get(i);
                    itemBean.setPrice(skuBean.getPrice());
                    itemBean.setGroupPrice(skuBean.getGroupPrice());
                }
                // No item is ever emitted; completion alone triggers the update below.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread, where it is allowed to touch the adapter's
                        // list.
                        properBeans.clear();
                        properBeans.addAll(newBeans);
                        productPriceProperAdapter.notifyDataSetChanged();
                    }
                });


    }

    /**
     * Copies each group's cat and desc into a new bean and keeps only the choices whose isSelect
     * is true. A group with nothing selected keeps an empty list, so the result has the same
     * length as the input.
     */
    private List<ProductSkuBean.PropertiesBean> getSelectedSkuBean(List<ProductSkuBean.PropertiesBean> mProperties) {
        List<ProductSkuBean.PropertiesBean> tempList = new ArrayList<>();
        for (int i = 0; i < mProperties.size(); i++) {
            ProductSkuBean.PropertiesBean itemSkuBean = new ProductSkuBean.PropertiesBean();
            itemSkuBean.setCat(mProperties.get(i).getCat());
            itemSkuBean.setDesc(mProperties.get(i).getDesc());
            List<ChooseBean> mPropertiesBeen = new ArrayList<>();
            List<ChooseBean> properties = mProperties.get(i).getProperties();
            for (int j = 0; j < properties.size(); j++) {
                ChooseBean item = properties.get(j);
                if (item.isSelect()) {
                    mPropertiesBeen.add(item);
                }
            }
            itemSkuBean.setProperties(mPropertiesBeen);
            tempList.add(itemSkuBean);
        }
        return tempList;
    }

    /**
     * Builds the cross product of the selected options in group order. Example: cat 1 with Red
     * (type 3) and Blue (type 4), then cat 2 with S (type 7), gives "Red+S" with "1:3-2:7" and
     * "Blue+S" with "1:4-2:7"; the last two constructor arguments are left empty.
     */
    private List<ProductPropertiesBean> getPropertiesData(List<ProductSkuBean.PropertiesBean> mProperties) {
        List<ProductPropertiesBean> result = new ArrayList<>();
        //找到第一组被选的规格数据
        int cat = 0;
        int position = 0;
        List<ChooseBean> selectdList = mProperties.get(position).getProperties();
        // Moves to the first group that has a selected option, stopping at the last group even if
        // it has none.
        while (position < (mProperties.size() - 1) && !isSelectData(selectdList)) {
            position++;
            selectdList = mProperties.get(position).getProperties();
        }
        cat = mProperties.get(position).getCat();
        for (ChooseBean bean : selectdList) {
            ProductPropertiesBean skuResultBean = new ProductPropertiesBean(bean.getTypeText(), cat + ":" + bean.getType(),
                    "", "");
            result.add(skuResultBean);
        }
        for (int i = position + 1; i < mProperties.size(); i++) {
            List<ProductPropertiesBean> tempList = new ArrayList<>();
            tempList.addAll(result);
            List<ChooseBean> tempselectdList = mProperties.get(i).getProperties();
            int cat1 = mProperties.get(i).getCat();
            // A later group with no selection is skipped, leaving the combinations built so far
            // unchanged.
            if (isSelectData(tempselectdList)) {
                result.clear();
                for (ProductPropertiesBean temp : tempList) {
                    for (ChooseBean tempBean : tempselectdList) {
                        ProductPropertiesBean skuResultBean = new ProductPropertiesBean(temp.getName() + "+" + tempBean.getTypeText(),
                                temp.getProperties() + "-" + cat1 + ":" + tempBean.getType(), "", "");
                        result.add(skuResultBean);
                    }
                }
            }
        }
        return result;
    }

    /**
     * True as soon as one entry is selected; an empty list gives false.
     */
    private boolean isSelectData(List<ChooseBean> data) {
        for (ChooseBean bean : data) {
            if (bean.isSelect()) {
                return true;
            }
        }
        return false;
    }
}

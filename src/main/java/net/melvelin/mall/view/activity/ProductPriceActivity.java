/*
 * Shows a price table for one product. initView reads the product id, initData asks the presenter
 * for SKU data, and the presenter's call to setProSkuData delivers it. Each category is cut down
 * to its selected choices and shown in the SKU list. onGetSku then builds every combination of
 * selected choices across categories on a background thread and pairs those combinations by
 * position with the reversed SKU price list. On the main thread, the result replaces the contents
 * of properBeans and the properties adapter is notified.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IProductPriceContract;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.ProductPropertiesBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.presenter.ProductPricePresenter;

@CreatePresenterAnnotation(ProductPricePresenter.class)
public class ProductPriceActivity extends CommonMvpActivity<IProductPriceContract.View, IProductPriceContract.Presenter>
        implements IProductPriceContract.View {
    /**
     * Replaced in initView by the intent extra "product_id" and passed to the presenter in
     * initData, so initView has to run before initData.
     */
    private String product_id = "0";
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;

    /**
     * Price rows from the server, appended by setProSkuData. onGetSku reverses this list in place
     * and then reads it by index.
     */
    List<ProductSkuBean.SkuBean> skuBeans = new ArrayList<>();
    /**
     * The same list instance the properties adapter was built with. onGetSku refills it rather
     * than replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    List<ProductPropertiesBean> properBeans = new ArrayList<>();

    @BindView(R.id.recycler_view_sku)
    RecyclerView mRecyclerViewSku;
    @BindView(R.id.recycler_view_proper)
    RecyclerView mRecyclerViewProper;

    ProductPriceProperAdapter productPriceProperAdapter;
    ProductPriceSkuAdapter productPriceSkuAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_product_price;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        product_id = getIntent().getStringExtra("product_id");
        mTxtTitle.setText("价格一览");

        initRecycleView();
    }

    private void initRecycleView() {
        List<ProductSkuBean.PropertiesBean> list = new ArrayList<>();
        // Starts with an empty list. setProSkuData fills it through setNewData once the server
        // data arrives.
        productPriceSkuAdapter = new ProductPriceSkuAdapter(R.layout.item_list_product_price_sku, list);
        mRecyclerViewSku.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSku.setAdapter(productPriceSkuAdapter);

        productPriceProperAdapter = new ProductPriceProperAdapter(R.layout.item_list_properties_price_result, properBeans);
        mRecyclerViewProper.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewProper.setAdapter(productPriceProperAdapter);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getProSkuData(product_id);
    }

    @Override
    public void setProSkuData(ProductSkuBean data) {
        // Holds one entry per category, whether or not that category has a selection. The empty
        // layout therefore appears only when the server returns no categories at all.
        List<ProductSkuBean.PropertiesBean> propBeans = getSelectedSkuBean(data.getProperties());
        skuBeans.addAll(data.getSku());

        mTxtTip.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(propBeans.size() > 0 ? View.GONE : View.VISIBLE);

        if (propBeans.size() > 0) {
            productPriceSkuAdapter.setNewData(propBeans);
            // Combinations are built from the list the SKU adapter now shows. The adapter does not
            // touch the raw server data.
            onGetSku(productPriceSkuAdapter.getData());
        }
    }

    public void onGetSku(List<ProductSkuBean.PropertiesBean> response) {
        // Filters again. Input that is already filtered comes back with the same choices, in new
        // wrapper objects.
        List<ProductSkuBean.PropertiesBean> properties = getSelectedSkuBean(response);
        List<ProductPropertiesBean> result = new ArrayList<>();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // getPropertiesData reads index 0 unconditionally, so an empty category list must
                // not reach it.
                if (properties.size() > 0) {
                    result.addAll(getPropertiesData(properties));
                }

                // The i-th combination takes the price and group price of the i-th SKU after the
                // reversal. For example, with three combinations and two SKUs, the third
                // combination gets no price copied.
                Collections.reverse(skuBeans);
                for (int i = 0; i < skuBeans.size() && i < result.size(); i++) {
                    ProductSkuBean.SkuBean skuBean = skuBeans.get(i);
                    ProductPropertiesBean sBean = result.get(i);
                    sBean.setPrice(skuBean.getPrice());
                    sBean.setGroupPrice(skuBean.getGroupPrice());
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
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
                // Runs on the main thread. It swaps the list contents in place so that the
                // adapter's reference stays valid.
                properBeans.clear();
                properBeans.addAll(result);
                productPriceProperAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取选中的数据
     */
    private List<ProductSkuBean.PropertiesBean> getSelectedSkuBean(List<ProductSkuBean.PropertiesBean> data) {
        // Builds new category objects that keep cat and desc and only the selected ChooseBean
        // instances. A category with nothing selected is kept with an empty list, and the input
        // list is left unchanged.
        List<ProductSkuBean.PropertiesBean> propBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ProductSkuBean.PropertiesBean pBean = new ProductSkuBean.PropertiesBean();
            pBean.setCat(data.get(i).getCat());
            pBean.setDesc(data.get(i).getDesc());

            List<ChooseBean> chooseBeans = new ArrayList<>();
            List<ChooseBean> beans = data.get(i).getProperties();
            for (int j = 0; j < beans.size(); j++) {
                ChooseBean chooseBean = beans.get(j);
                if (chooseBean.isSelect()) {
                    chooseBeans.add(chooseBean);
                }
            }
            pBean.setProperties(chooseBeans);
            propBeans.add(pBean);
        }
        return propBeans;
    }

    /**
     * 处理选中的数据生成对应的属性和规格参数数据
     */
    private List<ProductPropertiesBean> getPropertiesData(List<ProductSkuBean.PropertiesBean> selectedSkuData) {
        List<ProductPropertiesBean> propertiesBeans = new ArrayList<>();
        // Advances to the first category that has a selection. If no category has one, index stops
        // at the last category, whose empty choices produce no rows.
        int index = 0;
        List<ChooseBean> chooseBeans = selectedSkuData.get(index).getProperties();
        for (; index < selectedSkuData.size() - 1; index++) {
            if (!isSelectData(chooseBeans)) {
                chooseBeans = selectedSkuData.get(index + 1).getProperties();
            } else {
                break;
            }
        }

        int cat = selectedSkuData.get(index).getCat();
        for (ChooseBean chooseBean : chooseBeans) {
            // Name is the choice's display text, and the key is "cat:type". For example, cat 1
            // with selected Red (type 10) and Blue (type 11) gives ("Red", "1:10") and ("Blue",
            // "1:11").
            ProductPropertiesBean propertiesBean = new ProductPropertiesBean(chooseBean.getTypeText(), cat + ":" + chooseBean.getType(), "", "");
            propertiesBeans.add(propertiesBean);
        }

        // index下一个开始判断，因为上面已经判断过一层
        // 每次循环判断当前层下面是否有选中
        for (index = index + 1; index < selectedSkuData.size(); index++) {
            // Snapshot of the rows so far, since propertiesBeans is cleared before it is rebuilt.
            // Continuing the example, cat 2 with selected S (type 20) turns the rows into
            // ("Red+S", "1:10-2:20") and ("Blue+S", "1:11-2:20").
            List<ProductPropertiesBean> tempBeans = new ArrayList<>();
            tempBeans.addAll(propertiesBeans);
            List<ChooseBean> currentBeans = selectedSkuData.get(index).getProperties();
            int currentCat = selectedSkuData.get(index).getCat();
            // 如果有选中的，下一层需要考虑有几个选中的，
            // 如果两个以上选中的，都放入PropertiesBeans,用tempBeans keep住了上次的数据
            if (isSelectData(currentBeans)) {
                // Cross product of the previous rows with this category's choices, so the row
                // count is multiplied by the number of choices. A category without a selection
                // leaves the rows as they were.
                propertiesBeans.clear();
                for (ProductPropertiesBean tempBean : tempBeans) {
                    for (ChooseBean currentBean : currentBeans) {
                        ProductPropertiesBean propertiesBean = new ProductPropertiesBean(
                                tempBean.getName() + "+" + currentBean.getTypeText(),
                                tempBean.getProperties() + "-" + currentCat + ":" + currentBean.getType(), "", "");
                        propertiesBeans.add(propertiesBean);
                    }
                }
            }
        }
        return propertiesBeans;
    }

    /**
     * 是否有被选中过
     */
    private boolean isSelectData(List<ChooseBean> chooseBeans) {
        // Returns true at the first selected choice. It returns false for an empty list.
        boolean isSelect = false;
        for (ChooseBean chooseBean : chooseBeans) {
            if (chooseBean.isSelect()) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Bound to the back image; closes the screen.
        finish();
    }

}

/*
 * Lets the user set a stock count for every combination of selected product properties and send it
 * to the presenter, optionally followed by a listing request. initData asks the presenter for the
 * item's detail, and setStockDetail receives the reply. That reply is passed to onGetSku, which
 * narrows each property category to its selected choices, builds their cross product as rows in
 * properBeans, and fills stockCache (row index to stock text). The adapter edits that cache, the
 * batch dialog overwrites it for every row, and toSubmit reads it back and sends rows and stocks
 * to the presenter as JSON. The presenter answers through setStockData and, when listing was
 * requested, setProLineData; each of these ends the screen with RESULT_OK.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.StockProperAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IStockUpdateContract;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.StockUpdateBean;
import net.melvelin.mall.presenter.StockUpdatePresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.StockDialog;

@CreatePresenterAnnotation(StockUpdatePresenter.class)
public class StockUpdateActivity extends CommonMvpActivity<IStockUpdateContract.View, IStockUpdateContract.Presenter> implements IStockUpdateContract.View{
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.mBtnSubmit)
    Button mBtnSubmit;

    @BindView(R.id.recycler_view_proper)
    RecyclerView mRecyclerViewProper;


    /**
     * Rows shown by the adapter, one per combination of selected choices; the adapter is built on
     * this same list, so it is cleared and refilled in place rather than replaced.
     */
    List<StockUpdateBean> properBeans = new ArrayList<>();
    /**
     * Stock text per row, keyed by the row's index in properBeans; toSubmit swaps in the adapter's
     * cache before reading it.
     */
    private SparseArray<String>  stockCache = new SparseArray<>();
    StockProperAdapter  stockProperAdapter;
    /**
     * Category ids of the received property categories as strings, appended on each detail
     * response.
     */
    private List<String> selectList = new ArrayList<>();

    /**
     * These ids are read from the launching intent in initView and are 0 when absent. item_id goes
     * to the detail, stock and listing calls, and promotionId goes only to the listing call when
     * intentType is 1.
     */
    private int item_id = 0;
    private int intentType = 0;
    private int promotionId = 0;
    @Override
    public int setLayoutId() {
        return R.layout.activity_stock_update;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        item_id         = getIntent().getIntExtra("item_id", 0);
        promotionId         = getIntent().getIntExtra("promotionId", 0);
        intentType      = getIntent().getIntExtra("intentType", 0);
        mTxtTitle.setText("库存设置");
        initRecycleView();
    }

    private void initRecycleView(){
        stockProperAdapter = new StockProperAdapter(R.layout.item_list_stock_result,properBeans);
        mRecyclerViewProper.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewProper.setAdapter(stockProperAdapter);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getStockDetail(item_id);
    }

    /**
     * Set when the detail response carried stock entries, so the next onGetSku seeds stockCache
     * from those entries; onGetSku clears it, so later passes use the rows' own storage.
     */
    private boolean isFirst = false;
    List<ProductSkuBean.StocksBean> stockBeans = new ArrayList<>();
    @Override
    public void setStockDetail(ProductSkuBean productSkuBean) {
        List<ProductSkuBean.PropertiesBean> beans = productSkuBean.getProperties();
        // The submit button appears only when there is at least one property category.
        mBtnSubmit.setVisibility(beans.size()>0?View.VISIBLE:View.GONE);
        stockBeans.addAll(productSkuBean.getStocks());
        if(stockBeans.size()>0){
           isFirst = true;
        }
        // Without categories no rows are built, so the list stays empty.
        if(beans.size()>0){
            for( ProductSkuBean.PropertiesBean bean:beans){
                selectList.add(""+bean.getCat());
            }
            onGetSku(beans);
        }
    }

    @OnClick({R.id.img_back, R.id.mBtnSubmit,R.id.btn_save_online,R.id.txt_stock_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_stock_batch:
                // Batch entry: the dialog's text becomes the stock of every current row, replacing
                // per-row values; with 3 rows and "50" the cache becomes {0:"50", 1:"50", 2:"50"}.
                DialogUtils.showStockDialog(this, new StockDialog.OnHandleListener() {
                    @Override
                    public void confirm(String txt) {
                        // 赋值库存
                        stockCache.clear();
                        for(int i=0;i<properBeans.size();i++){
                            stockCache.put(i, txt);//put到map，设置对应索引的库存
                        }
                        stockProperAdapter.setStockCache(stockCache);
                        stockProperAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.mBtnSubmit:
                toSubmit(false);
                break;
            case R.id.btn_save_online:
                toSubmit(true);
                break;
        }
    }

    private void toSubmit(boolean needProLine){
        List<StockUpdateBean> list = new ArrayList<>();
        // The adapter holds the user's edits, so its cache is read back before the payload is
        // built.
        stockCache = stockProperAdapter.getStockCache();

        for(int i =0 ;i<properBeans.size();i++){
            // SparseArray.get returns null for an index with no entry, so such a row carries a
            // null stock.
            StockUpdateBean bean = new StockUpdateBean(properBeans.get(i).getProperties(), stockCache.get(i));
            list.add(bean);
        }
        // One JSON array of all rows, in row order, is sent as a single string.
        String  stocks = new Gson().toJson(list);
        getMvpPresenter().getStockData(item_id, stocks,needProLine,intentType);
    }

    @Override
    public void setStockData(CommonBean commonBean, boolean needProLine, int intentType) {
        // needProLine comes back as toSubmit passed it; true chains the listing request instead of
        // finishing here.
        if (needProLine) {
            getProLineData(0,intentType);
        } else {
            setResult(Activity.RESULT_OK);
            ToastUtil.showShort(BaseApplication.getInstance(), "更新库存成功");
            finish();
        }
    }

    /**
     * isShowLoading is passed straight to the presenter. intentType 0 lists by item and 1 by
     * promotion; any other value sends nothing and leaves the screen open.
     */
    private void getProLineData(int isShowLoading,int intentType) {
        switch (intentType) {
            case 0:
                getMvpPresenter().getProLineData(item_id, isShowLoading,intentType);
                break;
            case 1:
                getMvpPresenter().getProLineData(promotionId, isShowLoading,intentType);
                break;
        }
    }

    @Override
    public void setProLineData(CommonBean commonBean) {
        setResult(Activity.RESULT_OK);
        ToastUtil.showShort(BaseApplication.getInstance(), "更新库存并上架成功");
        finish();
    }


    /**
     * 得到sku数据
     */
    public void onGetSku(final List<ProductSkuBean.PropertiesBean> beans) {
        // Each category is reduced to its selected choices first, so the combination step sees
        // only chosen values.
        final List<ProductSkuBean.PropertiesBean> skuBeans = getSelectedSkuBean(beans);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                // The rows are rebuilt and the cache refilled here, before onComplete hands the
                // cache to the adapter.
                properBeans.clear();
                // getPropertiesData reads the first category unconditionally, so it needs at least
                // one category.
                if (skuBeans.size() > 0) {
                    properBeans.addAll(getPropertiesData(skuBeans));
                }
                if(isFirst){//创建赋值，先赋值；第二次查看库存再赋值
                    isFirst = false;
                    // Stock entries are matched to rows by position only, so entry i fills row i.
                    for (int i=0; i<stockBeans.size(); i++){
                        ProductSkuBean.StocksBean bean = stockBeans.get(i);
                        stockCache.put(i, bean.getStorage());
                    }
                }else{
                    for (int i=0; i<properBeans.size(); i++){
                        StockUpdateBean bean = properBeans.get(i);
                        stockCache.put(i, bean.getStorage());
                    }
                }
                // Only completion is emitted; no value reaches onNext.
                observableEmitter.onComplete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // Pushes the filled cache to the adapter and redraws every row.
                    @Override
                    public void onComplete() {
                        // 赋值库存
                        stockProperAdapter.setStockCache(stockCache);
                        stockProperAdapter.notifyDataSetChanged();
                    }
                });


    }

    /**
     * 获取sku的组合关系
     */
    private List<StockUpdateBean> getPropertiesData(List<ProductSkuBean.PropertiesBean> beans) {
        List<StockUpdateBean> forwardBeans = new ArrayList<>();
        // Finds the first category with a choice; since the input is already filtered to selected
        // choices, that is the first non-empty list. If none qualifies, index stops at the last
        // category, and its empty list yields no rows.
        int index = 0;

        List<ChooseBean> firstBeanList = beans.get(index).getProperties();

        while (index < beans.size() - 1) {
            if (!isSelectData(firstBeanList)) {
                index++;
                firstBeanList = beans.get(index).getProperties();
            } else {
                break;//退出循环
            }
        }

        int catFind = beans.get(index).getCat();
        // Each choice of the starting category opens a row named by its text and keyed "cat:type"
        // with an empty stock.
        for (ChooseBean firstBean : firstBeanList) {
            StockUpdateBean bean = new StockUpdateBean(firstBean.getTypeText(), catFind + ":" + firstBean.getType(), "");
            forwardBeans.add(bean);
        }

        // Each later category that has a choice multiplies the rows, and empty ones are skipped.
        // For example, category 1 with types 10 and 11 and category 2 with type 20 give the keys
        // "1:10-2:20" and "1:11-2:20", with names joined by "+".
        for (int i = index + 1; i < beans.size(); i++) {
            List<StockUpdateBean> secondTempList = new ArrayList<>();
            // A copy is iterated because forwardBeans is cleared and refilled inside this step.
            secondTempList.addAll(forwardBeans);
            List<ChooseBean> secondBeanList = beans.get(i).getProperties();
            int cat = beans.get(i).getCat();
            if (isSelectData(secondBeanList)) {
                forwardBeans.clear();
                for (StockUpdateBean firstTempBean : secondTempList) {
                    for (ChooseBean secondBean : secondBeanList) {
                        StockUpdateBean skuBean = new StockUpdateBean(
                                "" + firstTempBean.getName() + "+" + secondBean.getTypeText(),
                                "" + firstTempBean.getProperties() + "-" + cat + ":" + secondBean.getType(), "");
                        forwardBeans.add(skuBean);
                    }
                }
            }
        }
        return forwardBeans;
    }

    /**
     * 是否有选中的类目
     */
    private boolean isSelectData(List<ChooseBean> lists) {
        // Returns on the first selected choice; an empty list gives false.
        for (ChooseBean bean : lists) {
            if (bean.isSelect()) {//取第一个isSelect
                return true;
            }
        }
        return false;
    }

    /**
     * 通过选中的结合构造一个数据
     */
    private List<ProductSkuBean.PropertiesBean> getSelectedSkuBean(List<ProductSkuBean.PropertiesBean> beans) {
        List<ProductSkuBean.PropertiesBean> propertiesBeans = new ArrayList<>();

        // Every category is kept, even one with no selected choice, so the result matches the
        // input in size and order and only the choice lists are narrowed.
        for (int i = 0; i < beans.size(); i++) {
            ProductSkuBean.PropertiesBean selectedBean = new ProductSkuBean.PropertiesBean();
            selectedBean.setCat(beans.get(i).getCat());
            selectedBean.setDesc(beans.get(i).getDesc());
            List<ChooseBean> beans1 = new ArrayList<>();
            List<ChooseBean> beanList = beans.get(i).getProperties();
            for (int j = 0; j < beanList.size(); j++) {
                ChooseBean bean = beanList.get(j);
                if (bean.isSelect()) {//只把isSelect的数据存入新的PropertiesBean
                    beans1.add(bean);
                }
            }
            selectedBean.setProperties(beans1);
            propertiesBeans.add(selectedBean);
        }
        return propertiesBeans;
    }
}

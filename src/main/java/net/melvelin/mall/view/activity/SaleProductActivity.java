/*
 * Runs a shop's product promotion screen: a searchable, paged product list filtered by source,
 * category and brand, with favourites, sharing and a customer-service chat. Loading is chained
 * through presenter callbacks. initData asks only for sources, setSaleProductSourceList picks the
 * first source, and then categories, brands and the first page are requested with that source id.
 * The filter ids, their labels and the keyword live in fields that the dropdown listeners write
 * and requsetListData reads, so every reload uses the current selection. Changing the source
 * clears the category and brand state and fetches both lists again.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.KeyboardUtils;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.SaleProductAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ISaleProductContract;
import net.melvelin.mall.model.bean.BrandListBean;
import net.melvelin.mall.model.bean.CatListBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.bean.SourceListBean;
import net.melvelin.mall.presenter.SaleProductPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.SoftKeyBoardListener;
import net.melvelin.mall.utils.nimUtils.SessionHelper;
import net.melvelin.mall.view.widget.SelectorPopWindow;
import net.melvelin.mall.view.widget.StarContainer;

/**
 * The activity serves as the contract's view, as the refresh layout's refresh and load-more
 * listener, and as the adapter's handler for row actions.
 */
@CreatePresenterAnnotation(SaleProductPresenter.class)
public class SaleProductActivity extends CommonMvpActivity<ISaleProductContract.View, ISaleProductContract.Presenter> implements ISaleProductContract.View
        , OnRefreshLoadMoreListener, SaleProductAdapter.OnHandlerListener {

    @BindView(R.id.img_share_promotion)
    ImageView img_share_promotion;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.txt_right)
    TextView txt_right;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_cat)
    TextView tv_cat;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.ll_cat)
    LinearLayout ll_cat;
    @BindView(R.id.ll_brand)
    LinearLayout ll_brand;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.maskview)
    View maskview;

    SaleProductAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction; later updates go through the adapter's
     * setNewData and addData.
     */
    List<SaleProductBean.ListBean> listDataBean = new ArrayList<>();

    String serverNimId;
    /**
     * Defaults to -1 when the intent carries no shopId; passed unchanged to every presenter and
     * service call.
     */
    private int shopId = -1;
    /**
     * Stays null until the user edits the search box or presses search, and is sent as is in list
     * requests.
     */
    private String keyword;
    /**
     * An id of "0" means no filter chosen; changeTextViewUI tests for "0" to choose grey or blue
     * styling.
     */
    private String str_select_cat_id = "0";
    private String str_select_brand_id = "0";
    private String str_select_source_id = "0";
    /**
     * Display labels paired with the ids above; they are reset to these defaults when the source
     * changes.
     */
    private String str_select_cat = "全部分类";
    private String str_select_source = "来源";
    private String str_select_brand = "全部品牌";

    /**
     * Each stays null until the presenter delivers it, and while null the matching dropdown
     * refuses to open.
     */
    BrandListBean brandListBean;
    CatListBean catListBean;
    SourceListBean sourceListBean;

    /**
     * Created lazily on first open and reused; the category and brand popups are set to null on a
     * source change so the next open builds them from the new lists.
     */
    SelectorPopWindow selectorCat;
    SelectorPopWindow selectorBrand;
    SelectorPopWindow selectorSource;

    StarContainer starContainer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        shopId = getIntent().getIntExtra("shopId", -1);
        mTxtTitle.setText("商品推广");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        txt_cancel.setText("搜索");

        txt_right.setText("客服");
        txt_right.setTextColor(getResources().getColor(R.color.color_333333));
        txt_right.setVisibility(View.VISIBLE);

        tv_brand.setText(str_select_brand);
        tv_cat.setText(str_select_cat);
        tv_source.setText(str_select_source);

        mEditSearch.setHint("搜索商品名称");
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword follows every edit, so the search button sends the current text
                // without needing the keyboard's search action.
                keyword = mEditSearch.getText().toString().trim();
            }
        });
        mEditSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action triggers a query; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(SaleProductActivity.this);
                    keyword = mEditSearch.getText().toString().trim();
                    requsetListData(true);
                    return true;
                }
                return false;
            }
        });

        // While the keyboard is up, any open dropdown is closed and the mask covers the content;
        // tapping the mask hides the keyboard, which removes the mask again.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                hidePopWindow();
                maskview.setVisibility(View.VISIBLE);;
            }

            @Override
            public void keyBoardHide(int height) {
                maskview.setVisibility(View.GONE);;
            }
        });

    }

    /**
     * isRefresh true asks for the first page and false for the next, always with the current
     * filters and keyword.
     */
    private void requsetListData(boolean isRefresh) {
        getMvpPresenter().getSaleProductData(isRefresh, shopId, str_select_cat_id, str_select_brand_id, str_select_source_id, keyword);
    }

    @Override
    protected void initData() {
        // The progress indicator stays until a view callback such as setSaleProductData,
        // finishRefresh, finishLoadMore or setNimAccount hides it.
        showProgress();
        // Only sources are requested here, because categories, brands and the list all depend on
        // the selected source id.
        requestSource();
    }

    private void requestSource() {
        getMvpPresenter().getSourceData(shopId);
    }

    /**
     * Category and brand lists are scoped to the selected source id.
     */
    private void requestCats() {
        getMvpPresenter().getCatsData(shopId, str_select_source_id);
    }

    private void requestBrands() {
        getMvpPresenter().getBrandsData(shopId, str_select_source_id);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new SaleProductAdapter(R.layout.item_list_sale_product, listDataBean);
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is re-enabled on refresh because finishLoadMore turns it off once the last
        // page has been reached.
        mRefreshLayout.setEnableLoadMore(true);
        requsetListData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requsetListData(false);
    }

    @Override
    public void finishRefresh() {
        // Ends both the refresh and the load-more animations, since either may be running when a
        // request finishes.
        hideProgress();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        hideProgress();
        // Disables load-more until the next pull-to-refresh re-enables it.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setSaleProductData(List<SaleProductBean.ListBean> dataList, int pageType) {
        // pageType 0 replaces the rows and any other value appends them. For example, 10 rows from
        // pageType 0 followed by 10 more from pageType 1 leaves 20 rows.
        if (pageType == 0)
            mAdapter.setNewData(dataList);
        else
            mAdapter.addData(dataList);

        // The empty view depends on the adapter's total after the update, so a refresh that
        // returns no rows shows it.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        hideProgress();
    }

    @Override
    public void setSaleProductCatListData(CatListBean catListBean) {
        // An existing category popup is not rebuilt here; it is only discarded when the source
        // changes.
        this.catListBean = catListBean;
    }

    @Override
    public void setSaleProductBrandList(BrandListBean brandListBean) {
        this.brandListBean = brandListBean;
    }

    @Override
    public void setNimAccount(String serverNimId) {
        hideProgress();
        // Caching the id lets later customer-service taps open the chat without another request.
        this.serverNimId = serverNimId;
        // Finishes the chat request that contractServer began when no id was known yet.
        contractServer();
    }

    @Override
    public void setSaleProductSourceList(SourceListBean sourceListBean) {
        this.sourceListBean = sourceListBean;
        // Any exception is printed and swallowed, so the requests after the point of failure in
        // this block are not sent.
        try {
            // The first source is selected by default
            if (sourceListBean != null && sourceListBean.getModes().size() > 0) {
                // The first mode is flagged selected, and its text and id become the source state
                // that the three requests below use.
                SourceListBean.ModesBean modesBean = sourceListBean.getModes().get(0);
                modesBean.setSelect(true);
                str_select_source = modesBean.getText();
                str_select_source_id = modesBean.getId();
            }
            // Categories, brands and the first page are all requested with the chosen source id.
            requestCats();
            requestBrands();
            requsetListData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK reloads the first page; the only
        // request started here uses code 1 for the collection list.
        if (resultCode == Activity.RESULT_OK) {
            requsetListData(true);
        }
    }

    @Override
    public void setHandlerFavourite() {
        // autoRefresh runs the layout's refresh, which reaches onRefresh and reloads the first
        // page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_sale_product;
    }


    /**
     * One handler serves every bound view; the dropdown cases return early on their guard paths
     * instead of breaking.
     */
    @OnClick({R.id.img_back, R.id.img_share_promotion, R.id.txt_cancel,
            R.id.ll_cat, R.id.ll_brand, R.id.ll_source, R.id.txt_right, R.id.maskview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.img_share_promotion:
                // Request code 1; the result is handled in onActivityResult.
                startActivityForResult(new Intent(this, CollectionListActivity.class).putExtra("shopId", shopId), 1);
                break;
            case R.id.txt_cancel:
                // The button labelled as search reloads the first page with the keyword that the
                // text watcher keeps current.
                requsetListData(true);
                break;
            case R.id.ll_cat:
                KeyboardUtils.hideSoftInput(this);
                // The tap is ignored until the category list has arrived.
                if (catListBean == null) {
                    return;
                }
                // Tapping the header of an open dropdown closes it, which makes the header a
                // toggle.
                if (selectorCat != null && selectorCat.isShowing()) {
                    selectorCat.dismiss();
                    return;
                }
                // Other dropdowns are closed first so only one shows at a time.
                hidePopWindow();
                if (selectorCat == null) {
                    // Built once from the current category list and reused until a source change
                    // discards it.
                    selectorCat = new SelectorPopWindow<>(this, catListBean.getCats());
                    selectorCat.setSelectorPopWindowListener(new SelectorPopWindow.SelectorPopWindowListener() {
                        @Override
                        public void onSetelct(String name, String value) {
                            // The chosen name and value become the label and filter id, and the
                            // list reloads from page one.
                            str_select_cat = name;
                            str_select_cat_id = value;
                            tv_cat.setText(str_select_cat);
                            requsetListData(true);
                        }

                        @Override
                        public void onDismiss() {
                            // Text colour and arrow reflect whether a filter is set and whether
                            // the popup is open.
                            changeTextViewUI(tv_cat, str_select_cat_id, false);
                        }

                        @Override
                        public void onShow() {
                            changeTextViewUI(tv_cat, str_select_cat_id, true);
                        }
                    });
                }
                selectorCat.showAsDropDown(ll_cat);
                break;
            case R.id.ll_brand:
                KeyboardUtils.hideSoftInput(this);
                if (brandListBean == null) {
                    return;
                }
                if (selectorBrand != null && selectorBrand.isShowing()) {
                    selectorBrand.dismiss();
                    return;
                }
                hidePopWindow();
                if (selectorBrand == null) {
                    selectorBrand = new SelectorPopWindow<>(this, brandListBean.getBrands());
                    selectorBrand.setSelectorPopWindowListener(new SelectorPopWindow.SelectorPopWindowListener() {
                        @Override
                        public void onSetelct(String name, String value) {
                            str_select_brand = name;
                            str_select_brand_id = value;
                            tv_brand.setText(str_select_brand);
                            requsetListData(true);
                        }

                        @Override
                        public void onDismiss() {
                            changeTextViewUI(tv_brand, str_select_brand_id, false);
                        }

                        @Override
                        public void onShow() {
                            changeTextViewUI(tv_brand, str_select_brand_id, true);
                        }
                    });
                }
                // All three dropdowns anchor on the category header, so each one drops below the
                // same filter row.
                selectorBrand.showAsDropDown(ll_cat);
                break;
            case R.id.ll_source:
                KeyboardUtils.hideSoftInput(this);
                if (sourceListBean == null) {
                    return;
                }
                if (selectorSource != null && selectorSource.isShowing()) {
                    selectorSource.dismiss();
                    return;
                }
                hidePopWindow();
                if (selectorSource == null) {
                    selectorSource = new SelectorPopWindow<>(this, sourceListBean.getModes());
                    selectorSource.setSelectorPopWindowListener(new SelectorPopWindow.SelectorPopWindowListener() {
                        @Override
                        public void onSetelct(String name, String value) {
                                // Picking the source already in use does nothing, with no reset
                                // and no reload.
                                if (str_select_source_id.equals(value)) {
                                    return;
                                }

                                // A new source resets the category and brand filters and reloads them
                                str_select_source = name;
                                str_select_source_id = value;
                                tv_source.setText(str_select_source);
                                str_select_cat_id = "0";
                                str_select_brand_id = "0";
                                str_select_cat = "全部分类";
                                str_select_brand = "全部品牌";
                                tv_cat.setText(str_select_cat);
                                tv_brand.setText(str_select_brand);
                                // Nulling the lists blocks the category and brand dropdowns until
                                // fresh lists arrive, and nulling the popups forces them to be
                                // rebuilt from those lists.
                                catListBean = null;
                                brandListBean = null;
                                selectorCat = null;
                                selectorBrand = null;
                                // Brands, categories and the first page are all fetched with the
                                // new source id.
                                requestBrands();
                                requestCats();
                                requsetListData(true);
                        }

                        @Override
                        public void onDismiss() {
                            changeTextViewUI(tv_source, str_select_source_id, false);
                        }

                        @Override
                        public void onShow() {
                            changeTextViewUI(tv_source, str_select_source_id, true);
                        }
                    });
                }
                selectorSource.showAsDropDown(ll_cat);
                break;
            case R.id.txt_right:
                contractServer();
                break;
            case R.id.maskview:
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    /**
     * Closes whichever popups are showing; it is called before opening a dropdown and when the
     * keyboard appears.
     */
    private void hidePopWindow() {
        if (selectorBrand != null && selectorBrand.isShowing()) {
            selectorBrand.dismiss();
        }

        if (selectorCat != null && selectorCat.isShowing()) {
            selectorCat.dismiss();
        }

        if (selectorSource != null && selectorSource.isShowing()) {
            selectorSource.dismiss();
        }
    }

    /**
     * The first call fetches the service account through the presenter, whose setNimAccount
     * callback calls back here; once the id is cached, a peer-to-peer chat opens directly.
     */
    private void contractServer() {
        if (serverNimId == null) {
            showProgress();
            getMvpPresenter().getServerNimid(shopId);
        } else {
            SessionHelper.startP2PSession(this, serverNimId);
        }
    }

    private void changeTextViewUI(final TextView textView, String selectId, boolean isShow) {
        // For example, selectId "0" with isShow true gives grey text and a grey up arrow, while
        // "12" with isShow false gives blue text and a blue down arrow.
        textView.setTextColor(getResources().getColor(selectId.equals("0") ? R.color.color_333333 : R.color.color_4476f0));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(isShow ?
                        (selectId.equals("0") ? R.drawable.ic_arrow_up_grey : R.drawable.ic_arrow_up_blue)
                        : (selectId.equals("0") ? R.drawable.ic_arrow_down_grey : R.drawable.ic_arrow_down_blue)), null);
    }

    @Override
    public void onShare(int position) {
        // The row position is passed to the share dialog as a string.
        DialogUtils.showShareDialog(this, 0, 2, "" + position, true);
    }

    @Override
    public void onIntent(SaleProductBean.ListBean listBean) {
        // The item id goes out as a string under itemId and as its raw value under shareId; string
        // concatenation turns a null share text into "null".
        startActivity(new Intent(this, ProductDetailActivity.class).putExtra("itemId", "" + listBean.getItemId())
                .putExtra("shareText", "" + listBean.getShareText())
                .putExtra("shareId", listBean.getItemId())
                .putExtra("shareType", 2));
    }

    @Override
    public void onFavouriteChange(View view, SaleProductBean.ListBean item) {
        // Only items with favourite 0 send a request; tapping an item that is already a favourite
        // does nothing.
        if (item.getFavourite() == 0) {
            showProgress();
            // The call runs on the io scheduler, delivers on the main thread and is composed with
            // the activity's lifecycle binding.
            RetrofitClient.getService().getFavouriteAppend(shopId, item.getItemId(), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(SaleProductActivity.this.<BaseResponse<CommonBean>>bindLifeycle())
                    .subscribe(new Observer<BaseResponse<CommonBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CommonBean> value) {
                            // Only status 1 counts as success; any other status leaves the item
                            // unchanged, shows no message, and progress is hidden in onComplete.
                            if (value.getStatus() == 1) {
                                showStarAnim(view);
                                // The local row model is updated and redrawn instead of reloading
                                // the list from the server.
                                item.setFavourite(1);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Progress must be hidden here as well, because RxJava does not call
                            // onComplete after onError.
                            hideProgress();
                            ToastUtil.showShort(BaseApplication.getInstance(), "添加失败");
                        }

                        @Override
                        public void onComplete() {
                            hideProgress();
                        }
                    });
        }
    }

    private void showStarAnim(View view) {
        // Created on first use and reused for later animations.
        if (starContainer == null) {
            starContainer = new StarContainer(this);
        }
        // The yellow star animates from the tapped view toward the share-promotion image.
        View animateLayout = starContainer.getAnimateLayout(view, img_share_promotion, R.drawable.ic_star_yellow);
        starContainer.startAnimation(animateLayout);
    }

}

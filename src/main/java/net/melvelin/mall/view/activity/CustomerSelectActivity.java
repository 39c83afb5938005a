/*
 * Lists the user's customers so one can be picked and returned to the calling screen, with
 * filtering by scene and by a search keyword. Startup asks the presenter for scenes. The
 * presenter's reply fills a flow of choices and loads the first page of customers, and every later
 * change of scene, keyword or pull-to-refresh loads page one again with load-more re-enabled.
 * Pages come back through setCustomerListData, which marks the customer whose id came in as
 * "selectId". Picking a row sets a RESULT_OK intent carrying the customer's id, name and full
 * JSON, then closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.KeyboardUtils;
import com.common.utils.PhoneJudgeUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.CustomerSelectAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICustomerListContract;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.presenter.CustomerListPresenter;
import net.melvelin.mall.view.widget.SingleFlowRecycleView;

/**
 * 我的客户列表
 **/
@CreatePresenterAnnotation(CustomerListPresenter.class)
public class CustomerSelectActivity extends CommonMvpActivity<ICustomerListContract.View, ICustomerListContract.Presenter> implements ICustomerListContract.View, OnRefreshLoadMoreListener, SingleFlowRecycleView.OnResultListener, CustomerSelectAdapter.ItemHandlerListener {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_single)
    SingleFlowRecycleView mSingleFlowRecycleView;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.img_search_close)
    ImageView mImgSearchClose;
    /**
     * The adapter is built over this list. Later pages go through the adapter's setNewData and
     * addData, not through this field.
     */
    CustomerSelectAdapter mAdapter;
    List<CustomerListBean.ListBean> beans = new ArrayList<>();

    /**
     * Stays null until a search is submitted or cleared, so the first loads send a null keyword to
     * the presenter.
     */
    private String keyword;
    /**
     * Starts at "1" but is replaced by the presenter's default scene before the first customer
     * load.
     */
    private String scene = "1";
    private int selectId = 0;  //已选择id
    /**
     * True once a non-empty search has been submitted. The clear button reloads only in that case,
     * so clearing typed but unsent text costs no request.
     */
    private boolean isSearch = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no extra the id is 0, so only a customer whose id is 0 would be pre-marked.
        selectId = getIntent().getIntExtra("selectId", 0);
        mTxtTitle.setText("我的客户");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mEditSearch.setHint("请输入客户名称或手机号码");
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds text, including text made only
                // of spaces.
                mImgSearchClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action behaves like the search text, except it also
                // submits empty input, which searches with an empty keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(CustomerSelectActivity.this);
                    isSearch = true;
                    keyword = mEditSearch.getText().toString().trim();
                    mRefreshLayout.setEnableLoadMore(true);
                    getMvpPresenter().getCustomerListData(scene, keyword, true);
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Only scenes are requested here. Customers are loaded once the scenes arrive, in
        // setCustomerScenesData.
        getMvpPresenter().getCustomerScenesData();
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The activity is the adapter's item handler, so row taps come back through onSelect and
        // phone requests through setCustomerPhone.
        mAdapter = new CustomerSelectAdapter(R.layout.item_list_customerselect, beans);
        mAdapter.setItemHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_customerselect;
    }

    @OnClick({R.id.img_back,R.id.txt_search,R.id.img_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                KeyboardUtils.hideSoftInput(CustomerSelectActivity.this);
                finish();
                break;
            case R.id.img_search_close:
                // Emptying the box first means the keyword read below is "", which drops the
                // filter for the reload.
                mEditSearch.setText("");
                if (isSearch){
                    isSearch = false;
                    keyword = mEditSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(CustomerSelectActivity.this);
                    mRefreshLayout.setEnableLoadMore(true);
                    getMvpPresenter().getCustomerListData(scene, keyword, true);
                }
                break;
            case R.id.txt_search:{
                // The raw text is tested, so "  " passes this check and then searches with the
                // trimmed, empty keyword.
                if (!TextUtils.isEmpty(mEditSearch.getText().toString())){
                    isSearch = true;
                    keyword = mEditSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(CustomerSelectActivity.this);
                    mRefreshLayout.setEnableLoadMore(true);
                    getMvpPresenter().getCustomerListData(scene, keyword, true);
                }
            }
            break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned back on because finishLoadMore may have turned it off for the
        // previous result set.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCustomerListData(scene, keyword, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The boolean false asks the presenter for the next page, which arrives in
        // setCustomerListData with a non-zero page and is appended.
        getMvpPresenter().getCustomerListData(scene, keyword, false);
    }

    @Override
    public void finishRefresh() {
        // Both are ended because this one callback serves the end of a refresh and the end of a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Turns off paging for the current result set. Every first-page load in this class turns
        // it back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setCustomerListData(List<CustomerListBean.ListBean> beans, int page) {
        if (beans != null) {
            for (CustomerListBean.ListBean bean : beans) {
                // Flags are set before the rows reach the adapter. With selectId 12, only a
                // customer whose id is 12 is marked.
                bean.setSelect(bean.getCustomerId() == selectId);
            }
        }
        // Page 0 replaces the whole list and any other page appends. Either way the rows already
        // shown keep their flags.
        if (page == 0) {
            mAdapter.setNewData(beans);
        } else {
            mAdapter.addData(beans);
        }
        // Checked against the adapter's full data after the update, so an empty later page leaves
        // the list visible. Only an empty first page with nothing shown brings up the empty
        // layout.
        mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCustomerAdd() {

    }

    @Override
    public void setCustomerScenesData(List<ChooseBean> list, String defScene) {
        // The activity listens for scene choices, so picking one arrives in onResult.
        mSingleFlowRecycleView.setOnResultListener(this);
        mSingleFlowRecycleView.showMultiData(list);
        // The presenter's default scene replaces the initial "1" before the first customer
        // request.
        scene = defScene;
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCustomerListData(scene, keyword, true);
    }

    @Override
    public void onResult(String selected) {
        // A new scene keeps the current keyword, so a search stays applied across scene changes.
        scene = selected;
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCustomerListData(scene, keyword, true);
    }

    @Override
    public void onSelect(CustomerListBean.ListBean list) {
        // A null row is ignored and the screen stays open.
        if (list == null) {
            return;
        }
        // Every row is re-flagged so that only the picked customer stays marked.
        for (CustomerListBean.ListBean listBean : mAdapter.getData()) {
            listBean.setSelect(listBean.getCustomerId() == list.getCustomerId());
            mAdapter.notifyDataSetChanged();
        }
        // The caller receives the customer's id, the user's nick as the name, and the whole row
        // serialized with Gson.
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra("customerId", list.getCustomerId())
                .putExtra("customerName", list.getUser().getNick())  //客户名称
                .putExtra("customerInfo", new Gson().toJson(list))); //客户完整信息
        finish();
    }

    @Override
    public void setCustomerPhone(String number) {
        // A missing or empty number shows a toast instead of dialing.
        if (TextUtils.isEmpty(number)){
            ToastUtil.showShort(CustomerSelectActivity.this,"暂无手机号码！");
            return;
        }
        PhoneJudgeUtils.dialPhone(CustomerSelectActivity.this, number);
    }

}

/*
 * Lets the user search unions by name or number and ask to join one. Non-blank typed text is
 * passed to RxUtils, which calls back handlerMsg; that callback and the keyboard search action
 * both ask the presenter for matches. The presenter returns them through setUnionSearchData into
 * the beans list that the adapter displays. Tapping an item's action makes the adapter call
 * handler, which asks for confirmation before the presenter sends the join request; a successful
 * join closes the screen with RESULT_OK. initView builds the adapter before attaching the text
 * watcher, because the watcher uses it.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.UnionSearchAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IUnionSearchContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.UnionListBean;
import net.melvelin.mall.presenter.UnionSearchPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RxUtils;
import net.melvelin.mall.view.dialog.TipDialog;

/**
 * 联盟搜索
 */
@CreatePresenterAnnotation(UnionSearchPresenter.class)
public class UnionSearchActivity extends CommonMvpActivity<IUnionSearchContract.View, IUnionSearchContract.Presenter> implements IUnionSearchContract.View, RxUtils.OnMsgManagementListener, UnionSearchAdapter.OnHandleListener {

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_placeholder)
    TextView mTxtPlaceholder;
    /**
     * Created in initRecycleView over the same beans list, so changes to beans appear once
     * notifyDataSetChanged is called.
     */
    UnionSearchAdapter unionSearchAdapter;
    /**
     * The single list backing the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing current data.
     */
    List<UnionListBean.UnionsBean> beans=new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_union_search;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecycleView();
        // Registers this activity to receive handlerMsg callbacks for text passed to
        // RxUtils.sendMsg.
        RxUtils.setOnMsgManagementListener(this);
        mEditSearch.setHint("联盟名称、编号进行模糊搜索");
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //发网络请求
                if (s.length()==0||s.toString().trim().length()==0){
                    // Blank or whitespace-only text, for example "   ", clears the results locally
                    // instead of sending a query.
                    beans.clear();
                    unionSearchAdapter.notifyDataSetChanged();
                }else{
                    // The trimmed text goes to RxUtils with a 1000L argument; any query is made
                    // later from handlerMsg, not here.
                    RxUtils.sendMsg(s.toString().trim(), 1000L);
                }
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action is consumed; returning false leaves other editor
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(UnionSearchActivity.this);
                    // Searches immediately with the current trimmed text, without going through
                    // RxUtils.
                    getMvpPresenter().getUnionSearchData(mEditSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecycleView() {
        unionSearchAdapter=new UnionSearchAdapter(R.layout.item_union_search,beans);
        unionSearchAdapter.setOnHandleListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(unionSearchAdapter);
    }

    @OnClick(R.id.txt_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void handlerMsg(String msg) {
        // A message can arrive after the box was emptied; checking the current text stops a late
        // query from refilling the list the watcher just cleared.
        if (mEditSearch.getText().toString().trim().length()==0){
            return;
        }
        getMvpPresenter().getUnionSearchData(msg);
    }

    @Override
    public void setUnionSearchData(List<UnionListBean.UnionsBean> bean) {
        // The placeholder shows only for an empty result: zero unions gives VISIBLE, one or more
        // gives GONE.
        mTxtPlaceholder.setVisibility(bean.size()>0?View.GONE:View.VISIBLE);
        beans.clear();
        beans.addAll(bean);
        // The keyword is read from the box at display time, so it reflects the current text rather
        // than the text that was searched.
        unionSearchAdapter.setKeyword(mEditSearch.getText().toString().trim());
        unionSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void handler(final String union_id) {
        DialogUtils.showTipDialog("你确定申请加入该联盟？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(View v) {
                getMvpPresenter().getUnionAddData(union_id);
            }

            @Override
            public void onCancel(View v) {

            }
        });
    }

    @Override
    public void setUnionAddData(CommonBean data) {
        // RESULT_OK tells the caller that the join request succeeded; the returned data is not
        // read.
        setResult(RESULT_OK);
        finish();
    }
}

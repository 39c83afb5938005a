/*
 * Shows categories in a two-column grid with pull-to-refresh and paging, either for managing them
 * or, when the "isProAdd" extra is true, for picking one. initView reads that flag and builds the
 * adapter and the refresh layout, and initData requests the first page. The presenter delivers
 * rows through setCatManageData, where offset 0 replaces the list and any other offset appends to
 * it, and ends a load with finishRefresh or finishLoadMore. Adds and edits go to CatEditActivity,
 * and deletes go to the presenter; each of them reloads from the first page. Choosing an item
 * returns it to the caller as JSON.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.CatManageAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ICatManageContract;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.presenter.CatManagePresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(CatManagePresenter.class)
public class CatManageActivity extends CommonMvpActivity<ICatManageContract.View, ICatManageContract.Presenter> implements ICatManageContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.layout_empty)
    View layout_empty;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    CatManageAdapter mAdapter;

    List<SelectBean> beans = new ArrayList<>();
    /**
     * True when the screen is opened to pick a category; it switches the adapter to choose mode
     * and changes the title.
     */
    private boolean isProAdd = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before initRecycleView, because setChoose needs the flag when the adapter is built.
        isProAdd = getIntent().getBooleanExtra("isProAdd", false);
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_catmanage;
    }

    @OnClick({R.id.img_back, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
               finish();
                break;
            case R.id.img_right:
                // Opens the editor with no "data" extra, so it starts in add mode;
                // onActivityResult ignores the request code and reloads on any RESULT_OK.
                startActivityForResult(new Intent(CatManageActivity.this, CatEditActivity.class), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        mImgRight.setImageResource(R.drawable.ic_add_black_01);
        mImgRight.setVisibility(View.VISIBLE);
        mTxtTitle.setText(isProAdd ? "分类选择":"分类管理");
        // true asks for the first page.
        getMvpPresenter().getCatManageData(true);

    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));//设置Header
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));//设置Footer
        mAdapter = new CatManageAdapter(R.layout.item_list_catmanage, beans);
        mAdapter.setChoose(isProAdd);
        mAdapter.setManageListener(new CatManageAdapter.ManageListner() {
            @Override
            public void onEdit(SelectBean bean) {
                // The bean is passed as JSON under "data", which makes CatEditActivity open in
                // edit mode.
                startActivityForResult(new Intent(CatManageActivity.this, CatEditActivity.class).putExtra("data", new Gson().toJson(bean)), 1);
            }

            @Override
            public void onDelete(SelectBean item) {
                DialogUtils.showTipDialog("确定删除该分类？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        // The progress indicator is shown after the request is sent; removeCat
                        // then reloads from the first page.
                        getMvpPresenter().deleteCat(item.getId());
                        showProgress();
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                });
            }

            @Override
            public void onChoose(SelectBean item) {

                Intent intent = new Intent();
                intent.putExtra("itemBean", new Gson().toJson(item));
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh turns paging back on, because finishLoadMore switches it off after the last
        // page.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getCatManageData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getCatManageData(false);
    }

    @Override
    public void finishRefresh() {
        // Stops both the refresh and the load-more indicator, whichever of them is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Turns off further paging until the next pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setCatManageData(List<SelectBean> bean, int offset) {
        // Offset 0 marks a first page and replaces all rows; any other offset appends. The empty
        // view then follows the adapter's total, so an empty first page shows it while an empty
        // later page does not.
        if (offset == 0) {
            mAdapter.setNewData(bean);

        } else {
            mAdapter.addData(bean);
        }

        layout_empty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void removeCat(String id) {
        getMvpPresenter().getCatManageData(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved add or edit reloads the list; back and an unchanged submit return
        // RESULT_CANCELED and leave it as it is.
        if (resultCode == RESULT_OK){
            getMvpPresenter().getCatManageData(true);
        }
    }
}

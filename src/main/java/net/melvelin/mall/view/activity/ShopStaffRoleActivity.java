/*
 * Lets the user pick staff roles from a refreshable list and confirm with the right-hand title
 * button. In pick mode, the chosen role ids and names go straight back to the caller as result
 * extras. In edit mode, set by the isEdit extra, the ids are first sent to the presenter for staff
 * bind_id. The result is then returned only when setStaffUpdateData reports success. The confirm
 * step builds its strings from the adapter's current items through CommonUtils.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopStaffRoleAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopStaffRoleContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopStaffRoleBean;
import net.melvelin.mall.presenter.ShopStaffRolePresenter;
import net.melvelin.mall.utils.CommonUtils;

/**
 * 角色选择
 */

@CreatePresenterAnnotation(ShopStaffRolePresenter.class)
public class ShopStaffRoleActivity extends CommonMvpActivity<IShopStaffRoleContract.View, IShopStaffRoleContract.Presenter>
        implements IShopStaffRoleContract.View, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    ShopStaffRoleAdapter mAdapter;
    List<ShopStaffRoleBean.ListBean> beans = new ArrayList<>();
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    /**
     * Both are read from the launching intent in initView; without those extras the screen stays
     * in pick mode and bind_id stays 0.
     */
    private boolean isEdit = false;
    private int bind_id = 0;
    /**
     * Kept in a field because in edit mode the names are built on confirm but returned later, from
     * setStaffUpdateData.
     */
    String roleNames = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        bind_id = getIntent().getIntExtra("bind_id", 0);
        mTxtTitle.setText(isEdit ? "修改员工角色" : "选择员工角色");
        mTxtRight.setText("确定");
        mTxtRight.setVisibility(View.VISIBLE);
        initRecycleView();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getShopStaffRoleData(true);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new ShopStaffRoleAdapter(R.layout.item_list_shop_staff_role, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull asks the presenter for the role list again, with the same argument as the first
        // load.
        getMvpPresenter().getShopStaffRoleData(true);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setShopStaffRoleData(List<ShopStaffRoleBean.ListBean> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public void setStaffUpdateData(CommonBean bean) {
        ToastUtil.showShort(BaseApplication.getInstance(), "修改角色成功");
        // Only role_names is returned after an edit, because the ids have already gone to the
        // presenter.
        Intent intent = new Intent();
        intent.putExtra("role_names", roleNames);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right://确定
                // An empty id string means no role is selected, so the screen stays open with a
                // prompt instead of returning.
                String roleIds = CommonUtils.listToRoleStr(mAdapter.getData());
                if (TextUtils.isEmpty(roleIds)) {
                    ToastUtil.showShort(BaseApplication.getInstance(), "请选择员工角色");
                    return;
                }
                roleNames = CommonUtils.listToNameStr(mAdapter.getData());
                if (isEdit) {
                    // Edit mode does not finish here; the activity waits for the presenter to call
                    // setStaffUpdateData.
                    getMvpPresenter().getStaffUpdateData(bind_id, roleIds);
                } else {
                    // Pick mode returns ids and names together; ShopStaffUpdateActivity reads both
                    // extras when it gets RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("role_ids", roleIds);
                    intent.putExtra("role_names", roleNames);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_staff_role;
    }
}

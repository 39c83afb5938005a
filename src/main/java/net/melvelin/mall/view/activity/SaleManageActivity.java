/*
 * Shows one shop's sales team, or an empty view when the shop-count flag is 0. It reads the shop
 * id, name and that flag from the launching Intent, saves the shop in preferences, and asks the
 * presenter for the team summary, the sales list and the available shops. The presenter answers
 * through the View callbacks, which fill two RecyclerView adapters and cache the shop list.
 * Pull-to-refresh, picking a shop, and an OK result for request code 1 each reload the summary and
 * list for the current shopId. shopId is the state every request shares; -1 skips the initial
 * load.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.SaleManageAdapter;
import net.melvelin.mall.adapter.SaleManageMemberAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ISaleManageContract;
import net.melvelin.mall.model.bean.SaleInfoBean;
import net.melvelin.mall.model.bean.SaleManageBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.SaleManagePresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.ShopListDialog;
import net.melvelin.mall.view.dialog.TipDialog;

/**
 * Ties this view to SaleManagePresenter; every presenter call in this class goes through
 * getMvpPresenter().
 */
@CreatePresenterAnnotation(SaleManagePresenter.class)
public class SaleManageActivity extends CommonMvpActivity<ISaleManageContract.View, ISaleManageContract.Presenter>
        implements ISaleManageContract.View, OnRefreshListener, SaleManageAdapter.OnHandlerListener {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.txt_invite)
    TextView mTxtInvite;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_member)
    RecyclerView mRecyclerMember;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.ll_sale_menu)
    LinearLayout mLlSaleMenu;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_change_shop)
    TextView tv_change_shop;
    @BindView(R.id.ll_change_shop)
    LinearLayout ll_change_shop;

    /**
     * mAdapter is built over the beans list below, and mMemberAdapter over memberBeans, when
     * initRecycleView runs.
     */
    SaleManageAdapter mAdapter;
    SaleManageMemberAdapter mMemberAdapter;
    List<SaleManageBean.ListBean> beans = new ArrayList<>();
    List<SaleInfoBean.InfoBean.MemberCountsBean> memberBeans = new ArrayList<>();

    private String shopName = "";
    private int isMore = 0;//0 商铺个数为空  1商铺为1个  ，2商铺大于1个
    /**
     * -1 is the "no shop" default read from the Intent, and initData makes no requests while it
     * holds; onRefresh sends it as is.
     */
    private int shopId = -1;

    /**
     * Cache of the shops offered in the switch dialog, refilled in place by setShopAvailable.
     */
    List<ShopManageBean.ListBean> shopListBeans = new ArrayList<>();

    /**
     * Becomes true only after a tap on the change-shop control, so the shop list fetched at
     * startup by initData never opens the dialog by itself.
     */
    private boolean isDialog = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        shopName = getIntent().getStringExtra("shopName");
        isMore = getIntent().getIntExtra("isMore", 0);
        shopId = getIntent().getIntExtra("shopId", -1);
        // Example: isMore 2 hides the empty view and shows the switcher; isMore 1 hides both;
        // isMore 0 shows the empty view, hides the switcher and writes nothing to preferences.
        mLlEmpty.setVisibility(isMore > 0 ? View.GONE : View.VISIBLE);
        if (isMore > 0) {
            if (isMore > 1) {
                ll_change_shop.setVisibility(View.VISIBLE);
            } else {
                ll_change_shop.setVisibility(View.GONE);
            }
            // Uses the same keys, shopSaleId and shopSaleName, that a selection in the switch
            // dialog writes.
            PreferencesUtils.putInt(BaseApplication.getInstance(),"shopSaleId",shopId);
            PreferencesUtils.putString(BaseApplication.getInstance(),"shopSaleName",shopName);
            tv_shop_name.setText(shopName);
        } else {
            ll_change_shop.setVisibility(View.GONE);
        }
        mTxtTitle.setText("销售团队");
        initRecycleView();
        // Load-more stays off, so the list is only ever requested with the first argument true.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        if (shopId != -1){
            getMvpPresenter().getSaleInfoData(shopId);
            getMvpPresenter().getSaleManageData(true, shopId);
            getMvpPresenter().getShopAvailable();
        }

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_sale_manage;
    }


    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //销售列表
        mAdapter = new SaleManageAdapter(R.layout.item_list_sale_manage, beans);
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        //商铺成员
        mMemberAdapter = new SaleManageMemberAdapter(R.layout.item_sale_manage_member, memberBeans);
        mRecyclerMember.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerMember.setAdapter(mMemberAdapter);
    }

    /**
     * Unlike initData, this does not fetch the shop list again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getSaleInfoData(shopId);
        getMvpPresenter().getSaleManageData(true, shopId);
    }

    @Override
    public void finishRefresh() {
        // Both header and footer animations are finished, so the spinner stops whichever one was
        // running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Here "finish load more" turns load-more off rather than stopping an animation.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setSaleManageData(List<SaleManageBean.ListBean> beans, int total) {
        // A total of 0 replaces the adapter's data, and any other total appends to it. Example:
        // total 0 with three items shows exactly those three; total 5 with three items adds them
        // after the current rows.
        if (total == 0) {
            mAdapter.setNewData(beans);
        } else {
            mAdapter.addData(beans);
        }
    }

    @Override
    public void setShopAvailable(List<ShopManageBean.ListBean> listBeans) {//获取可用商铺
        shopListBeans.clear();
        shopListBeans.addAll(listBeans);
        // An empty list, or a fetch the user did not request, only refreshes the cache.
        if (listBeans.size() > 0 && isDialog){
            showShopDialog();
        }
    }

    /**
     * 商铺切换弹框
     */
    private void showShopDialog() {
        // The parameter shadows the shopName field, hence the qualified assignment. A pick updates
        // preferences, shopId and the header, then reloads the summary and list for the new id.
        // The shop list itself is not refetched.
        DialogUtils.showShopListDialog(this, shopListBeans, new ShopListDialog.OnItemClickCallback() {
            @Override
            public void onClick(int id, String shopName, boolean isReport) {
                PreferencesUtils.putInt(BaseApplication.getInstance(),"shopSaleId",id);
                PreferencesUtils.putString(BaseApplication.getInstance(),"shopSaleName",shopName);
                shopId = id;
                SaleManageActivity.this.shopName = shopName;
                tv_shop_name.setText(shopName);
                getMvpPresenter().getSaleInfoData(shopId);
                getMvpPresenter().getSaleManageData(true,shopId);
            }
        });
    }

    @Override
    public void setSaleInfoData(SaleInfoBean.InfoBean infoBean) {
        // TextUtils.isEmpty covers null and "", so both fall back to "销售". Example: an empty
        // addButtonText gives "邀请销售" and "添加销售".
        mTxtInvite.setText("邀请"+(TextUtils.isEmpty(infoBean.getAddButtonText())?"销售":infoBean.getAddButtonText()));
        mTxtAdd.setText("添加"+(TextUtils.isEmpty(infoBean.getAddButtonText())?"销售":infoBean.getAddButtonText()));
        // Only canInvite == 1 shows the invite and add menu; any other value hides it.
        mLlSaleMenu.setVisibility(infoBean.getCanInvite() == 1 ? View.VISIBLE : View.GONE);
        mMemberAdapter.setNewData(infoBean.getMemberCounts());
    }

    @OnClick({R.id.img_back, R.id.txt_extension, R.id.txt_invite, R.id.txt_add,R.id.tv_change_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_extension:
                startActivity(new Intent(this, SaleProductActivity.class).putExtra("shopId",shopId));
                break;
            case R.id.txt_invite:
                // When CommonUtils.checkUserManager returns true, a tip dialog offers
                // PersonalInfoActivity instead of the share dialog; cancelling does nothing.
                if (CommonUtils.checkUserManager(this)){
                    DialogUtils.showTipDialog("请先完善个人微信号和姓名", getSupportFragmentManager(), "去完善","取消", true, new TipDialog.OnBtnClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            startActivity(new Intent(SaleManageActivity.this, PersonalInfoActivity.class));
                        }

                        @Override
                        public void onCancel(View view) {

                        }
                    });
                }else {
                    // The shop id is passed as a string, e.g. 12 becomes "12".
                    DialogUtils.showShareDialog(this, 0, 50, shopId+"", true);
                }
                break;
            case R.id.txt_add://添加销售
                // Same profile gate as the invite button above.
                if (CommonUtils.checkUserManager(this)){
                    DialogUtils.showTipDialog("请先完善个人微信号和姓名", getSupportFragmentManager(), "去完善","取消", true, new TipDialog.OnBtnClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            startActivity(new Intent(SaleManageActivity.this, PersonalInfoActivity.class));
                        }

                        @Override
                        public void onCancel(View view) {

                        }
                    });
                }else {
                    // The new screen's title reuses the current button label, e.g. "添加销售", and
                    // request code 1 makes an OK result trigger a refresh.
                    startActivityForResult(new Intent(this, SaleAddActivity.class).putExtra("shopId",shopId)
                            .putExtra("shopName",shopName).putExtra("title",mTxtAdd.getText().toString()),1);
                }
                break;

            case R.id.tv_change_shop://商铺切换

                // Set before the branch, so that if the cache is empty, the asynchronous
                // setShopAvailable opens the dialog when the list arrives.
                isDialog = true;
                if(shopListBeans.size()>0){
                    showShopDialog();
                }else{
                    getMvpPresenter().getShopAvailable();
                }
                break;
        }
    }

    @Override
    public void onIntent(String param) {
        startActivityForResult(new Intent(this,SaleExamineActivity.class).putExtra("saleInfoStr",param),1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh runs the header animation and reaches onRefresh through the registered
        // listener, reloading both lists.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mRefreshLayout.autoRefresh();
        }
    }
}

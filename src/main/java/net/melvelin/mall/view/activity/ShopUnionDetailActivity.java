/*
 * Shows one union, identified by the "event_id" extra: its header, a grid of function entries and
 * a member list. initData asks the presenter for the detail, the functions and the members.
 * Pull-to-refresh and handleSuccess reload only the functions and the members, not the detail.
 * Tapping a function opens a web page or a native screen. Member actions and leaving the union
 * first pass through a confirm dialog before the presenter is called. After a successful exit the
 * screen returns RESULT_OK so the list that opened it refreshes.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopUnionFunctionAdapter;
import net.melvelin.mall.adapter.ShopUnionMemberAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopUnionDetailContract;
import net.melvelin.mall.model.bean.EventFunctionBean;
import net.melvelin.mall.model.bean.EventVendorBean;
import net.melvelin.mall.model.bean.ShopUnionDetailBean;
import net.melvelin.mall.presenter.ShopUnionDetailPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(ShopUnionDetailPresenter.class)
public class ShopUnionDetailActivity extends CommonMvpActivity<IShopUnionDetailContract.View, IShopUnionDetailContract.Presenter>
        implements IShopUnionDetailContract.View, ShopUnionFunctionAdapter.OnHandlerListener,
        ShopUnionMemberAdapter.OnHandlerListener, OnRefreshListener {


    @BindView(R.id.txt_exit)
    TextView mTxtExit;

    @BindView(R.id.img_shop_header)
    ImageView mImgShopHeader;
    @BindView(R.id.txt_shop_name)
    TextView mTxtShopName;
    @BindView(R.id.txt_shop_desc)
    TextView mTxtShopDesc;
    @BindView(R.id.txt_union_invite)
    TextView mTxtUnionInvite;
    @BindView(R.id.recycler_function)
    RecyclerView mRecyclerFunction;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recycler_member)
    RecyclerView mRecyclerMember;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Filled only by setUnionDetail; the invite dialog needs both values to be non-empty.
     */
    private String qrCode, num;

    ShopUnionFunctionAdapter functionAdapter;
    ShopUnionMemberAdapter memberAdapter;

    List<EventFunctionBean.FunctionsBean> functionsBeans = new ArrayList<>();
    List<EventVendorBean.ChainsBean> chainBeans = new ArrayList<>();

    /**
     * Stays -1 if the extra is missing, and that value is still sent to the presenter.
     */
    private int event_id = -1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_union_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        event_id = getIntent().getIntExtra("event_id", -1);
        mTxtTitle.setText("联盟详情");
        initRecycleView();
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Both lists load in full at once, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);

        functionAdapter = new ShopUnionFunctionAdapter(R.layout.item_list_function_menu, functionsBeans);
        // Function entries are laid out four per row.
        mRecyclerFunction.setLayoutManager(new GridLayoutManager(this, 4));
        functionAdapter.setOnHandlerListener(this);

        mRecyclerFunction.setAdapter(functionAdapter);

        memberAdapter = new ShopUnionMemberAdapter(R.layout.item_list_member_menu, chainBeans);
        mRecyclerMember.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter.setOnHandlerListener(this);

        mRecyclerMember.setAdapter(memberAdapter);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getUnionDetail(event_id);
        getMvpPresenter().getShopUnionFunction(event_id);
        getMvpPresenter().getShopUnionMember(event_id);
    }



    @OnClick({R.id.img_back, R.id.txt_exit, R.id.txt_union_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_exit:
                // The prompt asks the user to confirm leaving this union. Cancel does nothing, and
                // only confirm asks the presenter to exit.
                DialogUtils.showTipDialog("你确定退出该联盟？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        getMvpPresenter().getVendorExit(event_id);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                break;
            case R.id.txt_union_invite:
                // Until the detail has arrived, tapping invite does nothing.
                if (TextUtils.isEmpty(qrCode) || TextUtils.isEmpty(num)) return;
                DialogUtils.showUnionCodeDialog(this, qrCode, num);
                break;
        }
    }

    @Override
    public void setShopUnionFunction(List<EventFunctionBean.FunctionsBean> functionsBeans) {
        // Whichever of the two list responses arrives first ends the refresh animation.
        mRefreshLayout.finishRefresh();
        functionAdapter.setNewData(functionsBeans);
    }

    @Override
    public void setShopUnionMember(List<EventVendorBean.ChainsBean> memberBeans) {
        mRefreshLayout.finishRefresh();
        memberAdapter.setNewData(memberBeans);
        // The empty layout follows the member count only; an empty function grid does not show it.
        mLayoutEmpty.setVisibility(memberAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handleSuccess() {
        // autoRefresh runs onRefresh, which reloads the functions and members after a member
        // action.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setUnionDetail(ShopUnionDetailBean bean) {
        ShopUnionDetailBean.DetailBean.EventBean eventBean = bean.getDetail().getEvent();
        qrCode = eventBean.getQrcode();
        num = eventBean.getNum();
        RoundImageLoad.loadImageCenterCrop(this, eventBean.getCover(), mImgShopHeader);
        mTxtShopName.setText(eventBean.getTitle());
        mTxtShopDesc.setText(eventBean.getIntro());
        // When canInvite is not 1, the invite text is INVISIBLE and keeps its space, while the
        // exit text is GONE and gives its space up.
        mTxtUnionInvite.setVisibility(bean.getDetail().getCanInvite() == 1 ? View.VISIBLE : View.INVISIBLE);

        mTxtExit.setVisibility(bean.getDetail().getCanInvite() == 1 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setVendorExit() {
        // ShopUnionActivity opened this screen with request code 1, so RESULT_OK makes it refresh
        // its list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onHandler(EventFunctionBean.FunctionsBean data) {
        // A non-empty url takes precedence, and the item's target is then ignored.
        if (!TextUtils.isEmpty(data.getUrl())) {
            startActivity(new Intent(this, WebviewActivity.class).putExtra("url", data.getUrl()).putExtra("title", data.getTitle()));
        } else {
            toIntent(data);
        }
    }

    private void toIntent(EventFunctionBean.FunctionsBean data) {
        // Targets not listed here do nothing.
        switch (data.getTarget()) {
            case "UNION_SHARE":
                DialogUtils.showShareDialog(this, 0, 29, event_id + "", true);
                break;
            case "UNION_CONFIG":
                startActivity(new Intent(this, ConfigActivity.class).putExtra("item_id", event_id).putExtra("intentType", 3));
                break;
            case "COUPON_MANAGE":
                startActivity(new Intent(this, ShopUnionResourceListActivity.class).putExtra("event_id", event_id).putExtra("title", data.getTitle()));
                break;
            case "UNION_REPORT":
                startActivity(new Intent(this, MarketManageDetailActivity.class).putExtra("event_id", event_id));
                break;
        }
    }

    @Override
    public void onHandler(String itemId, int handlerType) {
        String tips;
        // handlerType 1 prompts to approve the application, 2 prompts to reject it, and any other
        // value prompts to delete the member.
        if (handlerType == 1) {
            tips = "你确定通过该申请？";
        } else if (handlerType == 2) {
            tips = "你确定拒绝该申请？";
        } else {
            tips = "你确定删除该成员？";
        }
        DialogUtils.showTipDialog(tips, getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(View view) {
                toHandler(itemId, handlerType);
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    private void toHandler(String itemId, int handlerType) {
        // Approve and reject both pass handlerType to the same presenter call, while 3 deletes.
        switch (handlerType) {
            case 1:
                getMvpPresenter().getApplyHandle(itemId, handlerType);
                break;
            case 2:
                getMvpPresenter().getApplyHandle(itemId, handlerType);
                break;
            case 3:
                getMvpPresenter().getDelete(itemId);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The detail is not fetched again, so qrCode, num and the header keep their first values.
        getMvpPresenter().getShopUnionFunction(event_id);
        getMvpPresenter().getShopUnionMember(event_id);
    }

}

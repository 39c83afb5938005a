/*
 * Shows one chain merchant's details and lets the user approve or reject a merchant that is still
 * under review. The merchant arrives as a JSON string in the "chainInfo" intent extra; initData
 * parses it, draws it at once, then asks the presenter to reload it by bind id. The presenter
 * answers through setChainInfo, doFailedRequset or doFinishActivity. Every path that loads or
 * changes data sets RESULT_OK so the opener can refresh its list. itemBean is shared by every
 * handler and must be parsed before any click or refresh uses it.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PhoneJudgeUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IChainDetailContract;
import net.melvelin.mall.model.bean.ChainListBean;
import net.melvelin.mall.presenter.ChainDetailPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.utils.nimUtils.SessionHelper;
import net.melvelin.mall.view.dialog.InputDialog;

/**
 * 连锁商户详情\审批
 */


@CreatePresenterAnnotation(ChainDetailPresenter.class)
public class ChainDetailActivity extends CommonMvpActivity<IChainDetailContract.View, IChainDetailContract.Presenter> implements IChainDetailContract.View {


    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.tv_chain_name)
    TextView tv_chain_name;
    @BindView(R.id.tv_chain_phone)
    TextView tv_chain_phone;
    @BindView(R.id.tv_legalman_name)
    TextView tv_legalman_name;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.btn_contract)
    Button btn_contract;
    @BindView(R.id.btn_refuse)
    Button btn_refuse;
    @BindView(R.id.btn_accept)
    Button btn_accept;
    @BindView(R.id.tv_member_count)
    TextView tv_member_count;

    /**
     * Raw JSON of the merchant as passed in the intent; parsed into itemBean in initData.
     */
    String chainInfo;
    ChainListBean.ChainInfoBean itemBean;
    /**
     * Once true, the back button leaves RESULT_OK in place instead of replacing it with
     * RESULT_CANCELED.
     */
    boolean needRefreshList = false;//需要刷新、、如果有通过或者失败 需要刷新列表

    /**
     * Opens the screen with request code 0 so the caller's onActivityResult receives the outcome.
     * The + "" turns a null chainInfo into the text "null".
     */
    public static void startActivity(Activity activity, String chainInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, ChainDetailActivity.class);
        intent.putExtra("chainInfo", chainInfo + "");
        activity.startActivityForResult(intent, 0);
    }

    @OnClick({R.id.img_back, R.id.btn_contract, R.id.btn_refuse, R.id.btn_accept, R.id.img_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // When a refresh or status change has already set RESULT_OK, it is kept; otherwise
                // the caller is told nothing changed.
                if (!needRefreshList){
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
            case R.id.img_phone:
                PhoneJudgeUtils.dialPhone(this, tv_chain_phone.getText().toString().trim());
                break;
            case R.id.btn_contract:
                // Starts a chat with the merchant's NetEase IM account; itemBean must already be
                // parsed.
                SessionHelper.startP2PSession(this, itemBean.getNeteaseImUserId());
                break;
            case R.id.btn_refuse:
                DialogUtils.showInputDialog(getSupportFragmentManager(), "驳回原因", "请简单描述下驳回原因",
                        "确定", "取消", new InputDialog.OnBtnClickListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Status 2 sends a rejection together with the reason typed into
                                // the dialog.
                                getMvpPresenter().changeChainStatus(2, itemBean.getBindId(), text);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.btn_accept:
                // Status 1 approves the merchant; no reason is sent.
                getMvpPresenter().changeChainStatus(1, itemBean.getBindId(), null);

                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only stores the string; parsing waits for initData.
        chainInfo = getIntent().getStringExtra("chainInfo");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_chaindetail;
    }

    @Override
    protected void initData() {
        // Relies on chainInfo having been read in initView. The passed-in data is drawn first, so
        // the screen is filled before the server reply arrives.
        itemBean = new Gson().fromJson(chainInfo, ChainListBean.ChainInfoBean.class);
        refreshUI();
        doRefreshChainInfo();
    }

    public void refreshUI() {
        // Under review (AUTHING) shows the accept and reject buttons and hides contact; any other
        // status shows only contact.
        if (itemBean.getChain().getStatus() == CommonUtils.ChainStatus.AUTHING.getValue()) {
            txt_title.setText("商户审核");
            btn_contract.setVisibility(View.GONE);
            btn_accept.setVisibility(View.VISIBLE);
            btn_refuse.setVisibility(View.VISIBLE);
        } else {
            txt_title.setText("");
            btn_contract.setVisibility(View.VISIBLE);
            btn_accept.setVisibility(View.GONE);
            btn_refuse.setVisibility(View.GONE);
        }

        tv_chain_name.setText(itemBean.getChain().getName());
        tv_chain_phone.setText(itemBean.getPhoneNum());
        tv_legalman_name.setText(itemBean.getChain().getLegalManName());
        // Leaves the member count text unchanged when there is no description.
        if (itemBean.getMemberCountDesc() != null) {
            tv_member_count.setText(itemBean.getMemberCountDesc() + "");
        }
        RoundImageLoad.loadImageCenterCrop(ChainDetailActivity.this, itemBean.getChain().getAvatar(), img_icon);

    }

    @Override
    public void doFinishActivity() {
        needRefreshList = true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void doRefreshChainInfo() {
        showProgress();
        needRefreshList = true;
        setResult(RESULT_OK);
        getMvpPresenter().getChainInfo(itemBean.getBindId());
    }

    @Override
    public void doFailedRequset(String msg) {
        hideProgress();
        ToastUtil.showShort(getApplicationContext(), msg);
    }

    @Override
    public void setChainInfo(ChainListBean info) {
        itemBean = info.getInfo();
        refreshUI();
        hideProgress();
    }
}

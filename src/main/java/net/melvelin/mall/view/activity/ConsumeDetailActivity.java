/*
 * Shows the details of a code and submits its consume request. initData reads flag, title, code
 * and the code's JSON info from the intent, parses the JSON into a CouponCodeBean and fills the
 * screen through initUI, where flag decides which extra section shows. The check button builds a
 * request map in doSubmit, the coupon-type row opens a two-choice dialog that sets couponType, and
 * setCounsumeBean closes the screen once the presenter reports success.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IConsumeDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponCodeBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.presenter.ConsumeDetailPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.ListDialog;

@CreatePresenterAnnotation(ConsumeDetailPresenter.class)
public class ConsumeDetailActivity extends CommonMvpActivity<IConsumeDetailContract.View, IConsumeDetailContract.Presenter> implements IConsumeDetailContract.View {

    @BindView(R.id.txt_title)
    TextView tv_title;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_gift_info)
    LinearLayout llGiftInfo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_conpon_info)
    LinearLayout llCunponInfo;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.et_note)
    EditText etNote;
    /**
     * Decides both which section initUI shows and whether doSubmit needs coupon fields; it is
     * compared against GIFT_RECEIVE and COUPON_CONSUME.
     */
    String flag;
    String code;
    String codeInfo;
    CouponCodeBean bean;

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    protected void initData() {
        flag = getIntent().getStringExtra("flag");
        tv_title.setText(getIntent().getStringExtra("title"));
        codeInfo = getIntent().getStringExtra("codeInfo");
        code = getIntent().getStringExtra("code");
        Gson gson = new Gson();
        // Gson gives null when codeInfo is absent or empty, which initUI reports as a read error.
        bean = gson.fromJson(codeInfo,CouponCodeBean.class);
        initUI();
    }

    private void initUI() {

        // Closing on a null bean skips the reads below, which all go through bean.getDetail().
        if(bean==null){
            ToastUtil.showShort(this,"读取错误");
            finish();
            return;
        }
        // The activity-title row shows only when the detail carries an event.
        if (bean.getDetail().getEvent() != null) {
            tv_activity_title.setText(bean.getDetail().getEvent().getTitle());
            llTitle.setVisibility(View.VISIBLE);
        } else {
            llTitle.setVisibility(View.GONE);
        }
        tvName.setText(bean.getDetail().getCoupon().getName());
        tvId.setText("" + bean.getDetail().getCoupon().getCouponId());
        tvRole.setText(bean.getDetail().getCoupon().getCouponModeText());
        tvAccount.setText(bean.getDetail().getPhone());


        // A GIFT_RECEIVE code shows its sign count and total amount; a flag other than these two
        // leaves both sections as the layout sets them.
        if (flag.equals("GIFT_RECEIVE")) {
            tvCount.setText("" + bean.getDetail().getTotalSign());
            tvAmount.setText("" + bean.getDetail().getTotalSignAmount());
            llGiftInfo.setVisibility(View.VISIBLE);
        } else if (flag.equals("COUPON_CONSUME")) { // 判断是否是优惠券
            llCunponInfo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_consumedetail;
    }

    @OnClick({R.id.img_back, R.id.btn_cancel, R.id.btn_check, R.id.ll_coupon_ype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_check:
                doSubmit();
                break;
            case R.id.ll_coupon_ype:
                // Example: picking 全额 shows 全额 in tvCouponType and sets couponType to "2", which
                // doSubmit later sends as amount_type.
                final List<SelectBean> list = new ArrayList<>();
                list.add(new SelectBean("1","定金"));
                list.add(new SelectBean("2","全额"));
                DialogUtils.showSingleDialog(ConsumeDetailActivity.this, list, new ListDialog.OnItemClickCallback() {
                    @Override
                    public void onClick(View view, SelectBean bean) {
                        tvCouponType.setText(bean.getDec());
                        couponType = bean.getId();
                    }
                });
                break;
        }
    }

    /**
     * Filled only by the dialog callback, together with tvCouponType's text, and null until a
     * choice is made.
     */
    String couponType;

    private void doSubmit() {
        Map<String, Object> map = new HashMap<>();

        map.put("flag", flag);
        map.put("code", code);
        // Only a coupon consume needs the amount type and amount; each check returns without
        // calling the presenter when its text is empty.
        if (flag.equals("COUPON_CONSUME")) {
            if(TextUtils.isEmpty(tvCouponType.getText().toString())){
                ToastUtil.showShort(getApplicationContext(),"请选择核销金额类型");
                return;
            }
            map.put("amount_type", couponType);

            if(TextUtils.isEmpty(tvCouponAmount.getText().toString())){
                ToastUtil.showShort(getApplicationContext(),"请输入核销金额");
                return;
            }
            map.put("amount", tvCouponAmount.getText().toString());
        }

        // The note is always sent, as an empty string when left blank.
        map.put("note", etNote.getText().toString());

        getMvpPresenter().setCounsume(map);
    }

    @Override
    public void setCounsumeBean(CommonBean bean) {
        ToastUtil.showShort(getApplicationContext(), "操作成功");
        finish();
    }
}

/*
 * Edits the name of an existing mini-program. The caller passes the record as JSON under
 * "applyInfo", and the screen shows its name. The save action sends the record id and the edited
 * name through the presenter. setModifyName, the view callback, returns RESULT_OK to the caller
 * and closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IWeChatApplyNameContract;
import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.presenter.WeChatApplyNamePresenter;

@CreatePresenterAnnotation(WeChatApplyNamePresenter.class)
public class WeChatApplyNameActivity extends CommonMvpActivity<IWeChatApplyNameContract.View, IWeChatApplyNameContract.Presenter> implements IWeChatApplyNameContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.edit_wechat_name)
    EditText mEditWechatName;

    /**
     * Stays -1 when no applyInfo was passed, and that -1 is the id sent on save.
     */
    private int item_id = -1;
    private String applyInfo = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_wechatapplyname;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        applyInfo = getIntent().getStringExtra("applyInfo");

        setApplyInfoData(applyInfo);
    }

    private void setApplyInfoData(String info){
        // Empty or missing JSON skips parsing, leaving the input blank and item_id at -1.
        if (!TextUtils.isEmpty(info)){
            Gson gson = new Gson();
            WeChatApplyListBean.ListBean bean = gson.fromJson(info, WeChatApplyListBean.ListBean.class);
            item_id = bean.getItemId();
            mEditWechatName.setText(bean.getName());
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.txt_back, R.id.txt_right, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_right:
                // Whitespace-only input is refused with a toast asking for a name, but a valid
                // name is sent as typed, spaces included.
                if (TextUtils.isEmpty(mEditWechatName.getText().toString().trim())) {
                    ToastUtil.showShort(BaseApplication.getInstance(), "请输入小程序名称");
                    return;
                }
                getMvpPresenter().getModifyName(item_id, mEditWechatName.getText().toString());
                break;
            case R.id.img_delete:
                // Clears the input only; nothing is sent until the save action.
                mEditWechatName.setText("");
                break;
        }
    }

    @Override
    public void setModifyName() {
        setResult(RESULT_OK);
        finish();
    }
}

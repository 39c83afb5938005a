/*
 * Lets the user edit a self-introduction, prefilled from the "intro" extra, with a live length
 * counter and reference templates fetched through the presenter. initData asks the presenter for
 * templates, which arrive in setIntroTpl. current indexes the template on display and is shared
 * with the cycle button. Confirming returns the edited text under the same "intro" key with
 * RESULT_OK; back finishes without setting a result.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IBusinessCardIntroduceContract;
import net.melvelin.mall.presenter.BusinessCardIntroducePresenter;

@CreatePresenterAnnotation(BusinessCardIntroducePresenter.class)
public class BusinessCardIntroduceActivity extends CommonMvpActivity<IBusinessCardIntroduceContract.View, IBusinessCardIntroduceContract.Presenter> implements IBusinessCardIntroduceContract.View {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.edit_introduce_content)
    EditText mEditIntroduceContent;
    @BindView(R.id.txt_introduce_size)
    TextView mTxtIntroduceSize;
    @BindView(R.id.txt_introduce_model)
    TextView mTxtIntroduceModel;
    @BindView(R.id.txt_model_tip)
    TextView mTxtModelTip;
    private String intro = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_business_card_introduce;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("自我介绍");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("确定");
        // Set before the watcher is added, so this prefill does not update the size counter; the
        // counter first changes on the first edit.
        intro = getIntent().getStringExtra("intro");
        mEditIntroduceContent.setText(intro);

        mEditIntroduceContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 100, for example 42 characters gives
                // "42/100".
                int length = editable.length();
                mTxtIntroduceSize.setText(length + "/100");
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().getIntroTpl();
    }

    /**
     * Local copy of the templates. setIntroTpl replaces its contents rather than the list object
     * itself.
     */
    List<String> mModelStr = new ArrayList<>();

    @Override
    public void setIntroTpl(List<String> mModelStr) {
        this.mModelStr.clear();
        this.mModelStr.addAll(mModelStr);
        // current is kept between calls, so a refresh keeps the same position if the new list is
        // long enough; with an empty list nothing is shown. For example, 3 templates with current
        // 0 show the tip (1/3) and the first template.
        if (this.mModelStr.size() > current) {
            mTxtModelTip.setText("参考模版("+(current+1)+"/" + this.mModelStr.size() + ")");
            mTxtIntroduceModel.setText(this.mModelStr.get(current));
        }
    }

    private int current = 0;

    @OnClick({R.id.img_back, R.id.txt_right, R.id.txt_model_change, R.id.txt_introduce_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                Intent intent = new Intent();
                intent.putExtra("intro", mEditIntroduceContent.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.txt_model_change:
                // Wraps to the first template after the last: with 3 templates, current 2 becomes
                // 0. With no templates current stays 0 and the size check below skips the update.
                if (current + 1 >= this.mModelStr.size()) {
                    current = 0;
                } else {
                    current++;
                }
                if (this.mModelStr.size() > current) {
                    mTxtModelTip.setText("参考模版("+(current+1)+"/" + this.mModelStr.size() + ")");
                    mTxtIntroduceModel.setText(this.mModelStr.get(current));
                }
                break;
            case R.id.txt_introduce_use:
                // Copies whatever text the template label holds; until setIntroTpl has shown a
                // template, that is the label's existing text.
                mEditIntroduceContent.setText(mTxtIntroduceModel.getText().toString());
                break;
        }
    }
}

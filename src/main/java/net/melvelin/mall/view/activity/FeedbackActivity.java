/*
 * Shows the feedback screen with its title and a visible confirm text in the header bar. Initial
 * data loading does nothing. Clicks arrive through one onViewClicked method: the back image closes
 * the screen and the confirm case takes no action.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IFeedbackContract;
import net.melvelin.mall.presenter.FeedbackPresenter;

@CreatePresenterAnnotation(FeedbackPresenter.class)
public class FeedbackActivity extends CommonMvpActivity<IFeedbackContract.View, IFeedbackContract.Presenter> implements IFeedbackContract.View {



    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("意见反馈");
        mTxtRight.setText("确定");
        mTxtRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Both ids reach this method through the binding's listeners, so only the ids listed here are
     * expected.
     */
    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                break;
        }
    }
}

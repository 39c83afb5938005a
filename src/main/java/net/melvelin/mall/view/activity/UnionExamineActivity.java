/*
 * Static page shown after applying to join a union, with two exits. The back arrow finishes with
 * RESULT_OK. The home link finishes without a result and also closes UnionManageActivity through
 * the ViewManager registry.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.ViewManager;

import net.melvelin.mall.R;
import net.melvelin.mall.base.BaseCommonActivity;

public class UnionExamineActivity extends BaseCommonActivity {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    @Override
    public int setLayoutId() {
        return R.layout.activity_union_examine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("申请加入");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.img_back, R.id.txt_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // RESULT_OK lets the caller react to the completed application.
                setResult(RESULT_OK);
                finish();

                break;

            case R.id.txt_back_home:
                finish();
                // Also closes the union management screen, so it is not shown again behind this
                // one.
                ViewManager.getInstance().finishActivity(UnionManageActivity.class);

                break;
        }
    }
}

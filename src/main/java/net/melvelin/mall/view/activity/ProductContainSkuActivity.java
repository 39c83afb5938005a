/*
 * Shows the activity_product_contain_sku layout and catches the back key with a tip dialog, so the
 * page does not close at once.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import net.melvelin.mall.R;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

public class ProductContainSkuActivity extends BaseCommonActivity {


    @Override
    public int setLayoutId() {
        return R.layout.activity_product_contain_sku;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }


    /**
     * Back never calls super, so the screen closes only through the dialog's cancel button;
     * confirm does nothing and leaves the user on the page.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showTipDialog("商品规格还未设置完整", getSupportFragmentManager(), "继续填写", "取消", false, new TipDialog.OnBtnClickListener() {
            @Override
            public void onCancel(View view) {
                finish();
            }

            @Override
            public void onConfirm(View view) {

            }
        });

    }

    @Override
    protected void initData() {

    }

}

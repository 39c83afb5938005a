/*
 * Screen that only inflates activity_product_contain_base; both setup hooks are empty, so it has
 * no behaviour beyond showing that layout.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import net.melvelin.mall.R;
import net.melvelin.mall.base.BaseCommonActivity;

public class ProductContainBaseActivity extends BaseCommonActivity {
    @Override
    public int setLayoutId() {
        return R.layout.activity_product_contain_base;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}

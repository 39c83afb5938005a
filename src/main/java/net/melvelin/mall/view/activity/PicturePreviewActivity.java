/*
 * A screen that only supplies its layout id; its initView and initData do nothing.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;

import net.melvelin.mall.R;
import net.melvelin.mall.base.BaseCommonActivity;

/**
 * 图片预览
 */
public class PicturePreviewActivity extends BaseCommonActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_picture_preview;
    }
}

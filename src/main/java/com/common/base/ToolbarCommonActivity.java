/*
 * Wraps each subclass's layout in a shared root layout with a hidden toolbar. onCreate sets
 * layout_root through the superclass, then both setContentView overrides inflate or take the
 * subclass view and append it to root_layout at full size. initToolbar shows the toolbar, sets its
 * title and makes the back icon finish the activity.
 */
package com.common.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.R;

public abstract class ToolbarCommonActivity extends BaseActivity {

    /*root的布局*/
    private LinearLayout rootLayout;

    /*标题的根布局*/
    private View llToolbar;
    /*返回按钮*/
    private ImageView ivReverseBack;
    /*标题*/
    private TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView is required here because this class's own overrides only append
        // into rootLayout, which is still null at this point, so they would drop the view.
        super.setContentView(R.layout.layout_root);
        initView();
    }

    /*初始化自己的view*/
    private void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        ivReverseBack = (ImageView) findViewById(R.id.iv_reverse_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llToolbar = findViewById(R.id.ll_toolbar);
        llToolbar.setVisibility(View.GONE);
    }

    /*初始化标题Toolbar*/
    protected void initToolbar(String title) {
        if (llToolbar != null) {
            llToolbar.setVisibility(View.VISIBLE);
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (ivReverseBack != null) {
            ivReverseBack.setOnClickListener(view -> finish());
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        View view = View.inflate(this, layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        // Before initView has run, rootLayout is null and the view is silently not added;
        // subclasses must call this after super.onCreate.
        if (rootLayout != null) {
            ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.addView(view, params);
        }
    }
}

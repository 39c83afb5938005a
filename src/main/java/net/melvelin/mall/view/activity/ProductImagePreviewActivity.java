/*
 * Shows the product's description images as a vertical list. initView builds the adapter over the
 * shared images list, and initData then fills that same list from the intent and refreshes it. The
 * adapter must therefore exist before initData runs. The back image closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ProductContentAdapter;
import net.melvelin.mall.base.BaseCommonActivity;

/**
 * 图文描述预览：the "images" extra is the comma-joined list of image paths, shown one under
 * another.
 */
public class ProductImagePreviewActivity extends BaseCommonActivity {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    List<String> images = new ArrayList<>();
    ProductContentAdapter mAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_product_image_preview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("预览");
        mAdapter = new ProductContentAdapter(R.layout.item_product_content, images);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        String imagesStr = getIntent().getStringExtra("images");
        if (!TextUtils.isEmpty(imagesStr)) {
            // For example, "a.jpg,b.jpg" gives two rows. String.split drops trailing empty parts,
            // so "a.jpg," gives one row, but "a.jpg,,b.jpg" gives an empty middle entry.
            images.addAll(Arrays.asList(imagesStr.split(",")));
        }
        // This also runs when the extra is null or empty, which leaves the list empty.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}

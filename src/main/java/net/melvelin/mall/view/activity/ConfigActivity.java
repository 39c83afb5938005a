/*
 * Shows a list of grouped configuration parameters for one item and sends the edited values back.
 * initView reads item_id and intentType from the intent, picks the title and builds the
 * RecyclerView around the empty beans list. initData asks the presenter for the groups, which come
 * back through setConfig. The confirm button flattens every group's params into one JSON array for
 * getUpdateConfig, and setUpdateConfig closes the screen once the update succeeds.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ConfigAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IConfigContract;
import net.melvelin.mall.model.bean.ConfigBean;
import net.melvelin.mall.presenter.ConfigPresenter;

@CreatePresenterAnnotation(ConfigPresenter.class)
public class ConfigActivity extends CommonMvpActivity<IConfigContract.View, IConfigContract.Presenter> implements IConfigContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    ConfigAdapter mAdapter;
    List<ConfigBean.GroupParamsBean> beans = new ArrayList<>();
    /**
     * Passed unchanged to both the load and the update request; it is 0 when the intent carries no
     * item_id.
     */
    private int item_id = 0;
    private int intentType = 0;
    /**
     * Never changed here, so every load asks for group 1.
     */
    private int group = 1;

    @Override
    protected void initView(Bundle bundle) {
        item_id = getIntent().getIntExtra("item_id", 0);
        intentType = getIntent().getIntExtra("intentType", 0);
        // Types 3 and 4 share a title, while 0 or any other value leaves the layout's own title
        // text.
        switch (intentType) {
            case 1:
                mTxtTitle.setText("销售设置");
                break;
            case 2:
                mTxtTitle.setText("账号设置");
                break;
            case 3:
                mTxtTitle.setText("设置");
                break;
            case 4:
                mTxtTitle.setText("设置");
                break;
        }
        mTxtRight.setText("确定");
        mTxtRight.setVisibility(View.VISIBLE);
        initRecycleView();
    }

    @Override
    protected void initData() {
        getMvpPresenter().getConfig(item_id, intentType, group);
    }


    /**
     * Must run before setConfig, since setConfig writes into mAdapter.
     */
    private void initRecycleView() {
        mAdapter = new ConfigAdapter(R.layout.item_shop_product_config, beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                String s = getJsonConfig();
                getMvpPresenter().getUpdateConfig(item_id, s, intentType);
                break;
        }
    }

    /**
     * Example: two groups holding 2 and 3 params give one JSON array of 5 objects, and with no
     * groups the result is "[]"; group boundaries are not kept in the output.
     */
    private String getJsonConfig() {

        List<ConfigBean.ParamsBean> list = new ArrayList<>();
        for (ConfigBean.GroupParamsBean bean : mAdapter.getBeans()) {
            list.addAll(bean.getParams());
        }
        Gson gson = new Gson();
        return gson.toJson(list);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_config;
    }

    @Override
    public void setConfig(List<ConfigBean.GroupParamsBean> list) {
        mAdapter.setBeans(list);
        mAdapter.setNewData(list);
    }

    @Override
    public void setUpdateConfig() {
        ToastUtil.showShort(BaseApplication.getInstance(), "更新配置成功");
        finish();
    }
}

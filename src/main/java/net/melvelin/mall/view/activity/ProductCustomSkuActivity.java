/*
 * Lets the user enter a new property name for a product and submit it through the presenter, then
 * returns the created property to the caller. initView reads the category id, product id and a
 * JSON list of already chosen items from the Intent. initData parses that JSON and keeps each
 * item's type text in names. The confirm button rejects a name already in names and otherwise
 * calls getAddProperty. The presenter's setAddProperty callback returns propertyId and name with
 * RESULT_OK and closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IProductCustomSkuContract;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.ProductCustomSkuBean;
import net.melvelin.mall.presenter.ProductCustomSkuPresenter;

/**
 * 自定义变量
 */
@CreatePresenterAnnotation(ProductCustomSkuPresenter.class)
public class ProductCustomSkuActivity extends CommonMvpActivity<IProductCustomSkuContract.View, IProductCustomSkuContract.Presenter>
        implements IProductCustomSkuContract.View {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.edit_sku)
    EditText mEditSku;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;

    /**
     * Both ids are forwarded unchanged to getAddProperty along with the entered name.
     */
    private String property_cat_id = "0";//属性id
    private String product_id = "0";//商品id

    /**
     * JSON text of a list of ChooseBean, parsed once in initData.
     */
    private String chooseStr = "";//选中属性集合
    /**
     * Type texts of the already chosen entries, used only to reject duplicate names.
     */
    List<String> names = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_product_custom_sku;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        property_cat_id = getIntent().getStringExtra("property_cat_id");
        product_id = getIntent().getStringExtra("product_id");
        chooseStr = getIntent().getStringExtra("chooseStr");
    }

    @Override
    protected void initData() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<ChooseBean> type, so Gson builds
        // each element as a ChooseBean rather than a generic map.
        TypeToken<List<ChooseBean>> typeToken = new TypeToken<List<ChooseBean>>() {
        };
        List<ChooseBean> tempChooses = gson.fromJson(chooseStr, typeToken.getType());// 解析
        // Only each entry's type text is kept; for example, two entries with type texts Size and
        // Color give names [Size, Color].
        for (ChooseBean bean : tempChooses) {
            names.add(bean.getTypeText());
        }

    }

    @OnClick({R.id.txt_back, R.id.txt_right, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            // List.contains compares with exact String equality, so a name that differs only in
            // letter case is not treated as a duplicate.
            case R.id.txt_right:
                // The trimmed text is used both for the duplicate check against the names and for
                // the request, so leading or trailing spaces never reach the presenter.
                if (names.contains(mEditSku.getText().toString().trim())) {
                    // Returning here keeps the screen open with the typed text, so the user can
                    // change it.
                    ToastUtil.showShort(BaseApplication.getInstance(), "已有该属性名称，请勿重复添加");
                    return;
                }
                // The result arrives later through setAddProperty; this branch does not finish the
                // screen itself.
                getMvpPresenter().getAddProperty(mEditSku.getText().toString().trim(), property_cat_id, product_id);
                break;
            case R.id.img_delete://清空编辑
                // Only clears the box; names and the Intent values are left untouched.
                mEditSku.setText("");
                break;
        }
    }

    /**
     * Presenter callback after a successful add: the caller receives propertyId and name in the
     * result Intent, and setResult runs before finish so the result is delivered.
     */
    @Override
    public void setAddProperty(ProductCustomSkuBean.PropertyBean productCustomSkuBean) {
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra("propertyId", productCustomSkuBean.getPropertyId())
                .putExtra("name", productCustomSkuBean.getName())
        );
        finish();
    }

}

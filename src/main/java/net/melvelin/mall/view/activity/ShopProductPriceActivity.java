/*
 * Edits the Tmall and JD comparison prices of one product item. initData loads the current prices
 * for item_id into the fields, and submit sends both back as one small JSON object. setPriceDetail
 * shows a zero price as an empty field, and submit turns an empty field back into "0", so a
 * cleared price round-trips as zero. A successful update returns RESULT_OK and closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopProductPriceContract;
import net.melvelin.mall.model.bean.ShopProductPriceBean;
import net.melvelin.mall.presenter.ShopProductPricePresenter;
import net.melvelin.mall.utils.CommonUtils;

/**
 * 商品价格设置：天猫价、京东价
 */
@CreatePresenterAnnotation(ShopProductPricePresenter.class)
public class ShopProductPriceActivity extends CommonMvpActivity<IShopProductPriceContract.View, IShopProductPriceContract.Presenter>
        implements IShopProductPriceContract.View {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edit_price_tmall)
    EditText mEditPriceTmall;
    @BindView(R.id.edit_price_jd)
    EditText mEditPriceJd;

    /**
     * Is 0 when the intent lacks item_id, and is used unchanged for both the load and the update.
     */
    private int item_id = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_product_price;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        item_id = getIntent().getIntExtra("item_id", 0);
        mTxtTitle.setText("价格设置");
    }

    @Override
    protected void initData() {
        // Runs on every start, so the fields show the server's values, not the caller's.
        getMvpPresenter().getPriceDetail(item_id);
    }

    @OnClick({R.id.img_back, R.id.mBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.mBtnSubmit:
                // An empty field is sent as "0", which the product list shows as no price.
                String tmallPrice = mEditPriceTmall.getText().toString().trim();
                String jdPrice = mEditPriceJd.getText().toString().trim();
                Map<String, String> prices = new HashMap<>();
                prices.put("tmallPrice", TextUtils.isEmpty(tmallPrice) ? "0" : tmallPrice);
                prices.put("jdPrice", TextUtils.isEmpty(jdPrice) ? "0" : jdPrice);
                // For example, Tmall "199.00" with JD left blank gives
                // {"tmallPrice":"199.00","jdPrice":"0"}; the key order follows HashMap iteration
                // and is not fixed.
                getMvpPresenter().getPriceUpdate(item_id, new Gson().toJson(prices));
                break;
        }
    }

    @Override
    public void setPriceDetail(ShopProductPriceBean bean) {
        // A zero price is shown as a blank field; any other price goes through
        // CommonUtils.strToDecimal before display.
        mEditPriceTmall.setText(CommonUtils.isZeroStr(bean.getTmallPrice()) ? "" : CommonUtils.strToDecimal(bean.getTmallPrice()));
        mEditPriceJd.setText(CommonUtils.isZeroStr(bean.getJdPrice()) ? "" : CommonUtils.strToDecimal(bean.getJdPrice()));
    }

    @Override
    public void setPriceUpdate() {
        ToastUtil.showShort(BaseApplication.getInstance(), "修改价格成功");
        // RESULT_OK lets the opening screen reload the changed prices.
        setResult(Activity.RESULT_OK);
        finish();
    }
}

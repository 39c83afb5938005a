/*
 * Screen for opening a warranty order. The user picks a customer in one of two ways: from a
 * customer list, which gives a numeric id, or by scanning a card QR code, which gives a code that
 * the presenter turns into a name and avatar. The user then builds a list of products, each with a
 * chosen SKU, price and quantity, and can add a due date. Picker results come back through
 * onActivityResult and are merged into beans by product id and SKU id. Editing a row asks the
 * presenter for SKU data, and its setSkuData callback opens a dialog that writes the choice back
 * to that row. After each change refreshPrice redraws the totals, and doSubmit posts everything
 * through submitOrder.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.common.base.BaseResponse;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.DateUtil;
import com.common.utils.KeyboardUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopProductWarrantCreateAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IWarrantyCreateContract;
import net.melvelin.mall.model.bean.BottomChooseBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.bean.SkuEditInfoBean;
import net.melvelin.mall.presenter.WarrantyCreatePresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.dialog.BottomChooseDialog;
import net.melvelin.mall.view.dialog.SkuSelectDialog;
import net.melvelin.mall.view.dialog.TipDialog;

/**
 * 开保修类 有两种方式 客户ID 和扫码获取的客户code
 */
@CreatePresenterAnnotation(WarrantyCreatePresenter.class)
public class WarrantyCreateActivity extends CommonMvpActivity<IWarrantyCreateContract.View, IWarrantyCreateContract.Presenter> implements IWarrantyCreateContract.View {

    /**
     * These request codes are also passed as the type values of the bottom choose dialog, so
     * onHandle can switch on them and reuse them directly as request codes.
     */
    public static final int RQ_SELECT_PRODUCT = 1003;  //选择产品
    public static final int RQ_SELECT_CUSTOMER = 1001; //选择客户
    public static final int RQ_SCAN = 1002;            //扫描二维码

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_select_time)
    LinearLayout ll_select_time;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.et_scale)
    EditText etScale;
    @BindView(R.id.ll_scale)
    LinearLayout ll_scale;
    @BindView(R.id.tv_select_product)
    TextView tv_select_product;
    @BindView(R.id.img_select_product)
    ImageView img_select_product;
    @BindView(R.id.switch_button)
    com.suke.widget.SwitchButton switchButton;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;



    /**
     * intCustomerId and strCode are two alternative customer keys: each result handler clears the
     * other one, and doSubmit sends customer_id when the id is non-zero, otherwise code.
     * intProductId is non-zero only while setSelectProduct holds a product.
     */
    int intCustomerId, intProductId, intCount;
    /**
     * strExpireTime holds the stamp string built by showTimePicker; it is sent only while the
     * switch is checked.
     */
    String strCode, strCustomerName, strName, strPrice, strScale, strCount, strExpireTime;

    /**
     * Backing list shared with mAdapter, newest rows first; every add or remove must be followed
     * by notifyDataSetChanged. Each row must carry saved SKU info with its origin SKU bean,
     * because doSubmit, refreshPrice and updateSelectProductList dereference it without null
     * checks.
     */
    List<ProductManageBean.ListBean> beans = new ArrayList<>();


    /**
     * Adapter over beans whose callbacks ask for deletion confirmation or start the SKU edit flow
     * for a row.
     */
    ShopProductWarrantCreateAdapter mAdapter;

    // 商品SKU
    public static HashMap<String, SkuEditInfoBean> selectSkuList;

    // 选择产品
    private ProductManageBean.ListBean selectEditProduct;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Recreating selectSkuList here gives each opening of the screen an empty SKU map, since
        // finish sets the static field to null.
        mTxtTitle.setText("新增");
        selectSkuList = new HashMap<>();

        mAdapter = new ShopProductWarrantCreateAdapter(R.layout.item_list_shop_product_warranty_create, beans);
        mAdapter.setOnItemHandlerListener(new ShopProductWarrantCreateAdapter.OnItemHandlerListener() {
            @Override
            public void onDelete(ProductManageBean.ListBean product) {
                // The row is removed only after the user confirms in the tip dialog; cancel does
                // nothing.
                DialogUtils.showTipDialog("确定删除该商品？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        try {
                            // remove matches by equals, and the adapter hands back the same row
                            // object it holds from beans, so that row is the one removed.
                            beans.remove(product);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both steps are needed after a removal: the list must redraw, and the
                        // bottom totals must drop the removed row's price and count.
                        mAdapter.notifyDataSetChanged();
                        refreshPrice();
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
            }

            @Override
            public void onEdit(ProductManageBean.ListBean product) {
                // The row is kept before the asynchronous request because setSkuData receives only
                // the SKU data and passes selectEditProduct to the dialog, which writes the chosen
                // SKU back to this row.
                selectEditProduct = product;
                getMvpPresenter().getSkuData(product.getProductId());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // The switch only shows or hides the due-date row; turning it off keeps strExpireTime, but
        // doSubmit sends expire_time only while the switch is checked.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    ll_select_time.setVisibility(View.VISIBLE);
                } else {
                    ll_select_time.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * 提交数据
     */
    private void doSubmit() {
        // Checks run in order: products first, then customer, so an empty product list is reported
        // before a missing customer.
        Map<String, Object> map = new HashMap<>();

        if (beans == null || beans.size() == 0) {
            ToastUtil.showShort(this, "请选择商品");
            return;
        }

        List<ProductSubmitBean> list = new ArrayList<>();
        for (ProductManageBean.ListBean product : beans) {
            ProductSubmitBean bean = new ProductSubmitBean();
            // Price, quantity and SKU all come from each row's saved SKU info rather than the
            // product's own fields; skuId is turned into a string by concatenation, so all four
            // submitted fields are strings.
            bean.price = product.getSaveSkuInfo().getNewPirce();
            bean.productId = product.getProductId();
            bean.quantity = product.getSaveSkuInfo().getCount();
            bean.skuId = product.getSaveSkuInfo().getOrginBean().getSkuId() + "";
            list.add(bean);
        }
        // product_items is sent as one JSON string; for two rows it is an array of two objects
        // with keys skuId, price, productId and quantity.
        map.put("product_items", new Gson().toJson(list));
        if (switchButton.isChecked() && !TextUtils.isEmpty(strExpireTime)) {
            map.put("expire_time", strExpireTime);
        }

        // The customer check uses the name, which list selection sets at once. Scanning sets it to
        // empty and only setUserInfoData fills it, so submitting after a scan waits for the code
        // lookup to succeed.
        if (TextUtils.isEmpty(strCustomerName)) {
            ToastUtil.showShort(WarrantyCreateActivity.this, "请选择客户");
            return;
        }

        // For example, a customer picked from the list with id 42 sends customer_id 42, while a
        // scan resets the id to 0, so the scanned code is sent as code.
        if (intCustomerId != 0) {
            map.put("customer_id", intCustomerId);
        } else {
            map.put("code", strCode);
        }
        submitOrder(map);
    }

    /**
     * Gson serializes these field names as the JSON keys of each product_items entry.
     */
    class ProductSubmitBean {
        public String skuId, price, productId, quantity;
    }


    /**
     * 商品参数
     */
    private void doCreateProduct(Map<String, Object> params) {
        // Posts the given params to create a product. On status 1 it adds the returned product_id
        // to the same map and passes it on to submitOrder with the progress indicator still
        // showing. Any other status shows the server message and hides the progress indicator.
        RetrofitClient.getService().createWarrantyProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<SaleProductBean.ListBean.ProductBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<SaleProductBean.ListBean.ProductBean> response) {
                        if (response.getStatus() == 1) {
                            params.put("product_id", response.getData().getProductId());
                            submitOrder(params);
                        } else {
                            ToastUtil.showShort(WarrantyCreateActivity.this, response.getErrorMsg());
                            hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtil.showShort(getApplicationContext(), "提交失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Posts the order map. Progress is shown on subscribe. Status 1 sets RESULT_OK so the caller
     * can react, then closes the screen; any other status shows the server message. onComplete
     * hides the progress indicator after onNext, and onError hides it and shows a generic failure
     * toast.
     */
    private void submitOrder(Map<String, Object> map) {
        RetrofitClient.getService().createWarranty(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CommonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<CommonBean> response) {
                        if (response.getStatus() == 1) {
                            setResult(RESULT_OK);
                            ToastUtil.showShort(getApplicationContext(), "开单成功");
                            finish();
                        } else {
                            ToastUtil.showShort(WarrantyCreateActivity.this, response.getErrorMsg());
                            showProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtil.showShort(getApplicationContext(), "提交失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.btn_submit, R.id.ll_select_user, R.id.tv_time, R.id.img_select_product, R.id.tv_select_product, R.id.ll_add})
    public void onViewClicked(View view) {
        // ll_add and tv_select_product fall through to the same branch, so both open the product
        // library.
        switch (view.getId()) {
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_select_user:
                List<BottomChooseBean> listChoose = new ArrayList<>();
                // Each entry's type is the request code that onHandle uses to start the matching
                // picker.
                listChoose.add(new BottomChooseBean(R.drawable.ic_bottom_select_01, "直接选择", RQ_SELECT_CUSTOMER));
                listChoose.add(new BottomChooseBean(R.drawable.ic_bottom_scan, "扫描卡券二维码", RQ_SCAN));

                DialogUtils.showBottomChooseDialog(this, listChoose, new BottomChooseDialog.OnHandleListener() {
                    @Override
                    public void onHandle(int type) {
                        switch (type) {
                            case RQ_SELECT_CUSTOMER:              //直接选择
                                // Passes the current customer id as selectId, which is 0 when no
                                // list customer is chosen.
                                startActivityForResult(new Intent(WarrantyCreateActivity.this, CustomerSelectActivity.class)
                                        .putExtra("selectId", intCustomerId), RQ_SELECT_CUSTOMER);
                                break;
                            case RQ_SCAN:
                                // 获取用户code
                                startActivityForResult(new Intent(WarrantyCreateActivity.this, ZzzScanActivity.class)
                                        .putExtra("intentType", 1), RQ_SCAN);
                                break;
                        }
                    }
                });

                break;
            case R.id.ll_add:
            case R.id.tv_select_product:
                Bundle bundle = new Bundle();
                startActivityForResult(new Intent(this, ProductAddIndexActivity.class)
                        .putExtra("shopId", 0)
                        .putExtra("intentType", 0)
                        .putExtras(bundle), RQ_SELECT_PRODUCT);
                break;
            case R.id.img_select_product:
                // img_select_product works as a toggle. When a product is set, a tap asks to clear
                // it through setSelectProduct(null), and return ends the handler like break.
                // Otherwise the tap opens the product library.
                if (intProductId != 0) {
                    DialogUtils.showTipDialog("是否删除已选择产品", getSupportFragmentManager(), "删除", "取消", true, new TipDialog.OnBtnClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            setSelectProduct(null);
                        }

                        @Override
                        public void onCancel(View view) {

                        }
                    });
                    return;
                }

                startActivityForResult(new Intent(this, ProductAddIndexActivity.class)
                        .putExtra("shopId", 0)
                        .putExtra("intentType", 0), RQ_SELECT_PRODUCT);
                break;
            case R.id.tv_time:
                showTimePicker();
                break;
        }
    }


    /**
     * Fills or clears the single-product fields. With a product, the name is locked, the scale row
     * is hidden and the icon becomes a delete icon; the non-zero intProductId is what
     * onViewClicked checks. Integer.parseInt throws if the product id is not numeric.
     */
    private void setSelectProduct(ProductManageBean.ListBean goods) {
        if (goods != null) {
            intProductId = Integer.parseInt(goods.getProductId());
            etName.setText(goods.getName());
            etName.setEnabled(false);
            etPrice.setText(goods.getPrice());
            tv_select_product.setText("已选择产品");
            ll_scale.setVisibility(View.GONE);
            img_select_product.setImageResource(R.drawable.ic_delete);
        } else {
            intProductId = 0;
            etName.setText("");
            etName.setEnabled(true);
            etPrice.setText("");
            tv_select_product.setText("从产品库选择");
            ll_scale.setVisibility(View.VISIBLE);
            img_select_product.setImageResource(R.drawable.ic_arrow);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a cancelled picker leaves the current customer
        // and product list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RQ_SCAN:           //二维码
                    try {
                        if (TextUtils.isEmpty(data.getStringExtra("code"))) {
                            return;
                        }
                        strCode = data.getStringExtra("code");
                        // A scan switches the customer key to the code: the id is cleared and the
                        // name stays blank until the presenter answers through setUserInfoData.
                        intCustomerId = 0;
                        strCustomerName = "";
                        tvUserName.setText(strCustomerName);
                        getMvpPresenter().getUserInfoByCode(strCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RQ_SELECT_CUSTOMER:
                    try {
                        if (data == null || !data.hasExtra("customerId")) {
                            return;
                        }
                        // A list pick switches the key to the id and clears the code. The customer
                        // JSON extra is parsed only to load the avatar, and any parsing or null
                        // error is caught below.
                        intCustomerId = data.getIntExtra("customerId", 0);
                        strCode = "";
                        customerInfo = new Gson().fromJson(data.getStringExtra("customerInfo"), CustomerListBean.ListBean.class);
                        strCustomerName = data.getStringExtra("customerName");
                        tvUserName.setText(strCustomerName);
                        RoundImageLoad.loadImage(this, customerInfo.getUser().getAvatar(), img_avatar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case RQ_SELECT_PRODUCT:
                    try {
                        if (TextUtils.isEmpty(data.getStringExtra("product"))) {
                            return;
                        }
                        // The product arrives as a JSON string. It is merged into beans, and then
                        // the totals are recomputed.
                        updateSelectProductList(new Gson().fromJson(data.getStringExtra("product"), ProductManageBean.ListBean.class));
                        refreshPrice();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }


    /**
     * A row matches when its product id and origin SKU id both equal the incoming ones; a match
     * gets the new SKU info, which replaces the old count rather than adding to it. No match puts
     * the product at the top. For example, with product 7 SKU 3 already listed, picking 7/3 again
     * updates that row, while 7/4 adds a new first row. Passing a row that is already in beans
     * matches itself, so no duplicate is added.
     */
    private void updateSelectProductList(ProductManageBean.ListBean product) {
        boolean exist = false;
        for (ProductManageBean.ListBean b : beans) {
            if (b.getProductId().equals(product.getProductId()) && b.getSaveSkuInfo().getOrginBean().getSkuId() == product.getSaveSkuInfo().getOrginBean().getSkuId()) {
                b.setSaveEditInfo(product.getSaveSkuInfo());
                exist = true;
            }
        }
        if (!exist)
            beans.add(0, product);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Sums price times count over all rows. For example, rows priced 12.5 with count 2 and 3 with
     * count 1 give a count of 3 and a total of 28.0, which CommonUtils.strToDecimal formats. An
     * empty list gives 0 and 0. A value that fails to parse skips the label update, so the
     * previous totals stay on screen.
     */
    private void refreshPrice() {
        if (beans == null || beans.equals(0))
            return;

        double totalPrice = 0;
        int totalConunt = 0;
        try {
            for (ProductManageBean.ListBean product : beans) {
                totalPrice += Double.parseDouble(product.getSaveSkuInfo().getNewPirce()) * Integer.parseInt(product.getSaveSkuInfo().getCount());
                totalConunt += Integer.parseInt(product.getSaveSkuInfo().getCount());
            }
            tv_total_count.setText("共" + totalConunt + "件,合计:");
            tv_total_price.setText("¥" + CommonUtils.strToDecimal(totalPrice + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加选择时间
     */
    private void showTimePicker() {
        //关闭软键盘
        KeyboardUtils.hideSoftInput(this);

        // The picker shows only year, month and day, since only the first three setType flags are
        // true. The label shows the ONLY_DAY form, while the stored value is the stamp DateUtil
        // makes from the ONLY_HOUR form with zero minutes, seconds and milliseconds appended. A
        // ParseException leaves the previous strExpireTime in place.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    String datePart = DateUtil.dateToString(date, DateUtil.DatePattern.ONLY_DAY);
                    String timePart = DateUtil.dateToString(date, DateUtil.DatePattern.ONLY_HOUR);
                    strExpireTime = DateUtil.dateToStamp(timePart + ":00:00:000");
                    tvTime.setText(datePart);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setTitleText("到期时间").setTitleColor(getResources().getColor(R.color.color_666666)).build();
        pvTime.show();
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_warrantycreate;
    }


    /**
     * Clearing the static SKU map here covers every exit, both the back button and a successful
     * submit.
     */
    @Override
    public void finish() {
        selectSkuList = null;
        super.finish();
    }

    /**
     * Presenter callback for getSkuData. The dialog edits selectEditProduct, and onSelect builds a
     * SkuEditInfoBean that is stored in selectSkuList under the SKU's properties string, so a
     * later pick with the same properties replaces the earlier one.
     */
    @Override
    public void setSkuData(ProductSkuBean bean) {
        DialogUtils.showSkuSelectDialog(getSupportFragmentManager(), bean, selectEditProduct, new SkuSelectDialog.OnItemSelectedListener() {
            @Override
            public void onSelect(String selected, ProductSkuBean.SkuBean skuBean, String newPrice, String count, ProductManageBean.ListBean localBean) {
                // The map is created again if finish has already set it to null.
                if (selectSkuList == null) {
                    selectSkuList = new HashMap<>();
                }
                SkuEditInfoBean editInfo = new SkuEditInfoBean()
                        .setOrginBean(skuBean)
                        .setCount(count)
                        .setTypeText(selected)
                        .setNewPirce(newPrice);

                selectSkuList.put(skuBean.getProperties(), editInfo);

                // When the dialog returns a row, its saved SKU info is replaced, then it is merged
                // into beans and the totals are redrawn; with no row, only the map changes.
                if (localBean != null) {
                    localBean.setSaveEditInfo(editInfo);
                    updateSelectProductList(localBean);
                    refreshPrice();
                }
            }
        });

    }


    /**
     * 客户详情
     */
    private CustomerListBean.ListBean customerInfo;

    /**
     * Presenter callback for getUserInfoByCode after a scan. Setting the name here is what lets
     * doSubmit pass its customer check; customerInfo is not updated by this path.
     */
    @Override
    public void setUserInfoData(CustomerListBean.ListBean bean) {
        strCustomerName = bean.getUser().getNick();
        tvUserName.setText(strCustomerName);
        RoundImageLoad.loadImage(this, bean.getUser().getAvatar(), img_avatar);
    }
}

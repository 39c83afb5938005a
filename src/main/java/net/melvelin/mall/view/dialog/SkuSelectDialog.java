/*
 * Lets the user pick one option from each SKU property group, then enter a price and quantity and
 * confirm. In add mode, onCreateView builds one SkuAdapter per property group of the bean from
 * setProductSkuBean; every selection change comes back through onDataChange, which rebuilds a
 * "cat:type-cat:type" key, finds the SKU with that exact properties string and refills price and
 * count. In edit mode, set through setSelectSkuBean, the groups are hidden and the SKU and label
 * come from the saved product. Both setters must run before the view is created, and price and
 * count are prefilled from WarrantyCreateActivity.selectSkuList when it holds the chosen SKU.
 */
package net.melvelin.mall.view.dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.utils.ToastUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.SkuAdapter;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.view.activity.WarrantyCreateActivity;
import net.melvelin.mall.view.widget.SpecLayoutManager;

public class SkuSelectDialog extends DialogFragment implements SkuAdapter.AdapterDataChangeListener {

    private ImageView mImgCancel;
    private TextView tv_sure;

    EditText et_price;

    LinearLayout ll_spec_container;

    /**
     * One adapter per property group, in the order of skuInfo.getProperties(); prepearSkuData
     * walks it in this order, so the key's segments follow group order.
     */
    List<SkuAdapter> listSkuAdapter = new ArrayList<>();
    private List<String> groupNameList = new ArrayList<>();

    LinearLayout ll_reduce;
    LinearLayout ll_add;
    EditText et_num_edit;
    OnItemSelectedListener listener;

    /**
     * Null until every group has a selection whose key matches a SKU; quantity buttons, submit and
     * the price prefill all depend on it.
     */
    private ProductSkuBean.SkuBean selectSku;

    /**
     * selectText joins the chosen options' labels for display; selectProperties builds the lookup
     * key.
     */
    StringBuffer selectText;
    StringBuffer selectProperties;
    private ProductSkuBean skuInfo;

    private ProductManageBean.ListBean selectEditProduct;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Looks up views and wires listeners before branching, since both modes end in
     * resetPriceAndCount, which writes to et_price and et_num_edit.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sku_select, container, false);
        mImgCancel = (ImageView) view.findViewById(R.id.img_close);
        ll_spec_container = view.findViewById(R.id.ll_spec_container);
        tv_sure = view.findViewById(R.id.tv_sure);
        ll_reduce = view.findViewById(R.id.ll_reduce);
        ll_add = view.findViewById(R.id.ll_add);
        et_num_edit = view.findViewById(R.id.et_num_edit);
        et_price = view.findViewById(R.id.et_price);
        setupListener();
        if (isEditMode()) {
            ll_spec_container.setVisibility(View.GONE);
            // Edit mode takes the saved SKU and label as they are, with no lookup against skuInfo.
            selectSku = selectEditProduct.getSaveSkuInfo().getOrginBean();
            selectText = new StringBuffer();
            selectText.append(selectEditProduct.getSaveSkuInfo().getTypeText());
        } else {
            ll_spec_container.setVisibility(View.VISIBLE);
            resetSkuTableData();
            // Tries to resolve a SKU from whatever the new adapters report as selected; with
            // toasts on, a group with no current selection shows a prompt for the first such group
            // as soon as the dialog opens.
            prepearSkuData(true);
        }
        resetPriceAndCount();
        return view;
    }

    private boolean isEditMode() {
        return selectEditProduct != null;
    }

    /**
     * Clears and rebuilds the groups, so calling it twice does not duplicate views or adapters.
     */
    private void resetSkuTableData() {
        groupNameList = new ArrayList<>();
        listSkuAdapter.clear();
        ll_spec_container.removeAllViews();
        List<ProductSkuBean.PropertiesBean> listDatas;
        for (ProductSkuBean.PropertiesBean collectBean : skuInfo.getProperties()) {
            groupNameList.add(collectBean.getDesc());
        }
        int dx = 10;
        int dy = 10;
        // One decoration shared by every group list: 10dp converted to pixels for the vertical (r)
        // and horizontal (c) offsets.
        SkuSelectDialog.SpaceItemDecoration decoration = new SkuSelectDialog.SpaceItemDecoration(ScreenUtils.dip2px(getContext(), dy), ScreenUtils.dip2px(getContext(), dx));
        listDatas = skuInfo.getProperties();

        for (int i = 0; i < listDatas.size(); i++) {
            View v = View.inflate(getContext(), R.layout.bottom_sheet_group, null);
            TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
            RecyclerView recycler_bottom = (RecyclerView) v.findViewById(R.id.recycler_bottom);

            // Each adapter gets the group's usable options, its description, used as the category
            // name in the prompt, and its cat id, used in the lookup key.
            SkuAdapter adapter1 = new SkuAdapter(listDatas.get(i).getUsefullProperties(), listDatas.get(i).getDesc(), listDatas.get(i).getCat());
            adapter1.setAdapterListener(this);
            listSkuAdapter.add(adapter1);
            SpecLayoutManager mLayoutManager = new SpecLayoutManager();
            mLayoutManager.setAutoMeasureEnabled(true);
            recycler_bottom.addItemDecoration(decoration);
            recycler_bottom.setLayoutManager(mLayoutManager);
            recycler_bottom.setAdapter(adapter1);
            tv_title.setText(listDatas.get(i).getDesc());
            ll_spec_container.addView(v);
        }
    }

    /**
     * Submit exceptions are printed and swallowed; because dismiss is the last step of doSubmit, a
     * throw leaves the dialog open.
     */
    private void setupListener() {
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    doSubmit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNumLogic(true);
            }
        });
        ll_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNumLogic(false);
            }
        });
        mImgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Needs a resolved SKU first. An empty field becomes "1"; otherwise add increments and reduce
     * floors at 1, so "3" gives "4" or "2", and "1" or "0" reduced gives "1". Text that is not a
     * whole number makes Long.valueOf throw, which this method does not catch.
     */
    private void doNumLogic(boolean add) {
        if (selectSku == null) {
            ToastUtil.showShort(getContext(), "请先选择属性");
            return;
        }
        String textNum = et_num_edit.getText().toString().trim();
        if (TextUtils.isEmpty(textNum)) {
            et_num_edit.setText("1");
            return;
        }
        long number = Long.valueOf(textNum);
        if (add) {
            number += 1;
        } else {
            number = number <= 1 ? 1 : number - 1;
        }
        et_num_edit.setText("" + number);
    }

    /**
     * Add mode recomputes the selection with toasts so a missing group is prompted; edit mode
     * keeps the saved SKU. With no SKU nothing is reported and the dialog stays open.
     */
    private void doSubmit() {
        if (!isEditMode()) {
            prepearSkuData(true);
        }
        if (selectSku == null) {
            return;
        }
        if (listener != null) {
            // The price is sent as typed, while the count is trimmed.
            listener.onSelect(selectText.toString(), selectSku,
                    et_price.getText().toString(),
                    et_num_edit.getText().toString().trim(),
                    selectEditProduct);
        }
        dismiss();
    }

    /**
     * Example: group cat 1 with type 5 and cat 2 with type 9 build "1:5-2:9-", which is cut to
     * "1:5-2:9" and matched against each SKU. The first group with no selection stops the method,
     * leaving selectSku as it was.
     */
    private void prepearSkuData(boolean isNeedToast) {
        selectText = new StringBuffer();
        selectProperties = new StringBuffer();
        for (SkuAdapter s : listSkuAdapter) {
            ChooseBean bean = s.getCurrentSelectedItem();
            if (bean == null) {
                if (isNeedToast) {
                    ToastUtil.showShort(getContext(), "请选择" + s.getCategoryName());
                }
                return;
            }
            selectText.append("" + bean.getTypeText());
            selectProperties.append(s.getCatId() + ":" + bean.getType() + "-");
        }
        // With no adapters the key is empty, and this return keeps the substring below from
        // getting a length of -1.
        if (selectProperties.length() <= 0) {
            return;
        }
        String properties = selectProperties.toString().substring(0, selectProperties.length() - 1);
        selectSku = searchPropertiesFromCatSet(properties);
    }

    /**
     * Linear scan that returns the first SKU whose properties string equals the key exactly, or
     * null if none does.
     */
    private ProductSkuBean.SkuBean searchPropertiesFromCatSet(String pro) {
        for (ProductSkuBean.SkuBean skuBean : skuInfo.getSku()) {
            if (skuBean.getProperties().equals(pro)) {
                return skuBean;
            }
        }
        return null;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setProductSkuBean(ProductSkuBean productSkuBean) {
        this.skuInfo = productSkuBean;
    }

    /**
     * Runs on every selection change without toasts, then refreshes price and count for whatever
     * SKU resolved.
     */
    @Override
    public void onDataChange() {
        prepearSkuData(false);
        resetPriceAndCount();
    }

    private void resetPriceAndCount() {
        if (selectSku == null) {
            return;
        }
        // Creates the shared map on first use so the lookups below never see null.
        if (WarrantyCreateActivity.selectSkuList == null) {
            WarrantyCreateActivity.selectSkuList = new HashMap<>();
        }
        // Keyed by the SKU's properties string: values stored there for this SKU are shown again,
        // otherwise the SKU's own price and a count of 1.
        if (WarrantyCreateActivity.selectSkuList.containsKey(selectSku.getProperties())) {
            et_price.setText("" + WarrantyCreateActivity.selectSkuList.get(selectSku.getProperties()).getNewPirce());
            et_num_edit.setText("" + WarrantyCreateActivity.selectSkuList.get(selectSku.getProperties()).getCount());
        } else {
            et_price.setText(selectSku.getPrice());
            et_num_edit.setText("1");
        }
    }

    public void setSelectSkuBean(ProductManageBean.ListBean bean) {
        this.selectEditProduct = bean;
    }

    /**
     * Pads every item by r above and below and c left and right, so neighbours end up 2×c apart;
     * at 10dp each side that is 20dp.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int r;
        private int c;

        public SpaceItemDecoration(int r, int c) {
            this.r = r;
            this.c = c;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = r;
            outRect.left = c;
            outRect.right = c;
            outRect.bottom = r;
        }
    }

    public interface OnItemSelectedListener {
        void onSelect(String result, ProductSkuBean.SkuBean selectSku,
                      String price, String count, ProductManageBean.ListBean selectEditProduct);
    }

    /**
     * Applied once the dialog window exists: bottom gravity and full screen width.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth(getActivity());
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));

    }
}

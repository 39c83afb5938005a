/*
 * Bottom dialog that lists shops in a RecyclerView under a title, so the user can pick one. The
 * caller provides the list and title through setNewData, and the pick handler through
 * setOnItemClickCallback, before the dialog is shown. setupListView builds the adapter over the
 * dialog's own list and fixes the list height from the item count. Tapping a row reports the
 * shop's id, its name and whether more than one shop was listed, then closes the dialog. onStart
 * makes the window full width at the bottom of the screen.
 */
package net.melvelin.mall.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.utils.RoundImageLoad;

/**
 * 切换店铺，选择对应的店铺弹窗
 */

public class ShopListDialog extends DialogFragment {


    private ImageView mImgCancel;
    private RecyclerView listView;
    private TextView mTxtTitle;
    private ListAdapter adapter;

    /**
     * Owned by the dialog. setNewData copies into it and the adapter is built over this same list,
     * so getData() in the adapter returns it.
     */
    private List<ShopManageBean.ListBean> mData = new ArrayList<>();
    private OnItemClickCallback mOnItemClickCallback;

    /**
     * Default title, used until setNewData passes a non-null one.
     */
    private String title = "切换店铺";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shop_list, container, false);
        // The txt_tip view shows the title.
        mTxtTitle = (TextView) view.findViewById(R.id.txt_tip);
        listView = (RecyclerView) view.findViewById(R.id.recycler);
        mImgCancel = (ImageView) view.findViewById(R.id.img_cancel);
        setupListView();
        return view;
    }

    private void setupListView() {
        mTxtTitle.setText(title);
        adapter = new ListAdapter(R.layout.item_list_sale_shop, mData);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Each row gets 91 dp, up to 4 rows (364 dp); longer lists scroll. For example, 3 shops
        // give 273 dp, 6 shops give 364 dp and an empty list gives 0 dp. The height is fixed when
        // the view is created, so later data changes do not resize the list.
        if (mData.size() > 4) {
            params.height = DensityUtil.dp2px(364);
        } else {
            params.height = DensityUtil.dp2px(mData.size() * 91);
        }
        listView.setLayoutParams(params);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        mImgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setNewData(List<ShopManageBean.ListBean> data, String title) {
        // Null data keeps the earlier list and null title keeps the current title. Duplicate
        // entries are kept as given.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
        if (title != null) {
            this.title = title;
        }
    }

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        // A null callback is ignored and the earlier one stays. Row clicks call it without a null
        // check, so it has to be set before a row is tapped.
        if (callback != null) {
            this.mOnItemClickCallback = callback;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, anchored at the bottom.
        params.gravity = Gravity.BOTTOM;
        int dialogFragmentWidth = ScreenUtils.getScreenWidth(getActivity());
        params.width = dialogFragmentWidth;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public interface OnItemClickCallback {
        /**
         * boo is true when the adapter holds more than one shop.
         */
        void onClick(int shopId, String shopName, boolean boo);
    }


    private class ListAdapter extends BaseQuickAdapter<ShopManageBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<ShopManageBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ShopManageBean.ListBean item) {
            ImageView shop_icon = helper.getView(R.id.img_shop_icon);
            // mContext is the adapter's own context field from BaseQuickAdapter.
            RoundImageLoad.loadImageCenterCrop(mContext, item.getAvatar(), shop_icon);
            helper.setText(R.id.txt_shop_name, item.getName());
            helper.setText(R.id.txt_shop_phone, item.getContact());
            helper.setText(R.id.txt_shop_address, item.getAddress());

            helper.getView(R.id.rl_sale_shop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getData().size() > 1 becomes the boo argument, for example false when only
                    // one shop was listed.
                    mOnItemClickCallback.onClick(item.getShopId(), item.getName(), getData().size() > 1);
                    dismiss();
                }
            });
        }
    }
}

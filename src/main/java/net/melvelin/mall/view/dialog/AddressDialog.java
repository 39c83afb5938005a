/*
 * Bottom-anchored dialog that walks the user through a region hierarchy (province, then city, then
 * optionally district), reusing one list and adapter for every level. Each tap looks at the item's
 * region type, stores the chosen id and name, and requests the child regions with getRegionList;
 * the type argument then routes the response to the matching handler, which replaces the list. The
 * mIsGetArea flag decides whether picking a city ends the flow through onGetCity or goes on to
 * districts and onGetArea. Chosen ids and names live in fields shared between the click handler
 * and the response handlers.
 */
package net.melvelin.mall.view.dialog;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.utils.ToastUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.model.bean.CityBean;
import net.melvelin.mall.utils.CommonUtils;

public class AddressDialog extends DialogFragment {

    /**
     * Stays null until set; the setter ignores null, so once set it cannot be cleared.
     */
    private OnSelectedListener mOnSelectedListener;
    /**
     * Backing list the adapter holds by reference; every level is swapped in place by clear plus
     * addAll so the adapter keeps seeing the same list.
     */
    private List<CityBean.RegionsBean> mData = new ArrayList<>();

    private static final int GET_CITY_LIST = 100;
    private static final int GET_AREA_LIST = 101;
    private static final int GET_PROVINCE_LIST = 102;

    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rv_list_location)
    RecyclerView mRvListLocation;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.txt_all)
    TextView mTxtAll;
    private ProgressDialog dialog;
    private DialogAdapter adapter;
    private String currentProvinceId, mCurrentCityId;
    private String currentProvinceName, mCurrentCityName;
    /**
     * False by default, in which case choosing a city finishes the selection; call
     * setGetArea(true) before the user reaches cities to also ask for a district.
     */
    private boolean mIsGetArea = false;
    private String region_id = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_select_address, container, false);
        // Binding must precede setupList because it uses mRvListLocation.
        ButterKnife.bind(this, rootView);
        setupList();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window is only available by then; the transparent
        // background lets the layout's own background show.
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Dialog 底部显示，宽度充满整个屏幕
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth(getContext());
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Null is ignored; items are copied into the existing list without notifying the adapter, so
     * call this before the dialog is shown, and then the province request is skipped.
     */
    public void setData(List<CityBean.RegionsBean> mData) {
        if (mData != null) {
            this.mData.clear();
            this.mData.addAll(mData);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The dialog is shown only when CommonUtils.avoidRapidAction(500) returns true; otherwise
        // the call does nothing.
        if (CommonUtils.avoidRapidAction(500)) {
            super.show(manager, tag);
        }
    }

    private void setupList() {
        adapter = new DialogAdapter(R.layout.item_list_more_window, mData);
        mRvListLocation.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvListLocation.setAdapter(adapter);
        // Provinces are fetched only when no list was preset through setData.
        if (mData.size() == 0) {
            getProvinceData(region_id, 0);
        }
    }

    /**
     * type selects the handler for the response: 0 provinces, 1 cities, 2 districts. Network
     * errors show 读取错误.
     */
    private void getProvinceData(String regionId, final int type) {
        RetrofitClient.getService().getRegionList(regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CityBean> cityBeanBaseResponse) {
                        // Only status 1 responses reach updateView; other statuses only show the
                        // server message.
                        if (cityBeanBaseResponse.getStatus() == 1) {
                            updateView(cityBeanBaseResponse, type);
                        } else {
                            ToastUtil.showShort(BaseApplication.getInstance(), cityBeanBaseResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(BaseApplication.getInstance(), "读取错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateView(BaseResponse<CityBean> response, int type) {
        // Type values other than 0, 1 and 2 are dropped without updating the list.
        switch (type) {
            case 0:
                doProvinceData(response);
                break;
            case 1:
                doCityListData(response);
                break;
            case 2:
                doAreaListData(response);
                break;
        }
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Replaces whatever level is showing with the province list.
     */
    private void doProvinceData(BaseResponse<CityBean> response) {
        if (response.getStatus() == 1) {
            mData.clear();
            mData.addAll(response.getData().getRegions());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShort(getContext(), response.getErrorMsg());
        }
    }

    /**
     * Handles the district request made after a city tap. A missing or empty district list means
     * the city is the last level, so the listener gets onGetCity and the dialog closes. Otherwise,
     * in district mode the districts are shown; in city mode the dialog was already dismissed at
     * the tap and only onGetCity is sent.
     */
    private void doAreaListData(BaseResponse<CityBean> response) {
        if (response.getStatus() == 1) {
            if (response.getData() == null || response.getData().getRegions().size() <= 0) {
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onGetCity(currentProvinceId, currentProvinceName, mCurrentCityId, mCurrentCityName);
                }
                dismiss();
                return;
            }
            if (isGetArea()) {
                mData.clear();
                mData.addAll(response.getData().getRegions());
                adapter.notifyDataSetChanged();
                // Scrolls back to the top so the new level does not open at the previous level's
                // scroll offset.
                mRvListLocation.scrollToPosition(0);
            } else {
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onGetCity(currentProvinceId, currentProvinceName, mCurrentCityId, mCurrentCityName);
                }
            }
        } else {
            ToastUtil.showShort(getContext(), response.getErrorMsg());
            if (dialog != null) dialog.dismiss();
        }
    }

    /**
     * Shows the cities of the chosen province, reset to the top of the list.
     */
    private void doCityListData(BaseResponse<CityBean> response) {
        if (response.getStatus() == 1) {
            mData.clear();
            mData.addAll(response.getData().getRegions());
            adapter.notifyDataSetChanged();
            mRvListLocation.scrollToPosition(0);
        } else {
            ToastUtil.showShort(getContext(), response.getErrorMsg());
            if (dialog != null) dialog.dismiss();
        }
    }


    /**
     * Renders region names, and a tap on a row advances the selection according to that row's
     * region type.
     */
    public class DialogAdapter extends BaseQuickAdapter<CityBean.RegionsBean, BaseViewHolder> {

        public DialogAdapter(@LayoutRes int layoutResId, @Nullable List<CityBean.RegionsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CityBean.RegionsBean addressBean) {
            helper.setText(R.id.tv_item_more, addressBean.getRegionName());
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Region types other than 1, 2 and 3 match no case, so tapping them does
                    // nothing.
                    switch (addressBean.getRegionType()) {
                        case 1:
                            //行政区域类型：省、直辖市、自治区
                            currentProvinceId = addressBean.getRegionId();
                            currentProvinceName = addressBean.getRegionName();
                            mTvProvince.setText(currentProvinceName);
                            mTvProvince.setTextColor(getContext().getResources().getColor(R.color.color_4476f0));
                            mTvCity.setVisibility(View.VISIBLE);
                            mTvCity.setText("请选择市");
                            // Type 1 routes the reply to doCityListData.
                            getProvinceData(currentProvinceId, 1);
                            break;
                        case 2:
                            //行政区域类型：市
                            if (mOnSelectedListener != null) {
                                mCurrentCityId = addressBean.getRegionId();
                                mCurrentCityName = addressBean.getRegionName();
                                getProvinceData(mCurrentCityId, 2);
                            }
                            // In district mode the dialog stays open with a district tab;
                            // otherwise it closes now and onGetCity arrives later from
                            // doAreaListData.
                            if (isGetArea()) {
                                mTvCity.setText(mCurrentCityName);
                                mTvCity.setTextColor(getContext().getResources().getColor(R.color.color_4476f0));
                                mTvArea.setVisibility(View.VISIBLE);
                                mTvArea.setText("请选择区");
                            } else {
                                dismiss();
                            }
                            break;
                        case 3:
                            //行政区域类型：区县
                            if (mOnSelectedListener != null) {
                                if (isGetArea()) {
                                    mOnSelectedListener.onGetArea(currentProvinceId, currentProvinceName, mCurrentCityId, mCurrentCityName, addressBean.getRegionId(), addressBean.getRegionName());
                                }
                            }
                            dismiss();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Null is ignored, so an existing listener is never replaced by null.
     */
    public void setOnSelectedListener(OnSelectedListener l) {
        if (l != null)
            mOnSelectedListener = l;
    }

    private boolean isGetArea() {
        return mIsGetArea;
    }

    public void setGetArea(boolean getArea) {
        mIsGetArea = getArea;
    }

    /**
     * onGetCity is sent when the selection stops at a city (city mode, or a city with no
     * districts); onGetArea carries the full path with the district.
     */
    public static abstract class OnSelectedListener {
        public abstract void onGetCity(String provinceId, String provinceName
                , String cityId, String cityName);

        public abstract void onGetArea(String provinceId, String provinceName
                , String cityId, String cityName, String AreaId, String AreaName);
    }
}

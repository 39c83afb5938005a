/*
 * Runs the mall's home screen: a pull-to-refresh page with a notice ticker, an image banner, a
 * commission summary with three date tabs, a charge-status strip, an operation-guide entry and a
 * grouped function menu. Loading goes one way: refreshData asks the presenter for six pieces of
 * data, and the presenter answers through the set* callbacks, which fill the views. The menu is
 * also cached in preferences as JSON, so initRecycleView can show the last menu before the network
 * replies. Menu clicks either open an activity directly or ask the presenter for a shop list
 * first. setShopManage or setShopAvailable then choose the shop and open the screen, and the
 * isPromote field picks the branch inside setShopAvailable. Reloads also happen on pull-down, on
 * an EventBus event, and on resume when the data is stale or flagged.
 */
package net.melvelin.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.BaseApplication;
import com.common.event_bus.EventBusType;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.HomeMenuAdapter;
import net.melvelin.mall.base.CommonMvpFragment;
import net.melvelin.mall.contract.IHomeContract;
import net.melvelin.mall.model.bean.BannerBean;
import net.melvelin.mall.model.bean.ChargeInfoBean;
import net.melvelin.mall.model.bean.HomeCommissionBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.bean.MenuListBean;
import net.melvelin.mall.model.bean.NotifyBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.HomePresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.GlideImageNormalLoader;
import net.melvelin.mall.view.activity.BusinessCardActivity;
import net.melvelin.mall.view.activity.ChainChooseActivity;
import net.melvelin.mall.view.activity.ChainListActivity;
import net.melvelin.mall.view.activity.ChargePayActivity;
import net.melvelin.mall.view.activity.ConfigActivity;
import net.melvelin.mall.view.activity.ConsumeManageListActivity;
import net.melvelin.mall.view.activity.CouponManageActivity;
import net.melvelin.mall.view.activity.CustomerListActivity;
import net.melvelin.mall.view.activity.LiveSettingMainActivity;
import net.melvelin.mall.view.activity.MarketListActivity;
import net.melvelin.mall.view.activity.MarketManageListActivity;
import net.melvelin.mall.view.activity.MarketingMaterialActivity;
import net.melvelin.mall.view.activity.MediaManageActivity;
import net.melvelin.mall.view.activity.OperationGuideActivity;
import net.melvelin.mall.view.activity.OrderManageActivity;
import net.melvelin.mall.view.activity.ProductIndexActivity;
import net.melvelin.mall.view.activity.PromotionMoneyActivity;
import net.melvelin.mall.view.activity.ReportTotalActivity;
import net.melvelin.mall.view.activity.SaleCommissionActivity;
import net.melvelin.mall.view.activity.SaleManageActivity;
import net.melvelin.mall.view.activity.SaleProductActivity;
import net.melvelin.mall.view.activity.ShopDetailActivity;
import net.melvelin.mall.view.activity.ShopStaffManageActivity;
import net.melvelin.mall.view.activity.ShopUnionActivity;
import net.melvelin.mall.view.activity.UnionManageActivity;
import net.melvelin.mall.view.activity.VipPayActivity;
import net.melvelin.mall.view.activity.WarrantyListActivity;
import net.melvelin.mall.view.activity.WeChatApplyListActivity;
import net.melvelin.mall.view.activity.WebviewActivity;
import net.melvelin.mall.view.activity.WxPayRegisterListActivity;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.widget.NoticeView;
import net.melvelin.mall.view.widget.UnderLineTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * HomePresenter is named as the presenter class. Every request here goes through
 * getMvpPresenter(), and the results come back through the IHomeContract.View methods below.
 */
@CreatePresenterAnnotation(HomePresenter.class)
public class HomeFragment extends CommonMvpFragment<IHomeContract.View, IHomeContract.Presenter> implements IHomeContract.View, OnRefreshListener, View.OnClickListener, HomeMenuAdapter.OnHandlerListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.notice_view)
    NoticeView mNoticeView;
    @BindView(R.id.rl_commission)
    RelativeLayout mRlCommission;

    @BindView(R.id.recyclerView_menu)
    RecyclerView mRecyclerViewMenu;
    @BindView(R.id.rl_guide)
    RelativeLayout mRlGuide;
    @BindView(R.id.img_guide_hide)
    ImageView mImgGuideHide;
    @BindView(R.id.ll_charge_info)
    LinearLayout ll_charge_info;
    @BindView(R.id.tv_charge_info)
    TextView tv_charge_info;
    @BindView(R.id.tv_gocharge)
    TextView tv_gocharge;
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.txt_today_commission)
    UnderLineTextView mTxtTodayCommission;
    @BindView(R.id.txt_seven_commission)
    UnderLineTextView mTxtSevenCommission;
    @BindView(R.id.txt_month_commission)
    UnderLineTextView mTxtMonthCommission;
    @BindView(R.id.txt_data_num_commission)
    TextView mTxtDataNumCommission;
    @BindView(R.id.txt_data_person_commission)
    TextView mTxtDataPersonCommission;
    @BindView(R.id.txt_data_deal_commission)
    TextView mTxtDataDealCommission;
    /**
     * Holds the menu groups behind the adapter. It is replaced with a new list rather than edited
     * in place, and each replacement is followed by setMenuRecycleView so the adapter sees the new
     * list.
     */
    List<MenuListBean.GroupMenusBean> menusBeans = new ArrayList<>();
    HomeMenuAdapter mMenuAdapter;
    int date_type = 1;
    /**
     * Holds the selected commission range: 1 for today, 2 for seven days, 3 for month. The tab
     * clicks set it, and refreshData sends it again, so a pull-down keeps the range the user
     * picked instead of going back to today.
     */
    int date_type_commission = 1;
    /**
     * Picks the target screen in setShopAvailable: SaleProductActivity when true,
     * SaleManageActivity when false. The PROMOTE_PRODUCT menu entry sets it to true, and
     * SALE_MANAGE sets it to false just before it requests the shop list.
     */
    boolean isPromote = false;
    /**
     * Stays true until the end of the first onResume. refreshData passes it to five of the
     * presenter requests, so requests made before that point get true and later ones get false.
     */
    boolean isFirst = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        // Only pull-down refresh is enabled: this fragment is the refresh listener, and load-more
        // is switched off because the page has no paging.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRlGuide.setOnClickListener(this);
        mImgGuideHide.setOnClickListener(this);
        mTxtTodayCommission.setOnClickListener(this);
        mTxtSevenCommission.setOnClickListener(this);
        mTxtMonthCommission.setOnClickListener(this);
        tv_gocharge.setOnClickListener(this);
        // Shows the cached menu straight away, before any network answer has arrived.
        initRecycleView();
    }

    private void initRecycleView() {
        // "homeMenu" is written by setMenuData. The empty default means nothing is cached yet; in
        // that case no adapter is attached until the first setMenuData call.
        String menuString = PreferencesUtils.getString(getContext(), "homeMenu", "");
        if (!TextUtils.isEmpty(menuString)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List element type, so Gson builds
            // GroupMenusBean objects instead of plain maps.
            List<MenuListBean.GroupMenusBean> menu = gson.fromJson(menuString, new TypeToken<List<MenuListBean.GroupMenusBean>>() {
            }.getType());
            menusBeans = menu;
            setMenuRecycleView();
        }
    }


    /**
     * Builds a new adapter and layout manager on every call instead of updating the old ones, and
     * sets this fragment as the handler so menu taps reach onMenuHandler.
     */
    private void setMenuRecycleView() {
        mMenuAdapter = new HomeMenuAdapter(R.layout.item_list_home_menu_new, menusBeans);
        mRecyclerViewMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        mMenuAdapter.setOnHandlerListener(this);
        mRecyclerViewMenu.setAdapter(mMenuAdapter);
    }

    @Override
    protected void initData() {
        // "operationGuide" becomes true only when the user confirms hiding the guide in the
        // onClick dialog. Checking it here hides the guide before the user info arrives.
        if (PreferencesUtils.getBoolean(BaseApplication.getInstance(), "operationGuide", false)) {
            mRlGuide.setVisibility(View.GONE);
        }
        // The first load goes through the same path as every later refresh, so it also updates the
        // last-request timestamp and clears the reload flag.
        refreshData();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down reloads everything. The spinner is stopped in setUserInfo through
        // finishRefresh.
        refreshData();
    }

    @Override
    public void finishRefresh() {
        // Both finish calls are made; finishLoadMore has no visible effect because load-more is
        // disabled in initView.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setNotifyData(List<NotifyBean.ItemsBean> data) {
        // An empty list leaves the notice view unchanged, so notices from an earlier load keep
        // scrolling. Only each item's title is shown.
        if (data.size() > 0) {
            List<String> titles = new ArrayList<>();
            for (NotifyBean.ItemsBean item : data) {
                titles.add(item.getTitle());
            }
            mNoticeView.addNotice(titles);
            mNoticeView.startFlipping();
        }
    }

    @Override
    public void setMenuData(List<MenuListBean.GroupMenusBean> data) {
        Gson gson = new Gson();
        // Saves the fresh menu as JSON under "homeMenu" so the next initRecycleView can restore
        // it. The list is then copied into a new ArrayList before the adapter is rebuilt.
        String s = gson.toJson(data);
        PreferencesUtils.putString(getContext(), "homeMenu", s);
        menusBeans = new ArrayList<>();
        menusBeans.addAll(data);
        setMenuRecycleView();
    }

    @Override
    public void setBannerData(List<BannerBean.ItemsBean> data) {
        // Only each item's image address goes to the banner; all other fields of
        // BannerBean.ItemsBean are ignored here.
        List<String> images = new ArrayList<>();
        for (BannerBean.ItemsBean item : data) {
            images.add(item.getImage());
        }
        // The banner loads images with Glide, auto-plays with a delay of 2000 between pages, and
        // starts once the configuration chain is done.
        mBanner.setImageLoader(new GlideImageNormalLoader())
                .setImages(images)
                .isAutoPlay(true)
                .setIndicatorGravity(7)
                .setDelayTime(2000)
                .start();
    }

    @Override
    public void setShopAvailable(List<ShopManageBean.ListBean> data) {
        // In the promote branch the first shop's id is passed, or -1 when the list is empty.
        if (isPromote) {
            startActivity(new Intent(getActivity(), SaleProductActivity.class).putExtra("shopId", data.size() > 0 ? data.get(0).getShopId() : -1));
        } else {
            // Otherwise the saved sales shop ("shopSaleId" and "shopSaleName") is reused, but only
            // when CommonUtils.includeShop finds it in the returned list. If not, the first shop
            // is used, or -1 with a default team name when the list is empty. Example: nothing
            // saved (-1) and shops [3, 7] gives shopId 3, isMore 2, and shop 3's name.
            int shopId = PreferencesUtils.getInt(BaseApplication.getInstance(), "shopSaleId", -1);
            String shopName = PreferencesUtils.getString(BaseApplication.getInstance(), "shopSaleName");
            if (shopId == -1 || !CommonUtils.includeShop(shopId, data)) {
                startActivity(new Intent(getActivity(), SaleManageActivity.class).putExtra("shopId", data.size() > 0 ? data.get(0).getShopId() : -1).putExtra("isMore", data.size()).putExtra("shopName", data.size() > 0 ? data.get(0).getName() : "销售团队"));
            } else {
                startActivity(new Intent(getActivity(), SaleManageActivity.class).putExtra("shopId", shopId).putExtra("isMore", data.size()).putExtra("shopName", shopName));
            }
        }
    }

    @Override
    public void setShopManage(List<ShopManageBean.ListBean> data) {
        // Follows the same rule as setShopAvailable, using the saved "shopHandleId". With a saved
        // id of 7 and shops [3, 7], shop 7 is opened with isMore 2. With shops [3] only, shop 3 is
        // opened with isMore 1.
        int shopId = PreferencesUtils.getInt(BaseApplication.getInstance(), "shopHandleId", -1);
        if (shopId == -1 || !CommonUtils.includeShop(shopId, data)) {
            startActivity(new Intent(getActivity(), ShopDetailActivity.class).putExtra("shopId", data.size() > 0 ? data.get(0).getShopId() : -1).putExtra("isMore", data.size()));
        } else {
            startActivity(new Intent(getActivity(), ShopDetailActivity.class).putExtra("shopId", shopId).putExtra("isMore", data.size()));
        }
    }

    @Override
    public void setCommissionData(HomeCommissionBean data) {
        // A show value of 1 makes the block visible; any other value hides it. The numbers are
        // filled in either way.
        mRlCommission.setVisibility(data.getShow() == 1 ? View.VISIBLE : View.GONE);
        // The order count is joined with "" to make a String; TextView.setText with an int would
        // treat the number as a resource id.
        mTxtDataNumCommission.setText(data.getCount().getOrderCount() + "");
        mTxtDataPersonCommission.setText(CommonUtils.strToDecimal(data.getCount().getOrderAmount()));
        mTxtDataDealCommission.setText(CommonUtils.strToDecimal(data.getCount().getRevenue()));
    }

    @Override
    public void setUserInfo(ManagerInfoBean data) {
        // The user-info reply is where the pull-to-refresh spinner ends.
        finishRefresh();
        CommonUtils.setManageInfo(getActivity(), data);
        // The guide is shown only when the server asks for it (showGuide == 1) and the user has
        // not dismissed it on this device. The local dismissal always overrides the server flag.
        mRlGuide.setVisibility(data.getManager().getShowGuide() == 1 && !PreferencesUtils.getBoolean(BaseApplication.getInstance(), "operationGuide", false) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setChargeInfo(ChargeInfoBean data) {
        // Type 1 hides the strip. Types 2 and 3 show the info text with different backgrounds, and
        // show the renew button only when click == 1. A null reply or any other type leaves the
        // strip as it was.
        if (data != null) {
            if (data.getType() == 1) {
                ll_charge_info.setVisibility(View.GONE);
            } else if (data.getType() == 2) {
                ll_charge_info.setBackgroundResource(R.drawable.bg_fdbb4b_5);
                tv_charge_info.setText(data.getInfo());
                tv_gocharge.setVisibility(data.getClick() == 1 ? View.VISIBLE : View.GONE);
                ll_charge_info.setVisibility(View.VISIBLE);

            } else if (data.getType() == 3) {
                tv_charge_info.setText(data.getInfo());
                tv_gocharge.setVisibility(data.getClick() == 1 ? View.VISIBLE : View.GONE);
                ll_charge_info.setBackgroundResource(R.drawable.bg_fd5a4b_5);
                ll_charge_info.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Puts all three commission tabs back to the unselected style, dark text and transparent hint.
     * Each tab handler then gives only its own tab color_4476f0 for both colors.
     */
    private void resetStatusCommission() {
        mTxtTodayCommission.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtTodayCommission.setHintTextColor(getResources().getColor(R.color.transparent));
        mTxtSevenCommission.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtSevenCommission.setHintTextColor(getResources().getColor(R.color.transparent));
        mTxtMonthCommission.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtMonthCommission.setHintTextColor(getResources().getColor(R.color.transparent));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the guide bar opens the operation guide. The small hide icon is handled
            // separately below.
            case R.id.rl_guide:
                startActivity(new Intent(getActivity(), OperationGuideActivity.class));
                break;
            case R.id.img_guide_hide:
                // Only the confirm button stores "operationGuide" = true. That keeps the guide
                // hidden across launches, because both initData and setUserInfo read the flag.
                // Cancel changes nothing.
                DialogUtils.showTipDialog("确定关闭指引吗？\n关闭后可在个人中心查看", getFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        PreferencesUtils.putBoolean(BaseApplication.getInstance(), "operationGuide", true);
                        mRlGuide.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                break;
            case R.id.txt_today_commission:
                resetStatusCommission();
                mTxtTodayCommission.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtTodayCommission.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type_commission = 1;
                // The new range is stored before the request, so a later refreshData asks for the
                // same range. Each tab passes true as the second argument.
                getMvpPresenter().getCommissionData(date_type_commission, true);
                break;
            case R.id.txt_seven_commission:
                resetStatusCommission();
                mTxtSevenCommission.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtSevenCommission.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type_commission = 2;
                getMvpPresenter().getCommissionData(date_type_commission, true);
                break;
            case R.id.txt_month_commission:
                resetStatusCommission();
                mTxtMonthCommission.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtMonthCommission.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type_commission = 3;
                getMvpPresenter().getCommissionData(date_type_commission, true);
                break;
            case R.id.tv_gocharge:
                // The renew button opens the same payment screen as the WALLET_RECHARGE menu
                // entry, but with a fixed title instead of the menu title.
                startActivity(new Intent(getActivity(), VipPayActivity.class).putExtra("title", "账号续费"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onMenuHandler(MenuListBean.GroupMenusBean.MenusBean item) {
        // A non-empty url takes priority: the entry opens in the web view and its target is
        // ignored. Only entries without a url go through the target switch.
        if (!TextUtils.isEmpty(item.getUrl())) {
            startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("url", item.getUrl()).putExtra("title", item.getTitle()));
        } else {
            String target = item.getTarget();
            String title = item.getTitle();
            switch (target) {
                case "SHOP_MANAGE":
                    // Does not open a screen directly. The presenter loads the shop list, and
                    // setShopManage picks the shop and opens ShopDetailActivity.
                    getMvpPresenter().getShopManage();
                    break;
                case "PRODUCT_MANAGE":
                    // PRODUCT_MANAGE and PRODUCT_SELL open the same activity; intentType 0 here
                    // and 1 there tell it apart, and PRODUCT_SELL also passes showChangeShop.
                    startActivity(new Intent(getActivity(), ProductIndexActivity.class).putExtra("intentType", 0));
                    break;
                case "MARKETING_MATERIAL":
                    startActivity(new Intent(getActivity(), MarketingMaterialActivity.class).putExtra("title", title));
                    break;
                case "ORDER_MANAGE":
                    startActivity(new Intent(getActivity(), OrderManageActivity.class));
                    break;
                case "MEDIA_MANAGE":
                    startActivity(new Intent(getActivity(), MediaManageActivity.class));
                    break;
                case "COUPON_MANAGE":
                    startActivity(new Intent(getActivity(), CouponManageActivity.class));
                    break;
                case "SALE_MANAGE":
                    // The flag is cleared before the request so that setShopAvailable takes the
                    // SaleManageActivity branch.
                    isPromote = false;
                    getMvpPresenter().getShopAvailable();
                    break;
                case "MY_REVENUE":
                    startActivity(new Intent(getActivity(), SaleCommissionActivity.class));
                    break;
                case "MANAGER_MANAGE":
                    startActivity(new Intent(getActivity(), ShopStaffManageActivity.class));
                    break;
                case "UNION_MANAGE":
                    startActivity(new Intent(getActivity(), UnionManageActivity.class).putExtra("title", title));
                    break;
                case "PROMOTE_PRODUCT":
                    // Sets the promote flag and opens PromotionMoneyActivity directly. The flag
                    // stays true until SALE_MANAGE clears it.
                    isPromote = true;
                    startActivity(new Intent(getActivity(), PromotionMoneyActivity.class).putExtra("title", title));

                    break;
                case "UNION_VENDOR_MANAGE":
                    startActivity(new Intent(getActivity(), ChainListActivity.class).putExtra("title", title));
                    break;
                case "CHAIN_CHOOSE":
                    startActivity(new Intent(getActivity(), ChainChooseActivity.class).putExtra("title", title));
                    break;
                case "ORDER_REPORT":
                    startActivity(new Intent(getActivity(), ReportTotalActivity.class).putExtra("title", title));
                    break;
                case "WECHAT_MINI_PROGRAM":
                    startActivity(new Intent(getActivity(), WeChatApplyListActivity.class).putExtra("title", title));
                    break;
                case "WECHAT_PAY":
                    startActivity(new Intent(getActivity(), WxPayRegisterListActivity.class));
                    break;
                case "SALE_CARD":
                    // The entry's targetValue is passed on as the shop id for the card screen.
                    startActivity(new Intent(getActivity(), BusinessCardActivity.class).putExtra("title", title).putExtra("shopId", item.getTargetValue()));
                    break;
                case "EVENT_MARKET":
                    startActivity(new Intent(getActivity(), MarketListActivity.class).putExtra("title", title));
                    break;
                case "SCAN_QRCODE":
                    startActivity(new Intent(getActivity(), ConsumeManageListActivity.class).putExtra("title", title));
                    break;
                case "EVENT_MANAGE":
                    startActivity(new Intent(getActivity(), MarketManageListActivity.class).putExtra("title", title));
                    break;
                case "WALLET_RECHARGE":
                    startActivity(new Intent(getActivity(), VipPayActivity.class).putExtra("title", title));
                    break;
                case "COIN_RECHARGE":
                    startActivity(new Intent(getActivity(), ChargePayActivity.class).putExtra("title", title));
                    break;
                case "CUSTOMER_MANAGE":
                    startActivity(new Intent(getActivity(), CustomerListActivity.class).putExtra("title", title));
                    break;
                case "SHOP_GROUP":
                    startActivity(new Intent(getActivity(), ShopUnionActivity.class).putExtra("title", title));
                    break;
                case "PRODUCT_SELL":
                    startActivity(new Intent(getActivity(), ProductIndexActivity.class).putExtra("intentType", 1).putExtra("showChangeShop", true));
                    break;
                case "CHARGE":
                    startActivity(new Intent(getActivity(), WarrantyListActivity.class).putExtra("title", title));
                    break;
                case "CHAIN_SETTING":
                    // Opens the config screen with intentType 4.
                    startActivity(new Intent(getActivity(), ConfigActivity.class).putExtra("intentType", 4));
                    break;
                case "LIVE_MANAGE":
                    startActivity(new Intent(getActivity(), LiveSettingMainActivity.class));
                    break;
                default:
                    // A target with no matching case shows a short toast with a fixed message
                    // instead of opening anything.
                    ToastUtil.showShort(BaseApplication.getInstance(), "功能未配置");
                    break;
            }
        }
    }

    // Home data older than one day is refreshed on resume
    private long longTimeDistance = 24 * 60 * 60 * 1000;

    @Override
    public void onResume() {
        super.onResume();
        // A stored time of 0 means no request has been recorded, and the > 0 test then skips the
        // age check. Example: last request at 09:00 yesterday, resume at 10:00 today; the age is
        // 25 hours, over the one-day limit, so everything reloads.
        long lastRequestHomeDataTime = PreferencesUtils.getLong(BaseApplication.getInstance(), "lastRequestHomeDataTime", 0l);
        // When "needRrefreshHomeData" is true, the data reloads whatever its age; refreshData then
        // sets it back to false.
        boolean needRrefreshHomeData = PreferencesUtils.getBoolean(BaseApplication.getInstance(), "needRrefreshHomeData", false);
        if ((lastRequestHomeDataTime > 0 && lastRequestHomeDataTime < System.currentTimeMillis() - longTimeDistance) || needRrefreshHomeData) {
            refreshData();
        }
        // Cleared after the staleness check, so later refreshData calls pass false to the
        // presenter.
        isFirst = false;
    }

    public void refreshData() {
        // The timestamp is written before the requests go out, so it records when they were sent,
        // whether or not they succeed.
        PreferencesUtils.putLong(BaseApplication.getInstance(), "lastRequestHomeDataTime", System.currentTimeMillis());
        // Requests go out in this order, but the replies may come back in any order; each set*
        // callback fills only its own views.
        getMvpPresenter().getMenuData(isFirst);
        getMvpPresenter().getBannerData(isFirst);
        getMvpPresenter().getNotifyData(isFirst);
        getMvpPresenter().getCommissionData(date_type_commission, isFirst);
        getMvpPresenter().getUserInfo(isFirst);
        // Unlike the other five, the charge-info request takes no isFirst argument.
        getMvpPresenter().getChargeInfo();
        // Clearing the flag here covers every path into refreshData, including pull-down and the
        // event handler.
        PreferencesUtils.putBoolean(BaseApplication.getInstance(), "needRrefreshHomeData", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusType(EventBusType type) {
        // Only events whose type is 20002 trigger a full reload; all other event types are
        // ignored. The handler runs on the main thread, so it can touch views and call the
        // presenter directly.
        if (type.getType() == 20002) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the bus holds no reference to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

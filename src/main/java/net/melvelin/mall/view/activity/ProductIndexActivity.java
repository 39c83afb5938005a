/*
 * Shows a product list screen whose mode comes from the launching Intent's "intentType" extra (0
 * to 3). The mode picks the header text, three tab titles with matching filter codes, and the
 * fragment class that fills each tab. initView reads the extras. initData then fills the tabs and
 * either builds the fragments at once or, when "showChangeShop" is set, first loads the shop list
 * so the first shop's id is in shopId before any fragment gets it. Add actions start other screens
 * for a result, and onActivityResult refreshes the fragment on the visible page.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MagicIndicatorEquallyAdapter;
import net.melvelin.mall.adapter.ViewPagerAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.model.bean.BottomChooseBean;
import net.melvelin.mall.model.bean.EventFunctionBean;
import net.melvelin.mall.model.bean.OperationBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.BottomChooseDialog;
import net.melvelin.mall.view.dialog.LoadingDialog;
import net.melvelin.mall.view.dialog.ShopListDialog;
import net.melvelin.mall.view.fragment.ProductBranchFragment;
import net.melvelin.mall.view.fragment.ProductManageFragment;
import net.melvelin.mall.view.fragment.ShopProductConsignmentFragment;
import net.melvelin.mall.view.fragment.ShopProductDisCountFragment;
import net.melvelin.mall.view.fragment.ShopProductFragment;
import net.melvelin.mall.view.widget.ProductRightMenuPopWindow;

/**
 * @Description：商品管理界面
 */

public class ProductIndexActivity extends BaseCommonActivity{

    @BindView(R.id.rl_title1)
    RelativeLayout mRlTitle1;
    @BindView(R.id.rl_title2)
    RelativeLayout mRlTitle2;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_product)
    ViewPager viewPager;

    @BindView(R.id.ll_change_shop)
    LinearLayout ll_change_shop;
    @BindView(R.id.tv_change_shop)
    TextView tv_change_shop;

    @BindView(R.id.txt_product)
    TextView mTxtProduct;
    @BindView(R.id.txt_distribution)
    TextView mTxtDistribution;
    @BindView(R.id.contact_fragment)
    FrameLayout mContactFragment;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.img_add_01)
    ImageView img_add_01;

    /**
     * Built lazily by showProgress on its first call and reused after that.
     */
    LoadingDialog dialog;

    ProductRightMenuPopWindow popWindow;

    /**
     * fragments, titles and types are parallel lists: entry i of each describes the same tab.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Integer> types = new ArrayList<>();

    /**
     * Stays -1 unless the "shopId" extra or the loaded shop list supplies a value; modes 1 to 3
     * pass it to every fragment they create.
     */
    private int shopId = -1;
    private int intentType = 0;//0-产品库 1-商品销售 2-限时折扣 3-代销商品管理
    /**
     * Holds canCreateProduct from getOperation; only the value 1 makes img_add_01 visible, both
     * after the request and when returning to the product tab.
     */
    private int enable = 0;

    /**
     * Read from the Intent and only forwarded to ProductAddIndexActivity in mode 2; it is never
     * applied to viewPager.
     */
    private int currentItem = 0;

    private String shop_name = "";

    /**
     * Refilled by setShopData and handed to the shop switch dialog.
     */
    List<ShopManageBean.ListBean> shopListBeans = new ArrayList<>();

    boolean showChangeShop = false;

    /**
     * Reads the Intent extras that initData depends on; the shop switch row stays hidden until
     * setShopData decides whether to show it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_change_shop.setVisibility(View.GONE);
        intentType = getIntent().getIntExtra("intentType",0);
        shopId = getIntent().getIntExtra("shopId",-1);
        currentItem = getIntent().getIntExtra("currentItem",0);

        showChangeShop = getIntent().getBooleanExtra("showChangeShop",false);

    }

    @Override
    protected void initData() {
        mImgRight.setImageResource(R.drawable.ic_product_add);
        mImgRight.setVisibility(View.VISIBLE);
        // Every mode adds the same codes 0, 1, 2 with different labels; an intentType outside 0 to
        // 3 leaves titles and types empty, so no tabs or fragments are built.
        switch (intentType){
            case 0: //商品库
                mTxtTitle.setText("产品库");
                titles.add("全部");
                types.add(0);
                titles.add("已启用");
                types.add(1);
                titles.add("未启用");
                types.add(2);
                // Only mode 0 swaps to the second title bar and asks whether products may be
                // created.
                mRlTitle1.setVisibility(View.GONE);
                mRlTitle2.setVisibility(View.VISIBLE); //这个标题1有作用时使用
                // Passes the fixed value 2 as the shopId parameter, not the field shopId.
                getOperation(2);
                break;
            case 1://商品销售
                mTxtTitle.setText("商品销售");
                titles.add("全部");
                types.add(0);
                titles.add("已上架");
                types.add(1);
                titles.add("未上架");
                types.add(2);
                break;
            case 2: //限时折扣
                mTxtTitle.setText("限时折扣");
                titles.add("全部");
                types.add(0);
                titles.add("已上架");
                types.add(1);
                titles.add("未上架");
                types.add(2);
                break;
            case 3: //代销商品管理
                mTxtTitle.setText("代销商品管理");
                titles.add("全部");
                types.add(0);
                titles.add("已上架");
                types.add(1);
                titles.add("未上架");
                types.add(2);
                break;
        }
        // With shop switching, fragment creation waits for the shop list so shopId holds the first
        // shop's id; if that request fails or returns a status other than 1, no fragments are
        // created.
        if (showChangeShop){
            initShopData();
        }else {
            createFragment(types,intentType);
        }
    }


    /**
     * Loads the function menu entries that onIntent offers in mode 1. Only status 1 replaces
     * functionsBeans, and the right image is made INVISIBLE when the new list is empty. The
     * Disposable is kept so onDestroy can cancel the request. The progress dialog opens on
     * subscribe and closes on error or completion.
     */
    private void getFunctionMenus(int shopId) {
        RetrofitClient.getService()
                .getFunctionMenus(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<EventFunctionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        functionMenusDisposable = d;
                        showProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<EventFunctionBean> response) {
                        if (response.getStatus() == 1){
                            functionsBeans = response.getData().getFunctions();
                            mImgRight.setVisibility(functionsBeans.size()>0?View.VISIBLE:View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtil.showShort(getApplicationContext(), "读取错误");
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Empty until getFunctionMenus succeeds, so tapping add in mode 1 before then does nothing.
     */
    List<EventFunctionBean.FunctionsBean> functionsBeans = new ArrayList<>();

    private Disposable functionMenusDisposable;


    /**
     * 店铺
     */

    private void initShopData() {

        // Requests the shop list with the fixed arguments 0 and 20; on success it sets the current
        // shop and only then builds the fragments.
        RetrofitClient.getService()
                .getShopManageData(0,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ShopManageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<ShopManageBean> response) {
                        if (response.getStatus() == 1){
                            // An exception from setShopData or createFragment is printed and not
                            // rethrown, so the stream still completes and onComplete hides the
                            // progress dialog.
                            try {
                                setShopData(response);
                                createFragment(types,intentType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            ToastUtil.showShort(getApplicationContext(),response.getErrorMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtil.showShort(getApplicationContext(), "读取错误");
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });

    }

    /**
     * Replaces the list and makes the first shop current. An empty list leaves shopId and the
     * shown name unchanged, for example still -1 when no extra was given. The switch row appears
     * only with two or more shops, so one shop gives GONE.
     */
    private void setShopData(BaseResponse<ShopManageBean> response) {
        shopListBeans.clear();
        shopListBeans.addAll(response.getData().getListBeans());

        if (shopListBeans.size() > 0){
            shop_name = shopListBeans.get(0).getName();
            shopId = shopListBeans.get(0).getShopId();
            tv_shop_name.setText(shop_name);
        }
        ll_change_shop.setVisibility(showChangeShop&&shopListBeans.size()>1?View.VISIBLE:View.GONE);
    }




    /**
     * 获取产品库的添加产品权限
     */
    public void getOperation(int shopId){
        // Asks whether products may be created and shows img_add_01 only when canCreateProduct is
        // 1, otherwise INVISIBLE, which keeps its layout space. Errors and statuses other than 1
        // leave the button as it was, and the Disposable is not kept.
        RetrofitClient.getService()
                .getOperation(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OperationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(BaseResponse<OperationBean> response) {
                        if (response.getStatus() == 1){
                            enable = response.getData().getCanCreateProduct();
                            img_add_01.setVisibility(enable==1?View.VISIBLE:View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Created once, on the first switch to the distribution tab, and reused after that.
     */
    private ProductBranchFragment fragment;

    /**
     * Puts the fragment into the contact_fragment container, replacing anything already there.
     */
    private void addRecentContactsFragment() {
        fragment = new ProductBranchFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.contact_fragment, fragment).commit();
    }


    /**
     * 创建不同类型 的Fragment
     * @param typeList
     * 类型
     * @param intentType
     */
    private void createFragment(ArrayList<Integer> typeList, int intentType) {
        // Clears the list before rebuilding so that repeated calls do not add extra pages.
        fragments.clear();
        if (intentType==1){  //1--商品销售--商店进来的
            // Mode 1 also loads the function menus for the current shopId, which the add button
            // needs.
            getFunctionMenus(shopId);
        }

        // Builds one fragment per filter code in list order, so page i matches title i; for
        // example, mode 2 gives three ShopProductDisCountFragment pages with codes 0, 1 and 2,
        // each with the current shopId.
        for (Integer integer : typeList) {
            switch (intentType){ //0-产品库 1-商品销售 2-限时折扣 3-代销商品管理
                case 0:
                    fragments.add(ProductManageFragment.newInstance(integer));
                    break;
                case 1:
                    fragments.add(ShopProductFragment.newInstance(integer,this.shopId));
                    break;
                case 2:
                    fragments.add(ShopProductDisCountFragment.newInstance(integer,this.shopId));
                    break;
                case 3:
                    fragments.add(ShopProductConsignmentFragment.newInstance(integer,this.shopId));
                    break;
            }
        }

        initFragmentData();
    }


    /**
     * Binds the titles to the indicator and the fragments to the pager. This needs fragments
     * filled first, because the adapter receives the list as it stands at that moment.
     */
    private void initFragmentData() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode spreads the tabs evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MagicIndicatorEquallyAdapter(this, titles, viewPager));//等比例模式
        magicIndicator.setNavigator(commonNavigator);
        // With three titles the limit is 3, so every page stays attached while swiping between
        // tabs.
        viewPager.setOffscreenPageLimit(titles.size());  //根据标题数量设置viewpager页数
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),fragments,titles));
        // Links pager scrolling and page changes to the indicator, so swiping moves the
        // highlighted tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }



    /**
     * Handles every bound button in one method; while the pop window is showing, any tap only
     * closes it.
     */
    @OnClick({R.id.img_add_01,R.id.img_back,R.id.img_back2,R.id.txt_product,R.id.txt_distribution,R.id.img_right,R.id.tv_change_shop})
    public void onViewClicked(View view) {
        if (popWindow!=null&&popWindow.isShowing()){  //指示器如果打开了，直接关闭
            popWindow.dismiss();
            return;
        }

        switch (view.getId()){
            // Sheet positions 1 to 3 map to create product, brand management and category
            // management; create product goes through onIntent, so it follows the current mode.
            case R.id.img_add_01:  //新版添加 中间选择的弹出框
                List<BottomChooseBean> list = new ArrayList<>();
                list.add(new BottomChooseBean(R.drawable.ic_bottom_add, "创建产品", 1));
                list.add(new BottomChooseBean(R.drawable.ic_bottom_brand, "品牌管理", 2));
                list.add(new BottomChooseBean(R.drawable.ic_bottom_classify, "分类管理", 3));

                DialogUtils.showBottomChooseDialog(this, list, new BottomChooseDialog.OnHandleListener() {
                    @Override
                    public void onHandle(int position) {
                        switch (position) {
                            case 1://创建产品
                                onIntent();
                                break;
                            case 2: //品牌管理
                                startActivity(new Intent(ProductIndexActivity.this,BrandManageActivity.class));
                                break;
                            case 3: //分类管理
                                startActivity(new Intent(ProductIndexActivity.this,CatManageActivity.class));
                                break;
                        }
                    }
                });
                break;
            case R.id.img_back: //返回
            case R.id.img_back2: //返回
                finish();
                break;
            case R.id.img_right: //+
                onIntent();
                break;
            // Opens the switch dialog only when at least one shop has been loaded.
            case R.id.tv_change_shop://toggleShopSale
                if (shopListBeans.size()>0){
                    showShopDialog();
                }
                break;
            // The distribution tab hides the tab area, shows the container and hides the add
            // button whatever enable holds.
            case R.id.txt_distribution: //分销
                mTxtProduct.setTextColor(getResources().getColor(R.color.color_999999));
                mTxtDistribution.setTextColor(getResources().getColor(R.color.color_333333));
                mLlNormal.setVisibility(View.GONE);
                mContactFragment.setVisibility(View.VISIBLE);
                if (fragment == null) {
                    addRecentContactsFragment();
                }
                img_add_01.setVisibility(View.INVISIBLE);
                break;
            // Returning to the product tab restores the add button from the last enable value.
            case R.id.txt_product: //产品库
                mTxtProduct.setTextColor(getResources().getColor(R.color.color_333333));
                mTxtDistribution.setTextColor(getResources().getColor(R.color.color_999999));
                mLlNormal.setVisibility(View.VISIBLE);
                mContactFragment.setVisibility(View.GONE);
                img_add_01.setVisibility(enable==1?View.VISIBLE:View.INVISIBLE);
                break;
        }
    }


    /**
     * 更换店铺
     */
    private void showShopDialog() {
        DialogUtils.showShopListDialog(this, shopListBeans, new ShopListDialog.OnItemClickCallback() {
            @Override
            public void onClick(int saleShopId, String name,boolean product) {
                PreferencesUtils.putInt(BaseApplication.getInstance(),"shopSaleId",saleShopId);
                PreferencesUtils.putString(BaseApplication.getInstance(),"shopSaleName",name);

                shopId = saleShopId;
                shop_name = name;
                tv_shop_name.setText(shop_name);

                refreshFragment();

            }
        });
    }

    /**
     * Only ShopProductFragment pages get the new shopId; discount and consignment pages keep the
     * id they were created with.
     */
    private void refreshFragment() {
        if (fragments!=null&&fragments.size()>0){
            for (Fragment fragment : fragments) {
                if (fragment instanceof  ShopProductFragment){
                    ((ShopProductFragment)fragment).refreshData(shopId);
                }
            }
        }
    }



    /**
     * Uses intentType as the request code so onActivityResult knows which fragment class to
     * refresh. In mode 1, two or more menu entries open a sheet built from the first two, for
     * example three entries still show two choices; exactly one entry goes straight to position 1;
     * none does nothing.
     */
    private void onIntent() {
        switch (intentType){
            case 0:
                Intent intent = new Intent(ProductIndexActivity.this,ProductContainBaseActivity.class);
                startActivityForResult(intent,intentType);
                break;
            case 1:
                if (functionsBeans.size()>1){
                    List<BottomChooseBean> list = new ArrayList<>();
                    list.add(new BottomChooseBean( functionsBeans.get(0).getIcon(), functionsBeans.get(0).getTitle(), 1));
                    list.add(new BottomChooseBean( functionsBeans.get(1).getIcon(), functionsBeans.get(1).getTitle(), 2));
                    DialogUtils.showBottomChooseDialog(this, list, new BottomChooseDialog.OnHandleListener() {
                        @Override
                        public void onHandle(int position) {
                            toIntentFunction(position);
                        }
                    });
                }else if (functionsBeans.size()>0){
                    toIntentFunction(1);
                }
                break;
            case 2:
                Intent intent2 = new Intent(ProductIndexActivity.this,ProductAddIndexActivity.class)
                        .putExtra("shopId",this.shopId)
                        .putExtra("intentType",intentType)
                        .putExtra("currentItem",currentItem);

                startActivityForResult(intent2,intentType);
                break;
            case 3:
                Intent intent3 = new Intent(ProductIndexActivity.this,ProductAddConsignmentActivity.class)
                        .putExtra("shopId",shopId);
                startActivityForResult(intent3,intentType);
                break;
        }
    }

    /**
     * Always uses request code 1, which routes the result to the ShopProductFragment refresh
     * branch.
     */
    private void toIntentFunction(int position) {
        switch (position) {
            case 1:
                Intent intent = new Intent(ProductIndexActivity.this,ProductContainBaseActivity.class).putExtra("shopId",this.shopId);
                startActivityForResult(intent,1);
                break;
            case 2: //添加产品
                Intent intent2 = new Intent(ProductIndexActivity.this,ProductAddIndexActivity.class)
                        .putExtra("shopId",this.shopId)
                        .putExtra("intentType",intentType);
                startActivityForResult(intent2,1);
                break;
        }
    }


    /**
     * Ignores any result that is not RESULT_OK, then refreshes only the fragment on the visible
     * page, and only if it has the class expected for that request code. For example, in mode 2 on
     * the second tab the call reaches fragments.get(1).onAddRefresh().
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode){
            case 0:
                // The isEmpty check avoids an index error when no fragments were created, for
                // example after a failed shop list request.
                if (!fragments.isEmpty() && fragments.get(viewPager.getCurrentItem()) instanceof ProductManageFragment) {
                    ((ProductManageFragment) fragments.get(viewPager.getCurrentItem())).onAddRefresh();
                }
                // Mode 0 also asks again whether products may be created, since that can change
                // after adding one.
                getOperation(2);
                break;
            case 1:
                if (!fragments.isEmpty() && fragments.get(viewPager.getCurrentItem()) instanceof ShopProductFragment) {
                    ((ShopProductFragment) fragments.get(viewPager.getCurrentItem())).onAddRefresh();
                }
                break;
            case 2:
                if (!fragments.isEmpty() && fragments.get(viewPager.getCurrentItem()) instanceof ShopProductDisCountFragment) {
                    ((ShopProductDisCountFragment) fragments.get(viewPager.getCurrentItem())).onAddRefresh();
                }
                break;
            case 3:
                if (!fragments.isEmpty() && fragments.get(viewPager.getCurrentItem()) instanceof ShopProductConsignmentFragment) {
                    ((ShopProductConsignmentFragment) fragments.get(viewPager.getCurrentItem())).onAddRefresh();
                }
                break;
        }
    }


    /**
     * Cancels only the function menu request, the one whose Disposable is stored, before the base
     * class teardown.
     */
    @Override
    protected void onDestroy() {
        if (functionMenusDisposable != null) {
            functionMenusDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * An open pop window takes the back press to close itself; otherwise the default back handling
     * runs.
     */
    @Override
    public void onBackPressed() {
        if (popWindow!=null&&popWindow.isShowing()) {  //指示器如果打开了，直接关闭
            popWindow.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_pro_manage;
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so it stays until hideProgress
     * dismisses it.
     */
    @Override
    public void showProgress() {
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .setCancelOutside(false).create();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so an extra call or a call before any
     * showProgress does nothing.
     */
    @Override
    public void hideProgress() {
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Shows a product picker with three tabs, each a ShopProductAddFragment built with the same intent
 * type and shop id but a different status value (0, 1 or 2). initView reads the launch extras and
 * wires the search box and pager listeners. initData fills the parallel titles and types lists,
 * and createFragment then builds one fragment per type and hands them to the pager and indicator.
 * The keyword field holds the search state. The keyboard search key, search button, close icon,
 * page changes and an OK result for request 1 all end in reFreshCurrentFragment, which pushes
 * keyword into whichever tab is showing.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.utils.KeyboardUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MagicIndicatorEquallyAdapter;
import net.melvelin.mall.adapter.ViewPagerAdapter;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.view.fragment.ShopProductAddFragment;

/**
 * 选择商品界面
 */
public class ProductAddIndexActivity extends BaseCommonActivity {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_product)
    ViewPager viewPager;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.img_search_close)
    ImageView mImgSearchClose;

    /**
     * Parallel lists: index i of titles, types and fragments describes the same tab, so they must
     * be filled in the same order.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Integer> types = new ArrayList<>();

    /**
     * -1 is used when the launching Intent has no shopId extra, and that value is passed to every
     * fragment unchanged.
     */
    private int shopId = -1;//店铺id
    private int intentType = 0;//选择类型
    private String keyword;//搜索关键词

    /**
     * Set when a search is applied through the keyboard action or the search button, and cleared
     * by the close icon; it decides whether clearing the text also refreshes the list.
     */
    private boolean isSearch = false;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_pro_add;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Both values are read here and later passed into every fragment by createFragment.
        intentType = getIntent().getIntExtra("intentType", 0);
        shopId = getIntent().getIntExtra("shopId", -1);
        mEditSearch.setHint("请输入商品名称");
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close icon is visible only while the box holds text: typing one letter shows
                // it, and deleting that letter hides it again.
                mImgSearchClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages re-sends the current keyword to the newly selected fragment, so
                // the tab now shown reflects the latest search.
                reFreshCurrentFragment();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false leaves every other
                // action to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    // Unlike the search button, this path applies the keyword even when it is
                    // empty.
                    keyword = mEditSearch.getText().toString().trim();
                    reFreshCurrentFragment();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the soft keyboard, then passes keyword to the fragment at the pager's current index;
     * the list and type checks skip the call before any fragments exist or when that page is not a
     * ShopProductAddFragment.
     */
    private void reFreshCurrentFragment() {
        KeyboardUtils.hideSoftInput(this);
        if (fragments != null && fragments.size() > 0 && fragments.get(viewPager.getCurrentItem()) instanceof ShopProductAddFragment) {
            ((ShopProductAddFragment) fragments.get(viewPager.getCurrentItem())).resetKeyWord(keyword);
        }
    }

    @Override
    protected void initData() {
        mTxtTitle.setText("选择");
        // Titles and types are added in pairs, giving tab 0 status 0, tab 1 status 1 and tab 2
        // status 2.
        titles.add("全部");
        types.add(0);
        titles.add("私有库");
        types.add(1);
        titles.add("公有库");
        types.add(2);
        createFragment(types, intentType);
    }

    private void createFragment(ArrayList<Integer> types, int intentType) {
        // Clearing first keeps fragments aligned with types if this runs more than once.
        fragments.clear();
        for (int statu : types) {
            fragments.add(ShopProductAddFragment.newInstance(intentType, shopId, statu));
        }
        initFragmentData();
    }

    private void initFragmentData() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MagicIndicatorEquallyAdapter(this, titles, viewPager));
        magicIndicator.setNavigator(commonNavigator);

        // With three titles the limit is 3, so every tab stays alive while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Binding links the indicator to the pager so that tab selection and page scrolling follow
        // each other.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.img_back, R.id.txt_search, R.id.img_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search_close:
                // Setting empty text also makes keyword empty below; the list is refreshed only if
                // a search was active, so tapping close on text that was never submitted just
                // clears the box.
                mEditSearch.setText("");
                if (isSearch) {
                    isSearch = false;
                    keyword = mEditSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(this);
                    reFreshCurrentFragment();
                }
                break;
            case R.id.txt_search:
                // An empty box is ignored here, so this button never starts a search with no text.
                if (!TextUtils.isEmpty(mEditSearch.getText().toString())) {
                    KeyboardUtils.hideSoftInput(this);
                    isSearch = true;
                    keyword = mEditSearch.getText().toString().trim();
                    reFreshCurrentFragment();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 returning RESULT_OK refreshes the current tab, using the keyword
        // already set.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                reFreshCurrentFragment();
            }
        }
    }
}

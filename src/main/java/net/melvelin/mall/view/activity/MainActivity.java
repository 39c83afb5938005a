/*
 * Hosts three tabs in one container: each tab's fragment is built the first time it is shown, and
 * after that it is hidden and shown rather than replaced. The fragment array, the current index
 * and the tags "tab0" to "tab2" are shared by the restore step, the tab listener and showTab, so
 * all three must agree. When the screen is opened from a message notification, it switches to the
 * message tab and opens that message's chat.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import butterknife.BindView;

import net.melvelin.mall.R;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.utils.FragmentFactory;
import net.melvelin.mall.utils.nimUtils.SessionHelper;

/**
 * 主页：首页、消息、我的三个标签，标签页由 FragmentFactory 创建
 */
public class MainActivity extends BaseCommonActivity {

    @BindView(R.id.rg_main_tab)
    RadioGroup mRgMainTab;

    /**
     * Slot 0 is home, 1 is message and 2 is mine, as the listener maps them. A null slot means
     * that tab has not been built yet.
     */
    private Fragment[] mFragments = new Fragment[3];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // After a restart the fragment manager brings back the tabs it had. They are found again
        // by tag and hidden, so only the tab chosen next shows and none is added a second time.
        if (savedInstanceState != null) {
            FragmentTransaction restore = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < mFragments.length; i++) {
                mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (mFragments[i] != null) {
                    restore.hide(mFragments[i]);
                }
            }
            restore.commitAllowingStateLoss();
        }
        mRgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_main_home) {
                    showTab(0);
                } else if (checkedId == R.id.rb_main_message) {
                    showTab(1);
                } else if (checkedId == R.id.rb_main_mine) {
                    showTab(2);
                }
            }
        });
        // This is set after the listener, so the change it causes builds and shows tab 0.
        mRgMainTab.check(R.id.rb_main_home);
    }

    @Override
    public void initData() {
        // 从云信通知进入时打开该消息的会话
        IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (message != null) {
            mRgMainTab.check(R.id.rb_main_message);
            SessionHelper.startP2PSession(this, message.getSessionId());
        }
    }

    /**
     * Example: going from home to mine the first time hides tab 0, creates tab 2 under tag "tab2"
     * and makes it current. Later visits to mine only show it. Choosing the tab that is already
     * current does nothing.
     */
    private void showTab(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
        }
        if (mFragments[index] == null) {
            mFragments[index] = FragmentFactory.newInstance(index);
            transaction.add(R.id.fl_main_content, mFragments[index], "tab" + index);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commitAllowingStateLoss();
        mCurrent = index;
    }
}

/*
 * Base fragment whose layout id and init hooks are supplied by subclasses. Every transaction
 * helper forwards to the holding BaseActivity, so fragments follow the activity's tag and
 * back-stack rules.
 */
package com.common.base;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;

/**
 * Fragment的基类：subclasses supply the layout id, initView and initData; fragment transactions go
 * through the holding activity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Layout resource that BaseMvpFragment inflates in onCreateView.
     */
    public abstract int getFragmentLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected BaseActivity getHoldingActivity() {
        // Each helper needs the fragment to be attached to a BaseActivity. getActivity is null
        // while detached, and any other host makes this cast throw ClassCastException.
        return (BaseActivity) getActivity();
    }

    /*添加fragment*/
    protected void addFragment(BaseFragment fragment, @IdRes int containerId) {
        getHoldingActivity().addFragment(fragment, containerId);
    }

    /*替换fragment*/
    protected void replaceFragment(BaseFragment fragment, @IdRes int containerId) {
        getHoldingActivity().replaceFragment(fragment, containerId);
    }

    /*隐藏fragment*/
    protected void hideFragment(BaseFragment fragment) {
        getHoldingActivity().hideFragment(fragment);
    }

    /*显示fragment*/
    protected void showFragment(BaseFragment fragment) {
        getHoldingActivity().showFragment(fragment);
    }

    /*移除fragment*/
    protected void removeFragment(BaseFragment fragment) {
        getHoldingActivity().removeFragment(fragment);
    }

    /*退栈*/
    protected void popFragment() {
        getHoldingActivity().popFragment();
    }
}

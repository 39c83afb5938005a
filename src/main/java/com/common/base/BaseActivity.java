/*
 * Base activity that registers every instance with the ViewManager stack for its lifetime and runs
 * fragment transactions on the support fragment manager for itself and its fragments. onCreate
 * registers the activity after the super call, and onDestroy unregisters it before the super call.
 */
package com.common.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity的基类：入栈/出栈（ViewManager）和 fragment 的操作。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ViewManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /*添加fragment*/
    public void addFragment(BaseFragment fragment, @IdRes int containerId) {
        // Tag and back-stack name are both the fragment's simple class name, so two fragments of
        // one class share them. The back-stack entry lets popFragment or the back key undo the
        // add. commitAllowingStateLoss does not throw after the state is saved, but the change can
        // be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /*替换fragment*/
    public void replaceFragment(BaseFragment fragment, @IdRes int containerId) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /*隐藏fragment*/
    public void hideFragment(BaseFragment fragment) {
        // Hide, show and remove are not put on the back stack, so popFragment cannot undo them.
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /*显示fragment*/
    public void showFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /*移除fragment*/
    public void removeFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /*退栈*/
    public void popFragment() {
        // The pop is asynchronous, and it does nothing when the back stack is empty.
        getSupportFragmentManager().popBackStack();
    }
}

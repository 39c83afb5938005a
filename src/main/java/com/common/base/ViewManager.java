/*
 * Process-wide registry of live BaseActivity instances in creation order, newest on top. It is
 * used to find the current activity or to finish activities by class or all at once. Every method
 * that reads or changes the stack is synchronized on the single instance.
 */
package com.common.base;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity栈管理。BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class ViewManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile ViewManager instance;

    private final Stack<BaseActivity> activityStack = new Stack<>();

    private ViewManager() {
    }

    public static ViewManager getInstance() {
        if (instance == null) {
            synchronized (ViewManager.class) {
                if (instance == null) {
                    instance = new ViewManager();
                }
            }
        }
        return instance;
    }

    /*添加Activity到栈*/
    public synchronized void addActivity(BaseActivity activity) {
        activityStack.add(activity);
    }

    /*从栈中移除Activity*/
    public synchronized void removeActivity(BaseActivity activity) {
        activityStack.remove(activity);
    }

    /*当前Activity（栈顶），没有时返回null*/
    public synchronized BaseActivity currentActivity() {
        // An empty stack returns null instead of letting lastElement throw.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /*结束指定类名的Activity*/
    public synchronized void finishActivity(Class<?> cls) {
        // Iterator.remove drops matches during iteration without ConcurrentModificationException.
        // Only exact class matches are finished, not subclasses.
        Iterator<BaseActivity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            BaseActivity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                // When onDestroy later calls removeActivity, the entry is already gone, so that
                // call changes nothing.
                activity.finish();
            }
        }
    }

    /*结束所有Activity*/
    public synchronized void finishAllActivity() {
        for (BaseActivity activity : activityStack) {
            activity.finish();
        }
        // Clearing empties the stack at once, so the later removeActivity calls find nothing.
        activityStack.clear();
    }
}

/*
 * Keeps a process-wide Context: onCreate stores the application context in a static field, and
 * getInstance returns a weakly referenced Context, preferring ViewManager's current activity and
 * falling back to that stored context. A main-thread Handler is also created lazily.
 */
package com.common.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class BaseApplication extends Application {

    private static volatile WeakReference<Context> instanceRef;
    private static Context instance;
    private static Handler UIThreadHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        setInstanceRef(getApplicationContext());
    }

    /*获取单例对象*/
    public static Context getInstance() {
        // Double-checked locking on the volatile reference; once cached, the same context is
        // returned until garbage collection clears the weak reference, then the lookup repeats.
        if (instanceRef == null || instanceRef.get() == null) {
            synchronized (BaseApplication.class) {
                if (instanceRef == null || instanceRef.get() == null) {
                    BaseActivity activity = ViewManager.getInstance().currentActivity();
                    if (activity != null) {
                        instanceRef = new WeakReference<>(activity);
                    } else {
                        instanceRef = new WeakReference<>(instance);
                    }
                }
            }
        }
        return instanceRef.get();
    }

    public static void setInstanceRef(Context context) {
        instance = context;
    }

    public static Handler getUIThreadHandler() {
        // Not synchronized, so concurrent first calls may each create a Handler, all bound to the
        // main looper.
        if (UIThreadHandler == null) {
            UIThreadHandler = new Handler(Looper.getMainLooper());
        }
        return UIThreadHandler;
    }

    public void relogin() {
    }
}

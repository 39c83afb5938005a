/*
 * Delivers event objects to registered listeners by reflection. Callers register an object, and
 * transmitEvent runs a Function on an I/O thread. On the main thread it then hands the Function's
 * result to each registered object's methods marked with RxEventAnnotation whose first parameter
 * type has the same class name as the result. The single shared instance holds the listener set,
 * so objects stay registered until unRegister is called with an equal object.
 */
package net.melvelin.mall.rxbusevent;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RxBus{

    /**
     * 存储要发送事件类的容器
     */
    private Set<Object> objects = new CopyOnWriteArraySet<>();
    private static volatile RxBus rxBus;
    
    public static RxBus getInstance(){
        if (rxBus == null) {
            synchronized (RxBus.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance; volatile makes the new instance visible to the unlocked
                // first check.
                if (rxBus == null) {
                    rxBus = new RxBus();
                }
            }
        }
        return rxBus;
    }

    private RxBus() {
    }

    /**
     * 观察者注册
     */
    public synchronized void register(Object object) {
        objects.add(object);
    }

    /**
     * 观察者取消注册
     */
    public synchronized void unRegister(Object object) {
        objects.remove(object);
    }

    /**
     * 发送事件
     */
    @SuppressLint("CheckResult")
    public void transmitEvent(Function object) {
        // The empty string only starts the chain: map applies the caller's Function to it on an
        // I/O thread, and the result is delivered on the main thread, while errors are printed
        // rather than rethrown.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object1 -> {
                    if (object1 == null) return;
                    sendData(object1);
                }, error -> ((Throwable) error).printStackTrace());
    }

    /**
     * 发送的内容，匹配被@RxEventAnnotation注解的方法
     */
    private void sendData(Object message) {
        try {
            for (Object object : objects) {
                Class object_temp = object.getClass();
                // getDeclaredMethods covers only methods declared in the listener's own class, so
                // annotated methods inherited from a superclass are not called.
                Method[] methods = object_temp.getDeclaredMethods();
                for (Method method : methods) {
                    try {
                    RxEventAnnotation annotation = method.getAnnotation(RxEventAnnotation.class);
                    if (annotation != null) {
                        // Annotated methods must take a parameter. Otherwise this index throws,
                        // and the catch below skips only this method.
                        Class clz = method.getParameterTypes()[0];
                        // Matching compares exact class names, so a message whose class is a
                        // subclass of the parameter type does not match.
                        if (message.getClass().getName().equals(clz.getName())) {
                            method.invoke(object, message);
                        }
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

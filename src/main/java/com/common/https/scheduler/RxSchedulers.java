/*
 * Transformer that request chains compose. Subscription moves to an io thread, results come back
 * on the main thread, and the view's bindLifeycle records the subscription so it can be disposed
 * with the view.
 */
package com.common.https.scheduler;

import com.common.base.BaseResponse;
import com.common.base.IBaseView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在io线程执行，结果回到主线程，并跟随view的生命周期。
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> observableIO2Main(IBaseView view) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.<BaseResponse<T>>bindLifeycle());
    }
}

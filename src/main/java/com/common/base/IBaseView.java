/*
 * Contract for views: progress show/hide plus a generic ObservableTransformer from bindLifeycle.
 */
package com.common.base;

import io.reactivex.ObservableTransformer;

/**
 * View的基类。
 */
public interface IBaseView {

    void showProgress();

    void hideProgress();

    <T> ObservableTransformer<T, T> bindLifeycle();

}

package com.common.base;

/**
 * Presenter的基类。The screen that creates the presenter attaches itself as the view before its
 * initView and initData run.
 */
public abstract class BasePresenter<V extends IBaseView> {

    private V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }
}

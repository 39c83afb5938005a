/*
 * MVP base fragment. In onCreate it reads the presenter class from its CreatePresenterAnnotation,
 * builds it reflectively and attaches itself as the view. Later, onCreateView inflates and binds
 * the layout and then runs initView and initData, so both hooks can already reach the presenter.
 * As IBaseView it provides a reusable modal progress dialog and a lifecycle transformer. Every
 * subscription collected by that transformer is disposed in onDestroy.
 */
package com.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

/**
 * MVP Fragment的基类：creates the presenter named by @CreatePresenterAnnotation and attaches this
 * fragment as its view in onCreate; the view is built in onCreateView (bind, initView, initData).
 * Requests composed with bindLifeycle are disposed when the fragment is destroyed.
 */
public abstract class BaseMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment implements IBaseView {

    protected Activity mActivity;

    private P mPresenter;

    /**
     * clear disposes every Disposable collected here but leaves the container usable for later
     * additions.
     */
    private final CompositeDisposable mLifecycleDisposables = new CompositeDisposable();

    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cached on attach, before onCreate runs. The cast assumes the context is an
        // Activity.
        mActivity = (Activity) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreatePresenterAnnotation annotation = getClass().getAnnotation(CreatePresenterAnnotation.class);
        // Without the annotation no presenter is created, and getMvpPresenter returns null.
        if (annotation != null) {
            try {
                // newInstance needs an accessible no-argument constructor. Failures are rethrown
                // unchecked and carry the presenter class name.
                mPresenter = (P) annotation.value().newInstance();
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Presenter创建失败：" + annotation.value().getName(), e);
            }
            // Unchecked cast: the subclass must itself implement V.
            mPresenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        // Binding comes before initView so that hook sees the bound views.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        // Outstanding requests are disposed first so their callbacks never reach a destroyed
        // fragment. The dialog is then dismissed so it does not outlive the fragment.
        mLifecycleDisposables.clear();
        hideProgress();
        super.onDestroy();
    }

    public P getMvpPresenter() {
        return mPresenter;
    }

    @Override
    public void showProgress() {
        // The dialog is built once, cannot be cancelled by the back key or an outside touch, and
        // is reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifeycle() {
        // Records each subscription's Disposable when it subscribes; items and threads pass
        // through unchanged.
        return upstream -> upstream.doOnSubscribe(mLifecycleDisposables::add);
    }
}

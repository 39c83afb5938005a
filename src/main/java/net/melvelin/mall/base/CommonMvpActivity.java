package net.melvelin.mall.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.common.base.BasePresenter;
import com.common.base.IBaseView;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base for the MVP screens: the presenter named by @CreatePresenterAnnotation is created and given
 * this screen as its view before BaseCommonActivity runs initView and initData. Requests composed
 * with bindLifeycle are disposed when the screen is destroyed.
 */
public abstract class CommonMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseCommonActivity implements IBaseView {

    private P mPresenter;

    private final CompositeDisposable mLifecycleDisposables = new CompositeDisposable();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        CreatePresenterAnnotation annotation = getClass().getAnnotation(CreatePresenterAnnotation.class);
        if (annotation != null) {
            try {
                mPresenter = (P) annotation.value().newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Presenter创建失败：" + annotation.value().getName(), e);
            }
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mLifecycleDisposables.clear();
        super.onDestroy();
    }

    public P getMvpPresenter() {
        return mPresenter;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifeycle() {
        return upstream -> upstream.doOnSubscribe(mLifecycleDisposables::add);
    }
}

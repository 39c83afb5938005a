/*
 * Runtime retention lets BaseMvpFragment read this reflectively in onCreate. The named presenter
 * needs a no-argument constructor.
 */
package com.common.mvp_senior.annotations;

import com.common.base.BasePresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在MVP的Activity/Fragment上，指明要创建的Presenter类。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenterAnnotation {

    Class<? extends BasePresenter> value();
}

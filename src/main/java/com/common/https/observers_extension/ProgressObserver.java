package com.common.https.observers_extension;

import com.common.base.BaseApplication;
import com.common.base.BasePresenter;
import com.common.base.BaseResponse;
import com.common.https.HttpCode;
import com.common.utils.ToastUtil;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求的观察者：shows the presenter's view progress while the request runs (unless told not to),
 * hands the data of a successful response (status HttpCode.SUCCEED) to onSuccess, and sends every
 * other outcome to onFailure, which by default shows the message (or logs in again when the server
 * answers NOT_LOGIN).
 */
public abstract class ProgressObserver<T> implements Observer<BaseResponse<T>> {

    private final BasePresenter<?> mPresenter;

    private final boolean isShowProgress;

    public ProgressObserver(BasePresenter<?> presenter) {
        this(presenter, true);
    }

    public ProgressObserver(BasePresenter<?> presenter, boolean isShowProgress) {
        this.mPresenter = presenter;
        this.isShowProgress = isShowProgress;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isShowProgress) {
            mPresenter.getView().showProgress();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getStatus() == HttpCode.SUCCEED) {
            onSuccess(response.getData());
        } else {
            onFailure(null, response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        hideProgress();
        if (e instanceof HttpException) {
            onFailure(e, HttpCode.BACKGROUND_ERROR, "服务器错误（" + ((HttpException) e).code() + "）");
        } else if (e instanceof IOException) {
            onFailure(e, HttpCode.FAILURE, "网络连接失败，请稍后重试");
        } else {
            onFailure(e, HttpCode.FAILURE, "请求失败");
        }
    }

    @Override
    public void onComplete() {
        hideProgress();
    }

    public abstract void onSuccess(T result);

    public void onFailure(Throwable e, int errorCode, String errorMsg) {
        if (errorCode == HttpCode.NOT_LOGIN) {
            ((BaseApplication) BaseApplication.getInstance().getApplicationContext()).relogin();
        } else {
            ToastUtil.showShort(BaseApplication.getInstance(), errorMsg);
        }
    }

    private void hideProgress() {
        if (isShowProgress) {
            mPresenter.getView().hideProgress();
        }
    }
}

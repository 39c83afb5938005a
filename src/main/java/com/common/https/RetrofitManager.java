package com.common.https;

import android.content.Context;

import com.common.base.AppConfig;
import com.common.base.BaseApplication;
import com.common.https.intercept.InterceptorUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例。Requests get the common parameters and signature, then the token check (renewal
 * and login-elsewhere), then logging. The base URL is AppConfig.getBaseUrl(), unless the system
 * property "mall.base.url" is set; it is read on every call, and Retrofit is rebuilt when it
 * changes.
 */
public class RetrofitManager {

    /**
     * System property that points the app at another server (e.g. the local backend replacement).
     */
    public static final String BASE_URL_PROPERTY = "mall.base.url";

    private static final int TIMEOUT_SECONDS = 30;

    private static volatile RetrofitManager instance;

    private final OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    private String mBaseUrl;

    private RetrofitManager() {
        Context context = BaseApplication.getInstance().getApplicationContext();
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                //公共参数并签名
                .addInterceptor(new InterceptorUtil().HeaderInterceptor(context))
                //token时效性
                .addInterceptor(InterceptorUtil.tokenInterceptor())
                //日志
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .build();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public synchronized <T> T getRetrofitService(Class<T> service) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, AppConfig.getBaseUrl());
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Call callbacks run on the main thread, as Retrofit does on Android
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .build();
            mBaseUrl = baseUrl;
        }
        return mRetrofit.create(service);
    }
}

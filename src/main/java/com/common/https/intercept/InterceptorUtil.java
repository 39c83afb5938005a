/*
 * Builds OkHttp interceptors for request logging, business-code checks on replies, offline and
 * online cache rules, and query-parameter signing. The token and login interceptors read a
 * buffered copy of each reply and parse it into BaseResponse. On a reauthorization code they fetch
 * a new token synchronously, save it in preferences and resend the request once. The two cache
 * interceptors choose their rule from isNetworkConnected. HeaderInterceptor, an instance method,
 * appends common query parameters and then signs the query and any form fields with SignParams,
 * which sorts the keys and hashes them with Md5.
 */
package com.common.https.intercept;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.common.base.AppConfig;
import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.https.HttpCode;
import com.common.https.HttpInterceptBean;
import com.common.https.RetrofitManager;
import com.common.https.ServiceManager;
import com.common.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;

public class InterceptorUtil {

    private static String TAG = "LogInterceptor-----";
    /**
     * Fallback charset used when a reply's Content-Type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Map<String, String> mHeadParamMap = new LinkedHashMap<>();

    /**
     * Returns a new LoggingInterceptor on each call, so instances share no state.
     */
    public static LoggingInterceptor LogInterceptor() {
        return new LoggingInterceptor();
    }

    /**
     * 验证token时效性拦截器
     */
    public static synchronized okhttp3.Interceptor tokenInterceptor() {
        // synchronized only guards creating this lambda; the interceptor it returns runs without
        // that lock on whatever thread OkHttp calls it from.
        return chain -> {
            Request request = chain.request();

            // The original request is sent first; every step below inspects its reply.
            Response response = chain.proceed(request);

            ResponseBody responseBody = response.body();
            // copy decodes a clone of the buffered body, so the response returned below still
            // carries its full, unread body.
            String responseBodyStr = copy(responseBody);
            BaseResponse baseResponse = parseBaseResponse(responseBodyStr);
            // A reply that Gson cannot parse makes parseBaseResponse return null, and such replies
            // pass through untouched.
            if (baseResponse == null) {
                return response;
            }
            int responseErrorCode = baseResponse.getErrorCode();
            if (responseErrorCode == HttpCode.LOGIN_AGAIN) { //账号在其他手机登陆
                ((BaseApplication) BaseApplication.getInstance().getApplicationContext()).relogin();
                // After relogin is triggered, the reply is still handed back as received and no
                // retry happens.
                return response;
            }

            // Example: a reply with error code 10002 makes invoke fetch a token and set is() to
            // true. The request is then resent with the new token header, and that second reply is
            // returned without another check, so a second 10002 is not retried.
            Reacquire reacquire = new Reacquire(chain, request, responseBody, baseResponse).invoke();
            if (reacquire.is()) {
                return chain.proceed(reacquire.getNewRequest());
            }

            return response;
        };
    }

    /**
     * Used once per reply: construct it, call invoke, then read is() and getNewRequest().
     * newRequest stays null unless invoke found a token.
     */
    private static class Reacquire {
        private boolean myResult;
        private okhttp3.Interceptor.Chain chain;
        private Request request;
        /**
         * Body of the first reply; it is closed only when a retry will replace it.
         */
        private ResponseBody response;
        private BaseResponse baseResponse;
        private Request newRequest;

        public Reacquire(okhttp3.Interceptor.Chain chain, Request request, ResponseBody response, BaseResponse baseResponse) {
            this.chain = chain;
            this.request = request;
            this.response = response;
            this.baseResponse = baseResponse;
        }

        boolean is() {
            return myResult;
        }

        public Request getNewRequest() {
            return newRequest;
        }

        /**
         * The reauth call runs on the current thread through execute(), so this interceptor blocks
         * until the token reply arrives.
         */
        public Reacquire invoke() throws IOException {
            int responseErrorCode = baseResponse.getErrorCode();

            if (responseErrorCode == HttpCode.REAUTHORIZATION) { //需要重新授权
                //获取新令牌
                Call<BaseResponse<HttpInterceptBean>> reauth = RetrofitManager.getInstance().getRetrofitService(ServiceManager.ApiService.class).getReauth();
                // An IOException from execute() propagates out of the interceptor. Retrofit's
                // body() is null for a non-2xx reply, which leads to the false result.
                BaseResponse<HttpInterceptBean> httpResponse = reauth.execute().body();
                if (httpResponse != null && httpResponse.getData() != null) {
                    String token = httpResponse.getData().getToken();
                    // This is the same "token" key that RequestParameter reads, so later signed
                    // requests carry the new token.
                    PreferencesUtils.putString(BaseApplication.getInstance(), "token", token);
                    // header() replaces any existing token header instead of adding a second one.
                    newRequest = request.newBuilder().header("token", token).build();
                    // The first body is closed before the retry so its connection is released; on
                    // this path the first Response is never returned.
                    response.close();
                    myResult = true;
                    return this;
                }
            }
            // Reached for any other error code, or when the reauth reply lacks data; the caller
            // then returns the first reply.
            myResult = false;
            return this;
        }
    }

    /**
     * request(Long.MAX_VALUE) pulls the whole body into okio's buffer. A clone of that buffer is
     * then decoded, leaving the original bytes for whoever reads the body later. The charset comes
     * from Content-Type, or is UTF-8 when it names none.
     */
    @NonNull
    private static String copy(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        String resultStr = buffer.clone().readString(charset);
        return resultStr;
    }

    private static BaseResponse parseBaseResponse(String responseBodyStr) {
        try {
            return new Gson().fromJson(responseBodyStr, BaseResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }


    /**
     * 登录验证拦截器
     */
    public static synchronized okhttp3.Interceptor loginInterceptor() {
        // Same flow as tokenInterceptor, but without the LOGIN_AGAIN check. Only the
        // reauthorization code leads to a retry, and every other reply is returned as received.
        return chain -> {
            Request request = chain.request();

            Response response = chain.proceed(request);

            ResponseBody responseBody = response.body();
            String responseBodyStr = copy(responseBody);
            BaseResponse baseResponse = parseBaseResponse(responseBodyStr);
            if (baseResponse == null) {
                return response;
            }

            Reacquire reacquire = new Reacquire(chain, request, responseBody, baseResponse).invoke();
            if (reacquire.is()) {
                return chain.proceed(reacquire.getNewRequest());
            }
            return response;
        };
    }


    /**
     * 这里的Cache-Control是头部用于控制缓存策略
     */
    public static Interceptor noNetCacheInterceptor() {
        // Offline, FORCE_CACHE makes OkHttp answer only from its cache. When no entry exists,
        // OkHttp produces a 504 reply instead of using the network.
        return chain -> {
            Request request = chain.request();
            if (!isNetworkConnected()) {
                //无网络下强制使用缓存，无论缓存是否过期
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                Log.e(TAG, "无网络设置_common");
                Response response = chain.proceed(request);
                //max-stale表示容忍过期时间，单位是s（秒）
                int maxAge = 60 * 60;
                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxAge)
                        //清除Pragma头
                        .removeHeader("Pragma")
                        .build();
            } else {
                return chain.proceed(request);
            }
        };
    }

    /**
     * Online, the server's caching headers are replaced with max-age=90, which lets the cache
     * serve this reply for 90 seconds. Offline, the request passes through unchanged.
     */
    public static Interceptor netCacheInterceptor() {

        return chain -> {
            Request request = chain.request();
            if (isNetworkConnected()) {

                Log.e(TAG, "有网络");
                Response response = chain.proceed(request);

                return response.newBuilder()
                        //先去掉，否则头内的缓存规则始终无效
                        .removeHeader("Pragma")
                        //有网络下使用带有max-age规则的缓存，也就是90s以内只请求一次网络，其余时间为缓存
                        .header("Cache-Control", "public, max-age=" + 90)
                        .build();

            } else {
                return chain.proceed(request);
            }
        };
    }

    /**
     * 判断网络是否进行连接
     */
    private static boolean isNetworkConnected() {
        //得到网络连接信息
        Context context = BaseApplication.getInstance();
        //如果context为空，则返回false
        if (context != null) {
            // With no active network, or a null application context, the method reports offline.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    //添加公共参数并签名
    public Interceptor HeaderInterceptor(Context mContext) {
        // mContext is captured in the lambda. Each request reads the current user_id and token
        // from preferences, so a token saved by Reacquire is used on the next request.
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = RequestParameter(mContext, request);
            return chain.proceed(builder.build());
        };
    }

    private static final String SPLIT_STR_THIRD = "$";


    private Request.Builder RequestParameter(Context mContext, Request request) throws UnsupportedEncodingException {
        // addQueryParameter appends rather than replaces, so same-named parameters already in the
        // URL stay. Unset preferences give user_id "0" and an empty token. timestamp and nonce
        // each read the clock separately.
        HttpUrl httpUrl = request.url().newBuilder()
                .addQueryParameter("user_id", PreferencesUtils.getString(mContext, "user_id", "0"))
                .addQueryParameter("token", PreferencesUtils.getString(mContext, "token", ""))
                .addQueryParameter("api_version", "1")
                .addQueryParameter("platform", "2")
                .addQueryParameter("sub_platform", "2")
                .addQueryParameter("terminal", "2")
                .addQueryParameter("zone_flag", AppConfig.getAppFlag(mContext).equals("firm") ? AppConfig.getAppSelectFlag(mContext) : AppConfig.getAppFlag(mContext))
                .addQueryParameter("version_code", "420")
                .addQueryParameter("timestamp", String.valueOf(System.currentTimeMillis()))
                .addQueryParameter("nonce", Md5(String.valueOf(System.currentTimeMillis())))
                .build();

        Request.Builder builder = request.newBuilder().url(httpUrl);


        // The signature covers the final query, including the common parameters, plus any form
        // fields. An unset token yields "token=", which urlSplit maps to an empty value that
        // SignParams leaves out.
        String signString = SignParams(urlSplit(httpUrl.query(), request.body()), "YOUR_SECRET_KEY");
        // addHeader appends, so a Sign header already present on the request is kept alongside
        // this one.
        builder.addHeader("Sign", signString);

        return builder;
    }

    @NonNull
    private Request.Builder HeaderParameter(Context mContext, Request request) {
        Request.Builder builder = request.newBuilder();

        builder.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");

        builder.addHeader("user_id", PreferencesUtils.getString(mContext, "user_id", "0"));//可空，用户ID
        builder.addHeader("token", PreferencesUtils.getString(mContext, "token", ""));//可空，token验证
        builder.addHeader("api_version", "1");//必传，api版本，默认为1
        builder.addHeader("platform", "2");//必传，平台：0：前台PC，1：运营PC，2：手机端
        builder.addHeader("sub_platform", "2");//必传，字平台：0：后台PC，1：前台PC，2：手机H5，3：Android，4：IOS
        builder.addHeader("terminal", "2");//必传，终端


        return builder;
    }


    /**
     * 解析Url参数，返回键值对
     */
    public static Map<String, String> urlSplit(String queryStr, RequestBody body) {
        // Example: query "a=1&b=&c" gives a→1, b→"" (split drops the trailing empty piece) and
        // c→"". A value such as "x=y" keeps only "x". Form fields are put after the query entries,
        // so they win on equal names.
        Map<String, String> map = new HashMap<>();
        // When the query is null, the body is not examined.
        if (null == queryStr) {
            return map;
        }
        String[] arr = queryStr.split("[&]");
        for (String str : arr) {
            String[] paramListArr = str.split("[=]");
            if (paramListArr.length > 1) {
                map.put(paramListArr[0], paramListArr[1]);
            } else {
                if (!"".equals(paramListArr[0])) {
                    map.put(paramListArr[0], "");
                }
            }
        }
        if (null == body) {
            return map;
        }
        // Only a FormBody is read; other body types add nothing to the map.
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                // Names stay URL-encoded while values are decoded. The one-argument decode uses
                // the platform default charset, which is UTF-8 on Android.
                map.put(formBody.encodedName(i), URLDecoder.decode(formBody.encodedValue(i)));
            }
        }
        return map;
    }


    /**
     * MD5摘要算法签名
     *
     * @param params    请求参数
     * @param secretKey 分配的secretKey
     */
    public static String SignParams(Map<String, String> params, String secretKey) {
        // Example: {b=2, a=1, token=""} sorts to a, b, token. token is skipped for its empty
        // value, giving "a=1&b=2&secret_key=" plus the key, and the MD5 of that string is returned
        // in upper-case hex.
        List<String> keys = new ArrayList<>();
        for (String key : params.keySet()) {
            keys.add(key);
        }
        // Natural String order compares char codes, so "B" sorts before "a".
        Collections.sort(keys);
        StringBuffer requestParams = new StringBuffer();
        for (String key : keys) {
            if ((params.get(key) != null && !TextUtils.isEmpty(params.get(key)))) { //如果参数的值为空不参与签名
                requestParams.append(key).append("=").append(params.get(key)).append("&");
            }
        }

        // This line prints the parameters before secret_key is appended.
        System.out.println("【==== 签名原文 ====】" + requestParams.toString());

        requestParams.append("secret_key=").append(secretKey);

        String Sign = Md5(requestParams.toString());

        return Sign.toUpperCase();
    }


    /**
     * MD5摘要算法
     */
    public static String Md5(String inputText) {

        // Each digest byte is masked with 0xff, turning negative bytes into 0–255 before hex
        // conversion, and one-digit results get a leading zero. For example, byte -1 becomes 255
        // and then "ff", while byte 10 becomes "a" and then "0a". The 16 MD5 bytes thus give 32
        // characters, returned in lower case.
        try {
            StringBuilder builder = new StringBuilder();

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(inputText.getBytes("UTF-8"));

            for (int i = 0; i < digest.length; i++) {
                String hex = Integer.toHexString(digest[i] & 0xff);
                if (hex.length() == 1) {
                    builder.append("0");
                }
                builder.append(hex.toUpperCase());
            }
            System.out.println("【MD5后的签名:】" + builder.toString().toLowerCase());
            return builder.toString().toLowerCase();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

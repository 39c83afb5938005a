/*
 * Gives access to a Retrofit API interface built by RetrofitManager, whose one POST call to
 * api/reauth returns a wrapped HttpInterceptBean carrying a new token.
 */
package com.common.https;

import com.common.base.BaseResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public class ServiceManager {

    public static ApiService getService() {
        return RetrofitManager.getInstance().getRetrofitService(ApiService.class);
    }

    public interface ApiService {

        //获取新令牌
        @POST("api/reauth")
        Call<BaseResponse<HttpInterceptBean>> getReauth();

    }

}

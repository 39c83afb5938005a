/*
 * Returns the RetrofitApi service from RetrofitManager.getInstance() on every call.
 */
package net.melvelin.mall.api;

import com.common.https.RetrofitManager;

public class RetrofitClient {
    public static RetrofitApi getService() {
        return RetrofitManager.getInstance().getRetrofitService(RetrofitApi.class);
    }
}

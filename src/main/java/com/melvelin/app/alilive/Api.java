/*
 * Declares the Retrofit endpoints for the live-room backend. Each call returns an RxJava
 * Observable that wraps the server reply in BaseResponse, so no request is sent until something
 * subscribes. Room info is read and updated with form posts, and images go up as a multipart post.
 */
package com.melvelin.app.alilive;

import com.common.base.BaseResponse;
import com.melvelin.app.alilive.bean.LiveRoomBean;
import com.melvelin.app.alilive.bean.UploadImageBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {

    /**
     * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * and drops any path the base URL carries.
     */
    String REQ_ACTION_LIVE_START = "/live/start/";
    String REQ_ACTION_LIVE_END = "/live/finish/";
    String REQ_ACTION_LIVE_RESUME = "/live/resume/";
    String REQ_ACTION_LIVE_ROOM_LIST = "/live/room/list/";
    String REQ_ACTION_LIVE_ROOM_DEFAULT = "/live/room/info/";
    String REQ_ACTION_LIVE_ROOM_UPDATE = "/live/room/info/update/";

    /**
     * There are no parameters, so the POST goes out with an empty body.
     */
    @POST(REQ_ACTION_LIVE_ROOM_DEFAULT)
    Observable<BaseResponse<LiveRoomBean>> getRoomInfo();

    /**
     * FieldMap requires FormUrlEncoded. Each map entry becomes one form field, and Retrofit
     * rejects a null map, key or value.
     */
    @FormUrlEncoded
    @POST(REQ_ACTION_LIVE_ROOM_UPDATE)
    Observable<BaseResponse<LiveRoomBean>> updateRoomInfo(@FieldMap Map<String, String> params);

    String UPLOAD_IMGS = "/upload/images/";

    //上传图片
    @Multipart
    @POST(UPLOAD_IMGS)
    Observable<BaseResponse<UploadImageBean>> uploadImages(@Part List<MultipartBody.Part> parts);
}

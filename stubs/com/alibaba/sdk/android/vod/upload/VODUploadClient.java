// Stand-in for the Alibaba Cloud VOD upload SDK, which can't be had here: the upload reads the
// file part by part, reporting through the app's callback as the service would, then sends it to
// the upload address with its upload auth (form field "upload_auth", file part "file").
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public interface VODUploadClient {

    void init(VODUploadCallback callback);

    void setPartSize(long partSize);

    /**
     * Queues a file. The app passes no VOD info (null); the stand-in has no use for it.
     */
    void addFile(String filePath, Object vodInfo);

    /**
     * Gives the auth and address a file is uploaded with; called from onUploadStarted.
     */
    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    /**
     * Uploads the queued files one after another.
     */
    void start();
}

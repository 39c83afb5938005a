// Stand-in for the Alibaba Cloud VOD upload SDK, which can't be had here: the upload reads the
// file part by part, reporting through the app's callback as the service would, then sends it to
// the upload address with its upload auth (form field "upload_auth", file part "file").
package com.alibaba.sdk.android.vod.upload.model;

/**
 * A file queued for upload.
 */
public class UploadFileInfo {

    private final String filePath;

    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}

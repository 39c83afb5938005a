// Stand-in for the Alibaba Cloud VOD upload SDK, which can't be had here: the upload reads the
// file part by part and reports through the app's callback as the service would; nothing is stored.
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

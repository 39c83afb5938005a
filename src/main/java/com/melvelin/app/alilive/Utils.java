package com.melvelin.app.alilive;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 直播模块的工具方法
 */
public class Utils {

    /**
     * Builds the form parts for an upload: each file under the field name "file", then the params
     * as plain fields. Null files are skipped. Only the parts are returned, not a built body.
     */
    public static List<MultipartBody.Part> filesToMultipartBody(List<File> files, Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (File file : files) {
            if (file != null) {
                String fileName = file.getName();
                // .png and .jpg files go up as images, anything else as form data.
                MediaType mediaType = MediaType.parse(fileName.endsWith(".png") || fileName.endsWith(".jpg")
                        ? "image/*" : "multipart/form-data");
                builder.addFormDataPart("file", fileName, RequestBody.create(mediaType, file));
            }
        }

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        return builder.build().parts();
    }
}

// Stand-in for the Alibaba Cloud VOD upload SDK, which can't be had here: the upload reads the
// file part by part, reporting through the app's callback as the service would, then sends it to
// the upload address with its upload auth (form field "upload_auth", file part "file").
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Uploads one queued file at a time, driven by main-thread messages; unlike the SDK, nothing goes
 * to object storage in parts, and there is no retry and no token-expiry callback, so any failure
 * goes straight to onUploadFailed and then the next file.
 */
public class VODUploadClientImpl implements VODUploadClient {

    private static final long DEFAULT_PART_SIZE = 1024 * 1024;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Queue<UploadFileInfo> queue = new ArrayDeque<>();
    private VODUploadCallback callback;
    private long partSize = DEFAULT_PART_SIZE;
    private String uploadAuth;
    private String uploadAddress;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public void addFile(String filePath, Object vodInfo) {
        queue.add(new UploadFileInfo(filePath));
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    @Override
    public void start() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                uploadNext();
            }
        });
    }

    /**
     * Starts the next file, which gets its auth and address in onUploadStarted, then reads it one
     * part per main-thread message.
     */
    private void uploadNext() {
        final UploadFileInfo info = queue.poll();
        if (info == null) {
            return;
        }
        uploadAuth = null;
        uploadAddress = null;
        callback.onUploadStarted(info);
        if (TextUtils.isEmpty(uploadAuth) || TextUtils.isEmpty(uploadAddress)) {
            fail(info, "InvalidUploadAuth", "no upload auth or address for " + info.getFilePath());
            return;
        }
        File file = info.getFilePath() == null ? null : new File(info.getFilePath());
        if (file == null || !file.isFile()) {
            fail(info, "FileNotExist", "file not found: " + info.getFilePath());
            return;
        }
        final InputStream in;
        try {
            in = new FileInputStream(file);
        } catch (IOException e) {
            fail(info, "FileReadError", e.getMessage());
            return;
        }
        final long total = file.length();
        // partSize only sizes the read buffer here, unlike the SDK, where it sets the size of each
        // uploaded part; a value below 1 becomes 1.
        final byte[] part = new byte[(int) Math.max(1, Math.min(partSize, Integer.MAX_VALUE))];
        mainHandler.post(new Runnable() {
            private long done;

            @Override
            public void run() {
                int n;
                try {
                    n = in.read(part);
                } catch (IOException e) {
                    close(in);
                    fail(info, "FileReadError", e.getMessage());
                    return;
                }
                if (n > 0) {
                    done += n;
                    callback.onUploadProgress(info, done, total);
                    mainHandler.post(this);
                    return;
                }
                close(in);
                send(info, file);
            }
        });
    }

    /**
     * Sends the read file to the upload address off the main thread; the address answers with the
     * app backend's envelope, status 1 when it has kept the file.
     */
    private void send(final UploadFileInfo info, final File file) {
        final String auth = uploadAuth;
        final String address = uploadAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error;
                try {
                    RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("upload_auth", auth)
                            .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/*"), file))
                            .build();
                    try (Response response = new OkHttpClient().newCall(new Request.Builder().url(address).post(body).build()).execute()) {
                        JSONObject answer = new JSONObject(response.body().string());
                        error = answer.optInt("status") == 1 ? null : answer.optString("errorMsg");
                    }
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
                final String failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onUploadSucceed(info);
                            uploadNext();
                        } else {
                            fail(info, "UploadFailed", failure);
                        }
                    }
                });
            }
        }).start();
    }

    private static void close(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    private void fail(UploadFileInfo info, String code, String message) {
        callback.onUploadFailed(info, code, message);
        uploadNext();
    }
}

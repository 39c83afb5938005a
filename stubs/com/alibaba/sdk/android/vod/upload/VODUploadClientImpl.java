// Stand-in for the Alibaba Cloud VOD upload SDK, which can't be had here: the upload reads the
// file part by part and reports through the app's callback as the service would; nothing is stored.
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
import java.util.ArrayDeque;
import java.util.Queue;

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
                callback.onUploadSucceed(info);
                uploadNext();
            }
        });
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

/*
 * Downloads a URL to a file with OkHttp and reports progress, success and failure to an
 * OnDownloadListener. One lazily created instance holds an OkHttpClient built through
 * ProgressManager, so the response bodies of its calls produce the progress events that download()
 * subscribes to by URL. The request runs asynchronously, the body is streamed to disk on OkHttp's
 * thread, and the call results are posted to the main thread through a main-looper Handler. For
 * each download, one AtomicBoolean is shared by the call callback and the progress listener.
 */
package net.melvelin.mall.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {
    private static DownloadUtils instance;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient;

    public static DownloadUtils getInstance() {
        if (instance == null) {
            instance = new DownloadUtils();
        }
        return instance;
    }

    private DownloadUtils() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // Building the client through ProgressManager.with is what links its responses to
        // listeners added with addResponseListener, which drive onDownloading.
        okHttpClient = ProgressManager.getInstance().with(okHttpBuilder).build();
    }


    /**
     * listener is called on every path without a null check, so it must not be null.
     * FileOutputStream truncates an existing saveDir/saveName file before writing.
     */
    public void download(final String url, final String saveDir, final String saveName,
                         final OnDownloadListener listener) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        // A new flag is created for each download() call, so a failure in one download never
        // suppresses the failure report of another.
        final AtomicBoolean failureReported = new AtomicBoolean(false);
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
               // This runs on OkHttp's worker thread, so the failure is posted to the main thread.
               mHandler.post(new Runnable() {
                   @Override
                   public void run() {
                       if (failureReported.compareAndSet(false, true)) {
                           listener.onDownloadFailed();
                       }
                   }
               });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status is turned into an IOException so that it takes the catch
                    // path and is reported as a failure; the response is closed first because its
                    // body will not be read.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                    is = response.body().byteStream();
                    File file = new File(saveDir, saveName);
                    // Missing parent directories are created. If saveDir is null and saveName has
                    // no separator, getParentFile() returns null, and the resulting exception is
                    // caught below and reported as a failure.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    fos = new FileOutputStream(file);
                    // Copies the body in 2048-byte chunks until read() returns -1 at end of
                    // stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // Success and failure are both posted to the main thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess();
                        }
                    });
                } catch (Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failureReported.compareAndSet(false, true)) {
                                listener.onDownloadFailed();
                            }
                        }
                    });
                } finally {
                    // Both streams are closed on every path, and close errors are ignored because
                    // the outcome has already been posted.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });

        // Progress is matched by URL, so two downloads of the same URL share progress reports. A
        // failure is reported to onDownloadFailed only once, from here or from the call callback.
        ProgressManager.getInstance().addResponseListener(url, new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // Called directly, not posted through mHandler like the call results.
                listener.onDownloading(progressInfo);
            }

            @Override
            public void onError(long id, Exception e) {
                if (failureReported.compareAndSet(false, true)) {
                    listener.onDownloadFailed();
                }
            }
        });
    }

    /**
     * Callbacks for one download; success and call failures arrive on the main thread.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess();
        void onDownloadFailed();
        void onDownloading(ProgressInfo progressInfo);
    }
}

// Stand-in for ProgressManager (me.jessyan.progressmanager), which no registry serves: a response body that counts the
// bytes the app reads from it and reports them to the listeners, on the main thread, at most every refresh interval
// and once at the end; a read failure goes to their onError.
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps the delegate's source once, on the first source() call, in a counting source whose byte
 * and time counters belong to that wrapper; each report and error carries the id taken from the
 * clock at construction, and one runnable per listener is posted to the handler, so listeners
 * added before a report still get it.
 */
public class ProgressResponseBody extends ResponseBody {

    private final Handler handler;
    private final int refreshTime;
    private final ResponseBody delegate;
    private final List<ProgressListener> listeners;
    private final long id = SystemClock.elapsedRealtimeNanos();
    private BufferedSource bufferedSource;

    public ProgressResponseBody(Handler handler, ResponseBody responseBody, List<ProgressListener> listeners, int refreshTime) {
        this.handler = handler;
        this.delegate = responseBody;
        this.listeners = listeners;
        this.refreshTime = refreshTime;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(delegate.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead = 0L;
            private long lastRefreshTime = SystemClock.elapsedRealtime();
            private long bytesSinceRefresh = 0L;
            private boolean finished = false;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead;
                try {
                    bytesRead = super.read(sink, byteCount);
                } catch (IOException e) {
                    reportError(e);
                    throw e;
                }
                long contentLength = contentLength();
                if (bytesRead != -1) {
                    totalBytesRead += bytesRead;
                    bytesSinceRefresh += bytesRead;
                }
                boolean done = bytesRead == -1 || (contentLength > 0 && totalBytesRead >= contentLength);
                long now = SystemClock.elapsedRealtime();
                if (!finished && (done || now - lastRefreshTime >= refreshTime)) {
                    finished = done;
                    report(new ProgressInfo(id, totalBytesRead, contentLength, bytesSinceRefresh, now - lastRefreshTime, done));
                    lastRefreshTime = now;
                    bytesSinceRefresh = 0L;
                }
                return bytesRead;
            }
        };
    }

    private void report(final ProgressInfo info) {
        for (final ProgressListener listener : listeners) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(info);
                }
            });
        }
    }

    private void reportError(final Exception e) {
        for (final ProgressListener listener : listeners) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(id, e);
                }
            });
        }
    }
}

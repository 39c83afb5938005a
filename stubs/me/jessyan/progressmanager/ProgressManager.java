// Stand-in for ProgressManager (me.jessyan.progressmanager), which no registry serves: an OkHttp interceptor that
// wraps each response body so that reading it reports download progress to the listeners registered for the
// request's URL.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ProgressManager {

    /** Least time between two progress reports of one transfer, in ms. */
    private static final int REFRESH_TIME = 150;

    private static volatile ProgressManager instance;

    private final ConcurrentHashMap<String, List<ProgressListener>> responseListeners = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            if (response.body() == null) {
                return response;
            }
            List<ProgressListener> listeners = listenersFor(chain.request().url().toString());
            return response.newBuilder()
                    .body(new ProgressResponseBody(handler, response.body(), listeners, REFRESH_TIME))
                    .build();
        }
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    /** Adds the progress interceptor to the builder and hands it back. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** Registers a listener for the downloads of a URL; it stays registered for later downloads of that URL too. */
    public void addResponseListener(String url, ProgressListener listener) {
        if (url == null || listener == null) {
            return;
        }
        listenersFor(url).add(listener);
    }

    /**
     * One shared list per URL (in OkHttp's normal form, so "http://h" and "http://h/" are one), made on first use: a
     * listener added after the request started but before its body is read still gets the reports.
     */
    private List<ProgressListener> listenersFor(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        String key = parsed == null ? url : parsed.toString();
        List<ProgressListener> list = responseListeners.get(key);
        if (list == null) {
            List<ProgressListener> created = new CopyOnWriteArrayList<>();
            list = responseListeners.putIfAbsent(key, created);
            if (list == null) {
                list = created;
            }
        }
        return list;
    }
}

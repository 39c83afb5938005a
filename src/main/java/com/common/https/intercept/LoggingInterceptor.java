/*
 * Logs each request's method, URL, headers and body, then sends it and times the round trip. It
 * then logs the status, URL, request body and response body. The response body is fully buffered
 * and decoded from a clone, so the response passed back up the chain still has its unread body.
 */
package com.common.https.intercept;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class LoggingInterceptor implements Interceptor {

    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String requestBody = null;
        RequestBody body = request.body();
        if (body != null) {
            //读取requestbody请不要使用Retrofit的converter，会重复使用converter。
            Buffer buffer = new Buffer();
            // writeTo serializes the body into a separate buffer, leaving the request unchanged
            // for proceed below.
            body.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            requestBody = buffer.readString(charset);
        }


        Logger.e("发送请求\n"
                        + "method：%s\n"
                        + "url：%s\n"
                        + "headers: %s"
                        + "body：%s",

                request.method(), request.url(), request.headers(), requestBody);

        // nanoTime is monotonic, so wall-clock changes do not affect the elapsed time. toMillis
        // truncates to whole milliseconds.
        long t1 = System.nanoTime();

        okhttp3.Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        long time = TimeUnit.NANOSECONDS.toMillis(t2 - t1);

        ResponseBody responseBody = response.body();

        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // If charset() throws UnsupportedCharsetException, charset keeps its UTF-8 value.
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        // Reading a clone leaves the buffered bytes in place for the caller.
        String resultStr = buffer.clone().readString(charset);

        Logger.e("收到响应 %s%s %ss\n"
                        + "请求url：%s\n"
                        + "请求body：%s\n"
                        + "响应body：%s",

                response.code(), response.message(), time,
                response.request().url(), requestBody,
                resultStr);

        return response;

    }
}

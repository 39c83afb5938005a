/*
 * Robolectric tests that send real calls through RetrofitClient to a MockWebServer and check the
 * rules every request follows. setUp points the base URL at the server through a system property
 * and stores user_id 7 and token old-token. Each test queues JSON answers in the order the server
 * should give them, makes a blocking call, and then inspects the recorded requests, the stored
 * token and the activities that were started. tearDown clears the property and stops the server,
 * so no test sees another test's server.
 */
package com.common.https;

import android.content.Intent;
import android.os.Looper;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.utils.PreferencesUtils;

import net.melvelin.mall.Host;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules of com.common.https.intercept that every request rests on, through RetrofitManager. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {

    /**
     * errorCode 2001 is the answer that means the account is logged in elsewhere.
     */
    private static final String ELSEWHERE = "{\"status\":0,\"errorCode\":2001,\"errorMsg\":\"logged in elsewhere\"}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        server.start();
        // Points requests at the mock server; it must be set before the service makes its first
        // call.
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, server.url("/").toString());
        // These stored values are what the first two tests expect to see on the outgoing request.
        PreferencesUtils.putString(BaseApplication.getInstance(), "user_id", "7");
        PreferencesUtils.putString(BaseApplication.getInstance(), "token", "old-token");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /**
     * MockWebServer hands out queued answers first in, first out, one per request.
     */
    private void answer(String json) {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    @Test
    public void requestCarriesCommonParametersAndItsSignature() throws Exception {
        answer("{\"status\":1,\"errorCode\":0,\"errorMsg\":\"\",\"data\":{}}");
        RetrofitClient.getService().getCode("13800000001").blockingFirst();

        // Blocks until the server has recorded the request made above.
        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        assertEquals("7", url.queryParameter("user_id"));
        assertEquals("old-token", url.queryParameter("token"));
        // Fixed parameters that are expected on every request, alongside the stored user_id and
        // token.
        assertEquals("1", url.queryParameter("api_version"));
        assertEquals("2", url.queryParameter("platform"));
        assertEquals("firm", url.queryParameter("zone_flag"));
        // the signature covers the query and the form, sorted by name, then the secret key
        TreeMap<String, String> signed = new TreeMap<>();
        for (String name : url.queryParameterNames()) {
            signed.put(name, url.queryParameter(name));
        }
        // The form body is URL-encoded name=value pairs joined by &, so each value is decoded
        // before it is signed.
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] parts = pair.split("=");
            signed.put(parts[0], URLDecoder.decode(parts[1], "UTF-8"));
        }
        StringBuilder text = new StringBuilder();
        for (String name : signed.keySet()) {
            // Names with empty values are left out: user_id=7 is signed, but a parameter sent
            // empty adds nothing to the text.
            if (!signed.get(name).isEmpty()) {
                text.append(name).append('=').append(signed.get(name)).append('&');
            }
        }
        // The key comes last, after the trailing & of the final pair.
        text.append("secret_key=YOUR_SECRET_KEY");
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
        // %032X pads the upper-case hex to 32 digits, so a digest that starts with a zero byte
        // still matches the header.
        assertEquals(String.format("%032X", new BigInteger(1, digest)), request.getHeader("Sign"));
    }

    @Test
    public void reauthorizationRenewsTheTokenAndRepeatsTheRequest() throws Exception {
        // Queued in order: the expired-token answer, the reauthorization answer carrying
        // new-token, and the success of the repeated call.
        answer("{\"status\":0,\"errorCode\":10002,\"errorMsg\":\"token expired\"}");
        answer("{\"status\":1,\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"token\":\"new-token\"}}");
        answer("{\"status\":1,\"errorCode\":0,\"errorMsg\":\"\",\"data\":{}}");

        BaseResponse<CommonBean> response = RetrofitClient.getService().getLoginOut().blockingFirst();

        // The caller sees only the result of the repeated call, not the expired-token answer.
        assertEquals(1, response.getStatus());
        assertEquals("/manager/logout/", server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("/api/reauth", server.takeRequest().getRequestUrl().encodedPath());
        RecordedRequest repeated = server.takeRequest();
        assertEquals("/manager/logout/", repeated.getRequestUrl().encodedPath());
        // The repeated request carries the renewed token in its token header.
        assertEquals("new-token", repeated.getHeader("token"));
        assertEquals("new-token", PreferencesUtils.getString(BaseApplication.getInstance(), "token"));
    }

    @Test
    public void loginElsewhereSendsTheUserBackToLogin() {
        answer(ELSEWHERE);

        RetrofitClient.getService().getLoginOut().blockingFirst();
        // Runs main-looper work that falls due within 200 ms, so the move to the login screen has
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The stored token is cleared to empty as well.
        assertEquals("", PreferencesUtils.getString(BaseApplication.getInstance(), "token"));

        // a later answer of the same kind, while the login screen is shown, opens it no second time
        for (int i = 0; i < 3; i++) {
            answer(ELSEWHERE);
        }
        // setup creates, starts and resumes the login activity, so it counts as the screen being
        // shown.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        RetrofitClient.getService().getLoginOut().blockingFirst();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // No second login screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Tears the activity down so it does not outlive the test.
        login.pause().stop().destroy();
    }
}

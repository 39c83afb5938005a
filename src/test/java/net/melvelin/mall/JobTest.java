package net.melvelin.mall;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.https.RetrofitManager;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.model.bean.LoginBean;
import net.melvelin.mall.utils.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import backend.MallBackend;

/** A job run by a user: the backend replacement on a free loopback port, the app in its host. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected MallBackend backend;
    protected Host host;

    @Before
    public void startBackend() throws Exception {
        Host.newProcess();
        backend = MallBackend.start(0, new File("stubs/backend/sample-data.json"));
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, backend.getBaseUrl());
        host = new Host(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        host.finishAll();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
        backend.stop();
    }

    /** Logs in through the app's own calls, as the login screen does, and keeps the session. */
    protected void signIn(String phone) {
        RetrofitClient.getService().getCode(phone).blockingFirst();
        Map<String, String> params = new HashMap<>();
        params.put("phone_num", phone);
        params.put("code", backend.sentCode(phone));
        BaseResponse<LoginBean> login = RetrofitClient.getService().getLogin(params).blockingFirst();
        login.getData().setPhoneNum(phone);
        CommonUtils.loginIn(BaseApplication.getInstance(), login.getData());
    }
}

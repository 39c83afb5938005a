/*
 * Checks the main tabs for the account signed in as 13800000001: the home menu and figures, the
 * message list and its refresh on a new IM message, the profile, and logging out. The @Before
 * method opens MainActivity first, so each test starts on the home tab. Tests switch tabs by
 * clicking their radio buttons.
 */
package net.melvelin.mall.view.activity;

import com.common.base.BaseApplication;
import com.common.https.HttpCode;
import com.common.utils.PreferencesUtils;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import net.melvelin.mall.JobTest;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.utils.nimUtils.LinkAttachment;

import org.junit.Before;

import java.util.Arrays;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main tabs: B1 Home, B2 Messages, A0 Mine, A7 log out. */
public class MainTabsTest extends JobTest {

    @Before
    public void openHome() {
        signIn("13800000001");
        host.launch().waitFor(() -> host.current() instanceof MainActivity);
    }

    @Test
    public void homeShowsTheMenuAndTodaysFiguresAndOpensAMenuTarget() {
        // Waits for all four texts together: a menu entry, today's two figures and the renewal
        // notice with its five days left.
        host.waitFor(() -> host.texts().containsAll(Arrays.asList("店铺管理", "2", "200.50", "您的账号将在5天后到期，请及时续费")));

        host.clickText("我的收益");
        assertTrue(host.screen(), host.current() instanceof SaleCommissionActivity);
    }

    @Test
    public void homeFiguresFollowTheChosenRange() {
        // Choosing the seven-day range must bring up that range's figure, 500.50.
        host.click("txt_seven_commission").waitFor(() -> host.texts().contains("500.50"));
    }

    @Test
    public void messagesTabListsTheCompanysMessagesAndRefreshesOnNewOnes() {
        host.click("rb_main_message").waitFor(() -> host.texts().contains("认证已通过"));
        // A message that does not belong to this company stays off the list.
        assertFalse(host.texts().contains("联盟活动通知"));

        // Adds message 4 for company 1 to the backend first, so the reload set off by the IM
        // message below has it to fetch.
        backend.records().getAsJsonArray("messages").add(JsonParser.parseString(
                "{\"messageId\":4,\"chainId\":\"1\",\"union\":\"0\",\"type\":1,\"body\":{\"title\":\"新订单提醒\",\"data\":\"<p>1</p>\"}}"));
        // Logs in to the IM SDK and sends a custom message from the customer account. That
        // incoming message is what the tab reacts to by showing the new title.
        NIMClient.getService(AuthService.class).login(new LoginInfo("m1", "im-token-1"));
        LinkAttachment link = new LinkAttachment();
        link.setTitle("新订单提醒");
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage("customer", SessionTypeEnum.P2P, "新订单提醒", link), false);
        host.waitFor(() -> host.texts().contains("新订单提醒"));

        // Opening a listed message leads to WebviewActivity.
        host.clickText("认证已通过").waitFor(() -> host.current() instanceof WebviewActivity);
    }

    @Test
    public void mineShowsTheProfile() {
        host.click("rb_main_mine").waitFor(() -> host.texts().contains("王店长"));
        assertTrue(host.texts().contains("13800000001"));
        assertTrue(host.texts().contains("版本1.0.1"));
    }

    @Test
    public void logOutReturnsToLoginAndEndsTheSession() {
        // Keeps the session token so it can be put back after logout, to probe the backend side.
        String token = PreferencesUtils.getString(BaseApplication.getInstance(), "token");
        host.click("rb_main_mine").click("btn_login_out").click("btn_confirm");
        host.waitFor(() -> host.current() instanceof LoginActivity);
        // Logout clears the stored token to an empty string.
        assertEquals("", PreferencesUtils.getString(BaseApplication.getInstance(), "token"));

        // Restoring the old token and calling getUserInfo must give LOGIN_AGAIN. This shows logout
        // ended the session on the backend as well, not only on the device.
        PreferencesUtils.putString(BaseApplication.getInstance(), "token", token);
        assertEquals(HttpCode.LOGIN_AGAIN, RetrofitClient.getService().getUserInfo().blockingFirst().getErrorCode());
    }
}

/*
 * Covers chat, push notifications and in-app web pages. The chat test logs in to the IM client
 * twice: first as customer c1 to send a message, then with the signed-in manager's login info, so
 * that a notification for that message exists and can be opened. The push test feeds extras JSON
 * through the push receiver and checks which activity ends up in front, finishing all activities
 * between cases. The web tests call WebviewActivity's JavaScript bridge and page-start hook and
 * read what was evaluated in the page, and also check that a message from another chain is
 * refused.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.common.base.BaseApplication;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import net.melvelin.mall.JobTest;
import net.melvelin.mall.R;
import net.melvelin.mall.utils.SoundUtils;
import net.melvelin.mall.utils.nimUtils.NimHandleUtil;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B3 one-to-one chat, B4 a push notification opens its screen, B5 in-app web pages. */
public class ServiceJobsTest extends JobTest {

    /**
     * Delivers a push with a fixed title, an empty body and the given extras. It then settles so
     * that any activity the receiver starts is in front before host.current() is read.
     */
    private void push(String extras) {
        MessageReceiver.deliver(BaseApplication.getInstance(), "通知", "", extras);
        host.settle();
    }

    @Test
    public void aTappedChatNotificationOpensTheSessionWhereTextAndLinkCardsAreSent() {
        // The customer c1 logs in first so that the text message to m1 goes out from c1.
        NIMClient.getService(AuthService.class).login(new LoginInfo("c1", "customer-token"));
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("m1", SessionTypeEnum.P2P, "在吗"), false);
        signIn("13800000001");
        // The second login uses the info NimHandleUtil derives for the signed-in account, and the
        // settle after it lets the incoming message post its notification.
        NIMClient.getService(AuthService.class).login(NimHandleUtil.getLoginInfo(BaseApplication.getInstance()));
        host.settle();
        NotificationManager notifications = BaseApplication.getInstance().getSystemService(NotificationManager.class);
        // Reads the notification tagged "c1" with id 0 and starts the intent saved in its pending
        // intent, which is what a tap on it would do.
        host.start(shadowOf(shadowOf(notifications).getNotification("c1", 0).contentIntent).getSavedIntent());
        assertTrue(host.screen(), host.current() instanceof P2PMessageActivity);
        assertTrue(host.texts().contains("c1"));

        // The typed text appears in the session only after the send button is clicked.
        host.type("editTextMessage", "您好，请问需要什么").click("buttonSendMessage")
                .waitFor(() -> host.texts().contains("您好，请问需要什么"));

        // The image-and-text action sends a link card; tapping its title opens WebviewActivity
        // with that title.
        host.clickText("图文").waitFor(() -> host.texts().contains("测试标题"));
        host.clickText("测试标题");
        assertTrue(host.screen(), host.current() instanceof WebviewActivity);
        assertTrue(host.texts().contains("测试标题"));
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        signIn("13800000001");
        // A LinkedHashMap keeps the payloads in insertion order, so the cases always run in the
        // same sequence. Each key is an extras JSON and each value is the screen it must open.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("{\"type\":\"product_order_purchase\"}", OrderManageActivity.class);
        screens.put("{\"type\":\"union_join_apply_alert\"}", ChainListActivity.class);
        screens.put("{\"type\":\"union_join_apply_handle\"}", UnionManageActivity.class);
        screens.put("{\"type\":\"shop_union_apply_handle\"}", ShopUnionActivity.class);
        screens.put("{\"type\":\"new_customer_arrive\"}", CustomerListActivity.class);
        // The comment push carries cardId and shopId; the same type without them opens nothing, as
        // the end of this test shows.
        screens.put("{\"type\":\"sale_card_comment_add\",\"cardId\":1,\"shopId\":1}", CommentRecordActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            push(screen.getKey());
            // The payload itself is the assertion message, so a failure names the push that opened
            // the wrong screen.
            assertSame(screen.getKey(), screen.getValue(), host.current().getClass());
            // Clearing the stack makes the next push's screen the only candidate for
            // host.current().
            host.finishAll();
        }

        push("{\"type\":\"commission_confirm\"}");
        assertSame(SaleCommissionActivity.class, host.current().getClass());
        // Besides opening its screen, the commission push plays the money_coming sound through
        // SoundUtils' player.
        assertTrue(shadowOf(SoundUtils.mSoundPlayer).wasResourcePlayed(R.raw.money_coming));
        host.finishAll();

        push("{\"type\":\"chain_verify_result\"}");
        // This screen shows up later than the others, hence the wait; the chainStatus extra it
        // receives is "3".
        host.waitFor(() -> host.current() instanceof CompanyAuthActivity);
        assertEquals("3", host.current().getIntent().getStringExtra("chainStatus"));
        host.finishAll();

        push("{\"type\":\"sale_join_alert\"}");
        host.waitFor(() -> host.current() instanceof SaleManageActivity);
        // The screen gets the signed-in shop's id 1 and its name as extras.
        assertEquals(1, host.current().getIntent().getIntExtra("shopId", -1));
        assertEquals("示例旗舰店", host.current().getIntent().getStringExtra("shopName"));
        host.finishAll();

        push("{\"type\":\"unknown\"}");
        push("{\"type\":\"sale_card_comment_add\"}");
        // Neither the unknown type nor the comment push without ids starts an activity.
        assertNull(host.screen(), host.current());
    }

    @Test
    public void webPagesShowTheirTitleAndPageAndAnswerTheBridge() throws InterruptedException {
        signIn("13800000001");
        host.launch().waitFor(() -> host.texts().contains("帮助中心")).clickText("帮助中心");
        assertTrue(host.screen(), host.current() instanceof WebviewActivity);
        // The first text on the screen is the page title.
        assertEquals("帮助中心", host.texts().get(0));
        WebView page = host.view("web_view");
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());

        // the page calls the bridge on the WebView's own thread
        WebviewActivity.AndroidtoJs bridge = ((WebviewActivity) host.current()).new AndroidtoJs();
        // The call runs on its own thread and join waits for it to return. The settle after it
        // runs whatever the bridge posted to the main looper before the evaluated script is read.
        Thread call = new Thread(() -> bridge.ymAppWebClick("{\"action\":\"h5CallbackShopInfo\"}"));
        call.start();
        call.join();
        host.settle();
        // The action's name is used as the callback, called with shop info JSON that holds shopId
        // 0 here.
        assertEquals("h5CallbackShopInfo({\"shopId\":0})", shadowOf(page).getLastEvaluatedJavascript());

        // the user's token goes into the opened page, not into another site a link leads to
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://other.example/", null);
        // When the page starts at another URL, no script containing the token is evaluated.
        assertFalse(shadowOf(page).getLastEvaluatedJavascript().contains("token"));
        shadowOf(page).getWebViewClient().onPageStarted(page, "about:blank", null);
        // Starting the opened URL again injects the user info.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("userInfo"));

        // Back on the main screen, the message tab lists a message, and opening it shows that
        // message's body in the web page.
        host.click("img_back").click("rb_main_message").waitFor(() -> host.texts().contains("认证已通过")).clickText("认证已通过");
        host.waitFor(() -> host.texts().contains("您的企业认证已通过。"));
        assertEquals("认证已通过", host.texts().get(0));
    }

    @Test
    public void anotherCompanysMessageIsNotShown() {
        // Adds a message whose chainId is "2", while the account signed in below belongs to a
        // different chain.
        backend.records().getAsJsonArray("messages").add(JsonParser.parseString(
                "{\"messageId\":9,\"chainId\":\"2\",\"union\":\"0\",\"type\":1,\"body\":{\"title\":\"他家消息\",\"data\":\"<p>9</p>\"}}"));
        signIn("13800000001");
        host.start(new Intent(BaseApplication.getInstance(), WebviewActivity.class).putExtra("title", "他家消息").putExtra("messageId", "9"));
        assertEquals("消息不存在", host.toast());
        // The screen shows a toast and finishes itself, so no activity is left in front.
        assertNull(host.current());
    }
}

/*
 * Runs the WeChat mini program application, WeChat Pay registration, renewal and coin top-up
 * screens, checking the results in the backend collections. record reads an element of a
 * collection by position. openSecondCompany moves the first manager to company 5 before signing
 * in. paidByWeChat marks the first pay order paid and delivers a successful PayResp to the app.
 * The renewal and coin tests check that nothing changes before that delivery and that the new
 * figures appear after it.
 */
package net.melvelin.mall.view.activity;

import com.common.base.BaseApplication;
import com.common.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import net.melvelin.mall.JobTest;
import net.melvelin.mall.WeChatStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** P1 WeChat mini programs, P2 WeChat Pay registration, Q1 renewal, Q2 coins, and the pay result. */
public class PayJobsTest extends JobTest {

    /**
     * A single stub image serves every image picker in this class.
     */
    private static final File PHOTO = new File("stubs/backend/photo.png");

    private JsonObject record(String collection, int index) {
        // Throws IndexOutOfBoundsException when the collection has fewer than index + 1 elements.
        return backend.records().getAsJsonArray(collection).get(index).getAsJsonObject();
    }

    /** Home of the second company, which has no mini program and no pay registration yet. */
    private void openSecondCompany() {
        // Changes the manager record before signIn, so the session belongs to company 5.
        record("managers", 0).addProperty("chainId", "5");
        signIn("13800000001");
        host.launch().waitFor(() -> host.current() instanceof MainActivity && host.texts().contains("小程序"));
    }

    @Test
    public void miniProgramApplicationIsMadeRenamedSubmittedAndDeleted() {
        openSecondCompany();
        PreferencesUtils.putBoolean(BaseApplication.getInstance(), "isProd", false);
        // Submitting the empty form is refused first, with the name prompt.
        host.clickText("小程序").click("img_right").click("mBtnSubmit");
        assertEquals("请输入小程序名称", host.toast());

        host.type("edit_wechat_name", "餐饮点单").type("edit_chain_name", "示例餐饮有限公司").type("edit_legal_name", "王明")
                .type("edit_legal_num", "wangming").click("img_wechat").pick(PHOTO).click("img_cert").pick(PHOTO)
                .click("mBtnSubmit").waitFor(() -> host.texts().contains("待提交"));
        // The new application is the third record, index 2, after the two existing ones, and its
        // certificate image is an uploaded file.
        JsonObject application = record("wechatRegisters", 2);
        assertTrue(application.get("chainCertImage").getAsString().contains("/files/"));

        host.click("txt_apply_edit_name").type("edit_wechat_name", "餐饮点单助手").click("txt_right")
                .waitFor(() -> host.texts().contains("餐饮点单助手"));
        // Submitting for review sets the application's status to 5.
        host.click("txt_apply_commit").click("btn_confirm").waitFor(() -> host.texts().contains("审核中"));
        assertEquals(5, application.get("status").getAsInt());

        // A long press offers deletion, and after confirming, the collection is back to its two
        // records.
        host.view("rl_wechat").performLongClick();
        host.settle().click("btn_confirm").waitFor(() -> backend.records().getAsJsonArray("wechatRegisters").size() == 2);
    }

    @Test
    public void wechatPayRegistrationIsSavedListedAndSubmitted() {
        openSecondCompany();
        // Fills every field in screen order. The SMS code argument is read from the backend only
        // after the code request's click has run. Both regions are picked as province, city and
        // district.
        host.clickText("微信支付").click("img_right").type("et_chain_name", "餐饮小店").type("et_server_phone", "02088886666")
                .type("et_admin_phone", "13800000001").click("mBtnSmsCode")
                .type("et_auth_code", backend.sentCode("13800000001")).type("et_admin_email", "wm@example.com")
                .click("til_product_name").clickText("餐饮").type("et_store_name", "示例餐饮店")
                .click("til_store_region").clickText("广东省").clickText("广州市").clickText("天河区")
                .type("et_store_address", "天河路1号").click("img_store_inner").pick(PHOTO).click("img_store_outter").pick(PHOTO)
                .type("et_cert_name", "示例餐饮有限公司").click("img_cert").pick(PHOTO).type("et_bank_num", "6222000011112222")
                .click("til_bank_name").clickText("招商银行")
                .click("til_bank_region").clickText("广东省").clickText("广州市").clickText("天河区")
                .click("img_idcard_front").pick(PHOTO).click("img_idcard_back").pick(PHOTO).click("btn_submit");
        host.waitFor(() -> host.current() instanceof WxPayRegisterListActivity && host.texts().contains("待审核"));
        JsonObject registration = record("payRegisters", 2);
        // The three region picks are joined into one text without separators.
        assertEquals("广东省广州市天河区", registration.get("storeRegionText").getAsString());
        assertEquals("餐饮", registration.get("vendorProductDesc").getAsString());

        host.click("tv_submit").click("btn_confirm").waitFor(() -> host.texts().contains("申请中"));
        // Submitting the saved registration moves it to status 5.
        assertEquals(5, registration.get("status").getAsInt());
    }

    @Test
    public void registrationListLoadsItsNextPage() {
        // Copies the first registration ten times with item ids 3 to 12, giving twelve records in
        // all.
        for (int i = 3; i <= 12; i++) {
            JsonObject registration = record("payRegisters", 0).deepCopy();
            registration.addProperty("itemId", String.valueOf(i));
            backend.records().getAsJsonArray("payRegisters").add(registration);
        }
        signIn("13800000001");
        host.launch().waitFor(() -> host.texts().contains("微信支付")).clickText("微信支付")
                .waitFor(() -> host.current() instanceof WxPayRegisterListActivity && host.texts().contains("待签约"));
        WxPayRegisterListActivity list = (WxPayRegisterListActivity) host.current();
        // The first page shows ten registrations.
        assertEquals(10, list.mAdapter.getData().size());
        // Calls the load-more handler directly and expects the remaining two, for twelve in all.
        list.onLoadMore(host.view("refreshLayout"));
        host.waitFor(() -> list.mAdapter.getData().size() > 10);
        assertEquals(12, list.mAdapter.getData().size());
    }

    /** Plays WeChat: its server tells the backend the order is paid, and the app hears the pay result. */
    private void paidByWeChat() {
        // Marks the backend order paid first. It then sends errCode 0 with a prepayId made from
        // the order id, as prepay- followed by that id.
        JsonObject order = record("payOrders", 0);
        order.addProperty("status", 1);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = "prepay-" + order.get("orderId").getAsString();
        host.start(WeChatStandIn.deliver(RuntimeEnvironment.getApplication(), resp));
    }

    @Test
    public void renewalIsPaidOnlyWhenWeChatSaysSo() {
        signIn("13800000001");
        host.launch().waitFor(() -> host.texts().contains("续费")).click("tv_gocharge")
                .waitFor(() -> host.texts().contains("账号有效期剩余5天"));
        host.clickText("年度套餐").click("mBtnConfirm").click("btn_confirm")
                .waitFor(() -> backend.records().getAsJsonArray("payOrders").size() == 1);
        host.settle();
        // Until WeChat reports, the order stays at status 0 for 999.00, and the screen keeps
        // showing 5 days with no toast.
        assertEquals(0, record("payOrders", 0).get("status").getAsInt());
        assertEquals("999.00", record("payOrders", 0).get("amount").getAsString());
        assertTrue(host.current() instanceof VipPayActivity);
        assertTrue(host.texts().contains("账号有效期剩余5天"));
        assertNull(host.toast());

        paidByWeChat();
        assertEquals("支付成功！", host.toast());
        // The yearly plan adds 365 days, so 5 becomes 370.
        host.waitFor(() -> host.texts().contains("账号有效期剩余370天"));
    }

    @Test
    public void coinsArePaidOnlyWhenWeChatSaysSo() {
        signIn("13800000001");
        host.launch().waitFor(() -> host.texts().contains("喵豆充值")).clickText("喵豆充值")
                .waitFor(() -> host.texts().contains("15") && host.texts().contains("支付 ¥10.00"));
        host.click("mBtnConfirm").click("btn_confirm").waitFor(() -> backend.records().getAsJsonArray("payOrders").size() == 1);
        host.settle();
        assertEquals(0, record("payOrders", 0).get("status").getAsInt());
        assertTrue(host.texts().contains("15"));

        paidByWeChat();
        assertEquals("支付成功！", host.toast());
        // After payment the balance reads 115, which is 100 more than the 15 before.
        host.waitFor(() -> host.texts().contains("115"));
    }
}

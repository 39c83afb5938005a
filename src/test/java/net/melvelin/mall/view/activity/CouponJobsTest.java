package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.melvelin.mall.Host;
import net.melvelin.mall.JobTest;
import net.melvelin.mall.api.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1 coupons, G2 verifying a coupon, G3 the scan-verify centre, G4 the scanner. */
public class CouponJobsTest extends JobTest {

    @Before
    public void signInAsManager() {
        signIn("13800000001");
    }

    private JsonObject record(String collection, String field, String value) {
        for (com.google.gson.JsonElement e : backend.records().getAsJsonArray(collection)) {
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Host openCouponManage() {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), CouponManageActivity.class))
                .waitFor(() -> host.texts().contains("旧版代金券"));
    }

    /** The user taps the scan area, which lets them pick the picture of a code. */
    private void scan(String picture) {
        host.clickText("将二维码放入框内，即可自动扫描").pick(new File("stubs/backend/" + picture));
    }

    /** Fills the new coupon's form, picks an expiry two years on and confirms the publishing. */
    private void publishCoupon() {
        host.type("edit_coupon_name", "新客立减券").type("edit_coupon_denomination", "30").type("edit_coupon_sell", "25")
                .type("edit_coupon_condition", "200").type("edit_coupon_limit", "1").type("edit_coupon_all", "100");
        host.click("txt_coupon_time").turn(0).clickText("确定").click("btn_submit").click("btn_confirm");
    }

    @Test
    public void newCouponIsPublishedAndListedFirst() {
        openCouponManage().click("txt_coupon_add");
        publishCoupon();

        host.waitFor(() -> host.current() instanceof CouponManageActivity && host.texts().contains("新客立减券"));
        assertEquals("新建成功！", host.toast());
        JsonObject coupon = record("coupons", "name", "新客立减券");
        assertEquals("1", coupon.get("shopIds").getAsString());
        assertEquals("25", coupon.get("price").getAsString());
        assertTrue(coupon.get("expireTime").getAsLong() > System.currentTimeMillis());
    }

    @Test
    public void couponAddedFromMyCouponsIsPublishedForTheShop() {
        openCouponManage().click("txt_coupon_mine").waitFor(() -> host.current() instanceof CouponMineActivity && host.texts().contains("50元代金券"));
        host.click("img_right");
        publishCoupon();

        host.waitFor(() -> host.current() instanceof CouponManageActivity);
        assertEquals("新建成功！", host.toast());
        assertEquals("1", record("coupons", "name", "新客立减券").get("shopIds").getAsString());
    }

    @Test
    public void couponMadeForAUnionIsAddedToItsResources() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), CouponAddActivity.class).putExtra("event_id", 4));
        publishCoupon();
        host.waitFor(() -> backend.records().has("eventResources"));
        JsonObject resource = backend.records().getAsJsonArray("eventResources").get(0).getAsJsonObject();
        assertEquals(record("coupons", "name", "新客立减券").get("couponId").getAsString(), resource.get("target").getAsString());
        assertEquals(1, resource.get("type").getAsInt());
    }

    @Test
    public void couponWithoutExpiryOrWithAFractionalLimitIsNotSent() {
        openCouponManage().click("txt_coupon_add");
        host.type("edit_coupon_name", "新客立减券").type("edit_coupon_denomination", "30").type("edit_coupon_sell", "25")
                .type("edit_coupon_condition", "200").type("edit_coupon_limit", "1").type("edit_coupon_all", "100")
                .click("btn_submit").click("btn_confirm");

        assertEquals("请选择过期时间", host.toast());
        host.type("edit_coupon_limit", "1.5").click("txt_coupon_time").turn(0).clickText("确定").click("btn_submit").click("btn_confirm");
        assertEquals("请输入每人限领张数", host.toast());
        assertNull(record("coupons", "name", "新客立减券"));
    }

    @Test
    public void couponTakenOffTheShelfCanBeDeleted() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), CouponMineActivity.class).putExtra("shop_id", 1))
                .waitFor(() -> host.texts().contains("50元代金券"));
        host.clickText("50元代金券").waitFor(() -> host.texts().contains("已领张数：1"));
        assertTrue(host.texts().contains("已使用张数：0"));
        host.click("btn_submit").click("btn_confirm").waitFor(() -> host.current() instanceof CouponMineActivity);
        assertEquals(1, record("coupons", "couponId", "2").get("offline").getAsInt());

        host.finishAll();
        openCouponManage().waitFor(() -> host.texts().contains("50元代金券"));
        // the second taken-off coupon, after 旧版代金券
        host.click("img_delete", 2).click("btn_confirm").waitFor(() -> !host.texts().contains("50元代金券"));
        assertNull(record("coupons", "couponId", "2"));

        host.click("txt_coupon_mine").waitFor(() -> host.current() instanceof CouponMineActivity && host.texts().contains("旧版代金券"));
        host.click("img_delete").click("btn_confirm").waitFor(() -> !host.texts().contains("旧版代金券"));
        assertEquals("删除成功", host.toast());
        assertNull(record("coupons", "couponId", "3"));
    }

    @Test
    public void purchaseRecordsListWhoTookTheCoupon() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), CouponReceiveRecordActivity.class)
                .putExtra("coupon_id", "1").putExtra("shop_name", "示例旗舰店").putExtra("count", 2))
                .waitFor(() -> host.texts().contains("用户: 刘女士"));
        assertTrue(host.screen(), host.texts().containsAll(java.util.Arrays.asList("示例旗舰店", "已领取2张", "用户: 陈先生", "未使用", "已使用")));

        host.finishAll();
        openCouponManage().click("txt_coupon_mine").waitFor(() -> host.current() instanceof CouponMineActivity && host.texts().contains("50元代金券"));
        host.clickText("领取记录").waitFor(() -> host.current() instanceof CouponReceiveRecordActivity && host.texts().contains("暂无数据"));
        assertTrue(host.screen(), host.texts().containsAll(java.util.Arrays.asList("示例旗舰店", "已领取0张")));
    }

    @Test
    public void scannedCouponIsVerifiedOnce() {
        openCouponManage().click("txt_coupon_check");
        scan("qr-coupon.png");
        host.waitFor(() -> host.current() instanceof CouponCheckActivity && host.texts().contains("满100减20"));

        host.click("btn_check").waitFor(() -> host.ids().contains("img_status") && !host.ids().contains("btn_check"));
        assertEquals("核销成功", host.toast());
        assertEquals(2, record("couponDraws", "code", "CP100001").get("status").getAsInt());
        assertEquals("该券码已使用", RetrofitClient.getService().getCodeCheck("CP100001", 1).blockingFirst().getErrorMsg());
    }

    @Test
    public void cancelLeavesTheCouponUnused() {
        openCouponManage().click("txt_coupon_check");
        scan("qr-coupon-2.png");
        host.waitFor(() -> host.current() instanceof CouponCheckActivity && host.texts().contains("50元代金券"));
        host.click("btn_cancel");
        assertFalse(host.current() instanceof CouponCheckActivity);
        assertEquals(1, record("couponDraws", "code", "CP100003").get("status").getAsInt());
    }

    @Test
    public void scannerRefusesAnotherCompanysCodeAndHandsRawTextBack() {
        openCouponManage().click("txt_coupon_check");
        scan("qr-other-company.png");
        host.waitFor(() -> host.current() instanceof CouponManageActivity);
        assertEquals("非平台二维码!", host.toast());

        host.start(new Intent(RuntimeEnvironment.getApplication(), ZzzScanActivity.class).putExtra("intentType", 1));
        Activity scanner = host.current();
        scan("qr-other-company.png");
        assertTrue(scanner.isFinishing());
        assertEquals("CP500001", shadowOf(scanner).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void scanCentreVerifiesAnAmountAndListsTheRecord() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), ConsumeManageListActivity.class).putExtra("title", "扫码核销"))
                .waitFor(() -> host.texts().contains("礼品核销"));
        host.click("ll_scan");
        scan("qr-coupon-2.png");
        host.waitFor(() -> host.current() instanceof ConsumeDetailActivity && host.texts().contains("50元代金券"));
        host.click("ll_coupon_ype").clickText("全额");
        host.type("tv_coupon_amount", "50").type("et_note", "到店使用").click("btn_check")
                .waitFor(() -> host.current() instanceof ConsumeManageListActivity);
        assertEquals("操作成功", host.toast());

        host.click("ll_record").waitFor(() -> host.texts().contains("全额 50"));
        assertTrue(host.screen(), host.texts().containsAll(java.util.Arrays.asList("卡券核销记录", "周先生", "到店使用")));
    }

    @Test
    public void codeOfAnotherKindIsRefusedByTheScanCentre() {
        JsonArray items = backend.records().getAsJsonArray("scanItems");
        items.remove(0);
        host.start(new Intent(RuntimeEnvironment.getApplication(), ConsumeManageListActivity.class).putExtra("title", "扫码核销"))
                .waitFor(() -> host.texts().contains("礼品核销"));
        host.click("ll_scan");
        scan("qr-coupon.png");
        host.waitFor(() -> host.current() instanceof ConsumeManageListActivity);
        assertEquals("该二维码不能在此核销", host.toast());
    }
}

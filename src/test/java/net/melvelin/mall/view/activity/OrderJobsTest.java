/*
 * Runs the order, offline order and report screens from the home menu and checks them against the
 * backend records. The @Before method opens MainActivity and waits for the order menu entry, so
 * every test starts from home. order finds an order record by id, and text reads a TextView by id.
 * Tests assert on those JSON objects right after the screen reports a change. rankTable cuts the
 * screen's texts after a rank's title so a whole ranking table can be compared in one go.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.melvelin.mall.JobTest;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** E1 orders, E2 offline orders (开单), F1 reports. */
public class OrderJobsTest extends JobTest {

    @Before
    public void openHome() {
        signIn("13800000001");
        host.launch().waitFor(() -> host.current() instanceof MainActivity).waitFor(() -> host.texts().contains("订单管理"));
    }

    private JsonObject order(String orderId) {
        // Scans the orders collection from the start each time and returns null when no order has
        // the id.
        for (int i = 0; i < backend.records().getAsJsonArray("orders").size(); i++) {
            JsonObject order = backend.records().getAsJsonArray("orders").get(i).getAsJsonObject();
            if (order.get("orderId").getAsString().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private String text(String id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) host.view(id)).getText().toString();
    }

    @Test
    public void paidOrderIsDeliveredThenReceivedAndTheListsFollow() {
        // Order 10001 starts in the awaiting-delivery tab with a total of 120.00.
        host.clickText("订单管理").clickText("待发货").waitFor(() -> host.texts().contains("10001"));
        host.clickText("10001").waitFor(() -> host.current() instanceof OrderDetailActivity && host.texts().contains("待发货"));
        assertEquals("¥ 120.00", text("txt_total_price"));

        // Delivery moves the order to status 20, and the detail shows the next state.
        host.click("txt_product_send").click("btn_confirm").waitFor(() -> host.texts().contains("待收货"));
        assertEquals(20, order("10001").get("status").getAsInt());
        host.click("txt_product_alert_receive").click("btn_confirm");
        assertEquals("已发送提醒收货！", host.toast());
        // Each reminder is counted in alerts, so one click gives 1.
        assertEquals(1, order("10001").get("alerts").getAsInt());

        // The copy button puts the order number on the clipboard.
        host.click("txt_order_no_copy");
        ClipboardManager clipboard = (ClipboardManager) host.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001", clipboard.getText().toString());

        host.click("img_back").clickText("待收货").waitFor(() -> host.texts().contains("10001"));
        host.clickText("10001").click("txt_product_receive").click("btn_confirm").waitFor(() -> host.texts().contains("已完成"));
        // Confirming receipt moves the status to 30.
        assertEquals(30, order("10001").get("status").getAsInt());
    }

    @Test
    public void anActionTheOrdersStateNoLongerAllowsGetsTheBackendsError() {
        host.clickText("订单管理").clickText("待发货").waitFor(() -> host.texts().contains("10001")).clickText("10001")
                .waitFor(() -> host.texts().contains("待发货"));
        // Moves the order on in the backend behind the open screen. The send is then refused with
        // the backend's error and the status stays at 20.
        order("10001").addProperty("status", 20);

        host.click("txt_product_send").click("btn_confirm");
        assertEquals("该订单当前状态不能发货", host.toast());
        assertEquals(20, order("10001").get("status").getAsInt());
    }

    @Test
    public void offlineOrderForAChosenCustomerAndProductIsListed() {
        // The offline list shows offline order 10004 but not the online order 10001.
        host.clickText("开单").waitFor(() -> host.texts().contains("10004"));
        assertFalse(host.texts().contains("10001"));
        // Submitting an empty form checks the product first and the customer second.
        host.click("img_right").click("btn_submit");
        assertEquals("请选择商品", host.toast());

        host.click("tv_select_product");
        Activity picker = host.current();
        // The product picker is opened with intentType 0.
        assertEquals(0, picker.getIntent().getIntExtra("intentType", -1));
        // Returns a product as the picker does, by setting RESULT_OK with product JSON whose SKU
        // has count 2 at a new price of 55.00. Finishing the picker delivers it, and 2 × 55.00
        // gives the ¥110.00 awaited below.
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("product", "{\"productId\":\"1\",\"name\":\"纯棉T恤\",\"price\":\"59.00\","
                + "\"saveSkuInfo\":{\"orginBean\":{\"skuId\":2,\"properties\":\"1:12\",\"price\":\"69.00\"},\"newPirce\":\"55.00\",\"count\":\"2\",\"typeText\":\"蓝色\"}}"));
        picker.finish();
        host.waitFor(() -> host.current() instanceof WarrantyCreateActivity && host.texts().contains("¥110.00")).click("btn_submit");
        assertEquals("请选择客户", host.toast());

        host.click("ll_select_user").clickText("直接选择").waitFor(() -> host.texts().contains("陈先生")).clickText("陈先生");
        host.waitFor(() -> host.current() instanceof WarrantyCreateActivity && host.texts().contains("陈先生"));
        // Toggles the expiry switch with a touch down and up at (5,5), 50 ms apart. The time is
        // then picked and confirmed before submitting.
        View expiry = host.view("switch_button");
        long now = SystemClock.uptimeMillis();
        expiry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        expiry.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        host.settle().click("tv_time").clickText("确定").click("btn_submit");
        assertEquals("开单成功", host.toast());

        host.waitFor(() -> host.current() instanceof WarrantyListActivity && host.texts().contains("陈先生"));
        // The created offline order is 10007, with customer 1, scene 1 and amount 110.00, which is
        // 2 × 55.00.
        JsonObject created = order("10007");
        assertEquals(1, created.get("customerId").getAsInt());
        assertEquals(1, created.get("orderScene").getAsInt());
        assertEquals("110.00", created.get("orderAmount").getAsString());
        JsonObject item = created.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("纯棉T恤", item.get("name").getAsString());
        assertEquals("蓝色", item.get("skuDesc").getAsString());
        assertEquals(2, item.get("quantity").getAsInt());
        // A non-empty expireTime shows that the expiry switch and time took effect.
        assertFalse(created.get("expireTime").getAsString().isEmpty());
    }

    @Test
    public void reportFiguresFollowTheRangeAndSceneAndTheDetailRanksShops() {
        // Today's report: 120.00 paid, one paid order and three page views.
        host.clickText("数据报表").waitFor(() -> text("txt_order_price_pay").equals("120.00"));
        assertEquals("1", text("txt_order_pay"));
        assertEquals("3", text("txt_flow_pv"));

        // The seven-day range raises the paid amount to 420.00. The shop scene then shows no paid
        // orders and a single view.
        host.click("txt_seven_order").waitFor(() -> text("txt_order_price_pay").equals("420.00"));
        host.clickText("门店").waitFor(() -> text("txt_order_pay").equals("0"));
        assertEquals("1", text("txt_flow_pv"));

        host.click("txt_detail_order").waitFor(() -> host.current() instanceof ReportDetailActivity && host.texts().contains("示例旗舰店"));
        // The detail opens on a range in which only the flagship shop ranks. Over seven days the
        // second shop ranks above it.
        assertFalse(host.texts().contains("示例二店"));
        host.click("txt_seven_order").waitFor(() -> host.texts().contains("示例二店"));
        assertTrue(host.texts().indexOf("示例二店") < host.texts().indexOf("示例旗舰店"));

        // Confirming the start-time picker must drop the second shop from the ranking again.
        host.click("rl_choose_time_start").clickText("确定").waitFor(() -> !host.texts().contains("示例二店"));
    }

    /** What a rank's header names after 排名 and 名称, then its rows, as the screen shows them. */
    private java.util.List<String> rankTable(String rankName) {
        // Skips the rank's title and the one text after it, then returns everything to the end of
        // the screen. If the title is missing, indexOf gives -1 and the list starts at index 1.
        java.util.List<String> texts = host.texts();
        return texts.subList(texts.indexOf(rankName) + 2, texts.size());
    }

    @Test
    public void flowAndShareRanksHeadOnlyTheColumnsTheirRowsFill() {
        host.clickText("数据报表").waitFor(() -> text("txt_flow_pv").equals("3"));
        host.click("txt_detail_flow").waitFor(() -> host.current() instanceof ReportDetailActivity && host.texts().contains("示例二店"));
        // Each row is rank, name and one count: the flagship shop ranks 1 with 2 visits, and the
        // second shop ranks 2 with 1.
        assertEquals(java.util.Arrays.asList("排名", "名称", "访问次数", "1", "示例旗舰店", "2", "2", "示例二店", "1"), rankTable("流量排名"));

        // Finishing the detail returns to the report before the share rank is opened.
        host.current().finish();
        host.settle().click("txt_detail_share").waitFor(() -> host.current() instanceof ReportDetailActivity && host.texts().contains("推广排名"));
        // The share rank has one row and only its count column.
        assertEquals(java.util.Arrays.asList("排名", "名称", "推广次数", "1", "示例旗舰店", "1"), rankTable("推广排名"));
    }
}

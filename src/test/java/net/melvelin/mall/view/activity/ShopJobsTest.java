/*
 * Drives the shop dashboard, which is reached before each test by signing in, waiting for the main
 * screen and opening the shop-management entry. Tests switch the shown shop and follow its
 * shortcuts, checking the shop id and tab carried by the opened screens' intents. Other tests add
 * or edit a shop through the form, picking a temporary PNG file as the certificate image, and then
 * read the backend's shops array to confirm what was stored.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;

import com.google.gson.JsonObject;

import net.melvelin.mall.JobTest;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** C1 the shop dashboard, C2 adding and editing a shop, C3 the one-yuan purchase items. */
public class ShopJobsTest extends JobTest {

    @Before
    public void openDashboard() {
        signIn("13800000001");
        // The first wait is for MainActivity and the second for the entry text, which renders
        // after the activity starts.
        host.launch().waitFor(() -> host.current() instanceof MainActivity).waitFor(() -> host.texts().contains("店铺管理"));
        // The first shop's address marks that the dashboard data has loaded.
        host.clickText("店铺管理").waitFor(() -> host.texts().contains("人民路1号"));
    }

    /**
     * Shops are read by position, and new shops are appended at the end, so shop(seeded) is the
     * one just added.
     */
    private JsonObject shop(int index) {
        return backend.records().getAsJsonArray("shops").get(index).getAsJsonObject();
    }

    private File photo() throws Exception {
        File photo = File.createTempFile("shop", ".png");
        // Only the four bytes that open a PNG signature are written, enough for a file the picker
        // returns as an image.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return photo;
    }

    @Test
    public void dashboardSwitchesShopAndOpensItsShortcutsWithThatShop() {
        // Switching to the second shop replaces the shown address.
        host.click("img_shop_change").clickText("示例二店").waitFor(() -> host.texts().contains("解放路8号"));

        // The order shortcut passes shopId 2 and currentPosition 3 in its intent, and the first
        // shop's order is not listed.
        host.click("txt_order3").waitFor(() -> host.texts().contains("10003"));
        Intent orders = host.current().getIntent();
        assertEquals(2, orders.getIntExtra("shopId", 0));
        assertEquals(3, orders.getIntExtra("currentPosition", 0));
        assertFalse(host.texts().contains("10001"));

        host.click("img_back");
        // The product shortcut lists only the second shop's one-yuan items.
        host.click("txt_product4").waitFor(() -> host.texts().contains("一元抢按摩椅"));
        assertFalse(host.texts().contains("一元抢保温杯"));
    }

    @Test
    public void couponsOpenedFromTheDashboardSwitchToAnotherShop() {
        host.click("txt_shop_coupon").waitFor(() -> host.current() instanceof CouponManageActivity && host.texts().contains("50元代金券"));
        // The coupon screen has its own shop switcher, and switching replaces the first shop's
        // coupon with the second shop's.
        host.click("tv_change_shop").clickText("示例二店").waitFor(() -> host.texts().contains("社区店10元券"));
        assertFalse(host.texts().contains("50元代金券"));
    }

    @Test
    public void addedShopIsHandedBackAndShownOnTheDashboard() throws Exception {
        int seeded = backend.records().getAsJsonArray("shops").size();
        // The location is set before the form opens, so the address picker can use it; its
        // latitude 31.23 is what gets saved.
        host.locate(31.23, 121.47).click("txt_right");
        host.type("edit_shop_name", "新开分店").type("edit_shop_contact", "13700000000").type("edit_shop_address_detail", "南京路9号")
                .click("txt_shop_address").click("img_shop_cert").pick(photo());
        // Submit waits for the text confirming the map location was chosen.
        host.waitFor(() -> host.texts().contains("已选择好地图定位")).click("mBtnSubmit");
        assertEquals("提交成功", host.toast());

        host.waitFor(() -> host.current() instanceof ShopDetailActivity && host.texts().contains("新开分店"));
        JsonObject added = shop(seeded);
        assertEquals("南京路9号", added.get("address").getAsString());
        assertEquals(31.23, added.get("lat").getAsDouble(), 1e-6);
        // The certificate is uploaded, and the stored avatar URL points at the test backend.
        assertTrue(added.get("avatar").getAsString().startsWith(backend.getBaseUrl()));
        // With ids numbered from 1, the new id is the old count plus one; for example, 2 seeded
        // shops give id 3.
        assertEquals(seeded + 1, added.get("shopId").getAsInt());
    }

    @Test
    public void editedShopNeedsANameAndTheDashboardReloadsIt() throws Exception {
        int seeded = backend.records().getAsJsonArray("shops").size();
        host.click("img_shop_arrow").waitFor(() -> host.texts().contains("示例旗舰店"));
        host.type("edit_shop_name", "").click("img_shop_cert").pick(photo()).click("mBtnSubmit");
        // An empty name is refused with a toast even though a photo was picked.
        assertEquals("请输入店铺名称", host.toast());

        host.type("edit_shop_name", "旗舰店新名").click("mBtnSubmit");
        host.waitFor(() -> host.current() instanceof ShopDetailActivity && host.texts().contains("旗舰店新名"));
        // Editing updates the shop in place, so the count stays the same and the first shop keeps
        // its address.
        assertEquals(seeded, backend.records().getAsJsonArray("shops").size());
        assertEquals("人民路1号", shop(0).get("address").getAsString());
    }
}

/*
 * Exercises the promotion screens against the test backend, with the manager's number signed in
 * before each test. Each test opens a screen through host, waits for seeded texts to render and
 * then checks the result either on screen or in the backend's saleFavourites records. The
 * favourite helper reads those records directly, so a star click is confirmed as stored rather
 * than only as drawn. The last test calls the service API without any screen to cover the refusals
 * the backend returns.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.melvelin.mall.JobTest;
import net.melvelin.mall.api.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H1 the promotion hub, H2 sellable products, H3 promoting coupons, H4 a partner shop, H5 the favourites. */
public class PromotionJobsTest extends JobTest {

    @Before
    public void signInAsManager() {
        signIn("13800000001");
    }

    /**
     * Scans every saleFavourites record for one in shop 1 with the given target type and id,
     * returning false if none matches or the array is empty. The tests use type 1 for products and
     * type 2 for coupons, so favourite(2, "1") means coupon 1 is starred for shop 1.
     */
    private boolean favourite(int type, String targetId) {
        for (JsonElement e : backend.records().getAsJsonArray("saleFavourites")) {
            JsonObject favourite = e.getAsJsonObject();
            if (favourite.get("shopId").getAsString().equals("1") && favourite.get("targetType").getAsInt() == type
                    && favourite.get("targetId").getAsString().equals(targetId)) {
                return true;
            }
        }
        return false;
    }

    private void openHub() {
        // Every hub test starts here, and the wait covers all five entries so that no click lands
        // on a list that is still loading.
        host.start(new Intent(RuntimeEnvironment.getApplication(), PromotionMoneyActivity.class).putExtra("title", "推广赚钱"))
                .waitFor(() -> host.texts().containsAll(Arrays.asList("他司门店", "人民路商圈联盟", "他家直播间", "纯棉T恤", "家居满200减30")));
    }

    @Test
    public void hubStarsAProductAndItIsListedInTheFavouritesOfItsShop() {
        openHub();
        // Checks that a product price is rendered before the star is clicked.
        assertTrue(host.screen(), host.texts().contains("¥ 5.90"));
        // The click only sends a request, so the wait is on the backend record instead of the
        // icon.
        host.click("img_favourite").waitFor(() -> favourite(1, "1"));

        // The share entry opens the favourites list, and the starred product shows up there next
        // to the seeded ones.
        host.click("img_share_promotion").waitFor(() -> host.texts().contains("藤编收纳篮"));
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("他司门店", "示例旗舰店", "家居满200减30")));
        assertFalse(host.screen(), host.texts().contains("纯棉T恤"));
        // Picking a shop swaps the listed products, which shows the favourites are filtered by
        // shop.
        host.clickText("示例旗舰店").waitFor(() -> host.texts().contains("纯棉T恤"));
        assertFalse(host.screen(), host.texts().contains("藤编收纳篮"));
    }

    @Test
    public void favouriteIsRemovedAfterTheConfirm() {
        // The favourites list is opened directly for shop 1, with the shopId extra as an int.
        host.start(new Intent(RuntimeEnvironment.getApplication(), CollectionListActivity.class).putExtra("shopId", 1))
                .waitFor(() -> host.texts().contains("藤编收纳篮"));
        // The long click only raises a confirm dialog, and settle lets it show before its button
        // is clicked.
        host.view("rl_sale_product").performLongClick();
        host.settle().click("btn_confirm").waitFor(() -> !host.texts().contains("藤编收纳篮"));
        // The record is gone from the backend, and the coupon favourite checked next stays, so
        // only the pressed item is removed.
        assertFalse(favourite(1, "3"));
        assertTrue(host.screen(), host.texts().contains("家居满200减30"));
    }

    @Test
    public void sellableProductsNarrowBySourceAndKeyword() {
        openHub();
        // The wait checks both the activity class and a loaded row, because the class alone does
        // not show that the list has arrived.
        host.click("txt_promotion_more").waitFor(() -> host.current() instanceof SaleProductActivity && host.texts().contains("纯棉T恤"));
        // The union source swaps the shop's own product for a union one.
        host.click("ll_source").clickText("联盟商品").waitFor(() -> host.texts().contains("藤编收纳篮"));
        assertFalse(host.screen(), host.texts().contains("纯棉T恤"));

        // After the keyword is typed and txt_cancel is clicked, the union product disappears and
        // only the keyword match remains.
        host.type("edit_search", "茶").click("txt_cancel").waitFor(() -> !host.texts().contains("藤编收纳篮"));
        assertTrue(host.screen(), host.texts().contains("陶瓷茶杯"));
    }

    @Test
    public void couponsToPromoteAreStarred() {
        openHub();
        host.click("txt_coupon_more").waitFor(() -> host.current() instanceof CouponListActivity && host.texts().contains("50元代金券"));
        // An older coupon in the seed is not offered for promotion.
        assertFalse(host.screen(), host.texts().contains("旧版代金券"));
        host.click("img_favourite");
        host.waitFor(() -> favourite(2, "1"));
    }

    @Test
    public void partnerShopShowsItsProductsAndCoupons() {
        openHub();
        // Tapping the partner shop opens UnionShopSaleActivity, which shows that shop's products
        // and not the signed-in shop's.
        host.clickText("他司门店").waitFor(() -> host.current() instanceof UnionShopSaleActivity && host.texts().contains("陶瓷茶杯"));
        assertFalse(host.screen(), host.texts().contains("纯棉T恤"));
        // The coupon tab lists the partner's coupon and not the signed-in shop's own.
        host.clickText("代金券推广").waitFor(() -> host.texts().contains("家居满200减30"));
        assertFalse(host.screen(), host.texts().contains("50元代金券"));
    }

    @Test
    public void favouritesTakeOnlyWhatTheShopMayPromoteAndOnlyOnce() {
        // blockingFirst waits for the single response of each direct call. The three calls cover
        // an item the shop may not promote, a favourite that already exists and a shop that does
        // not exist.
        assertEquals("该商品不可推广", RetrofitClient.getService().getFavouriteAppend(1, 2, 1).blockingFirst().getErrorMsg());
        assertEquals("已收藏", RetrofitClient.getService().getFavouriteAppend(1, 5, 2).blockingFirst().getErrorMsg());
        assertEquals("店铺不存在", RetrofitClient.getService().getFavouriteAppend(3, 3, 1).blockingFirst().getErrorMsg());
        // For this argument the backend returns an empty list of union shops.
        assertEquals(0, RetrofitClient.getService().getUnionShopData(2).blockingFirst().getData().getShops().size());
    }
}

/*
 * Covers the shop product screens reached through ProductIndexActivity, where the intentType extra
 * picks the list: 0 is distribution, 1 shop products, 2 discounts and 3 consignment, as the tests
 * use them. Each test signs in, drives the screens and checks the backend's shopProducts and
 * promotions arrays by index. The expectations therefore depend on the seeded order and on counts
 * of six shop products and two promotions: deleting one product leaves 5, and the first added
 * record lands at index 6. The pickYearsAhead helper drags the time picker's year wheel with
 * synthetic touch events, because the picker has no field to type into.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.melvelin.mall.JobTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D6 distribution, D7 shop product sales, D8 picking a library product, D9 stock, D10 discounts, D11 consignment. */
public class ShopProductJobsTest extends JobTest {

    @Before
    public void signInAsManager() {
        signIn("13800000001");
    }

    private JsonArray records(String name) {
        return backend.records().getAsJsonArray(name);
    }

    private JsonObject record(String name, int index) {
        return records(name).get(index).getAsJsonObject();
    }

    /**
     * Always targets shop 1; callers add further extras to the returned intent.
     */
    private static Intent productIndex(int intentType) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductIndexActivity.class).putExtra("intentType", intentType).putExtra("shopId", 1);
    }

    @Test
    public void shopProductsAreListedShownPricedTakenOffTheShelfAndDeleted() {
        // showChangeShop makes the shop switcher and shop name appear above the list.
        host.start(productIndex(1).putExtra("showChangeShop", true))
                .waitFor(() -> host.texts().containsAll(Arrays.asList("示例旗舰店", "纯棉T恤", "天猫:¥79.00", "实木餐桌")));
        host.clickText("纯棉T恤").waitFor(() -> host.current() instanceof ProductDetailActivity && host.texts().contains("销量：5 个     浏览量：41"));
        // The detail screen is finished directly, and the settle lets the list come back in front.
        host.current().finish();
        host.settle();

        host.clickText("价格设置").waitFor(() -> host.current() instanceof ShopProductPriceActivity && host.texts().contains("79.00"));
        // The saved price shows up in the list in its platform-prefixed format.
        host.type("edit_price_jd", "72.50").click("mBtnSubmit").waitFor(() -> host.texts().contains("京东:¥72.50"));

        // Taking a product off the shelf sets offline to 1 on its record.
        host.clickText("更多").clickText("下架").clickText("确定").waitFor(() -> record("shopProducts", 0).get("offline").getAsInt() == 1);

        // The product is deleted from the unpublished tab, which takes the count from 6 to 5.
        host.clickText("未上架").clickText("更多").clickText("删除").clickText("确定").waitFor(() -> records("shopProducts").size() == 5);
        assertEquals("the discount of the deleted product goes with it", 1, records("promotions").size());
    }

    @Test
    public void switchingTheShopListsThatShopsProducts() {
        host.start(productIndex(1).putExtra("showChangeShop", true)).waitFor(() -> host.texts().contains("纯棉T恤"));
        host.click("tv_change_shop").clickText("示例二店").waitFor(() -> !host.texts().contains("纯棉T恤"));
        assertEquals("示例二店", ((android.widget.TextView) host.view("tv_shop_name")).getText().toString());
    }

    @Test
    public void stockIsSetInBatchAndPutOnTheShelf() {
        // The first product is put off the shelf in the backend before the screen opens. The
        // asserts later read this same object, which the backend updates.
        JsonObject item = record("shopProducts", 0);
        item.addProperty("offline", 1);
        host.start(productIndex(1)).waitFor(() -> host.texts().contains("纯棉T恤"));
        host.click("txt_product_set").waitFor(() -> host.texts().contains("保存并上架"));

        host.click("txt_stock_batch").type("edit_stock_group", "7").click("txt_confirm").click("btn_save_online");
        // The batch value 7 goes to each stock field; the shown total of 14 matches two SKUs at 7
        // each.
        host.waitFor(() -> host.current() instanceof ProductIndexActivity && host.texts().contains("库存：14   销量：5   浏览量：40   推广次数：2"));
        assertEquals(0, item.get("offline").getAsInt());
        assertEquals("7", item.getAsJsonArray("stocks").get(1).getAsJsonObject().get("storage").getAsString());
    }

    @Test
    public void stockWithAnEmptyFieldIsRefused() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), StockUpdateActivity.class).putExtra("item_id", 1))
                .waitFor(() -> host.texts().contains("蓝色"));
        // Clearing one stock field and submitting is refused, and the stored storage stays 30.
        host.type("edit_stock", "").click("mBtnSubmit");
        host.waitFor(() -> "请填写完库存".equals(host.toast()));
        assertEquals(30, record("shopProducts", 0).get("storage").getAsInt());
    }

    @Test
    public void distributionProductIsUploadedToAChosenShopThenToTheOtherThenNoMore() {
        // Removing the first shop product and the first promotion leaves 5 products and lets the
        // distribution product be uploaded afresh.
        records("shopProducts").remove(0);
        records("promotions").remove(0);
        host.start(productIndex(0)).waitFor(() -> host.texts().contains("纯棉T恤"));
        host.click("txt_distribution").waitFor(() -> host.view("txt_product_release") != null);

        // The first release asks for a shop; picking the second one appends record 5 for shop 2.
        host.click("txt_product_release").clickText("示例二店").waitFor(() -> host.current() instanceof StockUpdateActivity);
        assertEquals("2", record("shopProducts", 5).get("shopId").getAsString());
        host.current().finish();
        // The second release opens the stock screen with no shop choice and appends record 6 for
        // shop 1.
        host.settle().click("txt_product_release").waitFor(() -> host.current() instanceof StockUpdateActivity);
        assertEquals("1", record("shopProducts", 6).get("shopId").getAsString());
        host.current().finish();
        host.settle().click("txt_product_release");
        // With the product now in both shops, the third release is refused and the count stays at
        // 7.
        host.waitFor(() -> "已上传至店铺，不可重复提交".equals(host.toast()));
        assertEquals(7, records("shopProducts").size());
    }

    @Test
    public void libraryProductFoundByKeywordIsBoundToTheShopThenItsStockIsSet() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), ProductAddIndexActivity.class).putExtra("intentType", 1).putExtra("shopId", 2))
                .waitFor(() -> host.texts().contains("纯棉T恤"));
        // The keyword search keeps the matching library product and drops the others.
        host.type("edit_search", "藤编").click("txt_search").waitFor(() -> host.texts().contains("藤编收纳篮") && !host.texts().contains("纯棉T恤"));
        host.click("txt_product_use").waitFor(() -> host.texts().contains("使用后，该产品将绑定到您的店铺"));
        host.clickText("确定").waitFor(() -> host.current() instanceof StockUpdateActivity && host.texts().contains("红色"));
        // Binding appends a record at index 6 for shop 2, pointing at library product 4.
        JsonObject item = record("shopProducts", 6);
        assertEquals("2", item.get("shopId").getAsString());
        assertEquals("4", item.get("productId").getAsString());
    }

    @Test
    public void discountIsListedEditedAndBadValuesAreRefused() {
        host.start(productIndex(2)).waitFor(() -> host.texts().containsAll(Arrays.asList("纯棉T恤", "最大参与人数：50人")));
        // The edit form shows 100.00 alongside the discount fields.
        host.clickText("未上架").clickText("编辑").waitFor(() -> host.current() instanceof ShopDiscountSetActivity && host.texts().contains("100.00"));

        host.type("edit_discount_money", "900").click("mBtnSubmit");
        // A discount of 900 is refused because, per the toast, it must be above 0 and below the
        // product's price; 120 is accepted.
        host.waitFor(() -> "折扣金额需大于0且小于商品价格".equals(host.toast()));
        host.type("edit_discount_money", "120").click("mBtnSubmit").waitFor(() -> host.current() instanceof ProductIndexActivity);
        assertEquals("120", record("promotions", 1).get("discount").getAsString());
    }

    @Test
    public void discountIsTakenOffThenItsStockIsSetAndItGoesBackOnTheShelf() {
        host.start(productIndex(2)).waitFor(() -> host.texts().contains("最大参与人数：50人"));
        // Taking the first discount off the shelf sets offline to 1 on its promotion.
        host.click("img_handle1").click("txt_product_offline").clickText("确定").waitFor(() -> record("promotions", 0).get("offline").getAsInt() == 1);

        host.waitFor(() -> host.texts().contains("已下架")).click("txt_product_set2").waitFor(() -> host.texts().contains("保存并上架"));
        // Saving the stock and publishing again turns the promotion back on and changes the first
        // product's stored storage, which is 24 afterwards.
        host.type("edit_stock", "4").click("btn_save_online").waitFor(() -> host.current() instanceof ProductIndexActivity);
        assertEquals("更新库存并上架成功", host.toast());
        assertEquals(0, record("promotions", 0).get("offline").getAsInt());
        assertEquals(24, record("shopProducts", 0).get("storage").getAsInt());
    }

    @Test
    public void productAndSkuArePickedForTheCaller() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), ProductAddIndexActivity.class).putExtra("intentType", 0).putExtra("shopId", 1))
                .waitFor(() -> host.texts().contains("纯棉T恤"));
        // The reference is kept because the picker finishes itself once a SKU is confirmed.
        ProductAddIndexActivity picker = (ProductAddIndexActivity) host.current();
        host.click("txt_product_use").waitFor(() -> host.texts().contains("颜色"));
        host.clickText("蓝色").click("tv_sure").waitFor(picker::isFinishing);

        // The picker hands its choice back as a result intent whose product extra holds JSON,
        // including the picked SKU's properties.
        Intent result = org.robolectric.Shadows.shadowOf(picker).getResultIntent();
        JsonObject product = com.google.gson.JsonParser.parseString(result.getStringExtra("product")).getAsJsonObject();
        assertEquals("1", product.get("productId").getAsString());
        assertEquals("1:12", product.getAsJsonObject("saveSkuInfo").getAsJsonObject("orginBean").get("properties").getAsString());
    }

    /** Turns the year wheel of the time picker on top, as a finger drags it, by the given years, then confirms. */
    private void pickYearsAhead(int years) {
        // Walks from the latest dialog's content view through the first child, its second child
        // and that child's first child to reach the year wheel. This path depends on the picker's
        // layout.
        android.view.View wheel = ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup)
                org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        // One year is a fifth of the wheel's height; for example, a height of 500 gives 100 pixels
        // per year, so two years move the finger from y 200 to y 0.
        float step = ((com.bigkoo.pickerview.lib.WheelView) wheel).getHeight() / 5f * years;
        // Down, move and up are 50 ms apart and drag upward by step, which turns the wheel
        // forward.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 10, 200 - step, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 10, 200 - step, 0));
        host.settle().clickText("确定");
    }

    @Test
    public void discountIsCreatedForAPickedProduct() {
        host.start(productIndex(2)).waitFor(() -> host.texts().contains("纯棉T恤"));
        host.click("img_right").waitFor(() -> host.texts().contains("纯棉T恤")).click("txt_product_use");
        host.waitFor(() -> host.current() instanceof ShopDiscountSetActivity);
        host.type("edit_discount_money", "20").type("edit_discount_num", "30").click("mBtnSubmit");
        // Submitting without a start time is refused with a toast.
        assertEquals("请选择开始时间", host.toast());

        host.click("txt_discount_start");
        // The end time is one year past the start, which the final assertion on the saved times
        // relies on.
        pickYearsAhead(1);
        host.click("txt_discount_end");
        pickYearsAhead(2);
        host.click("mBtnSubmit").waitFor(() -> host.current() instanceof ProductIndexActivity);
        assertEquals("设置成功", host.toast());
        // The new discount is appended after the two seeded promotions.
        JsonObject promotion = record("promotions", 2);
        assertEquals("20", promotion.get("discount").getAsString());
        assertEquals(1, promotion.get("itemId").getAsInt());
        assertTrue(promotion.get("endTime").getAsLong() > promotion.get("beginTime").getAsLong());
    }

    @Test
    public void consignedProductsAreChosenAndListed() {
        host.start(productIndex(3)).waitFor(() -> host.texts().contains("竹制砧板"));
        host.click("img_right").waitFor(() -> host.texts().contains("藤编收纳篮"));
        host.click("txt_right");
        // Confirming with nothing chosen is refused with a toast.
        assertEquals("请选择商品", host.toast());

        host.clickText("藤编收纳篮").click("txt_right").waitFor(() -> host.current() instanceof ProductIndexActivity);
        // The consigned product is saved as record 6, with distributionMode 1 and referItemId 3.
        JsonObject item = record("shopProducts", 6);
        assertEquals(1, item.get("distributionMode").getAsInt());
        assertEquals("3", item.get("referItemId").getAsString());
        host.waitFor(() -> host.texts().contains("藤编收纳篮"));
    }

    @Test
    public void consignedProductIsTakenOffTheShelfAndDeleted() {
        host.start(productIndex(3)).waitFor(() -> host.texts().contains("竹制砧板"));
        // The consigned product is record 3; taking it off the shelf and then deleting it takes
        // the count from 6 to 5.
        host.click("txt_product_more").clickText("下架").clickText("确定").waitFor(() -> record("shopProducts", 3).get("offline").getAsInt() == 1);
        host.waitFor(() -> host.texts().contains("已下架")).click("txt_product_more").clickText("删除").clickText("确定")
                .waitFor(() -> records("shopProducts").size() == 5);
        host.waitFor(() -> !host.texts().contains("竹制砧板"));
    }
}

/*
 * Runs the product library, product creation and editing, SKU, description media, brand and
 * category screens, checking the backend collections after each step. The @Before method signs in
 * as the first manager, and tests open screens directly with intents built by open, often with a
 * product_id or intentType extra. records and product read backend collections. Tests keep
 * returned objects, such as added, and assert on them after later steps. Creation goes base info,
 * then SKUs, then description, each step ending on the next screen.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.melvelin.mall.JobTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D1 product library, D4 brands, D5 categories. */
public class ProductJobsTest extends JobTest {

    @Before
    public void signInAsManager() {
        signIn("13800000001");
    }

    private JsonArray records(String name) {
        // Returns the named collection, or null when the backend has none by that name.
        return backend.records().getAsJsonArray(name);
    }

    private JsonObject product(int index) {
        // Index 0 holds product 1 and index 1 holds product 2, as the tests that pass product_id 1
        // or 2 read them back.
        return records("products").get(index).getAsJsonObject();
    }

    private static Intent open(Class<?> screen) {
        // Screens are started from the application context.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void libraryListsTheProductsShowsOneWithItsSkuPricesAndDisablesAndDeletesThem() {
        // intentType 0 opens the library. The range ¥59.00~69.00 spans the T-shirt's two SKU
        // prices.
        host.start(open(ProductIndexActivity.class).putExtra("intentType", 0))
                .waitFor(() -> host.texts().containsAll(Arrays.asList("纯棉T恤", "¥59.00~69.00", "手工饼干")));

        host.clickText("纯棉T恤").waitFor(() -> host.texts().contains("价格一览"));
        assertTrue(host.screen(), host.current() instanceof ProductLibraryDetailActivity);
        // The price overview lists the 69.00 SKU with a group price of 0.00.
        host.clickText("价格一览").waitFor(() -> host.texts().contains("普通价：¥ 69.00         拼团价：¥ 0.00"));
        host.current().finish();
        host.settle();

        // Disabling from the first row's menu sets offline to 1 on product 0.
        host.clickText("更多").clickText("禁用").clickText("确定").waitFor(() -> product(0).get("offline").getAsInt() == 1);
        assertEquals("更新产品状态成功！", host.toast());

        // Deleting leaves five products. Its shop product goes too, leaving five shop products,
        // and one promotion remains.
        host.clickText("更多").clickText("删除").clickText("确定").waitFor(() -> records("products").size() == 5);
        host.waitFor(() -> !host.texts().contains("纯棉T恤"));
        assertEquals(5, records("shopProducts").size());
        assertEquals("its shop product and that one's discount go too", 1, records("promotions").size());
    }

    @Test
    public void libraryTabsShowEnabledAndDisabledProducts() {
        host.start(open(ProductIndexActivity.class).putExtra("intentType", 0)).waitFor(() -> host.texts().contains("纯棉T恤"));
        // The disabled tab is the third page, index 2, and it omits enabled products.
        host.clickText("未启用").waitFor(() -> host.texts().contains("手工饼干"));
        ProductIndexActivity screen = (ProductIndexActivity) host.current();
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertFalse(host.texts().contains("纯棉T恤"));
    }

    @Test
    public void productIsCreatedInThreeStepsWithItsSkusAndListed() {
        host.start(open(ProductIndexActivity.class).putExtra("intentType", 0)).waitFor(() -> host.texts().contains("纯棉T恤"));
        // The add menu's create entry opens the first of the three creation screens.
        host.click("img_add_01").clickText("创建产品").waitFor(() -> host.current() instanceof ProductContainBaseActivity);

        host.click("img_grid_image").pick(new File("stubs/backend/photo.png"));
        host.waitFor(() -> "上传图片成功".equals(host.toast()));
        host.type("edit_product_name", "羊毛围巾").type("edit_product_price", "128");
        host.click("mBtnSubmit");
        // Submitting without a category is refused before the SKU step.
        host.waitFor(() -> "请选择产品分类".equals(host.toast()));
        host.click("txt_product_type").waitFor(() -> host.texts().contains("服装")).clickText("服装");
        host.click("txt_product_brand").waitFor(() -> host.texts().contains("优选")).clickText("优选");
        host.click("img_select_distribution").click("mBtnSubmit").waitFor(() -> host.current() instanceof ProductContainSkuActivity);
        // The new product is the seventh record, index 6, and its name, subCatId and forceSale are
        // as saved by the first step.
        JsonObject added = product(6);
        assertEquals(Arrays.asList("羊毛围巾", "1", "1"), Arrays.asList(added.get("name").getAsString(), added.get("subCatId").getAsString(), added.get("forceSale").getAsString()));

        // Two colours give two SKUs, and a batch price of 88 turns into priceText ¥88.
        host.click("txt_sku_add").clickText("颜色").clickText("红色").clickText("蓝色");
        host.click("txt_price_batch").type("edit_price_normal", "88").click("txt_confirm").click("mBtnSubmit");
        host.waitFor(() -> host.current() instanceof ProductContainDescActivity);
        assertEquals(2, added.getAsJsonArray("sku").size());
        assertEquals("¥88", added.get("priceText").getAsString());

        host.click("btn_save");
        // Saving without a description image is refused with a toast.
        assertEquals("请上传商品图文描述", host.toast());
        host.click("img_grid_image").pick(new File("stubs/backend/photo.png"));
        host.click("btn_save").waitFor(() -> host.current() instanceof ProductIndexActivity);
        assertEquals("添加产品成功", host.toast());
        // The one picked image is stored as the content image.
        assertEquals(1, added.getAsJsonArray("contentImages").size());
        host.clickText("已启用").waitFor(() -> host.texts().containsAll(Arrays.asList("羊毛围巾", "¥88")));
    }

    @Test
    public void descriptionImagesArePreviewedVideoIsUploadedAndTheProductEnabledAndAnApprovedVideoIsPreviewed() throws Exception {
        // Product 1 has an approved video, so its preview opens MediaPreviewActivity.
        host.start(open(ProductContainDescActivity.class).putExtra("product_id", "1")).waitFor(() -> host.current() instanceof ProductContainDescActivity);
        host.click("txt_preview_video").waitFor(() -> host.current() instanceof MediaPreviewActivity);
        host.finishAll();

        host.start(open(ProductContainDescActivity.class).putExtra("product_id", "2")).waitFor(() -> host.current() instanceof ProductContainDescActivity);
        // A 4096-byte temporary file serves as the clip to upload.
        File video = File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(video.toPath(), new byte[4096]);
        host.click("txt_media_add").pick(video);
        host.click("img_grid_image").pick(new File("stubs/backend/photo.png"));
        host.click("txt_preview").waitFor(() -> host.current() instanceof ProductImagePreviewActivity);
        host.current().finish();
        // Save-and-enable uploads the clip as the second product video.
        host.settle().click("btn_save_use").waitFor(() -> records("productVideos").size() == 2);
        host.waitFor(() -> "添加并启用产品成功".equals(host.toast()));
        assertEquals("enabled; with two shops none is offered", 0, product(1).get("offline").getAsInt());
        // The uploaded video gets a generated title beginning with 作品_.
        assertTrue(records("productVideos").get(1).getAsJsonObject().get("title").getAsString().startsWith("作品_"));
    }

    @Test
    public void customPropertyJoinsItsGroupOnceAndGetsASku() {
        host.start(open(ProductContainSkuActivity.class).putExtra("product_id", "2")).waitFor(() -> host.texts().contains("25.00"));

        // S already exists in the group and is refused, while 2 is new and is accepted.
        host.clickText("添加").type("edit_sku", "S").click("txt_right");
        assertEquals("已有该属性名称，请勿重复添加", host.toast());
        host.type("edit_sku", "2").click("txt_right").waitFor(() -> host.current() instanceof ProductContainSkuActivity);
        host.click("txt_price_batch").type("edit_price_normal", "30").click("txt_confirm").click("mBtnSubmit");
        host.waitFor(() -> host.current() instanceof ProductContainDescActivity);

        JsonArray sku = product(1).getAsJsonArray("sku");
        assertEquals(2, sku.size());
        String custom = records("customProperties").get(0).getAsJsonObject().get("propertyId").getAsString();
        // The new SKU's property pairs group 2 with the custom property's id, written as 2:
        // followed by that id. The batch price of 30 gives ¥30.
        assertEquals("2:" + custom, sku.get(1).getAsJsonObject().get("properties").getAsString());
        assertEquals("¥30", product(1).get("priceText").getAsString());
    }

    @Test
    public void productIsEditedFromTheLibraryAndTheListShowsTheChange() {
        host.start(open(ProductIndexActivity.class).putExtra("intentType", 0)).waitFor(() -> host.texts().contains("纯棉T恤"));
        host.click("txt_product_edit").waitFor(() -> host.current() instanceof ProductEditActivity
                && host.texts().containsAll(Arrays.asList("纯棉T恤", "服装", "示例牌", "99.00")));

        host.type("edit_product_name", "精梳棉T恤").click("mBtnSubmit").waitFor(() -> host.current() instanceof ProductIndexActivity);
        host.waitFor(() -> host.texts().contains("精梳棉T恤"));
        // Renaming the product leaves its origin price at 99.00.
        assertEquals("99.00", product(0).get("originPrice").getAsString());
    }

    @Test
    public void skuTabOfTheEditSavesEachStoredPriceOnItsOwnSku() {
        host.start(open(ProductEditActivity.class).putExtra("product_id", "1").putExtra("isUpdate", true))
                .waitFor(() -> host.texts().contains("纯棉T恤"));
        ProductEditActivity screen = (ProductEditActivity) host.current();
        // Submitting from the SKU tab finishes the edit screen, so the wait ends on isFinishing.
        host.clickText("规格").waitFor(() -> host.texts().contains("59.00")).click("mBtnSubmit").waitFor(screen::isFinishing);

        JsonArray sku = product(0).getAsJsonArray("sku");
        // Each SKU keeps its own stored price: 1:11 at 59.00 and 1:12 at 69.00.
        assertEquals(Arrays.asList("1:11", "59.00"), Arrays.asList(sku.get(0).getAsJsonObject().get("properties").getAsString(), sku.get(0).getAsJsonObject().get("price").getAsString()));
        assertEquals(Arrays.asList("1:12", "69.00"), Arrays.asList(sku.get(1).getAsJsonObject().get("properties").getAsString(), sku.get(1).getAsJsonObject().get("price").getAsString()));
    }

    @Test
    public void brandIsAddedWithItsCoverEditedAndDeleted() throws Exception {
        host.start(open(BrandManageActivity.class)).waitFor(() -> host.texts().contains("优选"));

        host.click("img_right").click("ll_add").pick(new File("stubs/backend/photo.png"));
        host.type("tv_edit", "新品牌").click("btn_submit").waitFor(() -> host.texts().contains("新品牌"));
        // The new brand is the third record, belongs to company 1, and has its cover URL on the
        // backend.
        JsonObject brand = records("brands").get(2).getAsJsonObject();
        assertEquals("1", brand.get("chainId").getAsString());
        assertTrue(brand.get("avatar").getAsString().startsWith(backend.getBaseUrl()));

        host.click("tv_manage").click("ll_edit").type("tv_edit", "示例牌二").click("btn_submit")
                .waitFor(() -> host.current() instanceof BrandManageActivity && host.texts().contains("示例牌二"));
        host.click("tv_manage").click("ll_delete").clickText("确定").waitFor(() -> !host.texts().contains("示例牌二"));
        // Deleting the renamed brand leaves the two original ones.
        assertEquals(2, records("brands").size());
    }

    @Test
    public void categoryIsAddedAndDeletedAndMissingNameIsRefused() throws Exception {
        host.start(open(CatManageActivity.class)).waitFor(() -> host.texts().contains("食品"));

        host.click("img_right").click("ll_add").pick(new File("stubs/backend/photo.png"));
        host.click("btn_submit");
        // Submitting without a name keeps the edit screen open instead of returning to the list.
        assertFalse(host.current() instanceof CatManageActivity);
        host.type("tv_edit", "饮品").click("btn_submit").waitFor(() -> host.texts().contains("饮品"));
        // The new category is the fourth record, index 3.
        assertEquals("饮品", records("productCats").get(3).getAsJsonObject().get("catName").getAsString());

        // Deleting 服装 leaves three categories.
        host.click("tv_manage").click("ll_delete").clickText("确定").waitFor(() -> !host.texts().contains("服装"));
        assertEquals(3, records("productCats").size());
    }
}

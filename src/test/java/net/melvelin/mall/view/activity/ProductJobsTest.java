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
        return backend.records().getAsJsonArray(name);
    }

    private JsonObject product(int index) {
        return records("products").get(index).getAsJsonObject();
    }

    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void libraryListsTheProductsShowsOneAndDisablesAndDeletesThem() {
        host.start(open(ProductIndexActivity.class).putExtra("intentType", 0))
                .waitFor(() -> host.texts().containsAll(Arrays.asList("纯棉T恤", "¥59.00~69.00", "手工饼干")));

        host.clickText("纯棉T恤").waitFor(() -> host.texts().contains("价格一览"));
        assertTrue(host.screen(), host.current() instanceof ProductLibraryDetailActivity);
        host.current().finish();
        host.settle();

        host.clickText("更多").clickText("禁用").clickText("确定").waitFor(() -> product(0).get("offline").getAsInt() == 1);
        assertEquals("更新产品状态成功！", host.toast());

        host.clickText("更多").clickText("删除").clickText("确定").waitFor(() -> records("products").size() == 5);
        host.waitFor(() -> !host.texts().contains("纯棉T恤"));
        assertEquals(5, records("shopProducts").size());
    }

    @Test
    public void libraryTabsShowEnabledAndDisabledProducts() {
        host.start(open(ProductIndexActivity.class).putExtra("intentType", 0)).waitFor(() -> host.texts().contains("纯棉T恤"));
        host.clickText("未启用").waitFor(() -> host.texts().contains("手工饼干"));
        ProductIndexActivity screen = (ProductIndexActivity) host.current();
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertEquals(1, host.texts().stream().filter("纯棉T恤"::equals).count());
    }

    @Test
    public void brandIsAddedWithItsCoverEditedAndDeleted() throws Exception {
        host.start(open(BrandManageActivity.class)).waitFor(() -> host.texts().contains("优选"));

        host.click("img_right").click("ll_add").pick(new File("stubs/backend/photo.png"));
        host.type("tv_edit", "新品牌").click("btn_submit").waitFor(() -> host.texts().contains("新品牌"));
        JsonObject brand = records("brands").get(2).getAsJsonObject();
        assertEquals("1", brand.get("chainId").getAsString());
        assertTrue(brand.get("avatar").getAsString().startsWith(backend.getBaseUrl()));

        host.click("tv_manage").click("ll_edit").type("tv_edit", "示例牌二").click("btn_submit")
                .waitFor(() -> host.current() instanceof BrandManageActivity && host.texts().contains("示例牌二"));
        host.click("tv_manage").click("ll_delete").clickText("确定").waitFor(() -> !host.texts().contains("示例牌二"));
        assertEquals(2, records("brands").size());
    }

    @Test
    public void categoryIsAddedAndDeletedAndMissingNameIsRefused() throws Exception {
        host.start(open(CatManageActivity.class)).waitFor(() -> host.texts().contains("食品"));

        host.click("img_right").click("ll_add").pick(new File("stubs/backend/photo.png"));
        host.click("btn_submit");
        assertFalse(host.current() instanceof CatManageActivity);
        host.type("tv_edit", "饮品").click("btn_submit").waitFor(() -> host.texts().contains("饮品"));
        assertEquals("饮品", records("productCats").get(3).getAsJsonObject().get("catName").getAsString());

        host.click("tv_manage").click("ll_delete").clickText("确定").waitFor(() -> !host.texts().contains("服装"));
        assertEquals(3, records("productCats").size());
    }
}

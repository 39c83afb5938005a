package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import net.melvelin.mall.JobTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** L1 customers, M1 business card, M2 its video, M3 its comments, M4 its visitors. */
@Config(qualifiers = "h1600dp")
public class CustomerCardJobsTest extends JobTest {

    @Before
    public void signInTheManager() {
        signIn("13800000001");
    }

    private JsonObject first(String collection) {
        JsonArray records = backend.records().getAsJsonArray(collection);
        return records.size() == 0 ? null : records.get(0).getAsJsonObject();
    }

    private Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("shopId", 1).putExtra("cardId", 1)
                .putExtra("shop_id", 1).putExtra("card_id", 1);
    }

    @Test
    public void customersAreNarrowedAndAContactIsBoughtWithTheCompanysCoins() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), CustomerListActivity.class).putExtra("title", "客户管理"))
                .waitFor(() -> host.texts().containsAll(Arrays.asList("陈先生", "刘女士")));
        host.clickText("会员卡").waitFor(() -> host.texts().contains("周先生") && !host.texts().contains("陈先生"));
        host.clickText("名片访客").type("edit_search", "陈").click("txt_search").waitFor(() -> !host.texts().contains("刘女士"));
        host.click("img_search_close").waitFor(() -> host.texts().contains("刘女士"));

        host.clickText("10喵豆购买").clickText("确定");
        assertEquals("支付成功！", host.toast());
        assertEquals("5", backend.records().getAsJsonArray("chains").get(0).getAsJsonObject().get("coinBalance").getAsString());
        host.waitFor(() -> !host.texts().contains("10喵豆购买")).click("ll_customer_phone");
        assertEquals("tel:13700000001", host.external().getDataString());

        host.clickText("20喵豆购买").clickText("确定");
        assertEquals("喵豆余额不足，请先充值", host.toast());

        host.clickText("陈先生").waitFor(() -> host.current() instanceof WebviewActivity);
        assertEquals(1, first("customers").get("read").getAsInt());
    }

    @Test
    public void aScannedMemberCardAddsTheCustomerOnce() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), CustomerListActivity.class)).waitFor(() -> host.texts().contains("陈先生"));
        for (int i = 0; i < 2; i++) {
            host.click("img_right").clickText("扫描会员卡二维码\n添加客户").waitFor(() -> host.current() instanceof ZzzScanActivity);
            ((ZzzScanActivity) host.current()).analyzeCallback.onAnalyzeSuccess(null, "VIP0004");
            host.waitFor(() -> host.current() instanceof CustomerListActivity).settle();
        }
        host.waitFor(() -> "该客户已添加".equals(host.toast()));
        host.clickText("会员卡").waitFor(() -> host.texts().containsAll(Arrays.asList("周先生", "吴女士")));
    }

    @Test
    public void aCardIsCreatedFromTheGuideWithPhotoOptionsTagsAndIntro() throws Exception {
        backend.records().getAsJsonArray("saleCards").remove(0);
        host.start(screen(BusinessCardActivity.class).putExtra("title", "销售名片")).waitFor(() -> host.texts().contains("创建名片"));

        host.click("btn_create").type("edit_card_name", "王明").type("edit_card_phone_num", "13800000001").type("edit_card_wechat_num", "wm01");
        File photo = new File("stubs/backend/photo.png");
        host.click("img_card_photo").pick(photo);
        host.click("txt_card_positions_type").waitFor(() -> host.texts().contains("客户经理")).clickText("客户经理");
        host.click("txt_card_careers_type").waitFor(() -> host.texts().contains("1-3年")).clickText("1-3年");
        host.click("txt_card_tags").waitFor(() -> host.texts().contains("耐心")).clickText("耐心").clickText("送货上门").click("txt_right");
        host.click("txt_card_introduce").waitFor(() -> host.texts().contains("使用模版")).click("txt_introduce_use").click("txt_right");
        host.click("mBtnSubmit").waitFor(() -> host.current() instanceof BusinessCardActivity
                && host.texts().containsAll(Arrays.asList("客户经理", "1-3年", "耐心", "送货上门", "wm01", "您好，我是本店的销售顾问，欢迎随时咨询。")));

        JsonObject card = first("saleCards");
        assertEquals("2,4", card.get("tags").getAsString());
        assertTrue(card.get("avatar").getAsString().startsWith(backend.getBaseUrl() + "/files/"));
    }

    @Test
    public void leavingAnUnsavedNewCardKeepsItsDraft() {
        backend.records().getAsJsonArray("saleCards").remove(0);
        host.start(screen(BusinessCardAddActivity.class)).type("edit_card_wechat_num", "draft01").click("img_back").clickText("保存");
        assertFalse(host.current() instanceof BusinessCardAddActivity);

        host.start(screen(BusinessCardAddActivity.class));
        assertTrue(host.texts().contains("draft01"));
        host.click("mBtnSubmit");
        assertEquals("请添加职业形象照", host.toast());
    }

    @Test
    public void aCardVideoIsUploadedShownPlayedAndDeleted() throws Exception {
        host.start(screen(BusinessCardVideoManageActivity.class)).click("img_media_add").click("txt_media_add")
                .pick(new File("stubs/backend/photo.png")).click("btn_media_release");
        assertEquals("上传成功", host.toast());
        host.waitFor(() -> host.current() instanceof BusinessCardVideoManageActivity && host.texts().contains("审核中"));
        assertEquals(1, backend.records().getAsJsonArray("cardVideos").size());

        host.<SwitchButton>view("switch_button").toggle();
        host.waitFor(() -> first("saleCards").get("video").getAsInt() == 1).settle();
        host.click("img_media_play").waitFor(() -> host.current() instanceof MediaPLayActivity);
        host.view("video_view").performLongClick();
        assertFalse(host.settle().texts().contains("是否保存视频"));
        host.current().finish();
        host.settle().click("img_media_delete").clickText("确定").waitFor(() -> host.view("img_media_add") != null);
        assertEquals(0, backend.records().getAsJsonArray("cardVideos").size());
    }

    @Test
    public void aPendingCommentIsPublishedAfterTheConfirm() {
        host.start(screen(CommentRecordActivity.class)).waitFor(() -> host.texts().contains("服务很周到"));
        host.click("tv_show").clickText("确认").waitFor(() -> !host.texts().contains("显示"));
        assertEquals(2, first("cardComments").get("state").getAsInt());
        host.clickText("已公开").waitFor(() -> host.texts().contains("服务很周到"));
    }

    @Test
    public void visitorsOfTheCardAreListed() {
        host.start(screen(CustomerRecordActivity.class))
                .waitFor(() -> host.texts().containsAll(Arrays.asList("陈先生", "10:20 查看了名片", "刘女士", "电话13700000002")));
    }
}

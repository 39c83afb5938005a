package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Environment;

import com.common.base.BaseApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.melvelin.mall.JobTest;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H6 marketing events, H7 event management, H8 marketing material, H9 share sheet and posters. */
public class EventJobsTest extends JobTest {

    private int count(String collection, String field, String value) {
        int n = 0;
        for (JsonElement e : backend.records().getAsJsonArray(collection)) {
            n += e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(value) ? 1 : 0;
        }
        return n;
    }

    private Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void joiningAnEventListsItAsJoined() {
        signIn("13800000001");
        host.start(intent(MarketListActivity.class).putExtra("title", "活动专场")).waitFor(() -> host.texts().contains("春季家居节"));
        host.clickText("春季家居节").waitFor(() -> host.texts().contains("全城门店联合让利"));
        host.click("mBtnSubmit").click("btn_confirm").waitFor(() -> "加入成功！".equals(host.toast()));
        host.waitFor(() -> host.texts().contains("已报名"));
        // the organiser's company and now this one
        assertEquals(2, count("eventVendors", "eventId", "1"));

        host.click("img_back").finishAll();
        host.start(intent(MarketListActivity.class)).waitFor(() -> host.texts().contains("春季家居节"));
        host.clickText("已参加").waitFor(() -> host.texts().contains("春季家居节"));
    }

    @Test
    public void joiningTwiceGetsTheBackendsError() {
        signIn("13800000001");
        host.start(intent(MarketDetailActivity.class).putExtra("event_id", 1)).waitFor(() -> host.texts().contains("报名"));
        backend.records().getAsJsonArray("eventVendors").add(JsonParser.parseString("{\"bindId\":\"20\",\"eventId\":1,\"chainId\":\"1\",\"status\":1}"));
        host.click("mBtnSubmit").click("btn_confirm").waitFor(() -> "您已参加该活动".equals(host.toast()));
    }

    @Test
    public void eventReportCountsTheEventsRecords() {
        signIn("13800000001");
        host.start(intent(MarketManageListActivity.class).putExtra("title", "活动管理")).waitFor(() -> host.texts().contains("人民路商圈联盟"));
        host.clickText("人民路商圈联盟").waitFor(() -> host.texts().contains("数据统计"));
        host.clickText("数据统计").waitFor(() -> host.current() instanceof MarketManageDetailActivity && host.texts().contains("成员数"));
        // each value above its label: 25 visits seeded, two shares by the clothing company, the owner (its shop listed) and two companies as members
        String shown = String.join(" ", host.texts());
        assertTrue(shown, shown.contains("25 浏览量 2 分享次数") && shown.contains("3 成员数") && shown.contains("示例旗舰店"));
    }

    @Test
    public void materialOpensArticlesVideosAndAlbums() {
        signIn("13800000001");
        host.start(intent(MarketingMaterialActivity.class).putExtra("title", "营销素材")).waitFor(() -> host.texts().contains("门店引流的五个方法"));
        host.clickText("门店引流的五个方法").waitFor(() -> host.current() instanceof WebviewActivity);
        host.click("img_back").clickText("视频").clickText("新品上架短片").waitFor(() -> host.current() instanceof MediaPLayActivity);
        assertEquals(backend.getBaseUrl() + "/files/video.mp4", host.current().getIntent().getStringExtra("url"));
        host.click("img_back").clickText("相册").clickText("春季新品图集").waitFor(() -> host.texts().contains("1/2"));
        host.click("txt_scale_save").waitFor(() -> "保存成功".equals(host.toast()));
    }

    @Test
    public void shareSheetAsksForTheProfileThenSharesAndSavesAPoster() {
        signIn("13800000001");
        int shared = count("shares", "chainId", "1");
        host.start(intent(MarketDetailActivity.class).putExtra("event_id", 4).putExtra("shop_id", 1)).waitFor(() -> host.texts().contains("立即分享"));
        host.click("mBtnSubmit").waitFor(() -> host.texts().contains("请先完善个人微信号和姓名"));
        host.click("btn_cancel");

        CommonUtils.setManageInfo(BaseApplication.getInstance(), RetrofitClient.getService().getUserInfo().blockingFirst().getData());
        host.click("mBtnSubmit").waitFor(() -> host.texts().contains("微信好友"));
        host.click("txt_share_wechat").waitFor(() -> count("shares", "chainId", "1") == shared + 2);

        host.click("mBtnSubmit").click("txt_share_poster").waitFor(() -> host.current() instanceof PosterChooseActivity && host.texts().contains("人民路商圈联盟"));
        host.click("txt_share").waitFor(() -> "保存成功".equals(host.toast()));
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "zzz/poster").list().length);
    }
}

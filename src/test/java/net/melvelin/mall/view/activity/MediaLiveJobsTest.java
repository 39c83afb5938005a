/*
 * Exercises the video library and live streaming screens against the backend's records. record
 * looks up an object in a backend collection by a string field, and tests read or change those
 * objects directly to check or set backend state. The video tests upload, play, save and delete a
 * clip, and check the publish rules and the in-review block. The live tests set up a room, start
 * it, chat, lose and regain the network, and stop. They then check a mini program room and a room
 * that may not push. openLiveSetting logs the IM SDK in before opening the setting screen, which
 * the chat step relies on.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.base.BaseApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import net.melvelin.mall.JobTest;
import net.melvelin.mall.utils.nimUtils.NimHandleUtil;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N1 the video library, O1 live streaming. */
public class MediaLiveJobsTest extends JobTest {

    /**
     * Returns the first object whose field, read as a string, equals value, or null when none
     * matches. An element lacking the field makes get return null, and getAsString then throws.
     */
    private JsonObject record(String collection, String field, String value) {
        for (JsonElement element : backend.records().getAsJsonArray(collection)) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private void openVideoLibrary() {
        signIn("13800000001");
        // Waits for a known library title, so the list has loaded before tests read the texts.
        host.start(new Intent(BaseApplication.getInstance(), MediaManageActivity.class)).waitFor(() -> host.texts().contains("新品展示"));
    }

    @Test
    public void anUploadedVideoIsListedPlayedSavedAndDeleted() {
        openVideoLibrary();
        // The library must not list the video titled 他家视频.
        assertFalse(host.texts().contains("他家视频"));

        // Fills in the title, picks the stub video file, releases it and confirms the dialog.
        host.click("img_right").type("edit_media_title", "店庆视频").click("txt_media_add").pick(new File("stubs/backend/video.mp4"))
                .click("btn_media_release").clickText("确定");
        host.waitFor(() -> host.current() instanceof MediaManageActivity && host.texts().contains("店庆视频"));
        JsonObject video = record("media", "title", "店庆视频");
        // The backend stores the length as mm:ss text, and the stub file yields 00:02.
        assertEquals("00:02", video.get("lengthText").getAsString());

        host.clickText("店庆视频");
        assertTrue(host.screen(), host.current() instanceof MediaPLayActivity);
        // A long press on the player offers saving. After settle, the dialog's confirm is clicked
        // and the save toast is awaited.
        host.view("video_view").performLongClick();
        host.settle().clickText("确定").waitFor(() -> "视频保存成功".equals(host.toast()));

        // After confirmation, this button deletes the video and returns to the library.
        host.click("tv_share").clickText("确定").waitFor(() -> host.current() instanceof MediaManageActivity);
        // The record is gone from the backend before the list is checked for the title to
        // disappear.
        assertNull(record("media", "title", "店庆视频"));
        host.waitFor(() -> !host.texts().contains("店庆视频"));
    }

    @Test
    public void publishingNeedsATitleAndAVideoAndAVideoInReviewDoesNotPlay() {
        openVideoLibrary();
        // This title is a video still in review, so tapping it only shows a toast and the player
        // does not open.
        host.clickText("门店开业");
        assertEquals("视频审核中，请稍后再播放", host.toast());

        // The title is checked before the video, so an empty title gives the title prompt first
        // and the upload prompt only after a title is typed.
        host.click("img_right").type("edit_media_title", "").click("btn_media_release");
        assertEquals("请输入标题", host.toast());
        host.type("edit_media_title", "店庆视频").click("btn_media_release");
        assertEquals("请上传视频", host.toast());
    }

    private void openLiveSetting() {
        signIn("13800000001");
        // Logs the IM SDK in with the app's own login info, so the live chat can send messages.
        NIMClient.getService(AuthService.class).login(NimHandleUtil.getLoginInfo(BaseApplication.getInstance()));
        host.start(new Intent(BaseApplication.getInstance(), LiveSettingMainActivity.class)).waitFor(() -> host.texts().contains("示例直播间"));
    }

    @Test
    public void aLiveIsSetUpStartedChattedInResumedAfterANetworkLossAndStopped() throws Exception {
        openLiveSetting();
        // An empty temporary PNG is enough as the cover file to upload.
        File cover = File.createTempFile("cover", ".png");
        host.type("mEdtLiveName", "新品直播").click("mImgLiveCoverAdd").pick(cover).click("mBtnLiveStart")
                .waitFor(() -> host.current() instanceof LiveMainActivity);
        JsonObject room = record("liveRooms", "roomId", "1");
        assertEquals("新品直播", room.get("name").getAsString());
        // The cover is stored as an uploaded file under the backend's /files/ path.
        assertTrue(room.get("cover").getAsString().startsWith(backend.getBaseUrl() + "/files/"));
        // Polls the same room object, so it sees liveStatus turn 1 once the stream has started.
        host.waitFor(() -> room.get("liveStatus").getAsInt() == 1);

        host.type("mEdtChatContent", "欢迎来到直播间").click("mBtnSend").waitFor(() -> host.texts().contains("欢迎来到直播间"));

        // Takes the network away by clearing the shadow's active NetworkInfo and broadcasting
        // CONNECTIVITY_ACTION. The old info is kept so it can be restored afterwards.
        ConnectivityManager network = BaseApplication.getInstance().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        BaseApplication.getInstance().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.waitFor(() -> host.texts().contains("已断开，重新连接中..."));
        // Restoring the network must resume the same live exactly once, counted in resumes. The
        // reconnect notice must then go away.
        shadowOf(network).setActiveNetworkInfo(online);
        BaseApplication.getInstance().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.waitFor(() -> record("lives", "roomId", "1").get("resumes").getAsInt() == 1)
                .waitFor(() -> !host.texts().contains("重连成功，即将开启直播！"));

        host.click("mBtnStop").clickText("确定").waitFor(() -> host.current() instanceof LiveSettingMainActivity);
        // Stopping sets the room's liveStatus back to 0 and marks the live finished.
        assertEquals(0, room.get("liveStatus").getAsInt());
        assertEquals("finished", record("lives", "roomId", "1").get("status").getAsString());
    }

    @Test
    public void aMiniProgramLiveNeedsItsRoomIdAndARoomThatMayNotPushDoesNotStart() throws Exception {
        // Gives the room a cover before the screen loads, since this test picks none.
        record("liveRooms", "roomId", "1").addProperty("cover", backend.getBaseUrl() + "/files/photo.png");
        openLiveSetting();
        host.click("tv_room_type").clickText("微信小程序直播").click("mBtnLiveStart");
        assertEquals("请输入小程序直播房间号", host.toast());
        // Saving the room id stores it on the room and switches roomMode to 2.
        host.type("et_room_id", "wx1001").click("mBtnSaveInfos").waitFor(() -> "wx1001".equals(record("liveRooms", "roomId", "1").get("miniAppRoomId").getAsString()));
        assertEquals("2", record("liveRooms", "roomId", "1").get("roomMode").getAsString());

        // Turns pushing off together with its tip, then reopens the screen from scratch so it
        // reloads these values.
        record("liveRooms", "roomId", "1").addProperty("canPush", "0");
        record("liveRooms", "roomId", "1").addProperty("canPushTip", "直播功能未开通");
        host.finishAll();
        host.start(new Intent(BaseApplication.getInstance(), LiveSettingMainActivity.class)).waitFor(() -> host.texts().contains("示例直播间"));
        host.click("mBtnLiveStart");
        // The start is refused with the backend's own tip text, and the screen stays.
        assertEquals("直播功能未开通", host.toast());
        assertTrue(host.current() instanceof LiveSettingMainActivity);
    }
}

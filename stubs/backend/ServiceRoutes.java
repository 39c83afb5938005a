/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of IM, push targets, web pages, the video library and live streaming.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.Map;

final class ServiceRoutes {

    private ServiceRoutes() {
    }

    static void register(MallBackend b) {
        JsonObject db = b.db;
        // 客服: the IM account that answers for a shop, its company's manager
        b.route("/chain/config/chat/account/", c -> {
            JsonObject shop = Records.find(MallBackend.array(db, "shops"), "shopId", c.get("shop_id"));
            JsonObject manager = shop == null ? null : Records.find(MallBackend.array(db, "managers"), "chainId", shop.get("chainId").getAsString());
            if (manager == null) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "该店铺暂无客服");
            }
            JsonObject data = new JsonObject();
            data.add("account", manager.get("neteaseImUserId"));
            return data;
        });

        // 视频管理: an upload is granted (auth), the VOD client sends the file, then the video is added
        b.route("/media/list/", c -> Records.page(Routes.ofCompany(db, "media", c), "listBeans", c.getInt("start", 0), c.getInt("size", 10)));
        b.route("/media/video/upload/auth/", c -> {
            if (c.get("title").isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请输入标题");
            }
            JsonObject data = new JsonObject();
            data.add("auth", grantUpload(b, c));
            return data;
        });
        // the VOD client's upload, answered as the storage service would: a known auth keeps the file
        b.openRoute("/media/video/upload/file/", c -> {
            JsonObject upload = Records.find(MallBackend.array(db, "mediaUploads"), "uploadAuth", c.get("upload_auth"));
            if (upload == null || c.files.isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "上传凭证无效");
            }
            Map.Entry<String, byte[]> file = c.files.entrySet().iterator().next();
            upload.addProperty("url", b.keepUpload(file.getKey(), file.getValue()));
            upload.addProperty("lengthText", length(file.getValue()));
            return null;
        });
        b.route("/media/video/add/", c -> {
            JsonObject upload = takeUpload(db, c);
            JsonArray media = MallBackend.array(db, "media");
            JsonObject video = new JsonObject();
            video.addProperty("mediaId", String.valueOf(nextMediaId(db)));
            video.add("chainId", upload.get("chainId"));
            video.addProperty("title", c.get("title").isEmpty() ? Routes.text(upload, "title", "") : c.get("title"));
            video.addProperty("cover", c.get("cover"));
            video.addProperty("playCount", "0");
            video.add("lengthText", upload.get("lengthText"));
            // nothing to transcode or review here: the kept file plays at once, as both renditions
            video.addProperty("status", 5);
            JsonArray urls = new JsonArray();
            for (int i = 0; i < 2; i++) {
                JsonObject url = new JsonObject();
                url.add("url", upload.get("url"));
                urls.add(url);
            }
            video.add("urlList", urls);
            media.add(video);
            return null;
        });
        b.route("/media/delete/", c -> {
            JsonObject video = ownRecord(db, "media", "mediaId", c.get("media_id"), c, "视频不存在");
            MallBackend.array(db, "media").remove(video);
            return null;
        });

        // 直播: the company's room, its settings, and its lives from start to finish
        b.route("/live/room/info/", c -> {
            JsonObject data = new JsonObject();
            data.add("room", roomOf(db, c).deepCopy());
            return data;
        });
        b.route("/live/room/info/update/", c -> {
            JsonObject room = roomOf(db, c);
            if (!Routes.text(room, "roomId", "").equals(c.get("room_id"))) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "直播间不存在");
            }
            if (c.get("name").isEmpty() || c.get("cover").isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请完善直播间信息");
            }
            if (!c.get("room_mode").matches("[12]")) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请选择直播模式");
            }
            if (c.get("room_mode").equals("2") && c.get("mini_app_room_id").isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请输入小程序直播房间号");
            }
            room.addProperty("name", c.get("name"));
            room.addProperty("cover", c.get("cover"));
            room.addProperty("roomMode", c.get("room_mode"));
            room.addProperty("miniAppRoomId", c.get("mini_app_room_id"));
            room.getAsJsonObject("shareInfo").addProperty("cover", c.get("cover"));
            JsonObject data = new JsonObject();
            data.add("room", room.deepCopy());
            return data;
        });
        b.route("/live/start/", c -> {
            JsonObject room = ownRecord(db, "liveRooms", "roomId", c.get("room_id"), c, "直播间不存在");
            if (!Routes.text(room, "canPush", "0").equals("1")) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, Routes.text(room, "canPushTip", "暂不能直播"));
            }
            JsonArray lives = MallBackend.array(db, "lives");
            JsonObject live = new JsonObject();
            live.addProperty("liveId", Records.nextId(lives, "liveId"));
            live.add("roomId", room.get("roomId"));
            live.add("chainId", room.get("chainId"));
            live.addProperty("status", "living");
            live.addProperty("resumes", 0);
            live.addProperty("startTime", System.currentTimeMillis());
            lives.add(live);
            room.addProperty("liveStatus", 1);
            JsonObject data = new JsonObject();
            data.add("liveId", live.get("liveId"));
            return data;
        });
        b.route("/live/resume/", c -> {
            JsonObject live = ownRecord(db, "lives", "liveId", c.get("live_id"), c, "直播不存在");
            live.addProperty("status", "living");
            live.addProperty("resumes", live.get("resumes").getAsInt() + 1);
            return null;
        });
        b.route("/live/finish/", c -> {
            JsonObject live = ownRecord(db, "lives", "liveId", c.get("live_id"), c, "直播不存在");
            live.addProperty("status", "finished");
            live.addProperty("endTime", System.currentTimeMillis());
            Records.find(MallBackend.array(db, "liveRooms"), "roomId", live.get("roomId").getAsString()).addProperty("liveStatus", 0);
            return null;
        });
    }

    /** The record of the signed-in manager's company with the id, or the error the app shows. */

    /** An upload granted to the manager's company: the VOD client sends the file to its address with its auth. */
    static JsonObject grantUpload(MallBackend b, MallBackend.Call c) {
        JsonObject upload = new JsonObject();
        upload.addProperty("videoId", b.newToken());
        upload.addProperty("uploadAuth", b.newToken());
        upload.addProperty("uploadAddress", b.getBaseUrl() + "/media/video/upload/file/");
        upload.addProperty("chainId", Routes.text(c.manager, "chainId", ""));
        upload.addProperty("title", c.get("title"));
        MallBackend.array(b.db, "mediaUploads").add(upload);
        return upload.deepCopy();
    }

    /** The next video number: the library's and the products' videos are numbered as one, as a share names either by its id. */
    static int nextMediaId(JsonObject db) {
        return Math.max(Records.nextId(MallBackend.array(db, "media"), "mediaId"), Records.nextId(MallBackend.array(db, "productVideos"), "mediaId"));
    }

    /** The company's finished upload of the video id asked, taken off the pending ones. */
    static JsonObject takeUpload(JsonObject db, MallBackend.Call c) {
        JsonObject upload = Records.find(MallBackend.array(db, "mediaUploads"), "videoId", c.get("video_id"));
        if (upload == null || !Routes.text(upload, "chainId", "").equals(Routes.text(c.manager, "chainId", ""))
                || !upload.has("url")) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "视频未上传");
        }
        MallBackend.array(db, "mediaUploads").remove(upload);
        return upload;
    }
    private static JsonObject ownRecord(JsonObject db, String name, String idField, String id, MallBackend.Call c, String error) {
        JsonObject record = Records.find(MallBackend.array(db, name), idField, id);
        if (record == null || !Routes.text(record, "chainId", "").equals(Routes.text(c.manager, "chainId", ""))) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, error);
        }
        return record;
    }

    /** The company's live room; a company without one gets a new, unnamed room that may push. */
    private static JsonObject roomOf(JsonObject db, MallBackend.Call c) {
        String chainId = Routes.text(c.manager, "chainId", "");
        JsonArray rooms = MallBackend.array(db, "liveRooms");
        JsonObject room = Records.find(rooms, "chainId", chainId);
        if (room == null) {
            room = new JsonObject();
            String id = String.valueOf(Records.nextId(rooms, "roomId"));
            room.addProperty("roomId", id);
            room.addProperty("chainId", chainId);
            room.addProperty("name", "");
            room.addProperty("cover", "");
            room.addProperty("roomMode", "1");
            room.addProperty("miniAppRoomId", "");
            room.addProperty("streamUrl", "rtmp://push.live.invalid/live/room" + id);
            room.addProperty("neteaseRoomId", "chatroom" + id);
            room.addProperty("canPush", "1");
            room.addProperty("canPushTip", "");
            room.add("shareInfo", new JsonObject());
            rooms.add(room);
        }
        return room;
    }

    /** The play length, mm:ss, from the duration of an MP4's movie header ("mvhd"); 00:00 for other files. */
    static String length(byte[] video) {
        for (int i = 4; i + 32 <= video.length; i++) {
            if (video[i] == 'm' && video[i + 1] == 'v' && video[i + 2] == 'h' && video[i + 3] == 'd') {
                ByteBuffer box = ByteBuffer.wrap(video, i + 4, video.length - i - 4);
                boolean wide = box.get() == 1;
                box.position(box.position() + 3 + (wide ? 16 : 8));
                long timescale = box.getInt() & 0xFFFFFFFFL;
                long duration = wide ? box.getLong() : box.getInt() & 0xFFFFFFFFL;
                long seconds = timescale == 0 ? 0 : duration / timescale;
                return String.format("%02d:%02d", seconds / 60, seconds % 60);
            }
        }
        return "00:00";
    }
}

/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of events, marketing material, sharing, shop unions and service providers.
 * Records: "events" (kind "market" or "union"; chainId is the owner; shopIds the shops of the companies that joined),
 * "eventVendors" (a company in an event: status 0 applied, 1 joined, 2 refused), "eventResources" (an event's coupons),
 * "unionFunctions" (a union's function grid), "feeds" (marketing material), "shares" (each share, as the reports count
 * them), "unionChains" (a company's application to a service provider: status 2 waiting, 1 passed, 0 refused; a
 * service provider in "unions" is run by the company chainId).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

final class EventRoutes {

    private static final int APPLIED = 0, JOINED = 1, REFUSED = 2;

    private EventRoutes() {
    }

    static void register(MallBackend b) {
        JsonObject db = b.db;

        // 活动专场、门店联盟：列表、详情、报名/加入、创建、加入设置
        b.route("/event/market/list/", c -> {
            int type = c.getInt("type", 1);
            JsonArray list = new JsonArray();
            // the newest first; a company's own events are in its event management, not among those it may join
            for (JsonElement e : newestFirst(MallBackend.array(db, "events"))) {
                JsonObject event = e.getAsJsonObject();
                JsonObject bind = bindOf(db, event, c);
                boolean union = isUnion(event);
                if (type == 3 ? union && (owns(event, c) || bind != null)
                        : !union && !owns(event, c) && (type == 1 || bind != null && bind.get("status").getAsInt() == JOINED)) {
                    JsonObject item = new JsonObject();
                    item.add("event", eventView(event));
                    int status = owns(event, c) || bind != null && bind.get("status").getAsInt() == JOINED ? 1 : bind == null ? 0 : 2;
                    item.addProperty("joinStatus", status);
                    item.addProperty("joinStatusText", owns(event, c) ? "创建者" : status == 1 ? (union ? "已加入" : "已参加")
                            : status == 0 ? "" : bind.get("status").getAsInt() == APPLIED ? "审核中" : "已拒绝");
                    list.add(item);
                }
            }
            return Records.page(list, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/event/market/detail/", c -> {
            JsonObject event = event(db, c.get("event_id"));
            if (!owns(event, c)) {
                event.addProperty("visits", Integer.parseInt(Routes.text(event, "visits", "0")) + 1);
            }
            JsonObject bind = bindOf(db, event, c);
            boolean joined = owns(event, c) || bind != null && bind.get("status").getAsInt() == JOINED;
            long left = deadlineLeft(event);
            JsonObject view = eventView(event);
            view.addProperty("joinDeadline", left);
            if (isUnion(event)) {
                view.addProperty("qrcode", qrcode(b, event));
            }
            JsonObject detail = new JsonObject();
            detail.add("event", view);
            detail.addProperty("canJoin", joined || left < 0 || full(db, event) ? 0 : 1);
            detail.addProperty("joinStatusText", joined ? "已报名" : left < 0 ? "报名已截止" : full(db, event) ? "名额已满" : "报名");
            detail.addProperty("canInvite", isUnion(event) && joined ? 1 : 0);
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            return data;
        });
        b.route("/event/market/join/", c -> {
            JsonObject chain = company(db, c);
            JsonObject event;
            if (!c.get("event_id").isEmpty()) {
                event = event(db, c.get("event_id"));
            } else {
                event = Records.find(MallBackend.array(db, "events"), c.get("num").isEmpty() ? "code" : "num",
                        c.get("num").isEmpty() ? c.get("code") : c.get("num"));
                if (event == null || !isUnion(event)) {
                    throw fail("联盟不存在，请检查联盟号");
                }
            }
            JsonObject bind = bindOf(db, event, c);
            if (owns(event, c) || bind != null && bind.get("status").getAsInt() != REFUSED) {
                throw fail(isUnion(event) ? "您已申请或已加入该联盟" : "您已参加该活动");
            }
            if (deadlineLeft(event) < 0) {
                throw fail("报名已截止");
            }
            if (full(db, event)) {
                throw fail("名额已满");
            }
            if (bind == null) {
                JsonArray binds = MallBackend.array(db, "eventVendors");
                bind = new JsonObject();
                bind.addProperty("bindId", String.valueOf(Records.nextId(binds, "bindId")));
                bind.add("eventId", event.get("eventId"));
                bind.add("chainId", chain.get("chainId"));
                binds.add(bind);
            }
            // a market event takes the company at once; a union's owner reviews the application
            bind.addProperty("status", isUnion(event) ? APPLIED : JOINED);
            if (!isUnion(event)) {
                shops(db, event, bind, true);
            }
            return null;
        });
        b.route("/event/join/config/", c -> {
            boolean shops = !Records.filter(MallBackend.array(db, "shops"), Collections.singletonMap("chainId", Routes.text(c.manager, "chainId", ""))).isEmpty();
            JsonObject data = new JsonObject();
            data.addProperty("canAdd", shops ? 1 : 0);
            data.addProperty("canJoin", shops ? 1 : 0);
            return data;
        });
        b.route("/event/add/", c -> {
            JsonObject chain = company(db, c);
            if (c.get("title").isEmpty() || c.get("cover").isEmpty() || c.get("intro").isEmpty()) {
                throw fail("请完善联盟信息");
            }
            if (c.get("intro").length() > 50) {
                throw fail("简介不能超过50字");
            }
            if (c.getInt("max_join", 0) < 2) {
                throw fail("最大商户数至少为2");
            }
            JsonArray events = MallBackend.array(db, "events");
            JsonObject event = new JsonObject();
            int id = Records.nextId(events, "eventId");
            event.addProperty("eventId", id);
            event.add("chainId", chain.get("chainId"));
            event.addProperty("kind", "union");
            event.addProperty("title", c.get("title"));
            event.addProperty("cover", c.get("cover"));
            event.addProperty("intro", c.get("intro"));
            event.addProperty("maxJoin", c.getInt("max_join", 0));
            event.addProperty("num", String.valueOf(100000 + id));
            event.addProperty("code", "union:" + (100000 + id) + ":" + b.newCode());
            event.addProperty("statusText", "进行中");
            event.addProperty("formatTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 起");
            event.add("shopIds", new JsonArray());
            events.add(event);
            return null;
        });

        // 活动管理：我的活动、详情、数据统计
        b.route("/event/list/", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : newestFirst(MallBackend.array(db, "events"))) {
                if (owns(e.getAsJsonObject(), c)) {
                    list.add(eventView(e.getAsJsonObject()));
                }
            }
            return Records.page(list, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/event/detail/", c -> {
            JsonObject data = new JsonObject();
            data.add("event", eventView(member(db, c, c.get("event_id"))));
            return data;
        });
        b.route("/event/report/global/", c -> {
            JsonObject event = member(db, c, c.get("event_id"));
            JsonArray vendorItems = new JsonArray();
            int members = 0;
            for (JsonObject bind : binds(db, event, JOINED)) {
                members++;
                JsonObject chain = Records.find(MallBackend.array(db, "chains"), "chainId", bind.get("chainId").getAsString());
                JsonArray shops = Records.filter(MallBackend.array(db, "shops"), Collections.singletonMap("chainId", chain.get("chainId").getAsString()));
                JsonObject shop = new JsonObject();
                shop.addProperty("name", shops.size() > 0 ? Routes.text(shops.get(0).getAsJsonObject(), "name", "") : Routes.text(chain, "name", ""));
                shop.addProperty("avatar", shops.size() > 0 ? Routes.text(shops.get(0).getAsJsonObject(), "avatar", "") : Routes.text(chain, "avatar", ""));
                JsonObject item = new JsonObject();
                item.add("shop", shop);
                item.add("items", figures(db, event, chain.get("chainId").getAsString(), false));
                vendorItems.add(item);
            }
            JsonArray indicators = figures(db, event, null, true);
            indicators.add(figure("成员数", String.valueOf(members)));
            JsonObject report = new JsonObject();
            report.add("indicators", indicators);
            report.add("vendorItems", vendorItems);
            JsonObject data = new JsonObject();
            data.add("report", report);
            return data;
        });

        // 联盟详情：功能、成员审核、删除、退出
        b.route("/event/function/list/", c -> {
            JsonObject event = member(db, c, c.get("event_id"));
            JsonArray functions = new JsonArray();
            for (JsonElement f : MallBackend.array(db, "unionFunctions")) {
                // the owner's functions (settings, coupons) are the owner's alone
                if (owns(event, c) || Routes.text(f.getAsJsonObject(), "owner", "0").equals("0")) {
                    functions.add(f.deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("functions", functions);
            return data;
        });
        b.route("/event/vendor/list/", c -> {
            JsonObject event = member(db, c, c.get("event_id"));
            JsonArray chains = new JsonArray();
            for (JsonObject bind : binds(db, event, -1)) {
                int status = bind.get("status").getAsInt();
                boolean other = !bind.get("chainId").getAsString().equals(event.get("chainId").getAsString());
                if (status == REFUSED) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("bindId", bind.get("bindId"));
                item.add("chain", MallBackend.copy(Records.find(MallBackend.array(db, "chains"), "chainId", bind.get("chainId").getAsString())));
                item.addProperty("canPass", owns(event, c) && status == APPLIED ? 1 : 0);
                item.addProperty("canRefuse", owns(event, c) && status == APPLIED ? 1 : 0);
                item.addProperty("canDelete", owns(event, c) && status == JOINED && other ? 1 : 0);
                chains.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("chains", chains);
            return data;
        });
        b.route("/event/vendor/apply/handle/", c -> {
            JsonObject bind = ownersBind(db, c);
            if (bind.get("status").getAsInt() != APPLIED) {
                throw fail("该申请已处理");
            }
            JsonObject event = event(db, bind.get("eventId").getAsString());
            if (c.getInt("type", 0) == 1 && full(db, event)) {
                throw fail("联盟成员已满");
            }
            bind.addProperty("status", c.getInt("type", 0) == 1 ? JOINED : REFUSED);
            shops(db, event, bind, c.getInt("type", 0) == 1);
            return null;
        });
        b.route("/event/vendor/delete/", c -> {
            JsonObject bind = ownersBind(db, c);
            JsonObject event = event(db, bind.get("eventId").getAsString());
            if (bind.get("chainId").getAsString().equals(event.get("chainId").getAsString())) {
                throw fail("不能删除创建者");
            }
            shops(db, event, bind, false);
            MallBackend.array(db, "eventVendors").remove(bind);
            return null;
        });
        b.route("/event/vendor/exit/", c -> {
            JsonObject event = event(db, c.get("event_id"));
            JsonObject bind = bindOf(db, event, c);
            if (owns(event, c)) {
                throw fail("创建者不能退出联盟");
            }
            if (bind == null || bind.get("status").getAsInt() != JOINED) {
                throw fail("您不是该联盟的成员");
            }
            shops(db, event, bind, false);
            MallBackend.array(db, "eventVendors").remove(bind);
            return null;
        });

        // 联盟卡券：列表、可选卡券、添加、删除
        b.route("/event/resource/list/", c -> {
            JsonObject event = member(db, c, c.get("event_id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : MallBackend.array(db, "eventResources")) {
                JsonObject resource = e.getAsJsonObject();
                JsonObject coupon = Records.find(MallBackend.array(db, "coupons"), "couponId", Routes.text(resource, "target", ""));
                if (resource.get("eventId").getAsString().equals(event.get("eventId").getAsString())
                        && resource.get("type").getAsInt() == c.getInt("type", 1) && coupon != null) {
                    JsonObject item = new JsonObject();
                    item.add("resourceId", resource.get("resourceId"));
                    item.add("coupon", couponView(coupon));
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("listBeans", list);
            return data;
        });
        b.route("/event/resource/options/", c -> {
            JsonObject event = member(db, c, c.get("event_id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : Records.filter(MallBackend.array(db, "coupons"), Collections.singletonMap("chainId", Routes.text(c.manager, "chainId", "")))) {
                JsonObject coupon = e.getAsJsonObject();
                if (Routes.text(coupon, "offline", "0").equals("0") && resource(db, event, coupon.get("couponId").getAsString()) == null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", 1);
                    item.add("targetId", coupon.get("couponId"));
                    item.add("coupon", couponView(coupon));
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("listBeans", list);
            return data;
        });
        b.route("/event/resource/append/", c -> {
            JsonObject event = member(db, c, c.get("event_id"));
            JsonObject coupon = Records.find(MallBackend.array(db, "coupons"), "couponId", c.get("target"));
            if (c.getInt("type", 0) != 1 || coupon == null || !Routes.text(coupon, "chainId", "").equals(Routes.text(c.manager, "chainId", ""))) {
                throw fail("卡券不存在");
            }
            if (resource(db, event, c.get("target")) != null) {
                throw fail("该卡券已添加");
            }
            JsonArray resources = MallBackend.array(db, "eventResources");
            JsonObject resource = new JsonObject();
            resource.addProperty("resourceId", Records.nextId(resources, "resourceId"));
            resource.add("eventId", event.get("eventId"));
            resource.addProperty("type", 1);
            resource.addProperty("target", c.get("target"));
            resources.add(resource);
            return null;
        });
        b.route("/event/resource/delete/", c -> {
            JsonObject resource = Records.find(MallBackend.array(db, "eventResources"), "resourceId", c.get("resource_id"));
            if (resource == null || !owns(event(db, resource.get("eventId").getAsString()), c)) {
                throw fail("卡券不存在");
            }
            MallBackend.array(db, "eventResources").remove(resource);
            return null;
        });

        // 活动的卡券和商品（推广）
        b.route("/shop/sale/event_coupons/", c -> {
            JsonObject event = event(db, c.get("event_id"));
            JsonArray items = new JsonArray();
            for (JsonElement e : MallBackend.array(db, "eventResources")) {
                JsonObject coupon = Records.find(MallBackend.array(db, "coupons"), "couponId", Routes.text(e.getAsJsonObject(), "target", ""));
                if (e.getAsJsonObject().get("eventId").getAsString().equals(event.get("eventId").getAsString()) && coupon != null) {
                    items.add(CouponRoutes.couponItem(db, c, coupon));
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return data;
        });
        b.route("/shop/sale/event_products/", c -> {
            JsonObject event = event(db, c.get("event_id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : MallBackend.array(db, "shopProducts")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject product = Records.find(MallBackend.array(db, "products"), "productId", Routes.text(item, "productId", ""));
                if (product != null && event.getAsJsonArray("shopIds").contains(item.get("shopId"))) {
                    list.add(CouponRoutes.saleItem(db, c, item));
                }
            }
            return Records.page(list, "listBeans", 0, Integer.MAX_VALUE);
        });

        // 营销素材
        b.route("/feed/list/", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : MallBackend.array(db, "feeds")) {
                JsonObject feed = e.getAsJsonObject();
                if (feed.get("type").getAsInt() == c.getInt("type", 0)
                        && feed.getAsJsonObject("content").get("title").getAsString().contains(c.get("keyword"))) {
                    list.add(feed);
                }
            }
            return Records.page(list, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/feed/detail/", c -> {
            JsonObject feed = Records.find(MallBackend.array(db, "feeds"), "feedId", c.get("feed_id"));
            if (feed == null) {
                throw fail("素材不存在");
            }
            feed.addProperty("readCount", feed.get("readCount").getAsInt() + 1);
            JsonObject data = new JsonObject();
            data.add("feed", feed.deepCopy());
            return data;
        });

        // 分享：内容与小程序码、海报、分享记录
        b.route("/system/wechat/qrcode/", c -> share(b, c));
        b.route("/system/wechat/poster/", c -> {
            JsonObject share = share(b, c);
            JsonArray posters = new JsonArray();
            String[][] looks = {{"#FFFFFF", "#333333"}, {"#227BFF", "#FFFFFF"}};
            for (String[] look : looks) {
                JsonObject poster = new JsonObject();
                poster.addProperty("width", 750);
                poster.addProperty("height", 1334);
                poster.add("thumb", share.get("qrcode"));
                JsonArray widgets = new JsonArray();
                widgets.add(widget(1, 750, 1334, 0, 0, null, share.get("cover").getAsString()));
                widgets.add(widget(2, 690, 60, 30, 700, look, share.get("title").getAsString()));
                widgets.add(widget(2, 690, 40, 30, 780, look, share.get("desc").getAsString()));
                widgets.add(widget(1, 300, 300, 225, 900, null, share.get("qrcode").getAsString()));
                widgets.add(widget(2, 690, 40, 30, 1230, look, "长按识别小程序码"));
                poster.add("widgets", widgets);
                posters.add(poster);
            }
            share.add("listBeans", posters);
            return share;
        });
        b.route("/system/wechat/poster/share_action/", c -> {
            JsonObject chain = Routes.chainOf(db, c.manager);
            JsonArray shops = chain == null ? new JsonArray() : Records.filter(MallBackend.array(db, "shops"), Collections.singletonMap("chainId", chain.get("chainId").getAsString()));
            JsonObject share = new JsonObject();
            share.addProperty("chainId", Routes.text(c.manager, "chainId", ""));
            share.add("shopId", shops.size() > 0 ? shops.get(0).getAsJsonObject().get("shopId") : new JsonPrimitive(0));
            share.addProperty("daysAgo", 0);
            share.addProperty("scene", 1);
            share.add("visitor", c.manager.get("neteaseImUserId"));
            share.addProperty("type", c.getInt("type", 0));
            share.addProperty("targetId", c.get("target_id"));
            MallBackend.array(db, "shares").add(share);
            return null;
        });

        // 我的服务商：状态、消息（/message/list/ 在 Routes）、搜索、申请
        b.route("/chain/config/union/list/", c -> {
            JsonObject chain = company(db, c);
            JsonObject data = new JsonObject();
            JsonArray unions = new JsonArray();
            JsonObject refused = null;
            for (JsonElement e : Records.filter(MallBackend.array(db, "unionChains"), Collections.singletonMap("chainId", chain.get("chainId").getAsString()))) {
                JsonObject bind = e.getAsJsonObject();
                if (bind.get("status").getAsInt() == 0) {
                    refused = bind;
                } else {
                    unions.add(unionView(db, bind.get("unionId").getAsString(), bind));
                }
            }
            data.addProperty("reject", unions.size() == 0 && refused != null ? 1 : 0);
            data.addProperty("rejectTip", refused == null ? "" : "加入" + union(db, refused.get("unionId").getAsString()).get("name").getAsString()
                    + "的申请未通过：" + Routes.text(refused, "reason", ""));
            data.add("unions", unions);
            return data;
        });
        b.route("/chain/config/union/search/", c -> {
            JsonObject chain = company(db, c);
            JsonArray unions = new JsonArray();
            for (JsonElement e : MallBackend.array(db, "unions")) {
                JsonObject union = e.getAsJsonObject();
                if (!c.get("keyword").isEmpty() && (union.get("name").getAsString().contains(c.get("keyword")) || union.get("unionId").getAsString().equals(c.get("keyword")))) {
                    unions.add(unionView(db, union.get("unionId").getAsString(), unionBind(db, chain, union.get("unionId").getAsString())));
                }
            }
            JsonObject data = new JsonObject();
            data.add("unions", unions);
            return data;
        });
        b.route("/chain/config/union/join/", c -> {
            JsonObject chain = company(db, c);
            union(db, c.get("union_id"));
            for (JsonElement e : Records.filter(MallBackend.array(db, "unionChains"), Collections.singletonMap("chainId", chain.get("chainId").getAsString()))) {
                if (e.getAsJsonObject().get("status").getAsInt() != 0) {
                    throw fail("您已申请或已加入服务商");
                }
            }
            JsonArray binds = MallBackend.array(db, "unionChains");
            JsonObject bind = new JsonObject();
            bind.addProperty("bindId", Records.nextId(binds, "bindId"));
            bind.addProperty("unionId", c.get("union_id"));
            bind.add("chainId", chain.get("chainId"));
            bind.addProperty("status", 2);
            binds.add(bind);
            return null;
        });

        // 商户管理：申请列表、详情、审核
        b.route("/union/chain/list/", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : MallBackend.array(db, "unionChains")) {
                JsonObject bind = e.getAsJsonObject();
                JsonObject union = Records.find(MallBackend.array(db, "unions"), "unionId", bind.get("unionId").getAsString());
                if (Routes.text(union, "chainId", "").equals(Routes.text(c.manager, "chainId", "-"))
                        && (bind.get("status").getAsInt() == 2) == c.get("status").equals("2")) {
                    list.add(applicant(db, bind));
                }
            }
            return Records.page(list, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/union/chain/detail/", c -> {
            JsonObject data = new JsonObject();
            data.add("info", applicant(db, applicationOf(db, c)));
            return data;
        });
        b.route("/union/chain/apply/handle/", c -> {
            JsonObject bind = applicationOf(db, c);
            if (bind.get("status").getAsInt() != 2) {
                throw fail("该申请已处理");
            }
            if (c.getInt("type", 0) == 2 && c.get("reason").trim().isEmpty()) {
                throw fail("请填写驳回原因");
            }
            bind.addProperty("status", c.getInt("type", 0) == 1 ? 1 : 0);
            bind.addProperty("reason", c.get("reason"));
            return null;
        });
    }

    static MallBackend.ApiError fail(String message) {
        return new MallBackend.ApiError(MallBackend.FAILURE, message);
    }

    private static JsonObject company(JsonObject db, MallBackend.Call c) {
        JsonObject chain = Routes.chainOf(db, c.manager);
        if (chain == null) {
            throw fail("请先完成企业认证");
        }
        return chain;
    }

    private static JsonObject event(JsonObject db, String id) {
        JsonObject event = Records.find(MallBackend.array(db, "events"), "eventId", id);
        if (event == null) {
            throw fail("活动不存在");
        }
        return event;
    }

    /** An event the signed-in company owns or has joined. */
    private static JsonObject member(JsonObject db, MallBackend.Call c, String id) {
        JsonObject event = event(db, id);
        JsonObject bind = bindOf(db, event, c);
        if (!owns(event, c) && (bind == null || bind.get("status").getAsInt() != JOINED)) {
            throw fail("您不是该活动的成员");
        }
        return event;
    }

    private static List<JsonElement> newestFirst(JsonArray records) {
        List<JsonElement> list = new ArrayList<>();
        records.forEach(list::add);
        Collections.reverse(list);
        return list;
    }

    private static boolean isUnion(JsonObject event) {
        return Routes.text(event, "kind", "market").equals("union");
    }

    private static boolean owns(JsonObject event, MallBackend.Call c) {
        return Routes.text(event, "chainId", "").equals(Routes.text(c.manager, "chainId", "-"));
    }

    private static JsonObject bindOf(JsonObject db, JsonObject event, MallBackend.Call c) {
        for (JsonObject bind : binds(db, event, -1)) {
            if (bind.get("chainId").getAsString().equals(Routes.text(c.manager, "chainId", "-"))) {
                return bind;
            }
        }
        return null;
    }

    /** The event's company records, of the status given (or all with -1). */
    private static List<JsonObject> binds(JsonObject db, JsonObject event, int status) {
        List<JsonObject> binds = new ArrayList<>();
        for (JsonElement e : MallBackend.array(db, "eventVendors")) {
            JsonObject bind = e.getAsJsonObject();
            if (bind.get("eventId").getAsString().equals(event.get("eventId").getAsString()) && (status < 0 || bind.get("status").getAsInt() == status)) {
                binds.add(bind);
            }
        }
        return binds;
    }

    private static JsonObject ownersBind(JsonObject db, MallBackend.Call c) {
        JsonObject bind = Records.find(MallBackend.array(db, "eventVendors"), "bindId", c.get("bind_id"));
        if (bind == null || !owns(event(db, bind.get("eventId").getAsString()), c)) {
            throw fail("成员不存在");
        }
        return bind;
    }

    private static boolean full(JsonObject db, JsonObject event) {
        return event.has("maxJoin") && binds(db, event, JOINED).size() >= event.get("maxJoin").getAsInt();
    }

    /** Milliseconds left to sign up: 0 without a deadline, negative once it passed. */
    private static long deadlineLeft(JsonObject event) {
        long deadline = event.has("joinDeadline") ? event.get("joinDeadline").getAsLong() : 0;
        return deadline == 0 ? 0 : deadline - System.currentTimeMillis() > 0 ? deadline - System.currentTimeMillis() : -1;
    }

    /** Adds or removes the shops of a bind's company to or from those of the event. */
    private static void shops(JsonObject db, JsonObject event, JsonObject bind, boolean add) {
        if (!event.has("shopIds")) {
            event.add("shopIds", new JsonArray());
        }
        for (JsonElement shop : Records.filter(MallBackend.array(db, "shops"), Collections.singletonMap("chainId", bind.get("chainId").getAsString()))) {
            JsonElement id = shop.getAsJsonObject().get("shopId");
            event.getAsJsonArray("shopIds").remove(id);
            if (add) {
                event.getAsJsonArray("shopIds").add(id);
            }
        }
    }

    private static JsonObject eventView(JsonObject event) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"eventId", "cover", "title", "intro", "statusText", "formatTime", "address", "content", "num"}) {
            view.addProperty(field, Routes.text(event, field, ""));
        }
        view.add("covers", event.has("covers") ? event.get("covers").deepCopy() : new JsonArray());
        long deadline = event.has("joinDeadline") ? event.get("joinDeadline").getAsLong() : 0;
        view.addProperty("joinDeadlineText", deadline == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(deadline)));
        return view;
    }

    private static JsonObject couponView(JsonObject coupon) {
        JsonObject view = coupon.deepCopy();
        if (coupon.has("expireTime")) {
            view.addProperty("expireTimeText", new SimpleDateFormat("yyyy-MM-dd").format(new Date(coupon.get("expireTime").getAsLong())));
        }
        return view;
    }

    private static JsonObject resource(JsonObject db, JsonObject event, String couponId) {
        for (JsonElement e : MallBackend.array(db, "eventResources")) {
            JsonObject resource = e.getAsJsonObject();
            if (resource.get("eventId").getAsString().equals(event.get("eventId").getAsString()) && Routes.text(resource, "target", "").equals(couponId)) {
                return resource;
            }
        }
        return null;
    }

    /** The event's figures, of all its companies or of one: visits, shares, orders and their amount. */
    private static JsonArray figures(JsonObject db, JsonObject event, String chainId, boolean visits) {
        String id = event.get("eventId").getAsString();
        int shares = 0, orders = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : MallBackend.array(db, "shares")) {
            JsonObject share = e.getAsJsonObject();
            if (Routes.text(share, "type", "").equals("29") && Routes.text(share, "targetId", "").equals(id)
                    && (chainId == null || Routes.text(share, "chainId", "").equals(chainId))) {
                shares++;
            }
        }
        for (JsonElement e : MallBackend.array(db, "orders")) {
            JsonObject order = e.getAsJsonObject();
            if (Routes.text(order, "eventId", "").equals(id) && (chainId == null || Routes.text(order, "chainId", "").equals(chainId))) {
                orders++;
                amount = amount.add(new BigDecimal(order.get("orderAmount").getAsString()));
            }
        }
        JsonArray items = new JsonArray();
        if (visits) {
            items.add(figure("浏览量", Routes.text(event, "visits", "0")));
        }
        items.add(figure("分享次数", String.valueOf(shares)));
        items.add(figure("订单数", String.valueOf(orders)));
        items.add(figure("成交金额", amount.toPlainString()));
        return items;
    }

    private static JsonObject figure(String label, String value) {
        JsonObject figure = new JsonObject();
        figure.addProperty("label", label);
        figure.addProperty("value", value);
        return figure;
    }

    /** A QR code image of the text, kept as an upload; its URL. */
    static String qrImage(MallBackend b, String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return b.keepUpload("qrcode.png", out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String qrcode(MallBackend b, JsonObject event) {
        if (!event.has("qrcode")) {
            event.addProperty("qrcode", qrImage(b, event.get("code").getAsString()));
        }
        return event.get("qrcode").getAsString();
    }

    /**
     * What is shared, by the kind of share (ShareDialog's types) and its target: its title, picture, the page of the
     * company's mini program that shows it, and that page's QR code. An article is shared as its web page.
     */
    private static JsonObject share(MallBackend b, MallBackend.Call c) {
        JsonObject db = b.db;
        JsonObject chain = company(db, c);
        int type = c.getInt("type", 0);
        String id = c.get("target_id");
        // where the target is found: collection, id field, title, picture, description, mini program page
        String[][] sources;
        switch (type) {
            case 1: case 27: case 50: sources = new String[][]{{"shops", "shopId", "name", "avatar", "address", "pages/shop/index"}}; break;
            case 2: sources = new String[][]{{"shopProducts", "itemId", "name", "cover", "price", "pages/product/detail"}}; break;
            case 10: sources = new String[][]{{"coupons", "couponId", "name", "cover", "note", "pages/coupon/detail"}}; break;
            case 21: sources = new String[][]{{"feeds", "articleId", "title", "cover", "title", ""}}; break;
            case 22: sources = new String[][]{{"media", "mediaId", "title", "cover", "title", "pages/media/detail"},
                    {"productVideos", "mediaId", "title", "cover", "title", "pages/media/detail"},
                    {"feeds", "mediaId", "title", "cover", "title", "pages/feed/detail"}}; break;
            case 23: sources = new String[][]{{"liveRooms", "roomId", "name", "cover", "name", "pages/live/room"}}; break;
            case 26: sources = new String[][]{{"feeds", "albumId", "title", "cover", "title", "pages/feed/detail"}}; break;
            case 29: sources = new String[][]{{"events", "eventId", "title", "cover", "intro", "pages/event/detail"}}; break;
            case 51: sources = new String[][]{{"unions", "chainId", "name", "cover", "name", "pages/union/invite"}}; id = chain.get("chainId").getAsString(); break;
            default: sources = new String[][]{{"chains", "chainId", "name", "avatar", "name", "pages/index/index"}}; id = chain.get("chainId").getAsString(); break;
        }
        JsonObject target = null;
        String[] source = sources[0];
        for (String[] candidate : sources) {
            for (JsonElement e : MallBackend.array(db, candidate[0])) {
                JsonObject record = e.getAsJsonObject();
                JsonObject fields = record.has("content") && record.get("content").isJsonObject() ? record.getAsJsonObject("content") : record;
                // a video of the library is also named by its address
                boolean url = fields.has("urlList") && fields.getAsJsonArray("urlList").size() > 0
                        && Routes.text(fields.getAsJsonArray("urlList").get(0).getAsJsonObject(), "url", "").equals(id);
                if (target == null && (Routes.text(fields, candidate[1], "").equals(id) || url)) {
                    target = fields;
                    source = candidate;
                }
            }
        }
        if (target != null && type == 2) {
            target = Records.find(MallBackend.array(db, "products"), "productId", Routes.text(target, "productId", ""));
        }
        if (target == null) {
            throw fail("分享内容不存在");
        }
        JsonObject share = new JsonObject();
        share.addProperty("title", Routes.text(target, source[2], ""));
        share.addProperty("desc", Routes.text(target, source[4], ""));
        share.addProperty("cover", Routes.text(target, source[3], "").isEmpty() ? Routes.text(chain, "avatar", "") : Routes.text(target, source[3], ""));
        share.addProperty("sharePath", type == 21 ? Routes.text(target, "link", "") : source[5] + "?id=" + id + "&chain_id=" + chain.get("chainId").getAsString());
        share.addProperty("qrcode", qrImage(b, share.get("sharePath").getAsString()));
        if (share.get("cover").getAsString().isEmpty()) {
            share.add("cover", share.get("qrcode"));
        }
        share.addProperty("wechatOriginId", Routes.text(chain, "wechatOriginId", ""));
        share.addProperty("wechatType", 0);
        share.addProperty("wechatShareMode", type == 21 ? 2 : 1);
        return share;
    }

    private static JsonObject widget(int type, int width, int height, int x, int y, String[] look, String content) {
        JsonObject widget = new JsonObject();
        widget.addProperty("type", type);
        widget.addProperty("width", width);
        widget.addProperty("height", height);
        widget.addProperty("x", x);
        widget.addProperty("y", y);
        widget.addProperty(type == 1 ? "imageUrl" : "textContent", content);
        if (look != null) {
            widget.addProperty("textColor", look[1]);
            widget.addProperty("textAlign", 2);
            widget.addProperty("textFont", 36);
        }
        return widget;
    }

    private static JsonObject union(JsonObject db, String unionId) {
        JsonObject union = Records.find(MallBackend.array(db, "unions"), "unionId", unionId);
        if (union == null) {
            throw fail("服务商不存在");
        }
        return union;
    }

    private static JsonObject unionBind(JsonObject db, JsonObject chain, String unionId) {
        for (JsonElement e : Records.filter(MallBackend.array(db, "unionChains"), Collections.singletonMap("chainId", chain.get("chainId").getAsString()))) {
            if (e.getAsJsonObject().get("unionId").getAsString().equals(unionId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject unionView(JsonObject db, String unionId, JsonObject bind) {
        int status = bind == null ? 0 : bind.get("status").getAsInt();
        JsonObject view = new JsonObject();
        view.addProperty("unionId", unionId);
        view.add("name", union(db, unionId).get("name"));
        view.addProperty("joinStatus", status);
        view.addProperty("joinStatusText", bind == null ? "" : new String[]{"未通过", "已加入", "审核中"}[status]);
        return view;
    }

    private static JsonObject applicationOf(JsonObject db, MallBackend.Call c) {
        JsonObject bind = Records.find(MallBackend.array(db, "unionChains"), "bindId", c.get("bind_id"));
        JsonObject union = bind == null ? null : Records.find(MallBackend.array(db, "unions"), "unionId", bind.get("unionId").getAsString());
        if (union == null || !Routes.text(union, "chainId", "").equals(Routes.text(c.manager, "chainId", "-"))) {
            throw fail("商户不存在");
        }
        return bind;
    }

    /** A company that applied to a service provider, as the merchant list shows it; its status is that of the application. */
    private static JsonObject applicant(JsonObject db, JsonObject bind) {
        JsonObject chain = Records.find(MallBackend.array(db, "chains"), "chainId", bind.get("chainId").getAsString()).deepCopy();
        chain.addProperty("status", bind.get("status").getAsInt());
        JsonArray managers = Records.filter(MallBackend.array(db, "managers"), Collections.singletonMap("chainId", chain.get("chainId").getAsString()));
        JsonObject info = new JsonObject();
        info.add("chain", chain);
        info.add("bindId", bind.get("bindId"));
        info.addProperty("phoneNum", managers.size() > 0 ? Routes.text(managers.get(0).getAsJsonObject(), "phoneNum", "") : "");
        info.addProperty("neteaseImUserId", managers.size() > 0 ? Routes.text(managers.get(0).getAsJsonObject(), "neteaseImUserId", "") : "");
        info.addProperty("memberCountDesc", "员工" + managers.size() + "人");
        return info;
    }
}

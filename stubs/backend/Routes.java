/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints, each doing
 * its work on the in-memory records. Field names are those the app's beans read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

final class Routes {

    private Routes() {
    }

    static void register(MallBackend b) {
        JsonObject db = b.db;

        // 登录：验证码、登录、企业、协议、设备、退出
        b.openRoute("/system/verify/code/send/", c -> {
            String phone = c.get("phone_num");
            if (!phone.matches("1\\d{10}")) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请输入正确的手机号");
            }
            String code = b.newCode();
            b.smsCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": 验证码 " + code);
            return null;
        });
        b.openRoute("/manager/login/code/", c -> {
            String phone = c.get("phone_num");
            String code = b.smsCodes.get(phone);
            if (code == null || !code.equals(c.get("code"))) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "验证码错误");
            }
            b.smsCodes.remove(phone);
            JsonArray managers = MallBackend.array(db, "managers");
            JsonObject manager = Records.find(managers, "phoneNum", phone);
            if (manager == null) {
                manager = new JsonObject();
                int id = Records.nextId(managers, "managerId");
                manager.addProperty("managerId", id);
                manager.addProperty("phoneNum", phone);
                manager.addProperty("neteaseImUserId", "m" + id);
                manager.addProperty("neteaseImToken", b.newToken());
                managers.add(manager);
            }
            String managerId = manager.get("managerId").getAsString();
            // one session a manager: a new login ends the one before
            b.tokens.values().removeAll(Collections.singleton(managerId));
            String token = b.newToken();
            b.tokens.put(token, managerId);
            JsonObject chain = chainOf(db, manager);
            JsonObject login = new JsonObject();
            login.addProperty("managerId", managerId);
            login.addProperty("token", token);
            login.addProperty("chainStatus", chain == null ? "0" : chain.get("chainStatus").getAsString());
            login.addProperty("chainConfigStatus", chain == null ? "0" : text(chain, "chainConfigStatus", "0"));
            login.add("neteaseImUserId", manager.get("neteaseImUserId"));
            login.add("neteaseImToken", manager.get("neteaseImToken"));
            return login;
        });
        b.openRoute("/system/zone/list/", c -> {
            JsonObject zones = new JsonObject();
            zones.add("zones", MallBackend.copy(MallBackend.array(db, "zones")));
            return zones;
        });
        b.openRoute("/system/zone/info/", c -> {
            JsonObject zone = Records.find(MallBackend.array(db, "zones"), "flag", c.get("zone_flag"));
            JsonObject info = new JsonObject();
            info.add("info", zone == null ? MallBackend.copy(MallBackend.array(db, "zones").get(0)) : zone.deepCopy());
            return info;
        });
        b.route("/system/device/update/", c -> {
            c.manager.addProperty("deviceId", c.get("device_id"));
            return null;
        });
        b.route("/manager/logout/", c -> {
            b.tokens.remove(c.token);
            return null;
        });
        b.route("/api/reauth", c -> {
            String managerId = b.tokens.remove(c.token);
            String token = b.newToken();
            b.tokens.put(token, managerId);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            return data;
        });

        // 我的：个人信息
        b.route("/manager/info/", c -> {
            JsonObject data = new JsonObject();
            data.add("manager", c.manager.deepCopy());
            return data;
        });

        // 信息认证：企业状态、提交、修改、服务商、上传图片
        b.route("/chain/detail/", c -> {
            JsonObject chain = chainOf(db, c.manager);
            if (chain == null) {
                chain = new JsonObject();
                chain.addProperty("chainStatus", "0");
                chain.addProperty("status", 0);
            }
            JsonObject data = new JsonObject();
            data.add("chain", chain.deepCopy());
            return data;
        });
        b.route("/chain/default/info/", c -> {
            JsonObject chain = chainOf(db, c.manager);
            JsonObject info = new JsonObject();
            info.addProperty("legalManName", chain == null ? "" : text(chain, "legalManName", ""));
            info.addProperty("idCardNum", chain == null ? "" : text(chain, "idCardNum", ""));
            info.addProperty("chainStatus", chain == null ? 0 : chain.get("chainStatus").getAsInt());
            info.addProperty("chainConfigStatus", chain == null ? 0 : Integer.parseInt(text(chain, "chainConfigStatus", "0")));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });
        b.route("/chain/add/", c -> {
            JsonArray chains = MallBackend.array(db, "chains");
            JsonObject chain = new JsonObject();
            chain.addProperty("chainId", String.valueOf(Records.nextId(chains, "chainId")));
            chains.add(chain);
            c.manager.add("chainId", chain.get("chainId"));
            return submitChain(db, chain, c);
        });
        b.route("/chain/update/cert/", c -> {
            JsonObject chain = chainOf(db, c.manager);
            if (chain == null) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请先提交认证信息");
            }
            return submitChain(db, chain, c);
        });
        b.route("/chain/config/operation/union_options/", c -> {
            JsonObject data = new JsonObject();
            data.add("unions", MallBackend.copy(MallBackend.array(db, "unions")));
            return data;
        });
        b.route("/upload/image/", c -> {
            if (c.files.isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请选择图片");
            }
            Map.Entry<String, byte[]> file = c.files.entrySet().iterator().next();
            JsonObject data = new JsonObject();
            data.addProperty("url", b.keepUpload(file.getKey(), file.getValue()));
            return data;
        });

        b.route("/upload/images/", c -> {
            if (c.files.isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请选择图片");
            }
            JsonArray images = new JsonArray();
            for (Map.Entry<String, byte[]> file : c.files.entrySet()) {
                JsonObject image = new JsonObject();
                image.addProperty("url", b.keepUpload(file.getKey(), file.getValue()));
                images.add(image);
            }
            JsonObject data = new JsonObject();
            data.add("images", images);
            return data;
        });

        // 首页：菜单、轮播、公告、业绩、续费提醒、店铺
        b.route("/function/menu/list/", c -> {
            // a company may have a menu of its own
            JsonObject chain = chainOf(db, c.manager);
            return MallBackend.copy(chain != null && chain.has("menu") ? chain.get("menu") : db.get("menu"));
        });
        b.route("/system/home/banner/list/", c -> items(db, "banners"));
        b.route("/system/notify/list/", c -> items(db, "notifies"));
        b.route("/wallet/commission/count/", c -> commission(db, c));
        b.route("/function/account_charge_info/", c -> chargeInfo(db, c));
        b.route("/shop/list/", c -> Records.page(ProductRoutes.withoutProduct(db, ofCompany(db, "shops", c), c.get("product_id")), "listBeans", c.getInt("start", 0), c.getInt("size", 10)));
        b.route("/shop/sale/available_shops/", c -> Records.page(ofCompany(db, "shops", c), "listBeans", 0, Integer.MAX_VALUE));

        // 消息
        b.route("/message/list/", c -> {
            JsonArray messages = ofCompany(db, "messages", c);
            JsonArray chosen = new JsonArray();
            for (JsonElement message : messages) {
                // union 1 lists the union's messages, otherwise the company's own
                if ((text(message.getAsJsonObject(), "union", "0").equals("1")) == (c.getInt("union", 0) == 1)) {
                    chosen.add(message);
                }
            }
            return Records.page(chosen, "messages", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/message/info/", c -> {
            JsonObject message = Records.find(MallBackend.array(db, "messages"), "messageId", c.get("message_id"));
            if (message == null || !text(message, "chainId", "").equals(text(c.manager, "chainId", ""))) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "消息不存在");
            }
            JsonObject data = new JsonObject();
            data.add("message", message.deepCopy());
            return data;
        });

        // the other areas' endpoints
        ChainRoutes.register(b);
        ServiceRoutes.register(b);
        ShopRoutes.register(b);
        ProductRoutes.register(b);
        CouponRoutes.register(b);
        EventRoutes.register(b);
        TeamRoutes.register(b);
    }

    static String text(JsonObject record, String field, String def) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : def;
    }

    static JsonObject chainOf(JsonObject db, JsonObject manager) {
        return manager == null || !manager.has("chainId") ? null
                : Records.find(MallBackend.array(db, "chains"), "chainId", manager.get("chainId").getAsString());
    }

    /** Stores what the verification form sent; the company then waits for review (status "2"). */
    private static Object submitChain(JsonObject db, JsonObject chain, MallBackend.Call c) {
        if (c.get("name").isEmpty() || c.get("legal_man_name").isEmpty() || c.get("id_card_num").isEmpty()) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "请完善认证信息");
        }
        if (!c.get("invite_union_id").isEmpty()
                && Records.find(MallBackend.array(db, "unions"), "unionId", c.get("invite_union_id")) == null) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "服务商不存在");
        }
        chain.addProperty("name", c.get("name"));
        chain.addProperty("legalManName", c.get("legal_man_name"));
        chain.addProperty("idCardNum", c.get("id_card_num"));
        chain.addProperty("inviteCode", c.get("invite_code"));
        chain.addProperty("inviteUnionId", c.get("invite_union_id"));
        chain.addProperty("type", c.get("type"));
        chain.addProperty("certImage", c.get("cert_image"));
        chain.addProperty("avatar", c.get("avatar"));
        chain.addProperty("chainStatus", "2");
        chain.addProperty("status", 2);
        chain.addProperty("refuseNote", "");
        return null;
    }

    private static JsonObject items(JsonObject db, String name) {
        JsonObject data = new JsonObject();
        data.add("items", MallBackend.copy(MallBackend.array(db, name)));
        return data;
    }

    /** The records of a collection that belong to the signed-in manager's company. */
    static JsonArray ofCompany(JsonObject db, String name, MallBackend.Call c) {
        return Records.filter(MallBackend.array(db, name), Collections.singletonMap("chainId", text(c.manager, "chainId", "")));
    }

    /**
     * Order count, amount and revenue of the company's orders in the range the app asks for
     * (1 today, 2 the last 7 days, 3 this month); an order's "daysAgo" tells the day it was made.
     */
    private static JsonObject commission(JsonObject db, MallBackend.Call c) {
        int type = c.getInt("type", 1);
        int days = type == 2 ? 6 : type == 3 ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1 : 0;
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal revenue = BigDecimal.ZERO;
        for (JsonElement element : MallBackend.array(db, "orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!text(order, "chainId", "").equals(text(c.manager, "chainId", "")) || order.get("daysAgo").getAsInt() > days) {
                continue;
            }
            count++;
            amount = amount.add(new BigDecimal(order.get("orderAmount").getAsString()));
            revenue = revenue.add(new BigDecimal(order.get("revenue").getAsString()));
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("orderCount", count);
        figures.addProperty("orderAmount", amount.toPlainString());
        figures.addProperty("revenue", revenue.toPlainString());
        JsonObject data = new JsonObject();
        data.addProperty("show", 1);
        data.add("count", figures);
        return data;
    }

    /** The renewal bar from the company's "daysLeft": hidden (1) over 7 days, a warning (2), or expired (3). */
    private static JsonObject chargeInfo(JsonObject db, MallBackend.Call c) {
        JsonObject chain = chainOf(db, c.manager);
        int days = chain == null ? 0 : Integer.parseInt(text(chain, "daysLeft", "0"));
        JsonObject data = new JsonObject();
        data.addProperty("type", days > 7 ? 1 : days >= 0 ? 2 : 3);
        data.addProperty("info", days > 7 ? "" : days >= 0 ? "您的账号将在" + days + "天后到期，请及时续费" : "您的账号已到期，请续费");
        data.addProperty("click", days > 7 ? 0 : 1);
        return data;
    }
}

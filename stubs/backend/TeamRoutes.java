/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of the sales team, revenue, staff, customers and the business card.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Routes.text;

final class TeamRoutes {

    private TeamRoutes() {
    }

    static void register(MallBackend b) {
        JsonObject db = b.db;

        // 销售团队：成员、信息、添加、审核
        b.route("/shop/sale/list/", c -> Records.page(sales(db, c), "listBeans", 0, Integer.MAX_VALUE));
        b.route("/shop/sale/info/", c -> {
            int approved = 0, pending = 0;
            for (JsonElement e : sales(db, c)) {
                int status = e.getAsJsonObject().getAsJsonObject("sale").get("status").getAsInt();
                approved += status == 2 ? 1 : 0;
                pending += status == 1 ? 1 : 0;
            }
            JsonObject info = new JsonObject();
            info.addProperty("addButtonText", "销售");
            info.addProperty("canInvite", 1);
            info.add("memberCounts", counts("销售人数", approved, "待审核", pending));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });
        b.route("/shop/sale/bind/", c -> {
            JsonObject shop = shop(db, c, c.get("shop_id"));
            if (c.get("manager_name").isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请输入姓名");
            }
            checkCode(b, c);
            JsonArray all = MallBackend.array(db, "shopSales");
            Map<String, String> same = new HashMap<>();
            same.put("shopId", shop.get("shopId").getAsString());
            same.put("phoneNum", c.get("phone_num"));
            if (Records.filter(all, same).size() > 0) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "该手机号已是本店销售");
            }
            JsonObject sale = new JsonObject();
            sale.addProperty("bindId", Records.nextId(all, "bindId"));
            sale.add("chainId", shop.get("chainId"));
            sale.add("shopId", shop.get("shopId"));
            sale.addProperty("managerName", c.get("manager_name"));
            sale.addProperty("phoneNum", c.get("phone_num"));
            sale.addProperty("status", 2);
            sale.addProperty("totalMemberCount", 0);
            all.add(sale);
            return null;
        });
        b.route("/shop/sale/handle/", c -> {
            JsonObject sale = own(db, "shopSales", "bindId", c.get("bind_id"), c);
            if (sale.get("status").getAsInt() != 1) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "该申请已处理");
            }
            sale.addProperty("status", c.getInt("action", 0) == 1 ? 2 : 3);
            return null;
        });

        // 收益：佣金总数、佣金明细、提现记录
        b.route("/wallet/commission/balance/", c -> {
            BigDecimal confirmed = BigDecimal.ZERO, pending = BigDecimal.ZERO, withdrawn = BigDecimal.ZERO;
            for (JsonElement e : mine(db, "commissions", c)) {
                JsonObject log = e.getAsJsonObject();
                if (log.get("status").getAsInt() == 1) {
                    confirmed = confirmed.add(amount(log));
                } else {
                    pending = pending.add(amount(log));
                }
            }
            for (JsonElement e : mine(db, "withdrawals", c)) {
                withdrawn = withdrawn.add(new BigDecimal(e.getAsJsonObject().get("amount").getAsString()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", confirmed.add(pending).toPlainString());
            data.addProperty("totalConfirm", confirmed.toPlainString());
            data.addProperty("unConfirm", pending.toPlainString());
            data.addProperty("totalWithdraw", withdrawn.toPlainString());
            data.addProperty("canWithdrawBalance", confirmed.subtract(withdrawn).toPlainString());
            return data;
        });
        b.route("/wallet/commission/log/list/", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : mine(db, "commissions", c)) {
                JsonObject log = e.getAsJsonObject();
                log.addProperty("amount", amount(log).toPlainString());
                log.addProperty("statusText", log.get("status").getAsInt() == 1 ? "已确认" : "待确认");
                JsonObject item = new JsonObject();
                item.addProperty("canViewOrder", log.has("orderId") ? 1 : 0);
                item.add("log", log);
                list.add(item);
            }
            return Records.page(list, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/wallet/commission/withdraw/logs/", c ->
                Records.page(mine(db, "withdrawals", c), "logs", c.getInt("start", 0), c.getInt("size", 10)));

        // 员工：列表、角色、添加、修改、删除
        b.route("/role/list/", c -> Records.page(MallBackend.array(db, "roles"), "listBeans", 0, Integer.MAX_VALUE));
        b.route("/manager/bind/list/", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Routes.ofCompany(db, "managerBinds", c)) {
                JsonObject bind = e.getAsJsonObject();
                // for a shop, the staff not yet bound to it
                if (c.getInt("shop_id", -1) < 0 || shopBind(db, c.get("shop_id"), bind.get("managerId").getAsString()) == null) {
                    list.add(staff(db, bind));
                }
            }
            JsonObject data = new JsonObject();
            data.add("listBeans", list);
            return data;
        });
        b.route("/manager/bind/add/", c -> {
            if (c.get("manager_name").isEmpty() || c.get("role_ids").isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请完善员工信息");
            }
            roleNames(db, c.get("role_ids"));
            checkCode(b, c);
            JsonArray managers = MallBackend.array(db, "managers");
            JsonObject manager = Records.find(managers, "phoneNum", c.get("phone_num"));
            if (manager == null) {
                manager = new JsonObject();
                int id = Records.nextId(managers, "managerId");
                manager.addProperty("managerId", id);
                manager.addProperty("phoneNum", c.get("phone_num"));
                manager.addProperty("neteaseImUserId", "m" + id);
                manager.addProperty("neteaseImToken", b.newToken());
                managers.add(manager);
            }
            if (text(manager, "managerName", "").isEmpty()) {
                manager.addProperty("managerName", c.get("manager_name"));
            }
            JsonArray binds = MallBackend.array(db, "managerBinds");
            Map<String, String> same = new HashMap<>();
            same.put("chainId", text(c.manager, "chainId", ""));
            same.put("managerId", manager.get("managerId").getAsString());
            if (Records.filter(binds, same).size() > 0) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "该员工已添加");
            }
            JsonObject bind = new JsonObject();
            bind.addProperty("bindId", Records.nextId(binds, "bindId"));
            bind.addProperty("chainId", text(c.manager, "chainId", ""));
            bind.add("managerId", manager.get("managerId"));
            bind.addProperty("roleIds", c.get("role_ids"));
            binds.add(bind);
            return null;
        });
        b.route("/manager/bind/update/", c -> {
            JsonObject bind = own(db, "managerBinds", "bindId", c.get("bind_id"), c);
            roleNames(db, c.get("role_ids"));
            bind.addProperty("roleIds", c.get("role_ids"));
            return null;
        });
        b.route("/manager/bind/delete/", c -> {
            JsonObject bind = own(db, "managerBinds", "bindId", c.get("bind_id"), c);
            MallBackend.array(db, "managerBinds").remove(bind);
            // the staff leaves the company's shops too
            JsonArray shopBinds = MallBackend.array(db, "shopManagers");
            for (int i = shopBinds.size() - 1; i >= 0; i--) {
                JsonObject shopBind = shopBinds.get(i).getAsJsonObject();
                if (shopBind.get("chainId").equals(bind.get("chainId")) && shopBind.get("managerId").equals(bind.get("managerId"))) {
                    shopBinds.remove(i);
                }
            }
            return null;
        });

        // 店铺人员：列表、绑定、解绑
        b.route("/shop/manager/list/", c -> {
            JsonObject shop = shop(db, c, c.get("shop_id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : Records.filter(MallBackend.array(db, "shopManagers"),
                    Collections.singletonMap("shopId", shop.get("shopId").getAsString()))) {
                JsonObject bind = e.getAsJsonObject();
                JsonObject manager = Records.find(MallBackend.array(db, "managers"), "managerId", bind.get("managerId").getAsString());
                JsonObject item = new JsonObject();
                item.add("bindId", bind.get("bindId"));
                item.add("manager", person(manager));
                item.addProperty("rolesText", roleNames(db, bind.get("roleIds").getAsString()));
                list.add(item);
            }
            return Records.page(list, "listBeans", 0, Integer.MAX_VALUE);
        });
        b.route("/shop/manager/bind/", c -> {
            JsonObject shop = shop(db, c, c.get("shop_id"));
            Map<String, String> staff = new HashMap<>();
            staff.put("chainId", text(c.manager, "chainId", ""));
            staff.put("managerId", c.get("manager_id"));
            if (Records.filter(MallBackend.array(db, "managerBinds"), staff).size() == 0) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "员工不存在");
            }
            if (shopBind(db, c.get("shop_id"), c.get("manager_id")) != null) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "该员工已绑定此店铺");
            }
            roleNames(db, c.get("role_ids"));
            JsonArray binds = MallBackend.array(db, "shopManagers");
            JsonObject bind = new JsonObject();
            bind.addProperty("bindId", Records.nextId(binds, "bindId"));
            bind.add("chainId", shop.get("chainId"));
            bind.add("shopId", shop.get("shopId"));
            bind.addProperty("managerId", Integer.parseInt(c.get("manager_id")));
            bind.addProperty("roleIds", c.get("role_ids"));
            binds.add(bind);
            return null;
        });
        b.route("/shop/manager/unbind/", c -> {
            MallBackend.array(db, "shopManagers").remove(own(db, "shopManagers", "bindId", c.get("bind_id"), c));
            return null;
        });

        // 客户：场景、列表、购买联系方式、电话、已读、扫码添加
        b.route("/customer/scenes/", c -> {
            JsonObject data = new JsonObject();
            data.add("scenes", MallBackend.copy(MallBackend.array(db, "customerScenes")));
            return data;
        });
        b.route("/customer/list/", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Routes.ofCompany(db, "customers", c)) {
                JsonObject customer = e.getAsJsonObject();
                boolean paid = customer.get("paid").getAsBoolean();
                if ((c.get("scene").isEmpty() || c.get("scene").equals(customer.get("scene").getAsString()))
                        && customer.getAsJsonObject("user").get("nick").getAsString().contains(c.get("keyword"))) {
                    customer.addProperty("needPay", paid ? 0 : 1);
                    customer.addProperty("canChat", paid && !text(customer, "neteaseImAccount", "").isEmpty() ? 1 : 0);
                    customer.addProperty("canCall", paid && !text(customer, "phone", "").isEmpty() ? 1 : 0);
                    customer.remove("phone");
                    list.add(customer);
                }
            }
            return Records.page(list, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/order/create/customer/", c -> {
            JsonObject customer = own(db, "customers", "customerId", c.get("customer_id"), c);
            if (customer.get("paid").getAsBoolean()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "已购买该客户信息");
            }
            JsonArray orders = MallBackend.array(db, "customerOrders");
            JsonObject order = new JsonObject();
            order.addProperty("orderId", Records.nextId(orders, "orderId"));
            order.add("chainId", customer.get("chainId"));
            order.add("customerId", customer.get("customerId"));
            order.add("price", customer.get("price"));
            order.addProperty("paid", false);
            orders.add(order);
            JsonObject data = new JsonObject();
            data.add("orderId", order.get("orderId"));
            return data;
        });
        b.route("/order/pay/coin/", c -> {
            JsonObject order = own(db, "customerOrders", "orderId", c.get("order_id"), c);
            JsonObject customer = Records.find(MallBackend.array(db, "customers"), "customerId", order.get("customerId").getAsString());
            if (order.get("paid").getAsBoolean() || customer.get("paid").getAsBoolean()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "订单已支付");
            }
            JsonObject chain = Routes.chainOf(db, c.manager);
            BigDecimal balance = new BigDecimal(text(chain, "coinBalance", "0"));
            BigDecimal price = new BigDecimal(order.get("price").getAsString());
            if (balance.compareTo(price) < 0) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "喵豆余额不足，请先充值");
            }
            chain.addProperty("coinBalance", balance.subtract(price).toPlainString());
            order.addProperty("paid", true);
            customer.addProperty("paid", true);
            JsonObject data = new JsonObject();
            data.add("orderId", order.get("orderId"));
            return data;
        });
        b.route("/customer/phone_num/", c -> {
            JsonObject customer = own(db, "customers", "customerId", c.get("customer_id"), c);
            if (!customer.get("paid").getAsBoolean()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请先购买客户信息");
            }
            JsonObject data = new JsonObject();
            data.addProperty("phone", text(customer, "phone", ""));
            return data;
        });
        b.route("/customer/read/", c -> {
            own(db, "customers", "customerId", c.get("customer_id"), c).addProperty("read", 1);
            return null;
        });
        b.route("/customer/add/", c -> {
            JsonObject member = Records.find(MallBackend.array(db, "memberCards"), "code", c.get("code"));
            if (member == null) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "无效的会员卡二维码");
            }
            JsonArray customers = MallBackend.array(db, "customers");
            for (JsonElement e : Routes.ofCompany(db, "customers", c)) {
                if (c.get("code").equals(text(e.getAsJsonObject(), "code", ""))) {
                    throw new MallBackend.ApiError(MallBackend.FAILURE, "该客户已添加");
                }
            }
            JsonObject customer = member.deepCopy();
            customer.addProperty("customerId", Records.nextId(customers, "customerId"));
            customer.addProperty("chainId", text(c.manager, "chainId", ""));
            customer.addProperty("scene", "2");
            customer.addProperty("time", java.time.LocalDate.now().toString());
            customer.addProperty("read", 0);
            customer.addProperty("price", "0");
            customer.addProperty("paid", true);
            customers.add(customer);
            return null;
        });

        // 销售名片：名片、职务、行业经验、标签、自我介绍模板、创建、修改、视频开关
        b.route("/shop/sale/card/list/", c -> {
            JsonObject card = card(db, c, null);
            JsonObject data = new JsonObject();
            data.addProperty("width", 750);
            data.addProperty("height", 1000);
            data.addProperty("image", "");
            JsonArray cards = new JsonArray();
            if (card != null) {
                cards.add(cardView(db, card));
            }
            data.add("cards", cards);
            return data;
        });
        b.route("/shop/sale/card/positions/", c -> {
            JsonObject data = new JsonObject();
            data.add("positions", MallBackend.copy(db.getAsJsonObject("cardOptions").get("positions")));
            return data;
        });
        b.route("/shop/sale/card/careers/", c -> {
            JsonObject data = new JsonObject();
            data.add("careers", MallBackend.copy(db.getAsJsonObject("cardOptions").get("careers")));
            return data;
        });
        b.route("/shop/sale/card/intro_tpl/", c -> {
            JsonObject data = new JsonObject();
            data.add("tpls", MallBackend.copy(db.getAsJsonObject("cardOptions").get("tpls")));
            return data;
        });
        b.route("/shop/sale/card/tags/", c -> {
            JsonObject card = c.getInt("card_id", -1) < 0 ? null : card(db, c, c.get("card_id"));
            List<String> chosen = Arrays.asList(card == null ? new String[0] : card.get("tags").getAsString().split(","));
            JsonArray groups = MallBackend.copy(db.getAsJsonObject("cardOptions").get("tags")).getAsJsonArray();
            for (JsonElement group : groups) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                    item.getAsJsonObject().addProperty("selected", chosen.contains(item.getAsJsonObject().get("type").getAsString()) ? 1 : 0);
                }
            }
            JsonObject data = new JsonObject();
            data.add("tags", groups);
            return data;
        });
        b.route("/shop/sale/card/create/", c -> {
            JsonObject shop = shop(db, c, c.get("shop_id"));
            if (card(db, c, null) != null) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "您在本店已有名片");
            }
            JsonArray cards = MallBackend.array(db, "saleCards");
            JsonObject card = new JsonObject();
            card.addProperty("cardId", Records.nextId(cards, "cardId"));
            card.add("chainId", shop.get("chainId"));
            card.add("shopId", shop.get("shopId"));
            card.add("managerId", c.manager.get("managerId"));
            card.addProperty("video", 0);
            fillCard(db, card, c);
            cards.add(card);
            return null;
        });
        b.route("/shop/sale/card/update/", c -> {
            fillCard(db, card(db, c, c.get("card_id")), c);
            return null;
        });
        b.route("/shop/sale/card/update/video_enable/", c -> {
            JsonObject card = card(db, c, c.get("card_id"));
            card.addProperty("video", c.getInt("enable", 0) == 1 ? 1 : 0);
            JsonObject data = new JsonObject();
            JsonArray cards = new JsonArray();
            cards.add(cardView(db, card));
            data.add("cards", cards);
            return data;
        });

        // 名片视频：上传凭证、添加、列表、删除
        b.route("/shop/sale/card/video/upload/auth/", c -> {
            shop(db, c, c.get("shop_id"));
            JsonObject data = new JsonObject();
            data.add("auth", ServiceRoutes.grantUpload(b, c));
            return data;
        });
        b.route("/shop/sale/card/video/add/", c -> {
            JsonObject card = card(db, c, c.get("card_id"));
            ServiceRoutes.takeUpload(db, c);
            if (Records.find(MallBackend.array(db, "cardVideos"), "cardId", card.get("cardId").getAsString()) != null) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请先删除原视频");
            }
            JsonArray videos = MallBackend.array(db, "cardVideos");
            JsonObject video = new JsonObject();
            video.addProperty("mediaId", Records.nextId(videos, "mediaId"));
            video.add("chainId", card.get("chainId"));
            video.add("cardId", card.get("cardId"));
            video.addProperty("title", c.get("title"));
            video.addProperty("videoId", c.get("video_id"));
            video.addProperty("videoPlayAuth", b.newToken());
            video.addProperty("cover", "");
            video.addProperty("status", 5);
            video.addProperty("checkStatus", 0);
            video.addProperty("checkStatusText", "审核中");
            video.addProperty("checkMsg", "");
            videos.add(video);
            return null;
        });
        b.route("/shop/sale/card/video/list/", c -> {
            JsonObject card = card(db, c, c.get("card_id"));
            JsonObject data = new JsonObject();
            data.add("medias", Records.filter(MallBackend.array(db, "cardVideos"),
                    Collections.singletonMap("cardId", card.get("cardId").getAsString())));
            return data;
        });
        b.route("/shop/sale/card/video/delete/", c -> {
            MallBackend.array(db, "cardVideos").remove(own(db, "cardVideos", "mediaId", c.get("media_id"), c));
            return null;
        });

        // 名片评价与访客
        b.route("/shop/sale/card/comment/list/", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cardRecords(db, c, "cardComments")) {
                JsonObject comment = e.getAsJsonObject();
                if (comment.get("state").getAsInt() == c.getInt("type", 1)) {
                    JsonObject item = new JsonObject();
                    item.add("user", comment.remove("user"));
                    item.add("comment", comment);
                    list.add(item);
                }
            }
            return Records.page(list, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/shop/sale/card/comment/mark/", c -> {
            JsonObject comment = own(db, "cardComments", "commentId", c.get("comment_id"), c);
            int type = c.getInt("type", 0);
            if (type < 1 || type > 3) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "操作类型错误");
            }
            // 1 公开, 2 隐藏, 3 撤回待处理; the lists read 2 公开, 0 隐藏, 1 待处理
            comment.addProperty("state", type == 1 ? 2 : type == 2 ? 0 : 1);
            return null;
        });
        b.route("/shop/sale/card/visit/list/", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cardRecords(db, c, "cardVisits")) {
                JsonObject visit = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("user", visit.remove("user"));
                item.add("phone", visit.remove("phone"));
                item.add("visit", visit);
                list.add(item);
            }
            return Records.page(list, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
    }

    /** Checks the SMS code that the code endpoint sent to phone_num, and uses it up. */
    private static void checkCode(MallBackend b, MallBackend.Call c) {
        String code = b.smsCodes.get(c.get("phone_num"));
        if (code == null || !code.equals(c.get("code"))) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "验证码错误");
        }
        b.smsCodes.remove(c.get("phone_num"));
    }

    /** A shop of the signed-in manager's company, or the error the app shows. */
    private static JsonObject shop(JsonObject db, MallBackend.Call c, String shopId) {
        JsonObject shop = Records.find(MallBackend.array(db, "shops"), "shopId", shopId);
        if (shop == null || !text(shop, "chainId", "").equals(text(c.manager, "chainId", ""))) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "店铺不存在");
        }
        return shop;
    }

    /** A record of the signed-in manager's company found by its id, or the error the app shows. */
    private static JsonObject own(JsonObject db, String name, String idField, String id, MallBackend.Call c) {
        JsonObject record = Records.find(MallBackend.array(db, name), idField, id);
        if (record == null || !text(record, "chainId", "").equals(text(c.manager, "chainId", ""))) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "记录不存在");
        }
        return record;
    }

    /** The signed-in manager's own records of a collection. */
    private static JsonArray mine(JsonObject db, String name, MallBackend.Call c) {
        return Records.filter(MallBackend.array(db, name),
                Collections.singletonMap("managerId", c.manager.get("managerId").getAsString()));
    }

    private static JsonArray counts(String title1, int count1, String title2, int count2) {
        JsonArray counts = new JsonArray();
        for (Object[] pair : new Object[][]{{title1, count1}, {title2, count2}}) {
            JsonObject count = new JsonObject();
            count.addProperty("title", (String) pair[0]);
            count.addProperty("countText", pair[1] + "人");
            counts.add(count);
        }
        return counts;
    }

    /** The sales team of a shop as SaleManageBean reads it; status 1 待审核, 2 已通过, 3 未通过. */
    private static JsonArray sales(JsonObject db, MallBackend.Call c) {
        JsonObject shop = shop(db, c, c.get("shop_id"));
        JsonArray list = new JsonArray();
        for (JsonElement e : Records.filter(MallBackend.array(db, "shopSales"),
                Collections.singletonMap("shopId", shop.get("shopId").getAsString()))) {
            JsonObject record = e.getAsJsonObject();
            int status = record.get("status").getAsInt();
            JsonObject sale = new JsonObject();
            sale.add("bindId", record.get("bindId"));
            sale.addProperty("status", status);
            sale.addProperty("statusText", status == 1 ? "待审核" : status == 2 ? "已通过" : "未通过");
            sale.addProperty("levelText", "销售");
            sale.add("totalMemberCount", record.get("totalMemberCount"));
            JsonObject item = new JsonObject();
            item.add("manager", person(record));
            item.add("sale", sale);
            list.add(item);
        }
        return list;
    }

    private static JsonObject person(JsonObject record) {
        JsonObject person = new JsonObject();
        person.add("managerId", record.get("managerId"));
        person.addProperty("managerName", text(record, "managerName", ""));
        person.addProperty("phoneNum", text(record, "phoneNum", ""));
        return person;
    }

    /** A commission's amount: its base amount times its percent. */
    static BigDecimal amount(JsonObject log) {
        return new BigDecimal(log.get("originAmount").getAsString()).multiply(new BigDecimal(log.get("percent").getAsString()))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** The names of the roles, joined by commas; an unknown role is the error the app shows. */
    private static String roleNames(JsonObject db, String roleIds) {
        StringBuilder names = new StringBuilder();
        for (String id : roleIds.split(",")) {
            JsonObject role = Records.find(MallBackend.array(db, "roles"), "roleId", id);
            if (role == null) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请选择员工角色");
            }
            names.append(names.length() > 0 ? "," : "").append(role.get("roleName").getAsString());
        }
        return names.toString();
    }

    /** A staff member as ShopStaffManageBean reads it, with every role to choose from. */
    private static JsonObject staff(JsonObject db, JsonObject bind) {
        JsonObject manager = Records.find(MallBackend.array(db, "managers"), "managerId", bind.get("managerId").getAsString());
        JsonArray roles = new JsonArray();
        for (JsonElement e : MallBackend.array(db, "roles")) {
            JsonObject role = new JsonObject();
            role.addProperty("type", e.getAsJsonObject().get("roleId").getAsString());
            role.add("typeText", e.getAsJsonObject().get("roleName"));
            roles.add(role);
        }
        JsonObject item = new JsonObject();
        item.add("bindId", bind.get("bindId"));
        item.add("manager", person(manager));
        item.addProperty("rolesText", roleNames(db, bind.get("roleIds").getAsString()));
        item.add("roles", roles);
        return item;
    }

    private static JsonObject shopBind(JsonObject db, String shopId, String managerId) {
        Map<String, String> same = new HashMap<>();
        same.put("shopId", shopId);
        same.put("managerId", managerId);
        JsonArray found = Records.filter(MallBackend.array(db, "shopManagers"), same);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /**
     * The signed-in manager's card in the shop: the one with cardId, or, with none given, the
     * manager's card there if any.
     */
    private static JsonObject card(JsonObject db, MallBackend.Call c, String cardId) {
        JsonObject shop = shop(db, c, c.get("shop_id"));
        for (JsonElement e : MallBackend.array(db, "saleCards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("shopId").getAsString().equals(shop.get("shopId").getAsString())
                    && card.get("managerId").getAsString().equals(c.manager.get("managerId").getAsString())
                    && (cardId == null || card.get("cardId").getAsString().equals(cardId))) {
                return card;
            }
        }
        if (cardId == null) {
            return null;
        }
        throw new MallBackend.ApiError(MallBackend.FAILURE, "名片不存在");
    }

    /** The card's comments or visits, for the card the call names. */
    private static JsonArray cardRecords(JsonObject db, MallBackend.Call c, String name) {
        JsonObject card = card(db, c, c.get("card_id"));
        return Records.filter(MallBackend.array(db, name), Collections.singletonMap("cardId", card.get("cardId").getAsString()));
    }

    /** Stores what the card form sent; the career and the tags (three at most) must be known ones. */
    private static void fillCard(JsonObject db, JsonObject card, MallBackend.Call c) {
        for (String field : new String[]{"avatar", "name", "contact", "wechat_num", "position", "career", "tags", "intro"}) {
            if (c.get(field).isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请完善名片信息");
            }
        }
        if (c.get("tags").split(",").length > 3) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "标签最多选择3个");
        }
        careerText(db, c.get("career"));
        tagList(db, c.get("tags"));
        card.addProperty("avatar", c.get("avatar"));
        card.addProperty("name", c.get("name"));
        card.addProperty("contact", c.get("contact"));
        card.addProperty("wechatNum", c.get("wechat_num"));
        card.addProperty("position", c.get("position"));
        card.addProperty("career", c.getInt("career", 0));
        card.addProperty("tags", c.get("tags"));
        card.addProperty("intro", c.get("intro"));
    }

    private static String careerText(JsonObject db, String career) {
        for (JsonElement e : db.getAsJsonObject("cardOptions").getAsJsonArray("careers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(career)) {
                return e.getAsJsonObject().get("dec").getAsString();
            }
        }
        throw new MallBackend.ApiError(MallBackend.FAILURE, "请选择行业经验");
    }

    private static JsonArray tagList(JsonObject db, String tags) {
        JsonArray list = new JsonArray();
        for (String type : tags.split(",")) {
            JsonObject found = null;
            for (JsonElement group : db.getAsJsonObject("cardOptions").getAsJsonArray("tags")) {
                JsonObject item = Records.find(group.getAsJsonObject().getAsJsonArray("items"), "type", type);
                found = item != null ? item : found;
            }
            if (found == null) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请选择标签");
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("type", Integer.parseInt(type));
            tag.add("typeText", found.get("typeText"));
            list.add(tag);
        }
        return list;
    }

    /** A card as BusinessCardBean reads it, with its career's text, its tags and its unhandled comments. */
    private static JsonObject cardView(JsonObject db, JsonObject card) {
        JsonObject view = card.deepCopy();
        view.addProperty("careerText", careerText(db, card.get("career").getAsString()));
        view.add("tagList", tagList(db, card.get("tags").getAsString()));
        int pending = 0;
        for (JsonElement e : MallBackend.array(db, "cardComments")) {
            JsonObject comment = e.getAsJsonObject();
            pending += comment.get("cardId").getAsString().equals(card.get("cardId").getAsString()) && comment.get("state").getAsInt() == 1 ? 1 : 0;
        }
        view.addProperty("unMarkComments", pending);
        return view;
    }
}

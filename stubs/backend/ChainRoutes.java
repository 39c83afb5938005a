/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of companies, profile, settings, guide, WeChat mini programs and pay, renewal and coins.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static backend.Routes.text;

final class ChainRoutes {

    private ChainRoutes() {
    }

    static void register(MallBackend b) {
        JsonObject db = b.db;

        // 切换企业：可管理的企业、切换、经营权限
        b.route("/chain/list/available/", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement element : MallBackend.array(db, "chains")) {
                JsonObject chain = element.getAsJsonObject();
                String role = roleIn(db, c.manager, chain);
                if (role == null) {
                    continue;
                }
                JsonObject union = Records.find(MallBackend.array(db, "unions"), "unionId", text(chain, "inviteUnionId", ""));
                JsonObject item = new JsonObject();
                item.add("chain", chain.deepCopy());
                JsonObject unionName = new JsonObject();
                unionName.addProperty("name", union == null ? "未加入服务商" : text(union, "name", ""));
                item.add("union", unionName);
                item.addProperty("role", role);
                item.addProperty("selected", text(chain, "chainId", "").equals(text(c.manager, "chainId", "")) ? 1 : 0);
                items.add(item);
            }
            return Records.page(items, "chains", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/chain/choose/", c -> {
            JsonObject chain = Records.find(MallBackend.array(db, "chains"), "chainId", c.get("chain_id"));
            if (chain == null || roleIn(db, c.manager, chain) == null) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "无权管理该企业");
            }
            c.manager.addProperty("chainId", text(chain, "chainId", ""));
            return null;
        });
        b.route("/chain/config/operation/params/", c -> {
            JsonObject chain = Routes.chainOf(db, c.manager);
            return chain == null || !chain.has("operation") ? new JsonObject() : chain.get("operation").deepCopy();
        });

        // 我的：修改资料
        b.route("/manager/info/update/", c -> {
            if (c.get("manager_nick").isEmpty() || c.get("manager_name").isEmpty() || c.get("wechat_num").isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请完善个人信息");
            }
            c.manager.addProperty("managerAvatar", c.get("manager_avatar"));
            c.manager.addProperty("managerNick", c.get("manager_nick"));
            c.manager.addProperty("managerName", c.get("manager_name"));
            c.manager.addProperty("wechatNum", c.get("wechat_num"));
            c.manager.addProperty("updated", 1);
            return null;
        });

        // 设置：账号、企业、商品销售、联盟活动各自的参数
        b.route("/manager/config/detail/", c -> config(db, "2", "manager" + text(c.manager, "managerId", "")));
        b.route("/manager/config/update/", c -> updateConfig(db, "2", "manager" + text(c.manager, "managerId", ""), c));
        b.route("/chain/config/params/detail/", c -> config(db, "4", "chain" + text(c.manager, "chainId", "")));
        b.route("/chain/config/params/update/", c -> updateConfig(db, "4", "chain" + text(c.manager, "chainId", ""), c));
        b.route("/shop/product/config/detail/", c -> config(db, "1", "product" + c.get("item_id")));
        b.route("/shop/product/config/update/", c -> updateConfig(db, "1", "product" + c.get("item_id"), c));
        b.route("/event/config/detail/", c -> config(db, "3", "event" + c.get("event_id")));
        b.route("/event/config/update/", c -> updateConfig(db, "3", "event" + c.get("event_id"), c));

        // 关于：版本检查，新版本的安装包由这里提供
        b.openRoute("/system/app/upgrade/", c -> {
            JsonObject release = db.getAsJsonObject("appRelease");
            int newest = release.get("versionCode").getAsInt();
            JsonObject info = new JsonObject();
            info.addProperty("upgrade", newest <= c.getInt("version_code", 0) ? 0 : text(release, "force", "0").equals("1") ? 2 : 1);
            info.addProperty("url", newest <= c.getInt("version_code", 0) ? "" : b.getBaseUrl() + "/files/" + packageFile(b, release));
            info.addProperty("title", text(release, "title", ""));
            info.addProperty("desc", text(release, "desc", ""));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });

        // 操作指引：每一步是否完成由企业的记录算出
        b.route("/chain/config/operation/guide/", c -> {
            JsonObject chain = Routes.chainOf(db, c.manager);
            String chainId = text(c.manager, "chainId", "");
            JsonArray items = new JsonArray();
            boolean earlierDone = true;
            for (JsonElement element : MallBackend.array(db, "guideSteps")) {
                JsonObject step = element.getAsJsonObject().deepCopy();
                boolean done;
                switch (text(step, "clickTarget", "")) {
                    case "UNION_JOIN":
                        done = chain != null && !text(chain, "inviteUnionId", "").isEmpty();
                        break;
                    case "SHOP_CREATE":
                        done = count(db, "shops", chainId) > 0;
                        break;
                    case "PRODUCT_BIND":
                        done = count(db, "shopProducts", chainId) > 0;
                        break;
                    case "SALE_INVITE":
                        done = count(db, "shopSales", chainId) > 0;
                        break;
                    default:
                        done = !text(c.manager, "managerName", "").isEmpty() && !text(c.manager, "wechatNum", "").isEmpty();
                }
                // the steps go in order: only the first step not done opens its screen
                step.addProperty("finish", done ? 1 : 0);
                step.addProperty("click", !done && earlierDone ? 1 : 0);
                earlierDone &= done;
                items.add(step);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return data;
        });

        // 小程序：我的小程序、申请记录、申请、修改、改名、提交审核、删除
        b.route("/wechat/list/", c -> list(db, "wechatPrograms", c));
        b.route("/wechat/register/list/", c -> list(db, "wechatRegisters", c));
        b.route("/wechat/register/", c -> {
            JsonArray registers = MallBackend.array(db, "wechatRegisters");
            JsonObject register = new JsonObject();
            register.addProperty("itemId", Records.nextId(registers, "itemId"));
            register.addProperty("chainId", text(c.manager, "chainId", ""));
            register.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            fillRegister(register, c);
            registers.add(register);
            return null;
        });
        b.route("/wechat/register/update/", c -> {
            fillRegister(ownRegister(db, "wechatRegisters", c, "canEdit"), c);
            return null;
        });
        b.route("/wechat/register/name/modify/", c -> {
            if (c.get("name").isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请输入小程序名称");
            }
            ownRegister(db, "wechatRegisters", c, "canModifyName").addProperty("name", c.get("name"));
            return null;
        });
        b.route("/wechat/register/submit/", c -> {
            state(ownRegister(db, "wechatRegisters", c, "canAudit"), 5, "审核中");
            return null;
        });
        b.route("/wechat/register/delete/", c -> {
            MallBackend.array(db, "wechatRegisters").remove(ownRegister(db, "wechatRegisters", c, "canDelete"));
            return null;
        });

        // 微信支付：开户申请、选项、地区
        b.route("/wechat/pay/register/list/", c -> Records.page(Routes.ofCompany(db, "payRegisters", c), "items", c.getInt("start", 0), c.getInt("size", 10)));
        b.route("/wechat/pay/register/add/", c -> {
            JsonArray registers = MallBackend.array(db, "payRegisters");
            JsonObject register = new JsonObject();
            register.addProperty("itemId", String.valueOf(Records.nextId(registers, "itemId")));
            register.addProperty("chainId", text(c.manager, "chainId", ""));
            register.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            fillPayRegister(db, b, register, c);
            registers.add(register);
            return null;
        });
        b.route("/wechat/pay/register/update/", c -> {
            fillPayRegister(db, b, ownRegister(db, "payRegisters", c, "canEdit"), c);
            return null;
        });
        b.route("/wechat/pay/register/submit/", c -> {
            state(ownRegister(db, "payRegisters", c, "canAudit"), 5, "申请中");
            return null;
        });
        b.route("/wechat/pay/register/options/", c -> {
            JsonObject data = new JsonObject();
            data.add("options", MallBackend.copy(db.getAsJsonObject("payOptions").get(c.get("type"))));
            return data;
        });
        b.route("/system/region/list/", c -> {
            JsonObject data = new JsonObject();
            data.add("regions", Records.filter(MallBackend.array(db, "regions"),
                    Collections.singletonMap("parentId", c.get("region_id"))));
            return data;
        });

        // 续费与喵豆：套餐、余额、下单、微信支付参数
        b.route("/wallet/package/list/", c -> goods(db, "packages", "续费后有效期顺延，支付成功后立即生效"));
        b.route("/wallet/package/info/", c -> {
            JsonObject chain = Routes.chainOf(db, c.manager);
            int days = Integer.parseInt(chain == null ? "0" : text(chain, "daysLeft", "0")) + paid(db, c, "package", "days");
            JsonObject data = new JsonObject();
            data.addProperty("info", days >= 0 ? "账号有效期剩余" + days + "天" : "账号已到期");
            return data;
        });
        b.route("/wallet/coin/list/", c -> goods(db, "coinItems", "喵豆用于获取客户联系方式"));
        b.route("/wallet/coin/balance/", c -> {
            JsonObject chain = Routes.chainOf(db, c.manager);
            JsonObject data = new JsonObject();
            data.addProperty("balance", String.valueOf(Integer.parseInt(chain == null ? "0" : text(chain, "coinBalance", "0")) + paid(db, c, "coin", "coins")));
            return data;
        });
        b.route("/order/create/function/", c -> order(db, c, "package", "packages", c.get("module_id")));
        b.route("/order/create/coin/", c -> order(db, c, "coin", "coinItems", c.get("item_id")));
        b.route("/order/pay/wechat/", c -> {
            JsonObject order = Records.find(MallBackend.array(db, "payOrders"), "orderId", c.get("order_id"));
            if (order == null || !text(order, "managerId", "").equals(text(c.manager, "managerId", ""))) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "订单不存在");
            }
            if (text(order, "status", "0").equals("1")) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "订单已支付");
            }
            // the prepay parameters WeChat's server would give for this order
            JsonObject info = new JsonObject();
            info.addProperty("appid", "wx-mall");
            info.addProperty("partnerid", "mall-vendor");
            // WeChat Pay issues the prepay id through its unified order call, but this stub never
            // contacts WeChat and builds the id from the local order id, so the same order always
            // gets the same prepay id.
            info.addProperty("prepayid", "prepay-" + text(order, "orderId", ""));
            info.addProperty("packageValue", "Sign=WXPay");
            info.addProperty("noncestr", b.newToken());
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay computes the sign from the other prepay fields with the merchant's key;
            // this stub fills it with a fresh random token instead, so it is not a signature over
            // these values and changes on every call.
            info.addProperty("sign", b.newToken());
            JsonObject data = new JsonObject();
            data.add("orderId", order.get("orderId"));
            data.add("info", info);
            return data;
        });
    }

    /** The manager's role in the company: the one recorded, or 管理员 for the company they act for now; null if none. */
    private static String roleIn(JsonObject db, JsonObject manager, JsonObject chain) {
        String chainId = text(chain, "chainId", "");
        for (JsonElement element : MallBackend.array(db, "chainManagers")) {
            JsonObject link = element.getAsJsonObject();
            if (text(link, "managerId", "").equals(text(manager, "managerId", "")) && text(link, "chainId", "").equals(chainId)) {
                return text(link, "role", "");
            }
        }
        return chainId.equals(text(manager, "chainId", "")) ? "管理员" : null;
    }

    private static int count(JsonObject db, String name, String chainId) {
        return Records.filter(MallBackend.array(db, name), Collections.singletonMap("chainId", chainId)).size();
    }

    private static JsonObject list(JsonObject db, String name, MallBackend.Call c) {
        JsonObject data = new JsonObject();
        data.add("listBeans", Routes.ofCompany(db, name, c));
        return data;
    }

    /** A form's groups: the ones stored for its owner, else the form's defaults. */
    private static JsonObject config(JsonObject db, String form, String owner) {
        JsonObject data = new JsonObject();
        JsonObject stored = Records.find(MallBackend.array(db, "configs"), "owner", owner);
        data.add("groupParams", stored != null ? stored.get("groupParams").deepCopy() : db.getAsJsonObject("configForms").get(form).deepCopy());
        return data;
    }

    /** Stores the values the app sends (a flat list of the form's parameters, matched by title). */
    private static Object updateConfig(JsonObject db, String form, String owner, MallBackend.Call c) {
        JsonObject stored = Records.find(MallBackend.array(db, "configs"), "owner", owner);
        if (stored == null) {
            stored = new JsonObject();
            stored.addProperty("owner", owner);
            stored.add("groupParams", db.getAsJsonObject("configForms").get(form).deepCopy());
            MallBackend.array(db, "configs").add(stored);
        }
        Map<String, String> values = new HashMap<>();
        for (JsonElement element : JsonParser.parseString(c.get("config")).getAsJsonArray()) {
            values.put(text(element.getAsJsonObject(), "title", ""), text(element.getAsJsonObject(), "value", ""));
        }
        for (JsonElement group : stored.getAsJsonArray("groupParams")) {
            for (JsonElement param : group.getAsJsonObject().getAsJsonArray("params")) {
                String title = text(param.getAsJsonObject(), "title", "");
                if (values.containsKey(title)) {
                    param.getAsJsonObject().addProperty("value", values.get(title));
                }
            }
        }
        return null;
    }

    private static String packageFile(MallBackend b, JsonObject release) {
        if (!release.has("file")) {
            String url = b.keepUpload("mall-" + release.get("versionCode").getAsString() + ".apk",
                    ("mall package " + release.get("versionCode").getAsString()).getBytes(StandardCharsets.UTF_8));
            release.addProperty("file", url.substring(url.lastIndexOf('/') + 1));
        }
        return release.get("file").getAsString();
    }

    /** The company's record of the collection with the item_id sent, if the action (a can* flag) is open on it. */
    private static JsonObject ownRegister(JsonObject db, String name, MallBackend.Call c, String action) {
        JsonObject register = Records.find(MallBackend.array(db, name), "itemId", c.get("item_id"));
        if (register == null || !text(register, "chainId", "").equals(text(c.manager, "chainId", ""))) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "申请不存在");
        }
        if (!text(register, action, "0").equals("1")) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "当前状态不能进行此操作");
        }
        return register;
    }

    private static void fillRegister(JsonObject register, MallBackend.Call c) {
        for (String[] field : new String[][]{{"name", "name"}, {"avatar", "avatar"}, {"chain_name", "chainName"},
                {"chain_legal_man_name", "chainLegalManName"}, {"wechat_num", "wechatNum"}, {"chain_cert_image", "chainCertImage"}}) {
            if (c.get(field[0]).isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请完善申请信息");
            }
            register.addProperty(field[1], c.get(field[0]));
        }
        state(register, 3, "待提交");
    }

    /**
     * An application's state: 3 (new) and 1 (驳回) can be edited, renamed and submitted; one under
     * review (5) can still be withdrawn; approved or later states (6, 10, 20) can't be changed.
     */
    private static void state(JsonObject register, int status, String text) {
        int open = status == 1 || status == 3 ? 1 : 0;
        register.addProperty("status", status);
        register.addProperty("statusText", text);
        register.addProperty("canEdit", open);
        register.addProperty("canAudit", open);
        register.addProperty("canModifyName", open);
        register.addProperty("canDelete", status < 6 ? 1 : 0);
    }

    private static void fillPayRegister(JsonObject db, MallBackend b, JsonObject register, MallBackend.Call c) {
        String code = b.smsCodes.get(c.get("manager_phone"));
        if (code == null || !code.equals(c.get("code"))) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "验证码错误");
        }
        b.smsCodes.remove(c.get("manager_phone"));
        for (String field : new String[]{"id_card_front", "id_card_back", "bank_account_num", "bank_name", "bank_full_name",
                "bank_region_id", "store_name", "store_photo_in", "store_photo_out", "store_address", "store_region_id",
                "vendor_short_name", "vendor_product_desc", "vendor_service_contact", "cert_vendor_name", "cert_image",
                "manager_phone", "manager_mail"}) {
            StringBuilder name = new StringBuilder();
            for (String part : field.split("_")) {
                name.append(name.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
            }
            register.addProperty(name.toString(), c.get(field));
        }
        register.addProperty("idCardName", c.get("cert_vendor_name"));
        register.addProperty("bankAccountName", c.get("cert_vendor_name"));
        register.addProperty("storeRegionText", regionText(db, c.get("store_region_id")));
        register.addProperty("bankRegionText", regionText(db, c.get("bank_region_id")));
        register.addProperty("checkErrorMsg", "");
        state(register, 3, "待审核");
    }

    /** A region with its parents, province first. */
    private static String regionText(JsonObject db, String regionId) {
        JsonObject region = Records.find(MallBackend.array(db, "regions"), "regionId", regionId);
        return region == null ? "" : regionText(db, text(region, "parentId", "")) + text(region, "regionName", "");
    }

    private static JsonObject goods(JsonObject db, String name, String tip) {
        JsonObject data = Records.page(MallBackend.array(db, name), "items", 0, Integer.MAX_VALUE);
        data.addProperty("chargeTip", tip);
        return data;
    }

    /** An unpaid order of one item of the collection; WeChat's server later tells whether it was paid. */
    private static JsonObject order(JsonObject db, MallBackend.Call c, String kind, String goods, String itemId) {
        JsonObject item = Records.find(MallBackend.array(db, goods), "itemId", itemId);
        if (item == null) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "商品不存在");
        }
        JsonArray orders = MallBackend.array(db, "payOrders");
        JsonObject order = item.deepCopy();
        order.addProperty("orderId", Records.nextId(orders, "orderId"));
        order.addProperty("kind", kind);
        order.addProperty("managerId", text(c.manager, "managerId", ""));
        order.addProperty("chainId", text(c.manager, "chainId", ""));
        order.addProperty("quantity", Math.max(1, c.getInt("quantity", 1)));
        order.addProperty("amount", new BigDecimal(text(item, "price", "0")).multiply(new BigDecimal(Math.max(1, c.getInt("quantity", 1)))).toPlainString());
        order.addProperty("status", 0);
        orders.add(order);
        JsonObject data = new JsonObject();
        data.add("orderId", order.get("orderId"));
        return data;
    }

    /** The sum of a field over the company's paid orders of a kind. */
    private static int paid(JsonObject db, MallBackend.Call c, String kind, String field) {
        int sum = 0;
        for (JsonElement element : MallBackend.array(db, "payOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (text(order, "kind", "").equals(kind) && text(order, "status", "0").equals("1")
                    && text(order, "chainId", "").equals(text(c.manager, "chainId", ""))) {
                sum += order.get(field).getAsInt() * order.get("quantity").getAsInt();
            }
        }
        return sum;
    }
}

/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of shops, orders, offline orders and reports.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers handlers on the given MallBackend for shops, orders, counter orders, customer lookup
 * by code and reports, all reading and changing the shared JSON `db` in place and scoping every
 * lookup to records whose chainId matches the signed-in manager's. Order routes find an order by
 * `order_id`, or through a commission log's orderId when `log_id` is given. They advance its
 * numeric status only from the one expected state, otherwise throwing an ApiError with a Chinese
 * message. Creating a counter order snapshots each picked product's name, cover, SKU options,
 * price and quantity into a new order marked done for the company's first shop. Dates come from
 * each record's `daysAgo` counted back from today. Report routes turn `date_type`, `begin` and
 * `end` into a days-back window, filter by shop and scene, sum four figures per day, and rank
 * shops by the first amount in descending order.
 */
final class ShopRoutes {

    /** Order states: 待付款, 待发货 (paid), 待收货 (delivered), 已完成 (received), 退款/售后. */
    static final int UNPAID = 1, PAID = 10, DELIVERED = 20, DONE = 30, REFUND = 100;

    private ShopRoutes() {
    }

    static void register(MallBackend b) {
        JsonObject db = b.db;

        // 店铺：详情、新增、修改、经营权限、一元购
        b.route("/shop/detail/", c -> {
            JsonObject data = new JsonObject();
            data.add("shop", shopOf(db, c, c.get("shop_id")).deepCopy());
            return data;
        });
        b.route("/shop/add/complex/", c -> {
            if (operation(db, c).get("canCreateShop").getAsInt() != 1) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "暂无创建店铺的权限");
            }
            JsonArray shops = MallBackend.array(db, "shops");
            JsonObject shop = new JsonObject();
            shop.addProperty("shopId", Records.nextId(shops, "shopId"));
            shop.addProperty("chainId", Routes.text(c.manager, "chainId", ""));
            JsonObject data = saveShop(shop, c);
            shops.add(shop);
            return data;
        });
        b.route("/shop/update/", c -> saveShop(shopOf(db, c, c.get("shop_id")), c));
        b.route("/shop/lottery/list/", c -> Records.page(Records.filter(MallBackend.array(db, "lotteries"),
                Collections.singletonMap("shopId", shopOf(db, c, c.get("shop_id")).get("shopId").getAsString())),
                "listBeans", c.getInt("start", 0), c.getInt("size", 10)));

        // 订单：列表、详情、发货、收货、提醒收货、开单
        b.route("/shop/order/list/", c -> {
            JsonArray list = new JsonArray();
            List<JsonObject> orders = ofCompany(db, "orders", c);
            // the newest first
            orders.sort(Comparator.comparing((JsonObject order) -> order.get("daysAgo").getAsInt())
                    .thenComparing(order -> -order.get("orderId").getAsLong()));
            for (JsonObject order : orders) {
                int status = c.getInt("status", 0);
                if ((status == 0 || order.get("status").getAsInt() == status)
                        && (c.get("shop_id").isEmpty() || c.get("shop_id").equals(order.get("shopId").getAsString()))
                        && (c.get("order_scene").isEmpty() || c.get("order_scene").equals(order.get("orderScene").getAsString()))) {
                    list.add(listed(db, order));
                }
            }
            return Records.page(list, "orders", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/shop/order/detail/", c -> {
            JsonObject data = new JsonObject();
            data.add("order", detailed(orderOf(db, c)));
            return data;
        });
        b.route("/shop/order/deliver/", c -> move(orderOf(db, c), PAID, DELIVERED, "该订单当前状态不能发货"));
        b.route("/shop/order/receive/", c -> move(orderOf(db, c), DELIVERED, DONE, "该订单当前状态不能确认收货"));
        b.route("/shop/order/receive/alert/", c -> {
            JsonObject order = move(orderOf(db, c), DELIVERED, DELIVERED, "该订单当前状态不能提醒收货");
            order.addProperty("alerts", order.has("alerts") ? order.get("alerts").getAsInt() + 1 : 1);
            return null;
        });
        b.route("/shop/order/offline/create/", c -> createOffline(db, c));

        // 客户：开单时扫客户码 (the list and scenes are the customers' routes, TeamRoutes)
        b.route("/customer/detail/by_code/", c -> customerOf(db, c, "code", c.get("code")));

        // 报表：场景、实时指标、按时间的明细与排名
        b.route("/report/chain/scenes/", c -> {
            JsonObject data = new JsonObject();
            data.add("scenes", MallBackend.copy(MallBackend.array(db, "reportScenes")));
            return data;
        });
        b.route("/report/chain/realtime/indicator/", c -> indicator(db, c));
        String[] byTime = {"order", "visit", "share", "commission"};
        for (int i = 0; i < byTime.length; i++) {
            int indicator = i + 1;
            b.route("/report/chain/" + byTime[i] + "/by_time/", c -> byTime(db, c, indicator));
        }
    }

    /** The signed-in manager's company's records of a collection. */
    private static List<JsonObject> ofCompany(JsonObject db, String name, MallBackend.Call c) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : MallBackend.array(db, name)) {
            if (Routes.text(element.getAsJsonObject(), "chainId", "").equals(Routes.text(c.manager, "chainId", ""))) {
                records.add(element.getAsJsonObject());
            }
        }
        return records;
    }

    private static JsonObject shopOf(JsonObject db, MallBackend.Call c, String shopId) {
        for (JsonObject shop : ofCompany(db, "shops", c)) {
            if (shop.get("shopId").getAsString().equals(shopId)) {
                return shop;
            }
        }
        throw new MallBackend.ApiError(MallBackend.FAILURE, "店铺不存在");
    }

    private static JsonObject saveShop(JsonObject shop, MallBackend.Call c) {
        if (c.get("name").isEmpty()) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "请输入店铺名称");
        }
        for (String field : new String[]{"name", "contact", "address", "avatar"}) {
            shop.addProperty(field, c.get(field));
        }
        shop.addProperty("lat", Double.parseDouble(c.get("lat").isEmpty() ? "0" : c.get("lat")));
        shop.addProperty("lng", Double.parseDouble(c.get("lng").isEmpty() ? "0" : c.get("lng")));
        JsonObject data = new JsonObject();
        data.add("shopId", shop.get("shopId"));
        return data;
    }

    /** What the company may do (its "operation" flags; none when it has none). */
    private static JsonObject operation(JsonObject db, MallBackend.Call c) {
        JsonObject chain = Routes.chainOf(db, c.manager);
        JsonObject flags = chain != null && chain.has("operation") ? chain.getAsJsonObject("operation").deepCopy() : new JsonObject();
        for (String flag : new String[]{"canCreateShop", "canCreateProduct", "canDirectSell", "canIndirectSell", "canUseCoupon",
                "canCreateChain", "canDirectPromotionSell", "canUseOrder"}) {
            if (!flags.has(flag)) {
                flags.addProperty(flag, 0);
            }
        }
        return flags;
    }

    private static JsonObject customerOf(JsonObject db, MallBackend.Call c, String field, String value) {
        for (JsonObject customer : ofCompany(db, "customers", c)) {
            if (Routes.text(customer, field, "").equals(value)) {
                return customer.deepCopy();
            }
        }
        throw new MallBackend.ApiError(MallBackend.FAILURE, "客户不存在");
    }

    private static JsonObject orderOf(JsonObject db, MallBackend.Call c) {
        // from a commission (I2) the order is that of its log
        JsonObject log = c.get("log_id").isEmpty() ? null : Records.find(MallBackend.array(db, "commissions"), "logId", c.get("log_id"));
        String orderId = log == null ? c.get("order_id") : Routes.text(log, "orderId", "");
        for (JsonObject order : ofCompany(db, "orders", c)) {
            if (order.get("orderId").getAsString().equals(orderId)) {
                return order;
            }
        }
        throw new MallBackend.ApiError(MallBackend.FAILURE, "订单不存在");
    }

    /** Moves an order from one state to the next, or answers the error when it isn't in that state. */
    private static JsonObject move(JsonObject order, int from, int to, String error) {
        if (order.get("status").getAsInt() != from) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, error);
        }
        order.addProperty("status", to);
        return order;
    }

    private static String statusText(int status) {
        return status == UNPAID ? "待付款" : status == PAID ? "待发货" : status == DELIVERED ? "待收货" : status == DONE ? "已完成" : "退款/售后";
    }

    private static String createTime(JsonObject order) {
        return LocalDate.now().minusDays(order.get("daysAgo").getAsInt()) + " " + order.get("time").getAsString();
    }

    private static BigDecimal amount(JsonObject record, String field) {
        return new BigDecimal(Routes.text(record, field, "0"));
    }

    /** The items' sum: {quantity, product fee}. */
    private static BigDecimal[] itemsTotal(JsonObject order) {
        BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            total[0] = total[0].add(amount(item, "quantity"));
            total[1] = total[1].add(amount(item, "price").multiply(amount(item, "quantity")));
        }
        return total;
    }

    /** The order's items as the app's beans read them (product, price, skuDesc, quantity). */
    private static JsonObject purchase(JsonObject order) {
        JsonObject purchase = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject shown = new JsonObject();
            JsonObject product = new JsonObject();
            product.add("cover", item.get("cover"));
            product.add("name", item.get("name"));
            shown.add("product", product);
            shown.add("price", item.get("price"));
            shown.add("skuDesc", item.get("skuDesc"));
            shown.add("quantity", item.get("quantity"));
            items.add(shown);
        }
        purchase.addProperty("itemTotalQuantity", itemsTotal(order)[0].intValue());
        purchase.add("items", items);
        return purchase;
    }

    /** An order as the order lists read it. */
    private static JsonObject listed(JsonObject db, JsonObject order) {
        JsonObject head = new JsonObject();
        head.add("orderId", order.get("orderId"));
        head.add("warranty", order.get("warranty"));
        head.add("source", order.get("source"));
        head.addProperty("createTime", createTime(order));
        head.addProperty("statusText", statusText(order.get("status").getAsInt()));
        head.addProperty("totalFee", itemsTotal(order)[1].add(amount(order, "freight")).toPlainString());
        JsonObject purchase = purchase(order);
        List<String> names = new ArrayList<>();
        JsonArray images = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            names.add(element.getAsJsonObject().get("name").getAsString());
            images.add(element.getAsJsonObject().get("cover"));
        }
        purchase.addProperty("productDesc", String.join("，", names));
        purchase.add("productImages", images);
        JsonObject user = new JsonObject();
        JsonObject customer = Records.find(MallBackend.array(db, "customers"), "customerId", Routes.text(order, "customerId", ""));
        user.addProperty("nick", customer == null ? "" : customer.getAsJsonObject("user").get("nick").getAsString());
        JsonObject shop = Records.find(MallBackend.array(db, "shops"), "shopId", order.get("shopId").getAsString());
        JsonObject shopName = new JsonObject();
        shopName.addProperty("name", shop == null ? "" : shop.get("name").getAsString());
        JsonObject listed = new JsonObject();
        listed.add("order", head);
        listed.add("user", user);
        listed.add("shop", shopName);
        listed.add("productPurchase", purchase);
        return listed;
    }

    /** An order as the detail screen reads it: fees, payment, receiver, items and the actions its state allows. */
    private static JsonObject detailed(JsonObject order) {
        int status = order.get("status").getAsInt();
        BigDecimal productFee = itemsTotal(order)[1];
        JsonObject head = new JsonObject();
        head.add("orderId", order.get("orderId"));
        head.addProperty("statusText", statusText(status));
        head.addProperty("actualProductFee", productFee.toPlainString());
        head.add("freight", order.get("freight"));
        head.addProperty("totalFee", productFee.add(amount(order, "freight")).toPlainString());
        head.add("actualFee", order.get("orderAmount"));
        head.addProperty("payTypeText", status == UNPAID ? "" : order.get("payType").getAsString());
        head.addProperty("createTime", createTime(order));
        head.addProperty("payTime", status == UNPAID ? "" : createTime(order));
        head.addProperty("canDeliver", status == PAID ? 1 : 0);
        head.addProperty("canReceive", status == DELIVERED ? 1 : 0);
        head.addProperty("canAlertReceive", status == DELIVERED ? 1 : 0);
        JsonObject detail = new JsonObject();
        detail.add("order", head);
        detail.add("receiver", order.has("receiver") ? order.get("receiver") : new JsonObject());
        detail.add("productPurchase", purchase(order));
        return detail;
    }

    /** A SKU's description as the orders show it: the names of its options ("红色 S"). */
    private static String skuDesc(JsonObject db, JsonObject product, JsonObject sku) {
        String properties = "-" + Routes.text(sku, "properties", "") + "-";
        List<String> names = new ArrayList<>();
        for (JsonElement group : ProductRoutes.properties(db, product)) {
            String cat = group.getAsJsonObject().get("cat").getAsString();
            for (JsonElement option : group.getAsJsonObject().getAsJsonArray("properties")) {
                if (properties.contains("-" + cat + ":" + option.getAsJsonObject().get("type").getAsString() + "-")) {
                    names.add(option.getAsJsonObject().get("typeText").getAsString());
                }
            }
        }
        return String.join(" ", names);
    }

    /**
     * 开单: an order paid at the counter by the chosen (or scanned) customer, of the company's first shop,
     * keeping each item's snapshot (name, cover, SKU, price, quantity) from the product library.
     */
    private static Object createOffline(JsonObject db, MallBackend.Call c) {
        JsonArray picked = c.get("product_items").isEmpty() ? new JsonArray() : JsonParser.parseString(c.get("product_items")).getAsJsonArray();
        if (picked.size() == 0) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "请选择商品");
        }
        JsonObject customer = c.get("customer_id").isEmpty() ? customerOf(db, c, "code", c.get("code"))
                : customerOf(db, c, "customerId", c.get("customer_id"));
        List<JsonObject> shops = ofCompany(db, "shops", c);
        if (shops.isEmpty()) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "请先添加店铺");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : picked) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject product = Records.find(MallBackend.array(db, "products"), "productId", Routes.text(sent, "productId", ""));
            if (product == null || amount(sent, "quantity").signum() <= 0) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "商品信息有误");
            }
            JsonObject sku = product.has("sku") ? Records.find(product.getAsJsonArray("sku"), "skuId", Routes.text(sent, "skuId", "")) : null;
            JsonObject item = new JsonObject();
            item.add("productId", product.get("productId"));
            item.addProperty("skuId", Routes.text(sent, "skuId", ""));
            item.addProperty("name", Routes.text(product, "name", ""));
            item.addProperty("cover", Routes.text(product, "cover", ""));
            item.addProperty("skuDesc", sku == null ? "" : skuDesc(db, product, sku));
            item.addProperty("price", amount(sent, "price").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            item.addProperty("quantity", amount(sent, "quantity").intValue());
            items.add(item);
        }
        JsonArray orders = MallBackend.array(db, "orders");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(Records.nextId(orders, "orderId")));
        order.addProperty("chainId", Routes.text(c.manager, "chainId", ""));
        order.add("shopId", shops.get(0).get("shopId"));
        order.add("customerId", customer.get("customerId"));
        order.addProperty("orderScene", 1);
        order.addProperty("warranty", 1);
        order.addProperty("scene", 2);
        order.addProperty("source", "门店开单");
        order.addProperty("daysAgo", 0);
        order.addProperty("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        order.addProperty("status", DONE);
        order.add("items", items);
        order.addProperty("freight", "0.00");
        order.addProperty("orderAmount", itemsTotal(order)[1].toPlainString());
        order.addProperty("revenue", "0.00");
        order.addProperty("payType", "线下支付");
        order.addProperty("expireTime", c.get("expire_time"));
        orders.add(order);
        return null;
    }

    /** Days back from today that a record of a range may lie: {nearest, farthest}; a chosen begin or end (ms) bounds it. */
    private static int[] range(MallBackend.Call c) {
        int type = c.getInt("date_type", 1);
        int[] days = {0, type == 2 ? 6 : type == 3 ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1 : type == 4 ? 89 : 0};
        if (!c.get("begin").isEmpty()) {
            days[1] = daysAgo(c.get("begin"));
        }
        if (!c.get("end").isEmpty()) {
            days[0] = Math.max(0, daysAgo(c.get("end")));
        }
        return days;
    }

    private static int daysAgo(String millis) {
        LocalDate day = Instant.ofEpochMilli(Long.parseLong(millis)).atZone(ZoneId.systemDefault()).toLocalDate();
        return (int) ChronoUnit.DAYS.between(day, LocalDate.now());
    }

    /** The company's records of an indicator (1 orders, 2 visits, 3 shares, 4 commissions) in the range, shop and scene asked. */
    private static List<JsonObject> inRange(JsonObject db, MallBackend.Call c, int indicator, int[] days) {
        String[] names = {"orders", "visits", "shares", "commissions"};
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : ofCompany(db, names[indicator - 1], c)) {
            int ago = record.get("daysAgo").getAsInt();
            if (ago >= days[0] && ago <= days[1]
                    && (c.get("shop_id").isEmpty() || c.get("shop_id").equals(record.get("shopId").getAsString()))
                    && (c.getInt("data_scene", 0) == 0 || c.getInt("data_scene", 0) == record.get("scene").getAsInt())) {
                records.add(record);
            }
        }
        return records;
    }

    /**
     * The figures of records: {payCount, consumeCount, payAmount, consumeAmount}. Orders: paid and received
     * (count, amount); visits and shares: times and people; commissions: new and confirmed (count, amount).
     */
    private static BigDecimal[] figures(List<JsonObject> records, int indicator) {
        BigDecimal[] f = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        Set<String> people = new HashSet<>();
        for (JsonObject record : records) {
            if (indicator == 2 || indicator == 3) {
                f[0] = f[0].add(BigDecimal.ONE);
                people.add(record.get("visitor").getAsString());
                f[1] = new BigDecimal(people.size());
                continue;
            }
            int status = indicator == 1 ? record.get("status").getAsInt() : 0;
            BigDecimal amount = indicator == 1 ? amount(record, "orderAmount") : TeamRoutes.amount(record);
            if (indicator == 4 || status != UNPAID) {
                f[0] = f[0].add(BigDecimal.ONE);
                f[2] = f[2].add(amount);
            }
            if (indicator == 1 ? status == DONE : record.get("status").getAsInt() == 1) {
                f[1] = f[1].add(BigDecimal.ONE);
                f[3] = f[3].add(amount);
            }
        }
        return f;
    }

    private static JsonObject indicator(JsonObject db, MallBackend.Call c) {
        int indicator = c.getInt("indicator_type", 1);
        BigDecimal[] f = figures(inRange(db, c, indicator, range(c)), indicator);
        JsonObject figures = new JsonObject();
        if (indicator == 1) {
            figures.addProperty("payOrderCount", f[0].toPlainString());
            figures.addProperty("confirmOrderCount", f[1].toPlainString());
            figures.addProperty("payOrderAmount", f[2].toPlainString());
            figures.addProperty("confirmOrderAmount", f[3].toPlainString());
        } else if (indicator == 4) {
            figures.addProperty("newAmount", f[2].toPlainString());
            figures.addProperty("confirmAmount", f[3].toPlainString());
        } else {
            figures.addProperty("pv", f[0].toPlainString());
            figures.addProperty("uv", f[1].toPlainString());
        }
        JsonObject data = new JsonObject();
        data.add("indicator", figures);
        return data;
    }

    /** A day's point of the line chart for each day of the range, oldest first, and the shops ranked by the range's figures. */
    private static JsonObject byTime(JsonObject db, MallBackend.Call c, int indicator) {
        int[] days = range(c);
        List<JsonObject> records = inRange(db, c, indicator, days);
        JsonArray items = new JsonArray();
        for (int ago = days[1]; ago >= days[0]; ago--) {
            BigDecimal[] f = figures(inRange(db, c, indicator, new int[]{ago, ago}), indicator);
            JsonObject item = new JsonObject();
            item.addProperty("date", LocalDate.now().minusDays(ago).format(DateTimeFormatter.ofPattern("MM-dd")));
            item.addProperty("payCount", f[0].intValue());
            item.addProperty("consumeCount", f[1].intValue());
            item.addProperty("payAmount", f[2].toPlainString());
            item.addProperty("consumeAmount", f[3].toPlainString());
            items.add(item);
        }
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject record : records) {
            byShop.computeIfAbsent(record.get("shopId").getAsString(), k -> new ArrayList<>()).add(record);
        }
        List<JsonObject> ranks = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> entry : byShop.entrySet()) {
            BigDecimal[] f = figures(entry.getValue(), indicator);
            boolean counts = indicator == 2 || indicator == 3;
            JsonObject shop = Records.find(MallBackend.array(db, "shops"), "shopId", entry.getKey());
            JsonObject rank = new JsonObject();
            rank.addProperty("title", shop == null ? "" : shop.get("name").getAsString());
            rank.addProperty("payAmount", (counts ? f[0] : f[2]).toPlainString());
            rank.addProperty("consumeAmount", (counts ? f[1] : f[3]).toPlainString());
            ranks.add(rank);
        }
        ranks.sort(Comparator.comparing((JsonObject rank) -> new BigDecimal(rank.get("payAmount").getAsString())).reversed());
        JsonArray ranked = new JsonArray();
        for (JsonObject rank : ranks) {
            rank.addProperty("rank", String.valueOf(ranked.size() + 1));
            ranked.add(rank);
        }
        JsonObject data = new JsonObject();
        data.addProperty("dateText", LocalDate.now().minusDays(days[1]) + " 至 " + LocalDate.now().minusDays(days[0]));
        data.add("items", items);
        data.add("ranks", ranked);
        return data;
    }
}

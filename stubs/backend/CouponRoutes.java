/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of coupons, verifying them, and promotion.
 * Records: "coupons" (a shop's coupon), "couponDraws" (a customer's received coupon, gift or sign-in ticket, with its
 * code; "flag" tells the kind as the scan-verify centre names it), "consumeLogs" (what verifying wrote), "scanItems",
 * "saleFavourites", "promotionRates" (the percent of the price a salesperson earns, per company), and the promoted
 * "shopProducts"/"products", "events" (with the shops that joined; shops that joined one event are union partners)
 * and "liveRooms" (a company's rooms, promoted by its shops and their partners).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class CouponRoutes {

    private static final String COUPON = "COUPON_CONSUME", SIGN = "CUSTOMER_SIGN";
    private static final int PRODUCT = 1;

    private CouponRoutes() {
    }

    static void register(MallBackend b) {
        JsonObject db = b.db;

        // 代金券：新建、列表、详情、上下架、删除、购买记录、加入联盟资源
        b.route("/coupon/add/", c -> {
            JsonObject shop = ownShop(db, c, c.get("shop_ids"));
            JsonArray coupons = MallBackend.array(db, "coupons");
            JsonObject coupon = new JsonObject();
            coupon.addProperty("couponId", Records.nextId(coupons, "couponId"));
            coupon.add("chainId", shop.get("chainId"));
            coupon.addProperty("shopIds", c.get("shop_ids"));
            for (String field : new String[]{"name", "amount", "price", "threshold"}) {
                coupon.addProperty(field, c.get(field));
            }
            coupon.addProperty("drawLimit", c.get("draw_limit"));
            coupon.addProperty("capacity", c.get("capacity"));
            coupon.addProperty("expireTime", c.get("expire_time"));
            coupon.addProperty("note", c.get("note"));
            coupon.addProperty("offline", 0);
            try {
                if (c.get("name").isEmpty() || new BigDecimal(c.get("amount")).signum() <= 0 || new BigDecimal(c.get("price")).signum() < 0
                        || new BigDecimal(c.get("threshold")).signum() < 0 || Integer.parseInt(c.get("draw_limit")) <= 0
                        || Integer.parseInt(c.get("capacity")) <= 0) {
                    throw new NumberFormatException();
                }
                if (Long.parseLong(c.get("expire_time")) < System.currentTimeMillis()) {
                    throw fail("过期时间不能小于当前时间");
                }
            } catch (NumberFormatException e) {
                throw fail("请完善代金券信息");
            }
            coupons.add(coupon);
            JsonObject data = new JsonObject();
            data.add("couponId", coupon.get("couponId"));
            return data;
        });
        b.route("/coupon/list/", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Routes.ofCompany(db, "coupons", c)) {
                if (c.get("shop_id").isEmpty() || shopsOf(e.getAsJsonObject()).contains(c.get("shop_id"))) {
                    list.add(couponView(db, e.getAsJsonObject()));
                }
            }
            return Records.page(newestFirst(list), "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/coupon/detail/", c -> {
            JsonObject data = new JsonObject();
            data.add("coupon", couponView(db, ownCoupon(db, c)));
            return data;
        });
        b.route("/coupon/offline/", c -> {
            ownCoupon(db, c).addProperty("offline", c.getInt("offline", 0) == 1 ? 1 : 0);
            return null;
        });
        b.route("/coupon/delete/", c -> {
            JsonObject coupon = ownCoupon(db, c);
            if (coupon.get("offline").getAsInt() == 0) {
                throw fail("请先下架该代金券");
            }
            MallBackend.array(db, "coupons").remove(coupon);
            return null;
        });
        b.route("/coupon/draw/user/list/", c -> {
            JsonObject coupon = ownCoupon(db, c);
            JsonArray list = new JsonArray();
            for (JsonElement e : Records.filter(MallBackend.array(db, "couponDraws"), Collections.singletonMap("couponId", coupon.get("couponId").getAsString()))) {
                JsonObject draw = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                JsonObject drawView = new JsonObject();
                drawView.add("drawTime", draw.get("drawTime"));
                drawView.addProperty("statusText", new String[]{"", "未使用", "已使用", "已过期"}[status(db, draw)]);
                item.add("draw", drawView);
                item.add("user", draw.get("user"));
                list.add(item);
            }
            return Records.page(list, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });

        // 核销：扫码项目、券码详情、核销、核销记录
        b.route("/function/scan/items/", c -> Records.page(MallBackend.array(db, "scanItems"), "listBeans", c.getInt("start", 0), c.getInt("size", 10)));
        b.route("/coupon/draw/detail/by_code/", c -> {
            JsonObject draw = drawOf(db, c);
            JsonObject coupon = couponOf(db, draw);
            JsonObject couponView = new JsonObject();
            couponView.add("couponId", coupon.has("couponId") ? coupon.get("couponId") : draw.get("drawId"));
            couponView.add("name", coupon.get("name"));
            couponView.addProperty("couponModeText", coupon.has("couponModeText") ? coupon.get("couponModeText").getAsString() : modeText(coupon));
            couponView.addProperty("limitShop", limitShop(db, coupon));
            couponView.addProperty("note", Routes.text(coupon, "note", ""));
            JsonObject drawView = new JsonObject();
            drawView.addProperty("expireTime", timeText(coupon));
            drawView.addProperty("status", status(db, draw));
            JsonObject detail = new JsonObject();
            detail.add("coupon", couponView);
            detail.add("draw", drawView);
            JsonObject event = draw.has("eventId") ? Records.find(MallBackend.array(db, "events"), "eventId", draw.get("eventId").getAsString()) : null;
            if (event != null) {
                JsonObject eventView = new JsonObject();
                eventView.add("title", event.get("title"));
                detail.add("event", eventView);
            }
            detail.add("phone", draw.get("phone"));
            int signs = 0;
            BigDecimal spent = BigDecimal.ZERO;
            for (JsonElement e : MallBackend.array(db, "consumeLogs")) {
                JsonObject log = e.getAsJsonObject();
                if (log.get("userId").getAsString().equals(draw.get("userId").getAsString())) {
                    signs += SIGN.equals(log.get("flag").getAsString()) ? 1 : 0;
                    spent = spent.add(new BigDecimal(Routes.text(log, "amount", "0")));
                }
            }
            detail.addProperty("totalSign", signs);
            detail.addProperty("totalSignAmount", spent.toPlainString());
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            return data;
        });
        b.route("/coupon/consume/", c -> {
            JsonObject draw = drawOf(db, c);
            int status = status(db, draw);
            if (status != 1) {
                throw fail(status == 2 ? "该券码已使用" : "该券码已过期");
            }
            JsonObject coupon = couponOf(db, draw);
            if (c.getInt("shop_id", -1) != -1 && !shopsOf(coupon).contains(c.get("shop_id"))) {
                throw fail("该券不能在本店使用");
            }
            String desc = "";
            if (!c.get("amount_type").isEmpty() || c.params.containsKey("amount")) {
                try {
                    if (new BigDecimal(c.get("amount")).signum() <= 0) {
                        throw new NumberFormatException();
                    }
                } catch (NumberFormatException e) {
                    throw fail("请输入正确的核销金额");
                }
                desc = ("1".equals(c.get("amount_type")) ? "定金 " : "全额 ") + c.get("amount");
            }
            draw.addProperty("status", 2);
            JsonArray logs = MallBackend.array(db, "consumeLogs");
            JsonObject log = new JsonObject();
            log.addProperty("logId", Records.nextId(logs, "logId"));
            log.add("chainId", draw.get("chainId"));
            log.add("flag", draw.get("flag"));
            log.add("userId", draw.get("userId"));
            log.add("user", draw.get("user"));
            log.addProperty("amount", desc.isEmpty() ? "0" : c.get("amount"));
            JsonObject sign = new JsonObject();
            sign.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            sign.add("title", coupon.get("name"));
            sign.addProperty("desc", desc);
            sign.addProperty("note", c.get("note"));
            log.add("sign", sign);
            logs.add(log);
            return null;
        });
        b.route("/coupon/consume/log/list/", c -> {
            JsonArray list = Records.filter(Routes.ofCompany(db, "consumeLogs", c), Collections.singletonMap("flag", c.get("flag")));
            return Records.page(newestFirst(list), "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });

        // 推广：联盟店铺、活动、直播间、商品（分类、品牌、来源）、代金券、收藏
        b.route("/shop/sale/union_shops/", c -> shops(db, partners(db, c)));
        b.route("/shop/sale/available_events/", c -> {
            String shopId = ownShop(db, c, c.get("shop_id")).get("shopId").getAsString();
            return wrapped(db, c, "events", event -> joined(event).contains(shopId), "event", "title", "items");
        });
        b.route("/shop/sale/available_rooms/", c -> {
            Set<String> companies = new LinkedHashSet<>();
            for (String shopId : partners(db, c)) {
                companies.add(Records.find(MallBackend.array(db, "shops"), "shopId", shopId).get("chainId").getAsString());
            }
            companies.add(Routes.text(c.manager, "chainId", ""));
            return wrapped(db, c, "liveRooms", room -> companies.contains(room.get("chainId").getAsString()), "room", "name", "listBeans");
        });
        b.route("/shop/sale/available_products/", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject item : saleItems(db, c)) {
                JsonObject product = Records.find(MallBackend.array(db, "products"), "productId", item.get("productId").getAsString());
                if (chosen(c.get("product_cat_id"), Routes.text(product, "subCatId", "")) && chosen(c.get("brand_id"), Routes.text(product, "brandId", ""))
                        && product.get("name").getAsString().contains(c.get("keyword"))) {
                    list.add(saleItem(db, c, item));
                }
            }
            return Records.page(list, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/shop/sale/product_cats/", c -> selector(db, c, "cats", "productCats", "subCatId", "catId", "catName", "全部分类"));
        b.route("/shop/sale/brands/", c -> selector(db, c, "brands", "brands", "brandId", "brandId", "name", "全部品牌"));
        b.route("/shop/sale/source_modes/", c -> {
            ownShop(db, c, c.get("shop_id"));
            JsonObject data = new JsonObject();
            data.add("modes", MallBackend.copy(db.get("saleSourceModes")));
            return data;
        });
        b.route("/shop/sale/available_coupons/", c -> {
            List<String> shops = partners(db, c);
            if (c.getInt("target_shop_id", 0) != 0) {
                shops.retainAll(Collections.singletonList(c.get("target_shop_id")));
            } else {
                shops.add(0, c.get("shop_id"));
            }
            JsonArray items = new JsonArray();
            for (JsonObject coupon : saleCoupons(db, shops)) {
                items.add(couponItem(db, c, coupon));
            }
            return Records.page(items, "items", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/shop/sale/favourite/append/", c -> {
            String shopId = ownShop(db, c, c.get("shop_id")).get("shopId").getAsString();
            if (owner(db, c.getInt("target_type", 0), c.get("target_id"), promotable(db, c)) == null) {
                throw fail("该商品不可推广");
            }
            if (favouriteOf(db, shopId, c.getInt("target_type", 0), c.get("target_id")) != null) {
                throw fail("已收藏");
            }
            JsonArray favourites = MallBackend.array(db, "saleFavourites");
            JsonObject favourite = new JsonObject();
            favourite.addProperty("favouriteId", Records.nextId(favourites, "favouriteId"));
            favourite.addProperty("shopId", shopId);
            favourite.addProperty("targetType", c.getInt("target_type", 0));
            favourite.addProperty("targetId", c.get("target_id"));
            favourites.add(favourite);
            return null;
        });
        b.route("/shop/sale/favourite/delete/", c -> {
            JsonObject favourite = Records.find(MallBackend.array(db, "saleFavourites"), "favouriteId", c.get("favourite_id"));
            if (favourite == null) {
                throw fail("收藏不存在");
            }
            ownShop(db, c, favourite.get("shopId").getAsString());
            MallBackend.array(db, "saleFavourites").remove(favourite);
            return null;
        });
        b.route("/shop/sale/favourite_shops/", c -> {
            Set<String> shops = new LinkedHashSet<>();
            for (JsonObject favourite : favourites(db, c)) {
                shops.add(owner(db, favourite.get("targetType").getAsInt(), favourite.get("targetId").getAsString(), null));
            }
            return shops(db, new ArrayList<>(shops));
        });
        b.route("/shop/sale/favourite/list/", c -> {
            List<String> promotable = promotable(db, c);
            JsonArray products = new JsonArray();
            JsonArray coupons = new JsonArray();
            for (JsonObject favourite : favourites(db, c)) {
                int type = favourite.get("targetType").getAsInt();
                String target = favourite.get("targetId").getAsString();
                if (!c.get("target_shop_id").equals(owner(db, type, target, null))) {
                    continue;
                }
                boolean available = owner(db, type, target, promotable) != null;
                JsonObject entry = new JsonObject();
                entry.add("favouriteId", favourite.get("favouriteId"));
                entry.addProperty("available", available ? 1 : 0);
                entry.addProperty("tip", available ? "" : "已失效");
                if (type == PRODUCT) {
                    JsonObject item = Records.find(MallBackend.array(db, "shopProducts"), "itemId", target);
                    JsonObject view = saleItem(db, c, item);
                    entry.add("product", view);
                    entry.add("revenue", view.get("revenue"));
                    entry.add("shareText", view.get("shareText"));
                    products.add(entry);
                } else {
                    entry.add("coupon", couponItem(db, c, Records.find(MallBackend.array(db, "coupons"), "couponId", target)));
                    coupons.add(entry);
                }
            }
            JsonObject data = new JsonObject();
            data.add("products", products);
            data.add("coupons", coupons);
            data.addProperty("more", 0);
            data.addProperty("start", products.size() + coupons.size());
            return data;
        });
    }

    static MallBackend.ApiError fail(String message) {
        return new MallBackend.ApiError(MallBackend.FAILURE, message);
    }

    /** The signed-in manager's company's shop of that id. */
    private static JsonObject ownShop(JsonObject db, MallBackend.Call c, String shopId) {
        JsonObject shop = Records.find(Routes.ofCompany(db, "shops", c), "shopId", shopId);
        if (shop == null) {
            throw fail("店铺不存在");
        }
        return shop;
    }

    /** The company's coupon named by "coupon_id" (the record itself). */
    private static JsonObject ownCoupon(JsonObject db, MallBackend.Call c) {
        JsonObject coupon = Records.find(MallBackend.array(db, "coupons"), "couponId", c.get("coupon_id"));
        if (coupon == null || !coupon.get("chainId").getAsString().equals(Routes.text(c.manager, "chainId", ""))) {
            throw fail("代金券不存在");
        }
        return coupon;
    }

    /** The company's received coupon of the scanned "code", of the scanned kind ("flag") where one is asked. */
    private static JsonObject drawOf(JsonObject db, MallBackend.Call c) {
        JsonObject draw = Records.find(MallBackend.array(db, "couponDraws"), "code", c.get("code"));
        if (draw == null || !draw.get("chainId").getAsString().equals(Routes.text(c.manager, "chainId", ""))
                || couponOf(db, draw) == null) {
            throw fail("非平台二维码!");
        }
        if (!c.get("flag").isEmpty() && !c.get("flag").equals(draw.get("flag").getAsString())) {
            throw fail("该二维码不能在此核销");
        }
        return draw;
    }

    /** What a received code is for: its coupon, or for a gift or sign-in ticket the record itself; null when the coupon is gone. */
    private static JsonObject couponOf(JsonObject db, JsonObject draw) {
        return draw.has("couponId") ? Records.find(MallBackend.array(db, "coupons"), "couponId", draw.get("couponId").getAsString()) : draw;
    }

    /** 1 unused, 2 used, 3 expired. */
    private static int status(JsonObject db, JsonObject draw) {
        JsonObject coupon = couponOf(db, draw);
        if (draw.get("status").getAsInt() == 2) {
            return 2;
        }
        return Long.parseLong(coupon.get("expireTime").getAsString()) < System.currentTimeMillis() ? 3 : 1;
    }

    private static List<String> shopsOf(JsonObject coupon) {
        return Arrays.asList(Routes.text(coupon, "shopIds", "").split(","));
    }

    private static String limitShop(JsonObject db, JsonObject coupon) {
        List<String> names = new ArrayList<>();
        for (String shopId : shopsOf(coupon)) {
            JsonObject shop = Records.find(MallBackend.array(db, "shops"), "shopId", shopId);
            if (shop != null) {
                names.add(shop.get("name").getAsString());
            }
        }
        return String.join("、", names);
    }

    private static String modeText(JsonObject coupon) {
        BigDecimal threshold = new BigDecimal(Routes.text(coupon, "threshold", "0"));
        return threshold.signum() == 0 ? "无门槛" : "满" + threshold.stripTrailingZeros().toPlainString() + "可用";
    }

    private static String timeText(JsonObject coupon) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(coupon.get("expireTime").getAsString())));
    }

    /** A coupon as the lists and the detail read it, with its counts from the received coupons. */
    private static JsonObject couponView(JsonObject db, JsonObject coupon) {
        JsonObject view = coupon.deepCopy();
        int draws = 0;
        int used = 0;
        for (JsonElement e : MallBackend.array(db, "couponDraws")) {
            JsonObject draw = e.getAsJsonObject();
            if (draw.has("couponId") && draw.get("couponId").getAsString().equals(coupon.get("couponId").getAsString())) {
                draws++;
                used += draw.get("status").getAsInt() == 2 ? 1 : 0;
            }
        }
        view.addProperty("drawCount", draws);
        view.addProperty("consumeCount", used);
        view.addProperty("couponModeText", modeText(coupon));
        view.addProperty("expireTimeText", timeText(coupon));
        view.addProperty("limitShop", limitShop(db, coupon));
        return view;
    }

    private static JsonArray newestFirst(JsonArray list) {
        JsonArray result = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            result.add(list.get(i));
        }
        return result;
    }

    /** One page of the records kept, each under key with the text a share carries, as the promotion lists read them. */
    private static JsonObject wrapped(JsonObject db, MallBackend.Call c, String collection, Predicate<JsonObject> keep, String key,
                                      String textField, String listName) {
        JsonArray items = new JsonArray();
        for (JsonElement e : MallBackend.array(db, collection)) {
            if (keep.test(e.getAsJsonObject())) {
                JsonObject item = new JsonObject();
                item.add(key, e.deepCopy());
                item.add("shareText", e.getAsJsonObject().get(textField));
                items.add(item);
            }
        }
        return Records.page(items, listName, c.getInt("start", 0), c.getInt("size", 10));
    }

    private static List<String> joined(JsonObject event) {
        List<String> shops = new ArrayList<>();
        for (JsonElement e : event.getAsJsonArray("shopIds")) {
            shops.add(e.getAsString());
        }
        return shops;
    }

    /** The shops that joined an event with the asking shop ("shop_id", one of the company's). */
    private static List<String> partners(JsonObject db, MallBackend.Call c) {
        String shopId = ownShop(db, c, c.get("shop_id")).get("shopId").getAsString();
        Set<String> partners = new LinkedHashSet<>();
        for (JsonElement e : MallBackend.array(db, "events")) {
            List<String> shops = joined(e.getAsJsonObject());
            if (shops.contains(shopId)) {
                partners.addAll(shops);
            }
        }
        partners.remove(shopId);
        return new ArrayList<>(partners);
    }

    private static JsonObject shops(JsonObject db, List<String> shopIds) {
        JsonArray shops = new JsonArray();
        for (String shopId : shopIds) {
            JsonObject shop = Records.find(MallBackend.array(db, "shops"), "shopId", shopId);
            JsonObject view = new JsonObject();
            view.add("shopId", shop.get("shopId"));
            view.add("name", shop.get("name"));
            view.add("avatar", shop.get("avatar"));
            shops.add(view);
        }
        JsonObject data = new JsonObject();
        data.add("shops", shops);
        return data;
    }

    private static boolean chosen(String asked, String value) {
        return asked.isEmpty() || asked.equals("0") || asked.equals(value);
    }

    /**
     * The shop products on the shelf the asking shop may promote, by source ("mode": 1 its own, 2 distributed to it,
     * 3 its union partners', else all), of the one partner "target_shop_id" where that is given.
     */
    private static List<JsonObject> saleItems(JsonObject db, MallBackend.Call c) {
        List<String> partners = partners(db, c);
        String mode = c.get("mode");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : MallBackend.array(db, "shopProducts")) {
            JsonObject item = e.getAsJsonObject();
            String shopId = item.get("shopId").getAsString();
            boolean own = shopId.equals(c.get("shop_id"));
            boolean distributed = Routes.text(item, "distributionMode", "0").equals("1");
            boolean source = mode.equals("1") ? own && !distributed : mode.equals("2") ? own && distributed
                    : mode.equals("3") ? partners.contains(shopId) : own || partners.contains(shopId);
            if (item.get("offline").getAsInt() == 0 && source && chosen(c.get("target_shop_id"), shopId)) {
                items.add(item);
            }
        }
        return items;
    }

    /** The filter options (all first) of the products the shop may promote from the chosen source. */
    private static JsonObject selector(JsonObject db, MallBackend.Call c, String listName, String collection, String productField,
                                       String idField, String titleField, String all) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject item : saleItems(db, c)) {
            ids.add(Routes.text(Records.find(MallBackend.array(db, "products"), "productId", item.get("productId").getAsString()), productField, ""));
        }
        JsonArray options = new JsonArray();
        options.add(option("0", all));
        for (String id : ids) {
            JsonObject record = Records.find(MallBackend.array(db, collection), idField, id);
            if (record != null) {
                options.add(option(id, record.get(titleField).getAsString()));
            }
        }
        JsonObject data = new JsonObject();
        data.add(listName, options);
        return data;
    }

    private static JsonObject option(String id, String title) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("title", title);
        return option;
    }

    /** What a salesperson earns on a sale at that price, by the owning company's percent. */
    private static String revenue(JsonObject db, String chainId, String price) {
        JsonObject rate = Records.find(MallBackend.array(db, "promotionRates"), "chainId", chainId);
        BigDecimal percent = new BigDecimal(rate == null ? "0" : rate.get("percent").getAsString());
        return new BigDecimal(price).multiply(percent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject favouriteOf(JsonObject db, String shopId, int type, String targetId) {
        for (JsonElement e : MallBackend.array(db, "saleFavourites")) {
            JsonObject favourite = e.getAsJsonObject();
            if (favourite.get("shopId").getAsString().equals(shopId) && favourite.get("targetType").getAsInt() == type
                    && favourite.get("targetId").getAsString().equals(targetId)) {
                return favourite;
            }
        }
        return null;
    }

    /** A shop product as the promotion lists read it. */
    static JsonObject saleItem(JsonObject db, MallBackend.Call c, JsonObject item) {
        JsonObject product = Records.find(MallBackend.array(db, "products"), "productId", item.get("productId").getAsString());
        JsonObject productView = new JsonObject();
        for (String field : new String[]{"productId", "cover", "name", "price"}) {
            productView.add(field, product.get(field));
        }
        productView.addProperty("tmallPrice", Routes.text(item, "tmallPrice", "0"));
        productView.addProperty("jdPrice", Routes.text(item, "jdPrice", "0"));
        JsonObject view = new JsonObject();
        view.add("itemId", item.get("itemId"));
        view.add("product", productView);
        view.addProperty("shareText", product.get("name").getAsString() + " ¥" + product.get("price").getAsString());
        view.addProperty("revenue", revenue(db, item.get("chainId").getAsString(), product.get("price").getAsString()));
        view.addProperty("favourite", favouriteOf(db, c.get("shop_id"), PRODUCT, item.get("itemId").getAsString()) == null ? 0 : 1);
        view.add("offline", item.get("offline"));
        view.add("storage", item.get("storage"));
        view.add("saleCount", item.get("saleCount"));
        view.add("visitCount", item.get("visitCount"));
        return view;
    }

    /** The coupons on the shelf and not expired of those shops. */
    private static List<JsonObject> saleCoupons(JsonObject db, List<String> shops) {
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonElement e : MallBackend.array(db, "coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.get("offline").getAsInt() == 0 && Long.parseLong(coupon.get("expireTime").getAsString()) > System.currentTimeMillis()
                    && !Collections.disjoint(shopsOf(coupon), shops)) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    /** A coupon as the promotion lists read it. */
    static JsonObject couponItem(JsonObject db, MallBackend.Call c, JsonObject coupon) {
        JsonObject item = new JsonObject();
        item.add("coupon", couponView(db, coupon));
        JsonObject favourite = favouriteOf(db, c.get("shop_id"), 2, coupon.get("couponId").getAsString());
        item.addProperty("favourite", favourite == null ? 0 : 1);
        item.addProperty("favouriteId", favourite == null ? 0 : favourite.get("favouriteId").getAsInt());
        item.addProperty("revenue", revenue(db, coupon.get("chainId").getAsString(), coupon.get("price").getAsString()));
        item.add("shareText", coupon.get("name"));
        return item;
    }

    /** The item ids and coupon ids ("p1", "c2") the asking shop may promote now. */
    private static List<String> promotable(JsonObject db, MallBackend.Call c) {
        List<String> ids = new ArrayList<>();
        MallBackend.Call all = new MallBackend.Call();
        all.manager = c.manager;
        all.params.put("shop_id", c.get("shop_id"));
        for (JsonObject item : saleItems(db, all)) {
            ids.add("p" + item.get("itemId").getAsString());
        }
        List<String> shops = partners(db, c);
        shops.add(c.get("shop_id"));
        for (JsonObject coupon : saleCoupons(db, shops)) {
            ids.add("c" + coupon.get("couponId").getAsString());
        }
        return ids;
    }

    /** Whether one of the asking company's shops may promote the shop product, as the promotion lists offer it. */
    static boolean promotable(JsonObject db, MallBackend.Call c, String itemId) {
        for (JsonElement shop : Routes.ofCompany(db, "shops", c)) {
            MallBackend.Call asking = new MallBackend.Call();
            asking.manager = c.manager;
            asking.params.put("shop_id", shop.getAsJsonObject().get("shopId").getAsString());
            if (promotable(db, asking).contains("p" + itemId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The shop a favourite's target (1 a shop product, else a coupon) belongs to; null when it is gone, or when
     * promotable is given and doesn't hold it.
     */
    private static String owner(JsonObject db, int type, String targetId, List<String> promotable) {
        if (promotable != null && !promotable.contains((type == PRODUCT ? "p" : "c") + targetId)) {
            return null;
        }
        JsonObject target = type == PRODUCT ? Records.find(MallBackend.array(db, "shopProducts"), "itemId", targetId)
                : Records.find(MallBackend.array(db, "coupons"), "couponId", targetId);
        return target == null ? null : type == PRODUCT ? target.get("shopId").getAsString() : shopsOf(target).get(0);
    }

    /** The asking shop's favourites whose targets still stand. */
    private static List<JsonObject> favourites(JsonObject db, MallBackend.Call c) {
        String shopId = ownShop(db, c, c.get("shop_id")).get("shopId").getAsString();
        List<JsonObject> favourites = new ArrayList<>();
        for (JsonElement e : MallBackend.array(db, "saleFavourites")) {
            JsonObject favourite = e.getAsJsonObject();
            if (favourite.get("shopId").getAsString().equals(shopId)
                    && owner(db, favourite.get("targetType").getAsInt(), favourite.get("targetId").getAsString(), null) != null) {
                favourites.add(favourite);
            }
        }
        return favourites;
    }
}

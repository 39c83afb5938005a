/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of the
 * product library, brands, categories, shop products, stock, discounts and consignment.
 * A product ("products") belongs to a company; with forceSale 1 it is offered to every company
 * for distribution. A shop product ("shopProducts") is a product bound to a shop with its shelf
 * state, stocks and prices; one made from another shop's item ("referItemId") is a consigned one
 * (distributionMode 1). A SKU's "properties" is "cat:option-cat:option".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class ProductRoutes {

    private ProductRoutes() {
    }

    static void register(MallBackend b) {
        JsonObject db = b.db;

        // 产品库：列表、详情、启用/禁用、删除、添加、修改、规格、图文
        b.route("/product/list/", c -> {
            JsonArray chosen = new JsonArray();
            int market = c.getInt("market", 1), available = c.getInt("available", 0);
            for (JsonElement element : MallBackend.array(db, "products")) {
                JsonObject p = element.getAsJsonObject();
                boolean own = ownedBy(p, c), offered = p.get("forceSale").getAsInt() == 1 && p.get("offline").getAsInt() == 0;
                boolean inMarket = market == 1 ? own : market == 2 ? offered : own || offered;
                if (inMarket && (available == 0 || p.get("offline").getAsInt() == available - 1)
                        && p.get("name").getAsString().contains(c.get("keyword"))) {
                    chosen.add(summary(db, p));
                }
            }
            return Records.page(chosen, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/product/detail/", c -> {
            JsonObject data = new JsonObject();
            data.add("product", summary(db, visibleProduct(db, c)));
            return data;
        });
        b.route("/product/offline/", c -> {
            ownProduct(db, c).addProperty("offline", c.getInt("offline", 0));
            return null;
        });
        b.route("/product/delete/", c -> {
            JsonObject p = ownProduct(db, c);
            MallBackend.array(db, "products").remove(p);
            for (JsonElement item : Records.filter(MallBackend.array(db, "shopProducts"), Collections.singletonMap("productId", p.get("productId").getAsString()))) {
                removeItem(db, item.getAsJsonObject().get("itemId").getAsString());
            }
            return null;
        });
        b.route("/product/add/", c -> {
            JsonArray products = MallBackend.array(db, "products");
            JsonObject p = new JsonObject();
            p.addProperty("productId", Records.nextId(products, "productId"));
            p.add("chainId", c.manager.get("chainId"));
            p.addProperty("offline", 0);
            p.add("properties", new JsonArray());
            p.add("sku", new JsonArray());
            p.add("contentImages", new JsonArray());
            saveProduct(db, p, c);
            products.add(p);
            JsonObject data = new JsonObject();
            data.addProperty("productId", p.get("productId").getAsString());
            return data;
        });
        b.route("/product/update/", c -> {
            JsonObject p = ownProduct(db, c);
            saveProduct(db, p, c);
            JsonObject data = new JsonObject();
            data.addProperty("productId", p.get("productId").getAsString());
            return data;
        });
        b.route("/product/update/content_images/", c -> {
            ownProduct(db, c).add("contentImages", list(c.get("images")));
            return null;
        });
        b.route("/product/property/cat/list/", c -> {
            JsonObject data = new JsonObject();
            data.add("properties", MallBackend.copy(MallBackend.array(db, "propertyCats")));
            return data;
        });
        b.route("/product/property/add/", c -> {
            if (c.get("name").isEmpty()) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请输入属性名称");
            }
            ownProduct(db, c);
            JsonArray custom = MallBackend.array(db, "customProperties");
            JsonObject property = new JsonObject();
            property.addProperty("propertyId", String.valueOf(1000 + Records.nextId(custom, "id")));
            property.addProperty("id", Records.nextId(custom, "id"));
            property.addProperty("cat", c.getInt("property_cat_id", 0));
            property.addProperty("productId", c.get("product_id"));
            property.addProperty("name", c.get("name"));
            custom.add(property);
            JsonObject data = new JsonObject();
            data.add("property", property.deepCopy());
            return data;
        });
        b.route("/product/sku/detail/", c -> {
            JsonObject p = visibleProduct(db, c);
            JsonObject data = new JsonObject();
            data.addProperty("canAdd", Records.find(MallBackend.array(db, "shopProducts"), "productId", p.get("productId").getAsString()) == null ? 1 : 0);
            data.add("properties", properties(db, p));
            JsonArray sku = new JsonArray();
            // the newest combination first, as the app's screens read them
            for (int i = p.getAsJsonArray("sku").size() - 1; i >= 0; i--) {
                sku.add(p.getAsJsonArray("sku").get(i).deepCopy());
            }
            data.add("sku", sku);
            data.add("stocks", new JsonArray());
            return data;
        });
        b.route("/product/sku/update/", c -> {
            JsonObject p = ownProduct(db, c);
            JsonArray sku = JsonParser.parseString(c.get("properties")).getAsJsonArray();
            BigDecimal low = null, high = null;
            for (int i = 0; i < sku.size(); i++) {
                JsonObject one = sku.get(i).getAsJsonObject();
                BigDecimal price = money(Routes.text(one, "price", ""), "请填写完普通价");
                low = low == null || price.compareTo(low) < 0 ? price : low;
                high = high == null || price.compareTo(high) > 0 ? price : high;
                one.addProperty("skuId", i + 1);
            }
            if (low == null) {
                throw new MallBackend.ApiError(MallBackend.FAILURE, "请先添加规格！");
            }
            p.add("sku", sku);
            p.addProperty("price", low.toPlainString());
            p.addProperty("priceText", "¥" + low.toPlainString() + (high.equals(low) ? "" : "~" + high.toPlainString()));
            return null;
        });

        // 产品视频：上传凭证（点播上传）、登记、列表、删除
        b.route("/product/video/upload/auth/", c -> {
            JsonObject auth = ServiceRoutes.grantUpload(b, c);
            auth.addProperty("path", "");
            auth.addProperty("cover", "");
            JsonObject data = new JsonObject();
            data.add("auth", auth);
            return data;
        });
        b.route("/product/video/add/", c -> {
            ownProduct(db, c);
            ServiceRoutes.takeUpload(db, c);
            JsonArray videos = MallBackend.array(db, "productVideos");
            JsonObject video = new JsonObject();
            video.addProperty("mediaId", ServiceRoutes.nextMediaId(db));
            video.addProperty("productId", c.get("product_id"));
            video.addProperty("title", c.get("title"));
            video.addProperty("cover", c.get("cover"));
            video.addProperty("videoId", c.get("video_id"));
            video.addProperty("status", 1);
            video.add("urlList", new JsonArray());
            videos.add(video);
            return null;
        });
        b.route("/product/video/list/", c -> {
            JsonObject data = new JsonObject();
            data.add("medias", Records.filter(MallBackend.array(db, "productVideos"), Collections.singletonMap("productId", c.get("product_id"))));
            return data;
        });
        b.route("/product/video/delete/", c -> {
            removeWhere(MallBackend.array(db, "productVideos"), "mediaId", c.get("media_id"));
            return null;
        });


        // 品牌、分类
        b.route("/product/brand/list/", c -> Records.page(ofCompany(db, "brands", c), "brands", 0, Integer.MAX_VALUE));
        b.route("/product/brand/add/", c -> {
            JsonArray brands = MallBackend.array(db, "brands");
            JsonObject brand = new JsonObject();
            brand.addProperty("brandId", String.valueOf(Records.nextId(brands, "brandId")));
            brand.add("chainId", c.manager.get("chainId"));
            named(brand, "name", c.get("name"), "请输入品牌名称").addProperty("avatar", c.get("avatar"));
            brands.add(brand);
            return null;
        });
        b.route("/product/brand/update/", c -> {
            named(owned(db, "brands", "brandId", c.get("brand_id"), c), "name", c.get("name"), "请输入品牌名称").addProperty("avatar", c.get("avatar"));
            return null;
        });
        b.route("/product/brand/delete/", c -> {
            MallBackend.array(db, "brands").remove(owned(db, "brands", "brandId", c.get("brand_id"), c));
            return null;
        });
        b.route("/product/cat/list/", c -> Records.page(ofCompany(db, "productCats", c), "cats", 0, Integer.MAX_VALUE));
        b.route("/product/cat/add/", c -> {
            JsonArray cats = MallBackend.array(db, "productCats");
            JsonObject cat = new JsonObject();
            cat.addProperty("catId", String.valueOf(Records.nextId(cats, "catId")));
            cat.add("chainId", c.manager.get("chainId"));
            named(cat, "catName", c.get("cat_name"), "请输入分类名称").addProperty("cover", c.get("cover"));
            cats.add(cat);
            return null;
        });
        b.route("/product/cat/update/", c -> {
            named(owned(db, "productCats", "catId", c.get("cat_id"), c), "catName", c.get("cat_name"), "请输入分类名称").addProperty("cover", c.get("cover"));
            return null;
        });
        b.route("/product/cat/delete/", c -> {
            MallBackend.array(db, "productCats").remove(owned(db, "productCats", "catId", c.get("cat_id"), c));
            return null;
        });

        // 店铺商品：上架到店铺、列表、详情、上下架、删除、价格、库存、功能菜单、经营权限
        b.route("/shop/product/bind/", c -> {
            JsonObject shop = ownShop(db, c);
            JsonObject p = visibleProduct(db, c);
            JsonObject item = bind(db, shop, p, c);
            JsonObject data = new JsonObject();
            data.add("itemId", item.get("itemId"));
            return data;
        });
        b.route("/shop/product/bind/list/", c -> {
            String shopId = ownShop(db, c).get("shopId").getAsString();
            int available = c.getInt("available", 0), mode = c.getInt("distribution_mode", 0);
            JsonArray chosen = new JsonArray();
            for (JsonElement element : MallBackend.array(db, "shopProducts")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("shopId").getAsString().equals(shopId) && item.get("distributionMode").getAsInt() == mode
                        && (available == 0 || item.get("offline").getAsInt() == available - 1)) {
                    chosen.add(itemView(db, item));
                }
            }
            return Records.page(chosen, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/shop/product/detail/", c -> {
            // the company's own items, and those its shops may promote (its union partners')
            JsonObject item = CouponRoutes.promotable(db, c, c.get("item_id"))
                    ? Records.find(MallBackend.array(db, "shopProducts"), "itemId", c.get("item_id")) : ownItem(db, c.get("item_id"), c);
            item.addProperty("visitCount", item.get("visitCount").getAsInt() + 1);
            JsonObject view = itemView(db, item);
            view.add("product", summary(db, product(db, item.get("productId").getAsString())));
            JsonObject data = new JsonObject();
            data.add("item", view);
            return data;
        });
        b.route("/shop/product/offline/", c -> {
            ownItem(db, c.get("item_id"), c).addProperty("offline", c.getInt("offline", 0));
            return null;
        });
        b.route("/shop/product/delete/", c -> {
            removeItem(db, ownItem(db, c.get("item_id"), c).get("itemId").getAsString());
            return null;
        });
        b.route("/shop/product/price/detail/", c -> {
            JsonObject item = ownItem(db, c.get("item_id"), c);
            JsonObject data = new JsonObject();
            data.add("tmallPrice", item.get("tmallPrice"));
            data.add("jdPrice", item.get("jdPrice"));
            return data;
        });
        b.route("/shop/product/price/update/", c -> {
            JsonObject item = ownItem(db, c.get("item_id"), c);
            JsonObject prices = JsonParser.parseString(c.get("prices")).getAsJsonObject();
            item.addProperty("tmallPrice", money(Routes.text(prices, "tmallPrice", ""), "请输入正确的价格").toPlainString());
            item.addProperty("jdPrice", money(Routes.text(prices, "jdPrice", ""), "请输入正确的价格").toPlainString());
            return null;
        });
        b.route("/shop/product/stock/detail/", c -> {
            JsonObject item = ownItem(db, c.get("item_id"), c);
            JsonObject p = product(db, item.get("productId").getAsString());
            JsonArray stocks = new JsonArray();
            for (JsonElement sku : p.getAsJsonArray("sku")) {
                JsonObject stock = new JsonObject();
                JsonObject kept = Records.find(item.getAsJsonArray("stocks"), "properties", sku.getAsJsonObject().get("properties").getAsString());
                stock.addProperty("storage", kept == null ? "0" : kept.get("storage").getAsString());
                stocks.add(stock);
            }
            JsonObject data = new JsonObject();
            data.add("properties", properties(db, p));
            data.add("sku", new JsonArray());
            data.add("stocks", stocks);
            return data;
        });
        b.route("/shop/product/stock/update/", c -> {
            JsonObject item = ownItem(db, c.get("item_id"), c);
            JsonArray stocks = JsonParser.parseString(c.get("stocks")).getAsJsonArray();
            int total = 0;
            for (JsonElement element : stocks) {
                String storage = Routes.text(element.getAsJsonObject(), "storage", "");
                if (!storage.matches("\\d{1,9}")) {
                    throw new MallBackend.ApiError(MallBackend.FAILURE, "请填写完库存");
                }
                total += Integer.parseInt(storage);
            }
            item.add("stocks", stocks);
            item.addProperty("storage", total);
            return null;
        });
        b.route("/shop/function_menus/", c -> {
            JsonObject data = new JsonObject();
            data.add("functions", MallBackend.copy(MallBackend.array(db, "shopFunctions")));
            return data;
        });

        // 限时折扣
        b.route("/shop/promotion/list/", c -> {
            String shopId = ownShop(db, c).get("shopId").getAsString();
            int available = c.getInt("available", 0);
            JsonArray chosen = new JsonArray();
            for (JsonElement element : MallBackend.array(db, "promotions")) {
                JsonObject promotion = element.getAsJsonObject();
                if (promotion.get("shopId").getAsString().equals(shopId) && (available == 0 || promotion.get("offline").getAsInt() == available - 1)) {
                    JsonObject item = Records.find(MallBackend.array(db, "shopProducts"), "itemId", promotion.get("itemId").getAsString());
                    JsonObject row = new JsonObject();
                    row.add("product", itemView(db, item).get("product"));
                    JsonObject view = promotion.deepCopy();
                    view.add("storage", item.get("storage"));
                    view.addProperty("beginTimeText", time(promotion.get("beginTime").getAsLong()));
                    view.addProperty("endTimeText", time(promotion.get("endTime").getAsLong()));
                    row.add("promotion", view);
                    chosen.add(row);
                }
            }
            return Records.page(chosen, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/shop/promotion/detail/", c -> {
            JsonObject view = ownPromotion(db, c).deepCopy();
            view.addProperty("beginTimeText", time(view.get("beginTime").getAsLong()));
            view.addProperty("endTimeText", time(view.get("endTime").getAsLong()));
            JsonObject data = new JsonObject();
            data.add("promotion", view);
            return data;
        });
        b.route("/shop/promotion/add/", c -> {
            JsonObject shop = ownShop(db, c);
            JsonObject p = visibleProduct(db, c);
            Map<String, String> key = new HashMap<>();
            key.put("shopId", shop.get("shopId").getAsString());
            key.put("productId", p.get("productId").getAsString());
            JsonArray held = Records.filter(MallBackend.array(db, "shopProducts"), key);
            JsonObject item = held.size() == 0 ? bind(db, shop, p, c) : Records.find(MallBackend.array(db, "shopProducts"), "itemId", held.get(0).getAsJsonObject().get("itemId").getAsString());
            JsonArray promotions = MallBackend.array(db, "promotions");
            JsonObject promotion = new JsonObject();
            promotion.addProperty("promotionId", Records.nextId(promotions, "promotionId"));
            promotion.add("chainId", c.manager.get("chainId"));
            promotion.add("shopId", shop.get("shopId"));
            promotion.add("itemId", item.get("itemId"));
            promotion.addProperty("offline", 1);
            promotion.addProperty("saleCount", 0);
            promotion.addProperty("visitCount", 0);
            setPromotion(db, promotion, c);
            promotions.add(promotion);
            return null;
        });
        b.route("/shop/promotion/update/", c -> {
            setPromotion(db, ownPromotion(db, c), c);
            return null;
        });
        b.route("/shop/promotion/offline/", c -> {
            ownPromotion(db, c).addProperty("offline", c.getInt("offline", 0));
            return null;
        });
        b.route("/shop/promotion/delete/", c -> {
            MallBackend.array(db, "promotions").remove(ownPromotion(db, c));
            return null;
        });

        // 代销：可代销的商品、代销
        b.route("/shop/product/distribution/list/", c -> {
            String shopId = ownShop(db, c).get("shopId").getAsString();
            JsonArray chosen = new JsonArray();
            for (JsonElement element : MallBackend.array(db, "shopProducts")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject p = product(db, item.get("productId").getAsString());
                if (!ownedBy(item, c) && item.get("distributionMode").getAsInt() == 0 && item.get("offline").getAsInt() == 0
                        && p.get("forceSale").getAsInt() == 1 && !holds(db, shopId, p.get("productId").getAsString())) {
                    chosen.add(itemView(db, item));
                }
            }
            return Records.page(chosen, "listBeans", c.getInt("start", 0), c.getInt("size", 10));
        });
        b.route("/shop/product/bind/refer_mode/", c -> {
            JsonObject shop = ownShop(db, c);
            for (String referId : c.get("refer_item_id").split(",")) {
                JsonObject refer = Records.find(MallBackend.array(db, "shopProducts"), "itemId", referId);
                if (refer == null || ownedBy(refer, c)) {
                    throw new MallBackend.ApiError(MallBackend.FAILURE, "该商品不可代销");
                }
                JsonObject item = bind(db, shop, product(db, refer.get("productId").getAsString()), c);
                item.addProperty("distributionMode", 1);
                item.add("referItemId", refer.get("itemId"));
            }
            return null;
        });
    }

    /** Shops of the company that don't hold the product yet (all of them without a product id). */
    static JsonArray withoutProduct(JsonObject db, JsonArray shops, String productId) {
        JsonArray result = new JsonArray();
        for (JsonElement shop : shops) {
            if (productId.isEmpty() || !holds(db, shop.getAsJsonObject().get("shopId").getAsString(), productId)) {
                result.add(shop);
            }
        }
        return result;
    }

    private static boolean holds(JsonObject db, String shopId, String productId) {
        for (JsonElement element : MallBackend.array(db, "shopProducts")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("shopId").getAsString().equals(shopId) && item.get("productId").getAsString().equals(productId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean ownedBy(JsonObject record, MallBackend.Call c) {
        return Routes.text(record, "chainId", "").equals(Routes.text(c.manager, "chainId", "-"));
    }

    private static JsonArray ofCompany(JsonObject db, String name, MallBackend.Call c) {
        return Records.filter(MallBackend.array(db, name), Collections.singletonMap("chainId", Routes.text(c.manager, "chainId", "-")));
    }

    private static JsonObject owned(JsonObject db, String name, String field, String id, MallBackend.Call c) {
        JsonObject record = Records.find(MallBackend.array(db, name), field, id);
        if (record == null || !ownedBy(record, c)) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "记录不存在");
        }
        return record;
    }

    private static JsonObject named(JsonObject record, String field, String name, String missing) {
        if (name.trim().isEmpty()) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, missing);
        }
        record.addProperty(field, name.trim());
        return record;
    }

    private static JsonObject product(JsonObject db, String productId) {
        return Records.find(MallBackend.array(db, "products"), "productId", productId);
    }

    private static JsonObject ownProduct(JsonObject db, MallBackend.Call c) {
        JsonObject p = product(db, c.get("product_id"));
        if (p == null || !ownedBy(p, c)) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "产品不存在");
        }
        return p;
    }

    /** The company's own product, or one that another company offers for distribution. */
    private static JsonObject visibleProduct(JsonObject db, MallBackend.Call c) {
        JsonObject p = product(db, c.get("product_id"));
        if (p == null || !ownedBy(p, c) && p.get("forceSale").getAsInt() != 1) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "产品不存在");
        }
        return p;
    }

    private static JsonObject ownShop(JsonObject db, MallBackend.Call c) {
        return owned(db, "shops", "shopId", c.get("shop_id"), c);
    }

    private static JsonObject ownItem(JsonObject db, String itemId, MallBackend.Call c) {
        return owned(db, "shopProducts", "itemId", itemId, c);
    }

    private static JsonObject ownPromotion(JsonObject db, MallBackend.Call c) {
        return owned(db, "promotions", "promotionId", c.get("promotion_id"), c);
    }

    /** Binds a product to a shop: a new shop product, off the shelf and with no stock. */
    private static JsonObject bind(JsonObject db, JsonObject shop, JsonObject p, MallBackend.Call c) {
        if (holds(db, shop.get("shopId").getAsString(), p.get("productId").getAsString())) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "已上传至店铺，不可重复提交");
        }
        JsonArray items = MallBackend.array(db, "shopProducts");
        JsonObject item = new JsonObject();
        item.addProperty("itemId", Records.nextId(items, "itemId"));
        item.add("chainId", c.manager.get("chainId"));
        item.add("shopId", shop.get("shopId"));
        item.add("productId", p.get("productId"));
        item.addProperty("offline", 1);
        item.addProperty("distributionMode", 0);
        item.addProperty("storage", 0);
        item.add("stocks", new JsonArray());
        item.addProperty("saleCount", 0);
        item.addProperty("visitCount", 0);
        item.addProperty("shareCount", 0);
        item.addProperty("tmallPrice", "0");
        item.addProperty("jdPrice", "0");
        items.add(item);
        return item;
    }

    /** Stores the fields of the product form (ProductAddFragment). */
    private static void saveProduct(JsonObject db, JsonObject p, MallBackend.Call c) {
        named(p, "name", c.get("name"), "请输入商品名称");
        JsonArray covers = list(c.get("cover"));
        if (covers.size() == 0) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "请上传商品图片");
        }
        BigDecimal origin = money(c.get("origin_price"), "请输入划线价");
        JsonObject cat = Records.find(ofCompany(db, "productCats", c), "catId", c.get("sub_cat_id"));
        if (cat == null) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "请选择产品分类");
        }
        p.add("covers", covers);
        p.add("cover", covers.get(0));
        p.addProperty("originPrice", origin.toPlainString());
        if (p.getAsJsonArray("sku").size() == 0) {
            p.addProperty("price", origin.toPlainString());
            p.addProperty("priceText", "¥" + origin.toPlainString());
        }
        p.add("subCatId", cat.get("catId"));
        p.addProperty("brandId", c.get("brand_id"));
        p.addProperty("freight", c.get("freight").isEmpty() ? "0" : money(c.get("freight"), "请输入正确的运费").toPlainString());
        p.addProperty("groupPurchase", c.getInt("group_purchase", 0));
        p.addProperty("forceSale", c.getInt("force_sale", 0));
    }

    /** A product as the app's beans read it, with its category's and brand's names. */
    private static JsonObject summary(JsonObject db, JsonObject p) {
        JsonObject view = p.deepCopy();
        view.remove("properties");
        view.remove("sku");
        JsonObject cat = Records.find(MallBackend.array(db, "productCats"), "catId", Routes.text(p, "subCatId", ""));
        JsonObject brand = Records.find(MallBackend.array(db, "brands"), "brandId", Routes.text(p, "brandId", ""));
        view.addProperty("subCatName", cat == null ? "" : cat.get("catName").getAsString());
        view.addProperty("brandName", brand == null ? "" : brand.get("name").getAsString());
        return view;
    }

    /** A shop product as the lists read it, with its product's name, cover and prices. */
    private static JsonObject itemView(JsonObject db, JsonObject item) {
        JsonObject view = item.deepCopy();
        JsonObject p = product(db, item.get("productId").getAsString());
        JsonObject product = new JsonObject();
        for (String field : new String[]{"productId", "name", "price", "cover", "priceText"}) {
            product.add(field, p.get(field));
        }
        product.add("wechatShareCover", p.get("cover"));
        product.add("tmallPrice", item.get("tmallPrice"));
        product.add("jdPrice", item.get("jdPrice"));
        view.add("product", product);
        view.remove("stocks");
        view.addProperty("canModifyProduct", Routes.text(p, "chainId", "").equals(Routes.text(item, "chainId", "-")) ? 1 : 0);
        return view;
    }

    /**
     * The property groups a product's SKUs use, each with every option of the group (its own
     * custom ones too), those in use selected and also listed under "usefullProperties".
     */
    static JsonArray properties(JsonObject db, JsonObject p) {
        JsonArray groups = new JsonArray();
        JsonArray sku = p.getAsJsonArray("sku");
        if (sku.size() == 0) {
            return groups;
        }
        for (String part : sku.get(0).getAsJsonObject().get("properties").getAsString().split("-")) {
            String cat = part.split(":")[0];
            JsonObject group = Records.find(MallBackend.array(db, "propertyCats"), "cat", cat).deepCopy();
            JsonArray options = group.getAsJsonArray("properties");
            for (JsonElement custom : MallBackend.array(db, "customProperties")) {
                JsonObject property = custom.getAsJsonObject();
                if (property.get("cat").getAsString().equals(cat) && property.get("productId").getAsString().equals(p.get("productId").getAsString())) {
                    JsonObject option = new JsonObject();
                    option.add("type", property.get("propertyId"));
                    option.add("typeText", property.get("name"));
                    options.add(option);
                }
            }
            JsonArray inUse = new JsonArray();
            for (JsonElement option : options) {
                String key = cat + ":" + option.getAsJsonObject().get("type").getAsString();
                boolean used = false;
                for (JsonElement one : sku) {
                    used |= ("-" + one.getAsJsonObject().get("properties").getAsString() + "-").contains("-" + key + "-");
                }
                option.getAsJsonObject().addProperty("select", used);
                if (used) {
                    inUse.add(option.deepCopy());
                }
            }
            group.add("usefullProperties", inUse);
            groups.add(group);
        }
        return groups;
    }

    private static void setPromotion(JsonObject db, JsonObject promotion, MallBackend.Call c) {
        long begin, end;
        try {
            begin = Long.parseLong(c.get("begin_time"));
            end = Long.parseLong(c.get("end_time"));
        } catch (NumberFormatException e) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "请选择开始时间");
        }
        if (end < begin) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "结束时间不能小于开始时间");
        }
        BigDecimal discount = money(c.get("discount"), "请输入折扣金额");
        JsonObject item = Records.find(MallBackend.array(db, "shopProducts"), "itemId", promotion.get("itemId").getAsString());
        if (discount.signum() <= 0 || discount.compareTo(new BigDecimal(product(db, item.get("productId").getAsString()).get("price").getAsString())) >= 0) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "折扣金额需大于0且小于商品价格");
        }
        if (!c.get("max_apply").matches("[1-9]\\d{0,8}")) {
            throw new MallBackend.ApiError(MallBackend.FAILURE, "请输入最大参与人数");
        }
        promotion.addProperty("beginTime", begin);
        promotion.addProperty("endTime", end);
        promotion.addProperty("discount", discount.toPlainString());
        promotion.addProperty("maxApply", Integer.parseInt(c.get("max_apply")));
    }

    private static BigDecimal money(String text, String message) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            if (value.signum() >= 0) {
                return value;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new MallBackend.ApiError(MallBackend.FAILURE, message);
    }

    private static JsonArray list(String commaSeparated) {
        JsonArray result = new JsonArray();
        for (String one : commaSeparated.split(",")) {
            if (!one.trim().isEmpty()) {
                result.add(one.trim());
            }
        }
        return result;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** Removes a shop product with its discounts. */
    private static void removeItem(JsonObject db, String itemId) {
        removeWhere(MallBackend.array(db, "shopProducts"), "itemId", itemId);
        removeWhere(MallBackend.array(db, "promotions"), "itemId", itemId);
    }

    private static void removeWhere(JsonArray records, String field, String value) {
        for (Iterator<JsonElement> it = records.iterator(); it.hasNext(); ) {
            if (Routes.text(it.next().getAsJsonObject(), field, "").equals(value)) {
                it.remove();
            }
        }
    }
}

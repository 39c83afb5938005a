package net.melvelin.mall.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 解析工具
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    /**
     * Reads json as the type the token names, e.g. new TypeToken&lt;Map&lt;String, String&gt;&gt;() {}.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }
}

/*
 * Part of the stand-in for the app's backend server (see MallBackend): finding, filtering and
 * paging the in-memory records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Records {

    private Records() {
    }

    /** The first record whose field equals value (compared as text), or null. */
    static JsonObject find(JsonArray records, String field, String value) {
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    /** The records whose fields equal all the given values (compared as text). */
    static JsonArray filter(JsonArray records, Map<String, String> equal) {
        JsonArray result = new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, String> entry : equal.entrySet()) {
                if (!record.has(entry.getKey()) || !record.get(entry.getKey()).getAsString().equals(entry.getValue())) {
                    keep = false;
                    break;
                }
            }
            if (keep) {
                result.add(record.deepCopy());
            }
        }
        return result;
    }

    /**
     * One page as the app's lists read it: the records from offset start, at most size of them,
     * under listName, with the next offset as text in "start", "more" 1 while records remain and
     * the "total".
     */
    static JsonObject page(JsonArray records, String listName, int start, int size) {
        JsonObject page = new JsonObject();
        JsonArray list = new JsonArray();
        int from = Math.max(0, start);
        int to = Math.min(records.size(), from + Math.max(size, 0));
        for (int i = from; i < to; i++) {
            list.add(records.get(i).deepCopy());
        }
        page.add(listName, list);
        page.addProperty("start", String.valueOf(Math.max(to, from)));
        page.addProperty("more", to < records.size() ? 1 : 0);
        page.addProperty("total", records.size());
        return page;
    }

    /** The next id for a collection: one more than the largest numeric value of field. */
    static int nextId(JsonArray records, String field) {
        int max = 0;
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field)) {
                try {
                    max = Math.max(max, Integer.parseInt(record.get(field).getAsString()));
                } catch (NumberFormatException ignored) {
                    // an id that isn't a number takes no part
                }
            }
        }
        return max + 1;
    }
}

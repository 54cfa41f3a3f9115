// Stand-in server (not the platform's): its in-memory data store.
package com.sl.qcpdj.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * The stand-in server's data: named collections of JSON objects, seeded from seed.json (the file
 * next to this class in stubs/). Added objects get an "ID" one above the largest in their collection.
 */
public class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    public static Store fromSeed() {
        return fromJson(seedText("stubs/com/sl/qcpdj/standin/seed.json"));
    }

    /**
     * The text of a seed file (the path as given, else looked for from the working directory up), with "@today" and
     * "@day-N" as the dates (yyyy-MM-dd) of today and of N days before it, so seeded records stay in the lists' windows.
     */
    static String seedText(String path) {
        File file = new File(path);
        for (File dir = new File("").getAbsoluteFile(); !file.isFile() && dir != null; dir = dir.getParentFile()) {
            file = new File(dir, path);
        }
        try {
            return Pattern.compile("@today|@day-(\\d+)").matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .replaceAll(m -> MiscEndpoints.day(m.group(1) == null ? 0 : -Integer.parseInt(m.group(1))));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed not readable: " + path, e);
        }
    }

    /** Adds each collection of a seed {name: [objects...]} that this store holds none of. */
    public void addMissing(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> list = list(e.getKey());
            if (!list.isEmpty()) continue;
            for (JsonElement item : e.getValue().getAsJsonArray()) list.add(item.getAsJsonObject());
        }
    }

    /** A store holding the collections of a JSON object {name: [objects...]}. */
    public static Store fromJson(String json) {
        Store store = new Store();
        store.addMissing(JsonParser.parseString(json).getAsJsonObject());
        return store;
    }

    /** The live list of a collection (created empty when new). */
    public synchronized List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** Adds an object, giving it the next "ID" when it has none; returns it. */
    public synchronized JsonObject add(String collection, JsonObject item) {
        List<JsonObject> list = list(collection);
        if (!item.has("ID") || item.get("ID").isJsonNull()) {
            long max = 0;
            for (JsonObject o : list) {
                if (o.has("ID") && o.get("ID").isJsonPrimitive()) max = Math.max(max, o.get("ID").getAsLong());
            }
            item.addProperty("ID", max + 1);
        }
        list.add(item);
        return item;
    }

    public synchronized List<JsonObject> filter(String collection, Predicate<JsonObject> predicate) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list(collection)) {
            if (predicate.test(o)) found.add(o);
        }
        return found;
    }

    /** The first object whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String collection, String field, Object value) {
        for (JsonObject o : list(collection)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    public synchronized boolean remove(String collection, Predicate<JsonObject> predicate) {
        return list(collection).removeIf(predicate);
    }

    /** The index-th (1-based; less than 1 is the first) run of size rows, cut to the rows there are. */
    public static List<JsonObject> page(List<JsonObject> rows, int index, int size) {
        int from = Math.min(rows.size(), (Math.max(1, index) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** A copy of the given objects as a JSON array. */
    public static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject o : items) array.add(o.deepCopy());
        return array;
    }
}

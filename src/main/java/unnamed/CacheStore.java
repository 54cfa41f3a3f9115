/*
 * Keeps one SharedPreferences file as a process-wide singleton. put chooses the typed editor
 * method from the value's runtime class, and stores anything else as Gson JSON text. get reads the
 * raw entry and converts it to the default's type. The list and object helpers parse JSON from the
 * stored string. Every write goes through apply, so it shows in memory at once and reaches disk
 * asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's key-value store (one SharedPreferences file, shared with PrefsHelper): plain values
 * under their own type, lists and objects as JSON. Reads accept a value stored under another type
 * (a number stored as text is read as a number and the other way round).
 */
public class CacheStore {

    public static final String FILE = "qcpdj_prefs";
    private static CacheStore instance;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private CacheStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized CacheStore getInstance(Context context) {
        // Rebuilt only when the application context hands back a different preferences object;
        // otherwise the cached instance is shared.
        if (instance == null || instance.prefs != context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)) {
            instance = new CacheStore(context);
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key, so a later get returns the default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Other types, for example Double, lists, maps and beans, are stored as JSON strings
            // and come back through getObject or getList.
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    /** Reads a value of the default's type (Integer, Boolean, Long, Float or String). */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object raw = prefs.getAll().get(key);
        // With nothing stored, the default comes back; with a null default, the stored object is
        // returned as it is.
        if (raw == null || defaultValue == null) return raw == null ? defaultValue : (T) raw;
        try {
            // Examples with default 0: a stored "42" gives 42, a stored 42L gives 42 through
            // intValue, and a stored "abc" gives the default.
            if (defaultValue instanceof Integer) return (T) (Integer) (raw instanceof Number ? ((Number) raw).intValue() : Integer.parseInt(raw.toString().trim()));
            if (defaultValue instanceof Long) return (T) (Long) (raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(raw.toString().trim()));
            if (defaultValue instanceof Float) return (T) (Float) (raw instanceof Number ? ((Number) raw).floatValue() : Float.parseFloat(raw.toString().trim()));
            // Text is true only for "true" in any case; any other text gives false, not the
            // default.
            if (defaultValue instanceof Boolean) return (T) (Boolean) (raw instanceof Boolean ? (Boolean) raw : Boolean.parseBoolean(raw.toString()));
            // Any stored type becomes text; for example, Integer 5 gives "5".
            if (defaultValue instanceof String) return (T) String.valueOf(raw);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return (T) raw;
    }

    public String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        // The int default is boxed to Integer, which selects the Integer conversion in get.
        return get(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    public void putList(String key, List<?> list) {
        // The JSON text goes through put's String branch.
        put(key, list == null ? null : gson.toJson(list));
    }

    /** The JSON list stored under key, each item as cls; an empty list when nothing is stored. */
    public <T> List<T> getList(String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        String json = getString(key, "");
        // Missing or empty text gives an empty list, and so does JSON that is not an array. If an
        // item fails to convert part-way through, the items already added are returned.
        if (json.isEmpty()) return list;
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonArray()) {
                for (JsonElement item : element.getAsJsonArray()) list.add(gson.fromJson(item, cls));
            }
        } catch (RuntimeException e) {
            return list;
        }
        return list;
    }

    public void putObject(String key, Object value) {
        put(key, value == null ? null : gson.toJson(value));
    }

    public <T> T getObject(String key, Class<T> cls) {
        String json = getString(key, "");
        // Returns null when the key is missing or the text cannot be parsed as cls.
        if (json.isEmpty()) return null;
        try {
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        // Clears the whole file, including keys written by every other user of FILE.
        prefs.edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static access to the app's preferences (the same file CacheStore uses): strings, flags, lists of
 * serializable items and string-to-int maps. Every value is read back as text by getString,
 * whatever type it was stored under.
 */
public class PrefsHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(CacheStore.FILE, Context.MODE_PRIVATE);
    }

    /** The value under key as text; "" when absent. */
    public static String getString(String key, Context context) {
        Object value = prefs(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static void putString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(String key, Context context) {
        prefs(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        Object value = prefs(context).getAll().get(key);
        if (value instanceof Boolean) return (Boolean) value;
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Stores a list of serializable items; null removes it. */
    public static void putList(String key, List<?> list, Context context) {
        if (list == null) {
            remove(key, context);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new ArrayList<>(list));
            out.close();
            putString(key, java.util.Base64.getEncoder().encodeToString(bytes.toByteArray()), context);
        } catch (Exception e) {
            throw new IllegalArgumentException("list items must be serializable", e);
        }
    }

    /** The list stored by putList; an empty list when none. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(String key, Context context) {
        String text = getString(key, context);
        if (text.isEmpty()) return new ArrayList<>();
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(java.util.Base64.getDecoder().decode(text)));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void putMap(Context context, String key, Map<String, Integer> map) {
        putString(key, new Gson().toJson(map), context);
    }

    /** The map stored by putMap; an empty map when none. */
    public static Map<String, Integer> getMap(Context context, String key) {
        String text = getString(key, context);
        if (text.isEmpty()) return new HashMap<>();
        Map<String, Integer> map = new Gson().fromJson(text, new TypeToken<HashMap<String, Integer>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }
}

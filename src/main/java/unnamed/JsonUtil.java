package unnamed;

import com.google.gson.Gson;

/** JSON text of an object (Gson). */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}

package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Code tables kept on the device as preference files of their own ("quhua": region serial to
 * region code, "erbiaochang": ear-tag maker code to maker prefix), read whole for the label
 * decoder.
 */
public class ActivityHelper {

    public static Map<String, ?> getSpInfo(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
    }
}

package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The one working picture file that the OCR camera screen writes to and the recognisers read
 * back: always the same name in the internal files dir, so each picture replaces the last.
 */
public class PhotoFileUtils {

    public static File getPicFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}

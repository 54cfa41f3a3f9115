/*
 * Streams a file through MD5 and returns its 32-character lower-case hex digest.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File digests.
 */
public final class FileHashUtil {

    private FileHashUtil() {
    }

    /** Lower-case hex MD5 of the file's bytes; null when the file cannot be read (e.g. a remote picture). */
    public static String computeMd5(File file) {
        // Folders and missing paths return null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks, so the whole file is never held in memory, and feeds in only
            // the n bytes each read returns.
            for (int n; (n = in.read(buffer)) != -1; ) {
                md5.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                // Masking with 0xff keeps each byte non-negative, so every byte gives exactly two
                // hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}

/*
 * Reads photo metadata from a file's EXIF block: the capture time as text, falling back to the
 * file's modification time, and the GPS position as decimal degrees. readGpsLocation converts each
 * degrees/minutes/seconds rational string with dmsToDegrees. It catches that method's
 * IllegalArgumentException, so bad data yields zeros instead of an error.
 */
package unnamed;

import android.location.Location;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.File;

public class ExifUtils {

    public static String getExifDateTime(String filePath) {
        String photoTime = "";
        try {

            ExifInterface exifInterface = new ExifInterface(filePath);
            // getAttribute gives null when the tag is absent. If the file is also missing, that
            // null is returned; if an exception is thrown first, the empty string is returned.
            photoTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            if (TextUtils.isEmpty(photoTime)) {
                File file = new File(filePath);
                if (file.exists()){
                    photoTime = DateUtils.formatMillis(file.lastModified());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoTime;
    }

    public static double[] readGpsLocation(String fileName) {
        // These stay 0 when a tag is missing or parsing fails, so {0.0, 0.0} means no position.
        // Values are held as float, which keeps only about seven significant digits.
        float latitude = 0;
        float longitude = 0;
        try {
            ExifInterface exif = new ExifInterface(fileName);
            String latValue = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String latRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String lngValue = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String lngRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

            if (latValue != null && latRef != null && lngValue != null && lngRef != null) {
                try {
                    latitude = dmsToDegrees(latValue, latRef);
                    longitude = dmsToDegrees(lngValue, lngRef);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return new double[]{location.getLatitude(), location.getLongitude()};
    }

    private static float dmsToDegrees(String dmsValue, String dmsRef) {
        try {

            String[] parts = dmsValue.split(",");
            String[] degreeParts = parts[0].split("/");
            double degrees = Double.parseDouble(degreeParts[0].trim()) / Double.parseDouble(degreeParts[1].trim());
            String[] minuteParts = parts[1].split("/");
            double minutes = Double.parseDouble(minuteParts[0].trim()) / Double.parseDouble(minuteParts[1].trim());
            String[] secondParts = parts[2].split("/");
            double second = Double.parseDouble(secondParts[0].trim()) / Double.parseDouble(secondParts[1].trim());
            // EXIF stores three rationals, e.g. "31/1,30/1,3600/100": 31 + 30/60 + 36/3600 = 31.51
            // degrees.
            double result = degrees + (minutes / 60) + (second / 3600);

            // South latitudes and west longitudes become negative. The reference is compared
            // case-sensitively.
            if ((dmsRef.equals("S") || dmsRef.equals("W"))) {
                return (float) -result;
            }
            return (float) result;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException();
        } catch (ArrayIndexOutOfBoundsException e1) {
            throw new IllegalArgumentException();
        }
    }
}

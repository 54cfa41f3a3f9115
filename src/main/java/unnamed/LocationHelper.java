/*
 * Keeps one shared helper around the system LocationManager and a cached newest fix. The first
 * getLastLocation call made on a thread with a Looper registers for GPS updates, which write
 * lastLocation. Each call then compares the last known fix of every enabled provider and keeps the
 * newest. release unregisters, so a later getLastLocation can register again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * GPS access over the platform LocationManager: whether GPS is on, the last known fix (updated
 * while listening) and release of the listener.
 */
public class LocationHelper {

    private static LocationHelper instance;
    private final LocationManager manager;
    private Location lastLocation;
    private boolean listening;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationHelper(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationHelper getInstance(Context context) {
        // A new helper is built when the system returns a different LocationManager than the one
        // held.
        if (instance == null || instance.manager != context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    public boolean isGpsEnabled() {
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The newest fix known: from the updates while listening, else the providers' last known. */
    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        if (manager == null) return null;
        try {
            // requestLocationUpdates without a Looper argument needs one on the calling thread, so
            // on other threads only the cached and last known fixes are used. Updates come every
            // 5000 ms, with no minimum distance.
            if (!listening && Looper.myLooper() != null) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, listener);
                listening = true;
            }
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix wins by time, e.g. a GPS fix at 1000 ms and a network fix at 2000
                // ms leave the network fix.
                if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                    lastLocation = location;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no GPS provider: keep what we have
        }
        return lastLocation;
    }

    public void release() {
        if (manager != null && listening) {
            manager.removeUpdates(listener);
            listening = false;
        }
    }
}

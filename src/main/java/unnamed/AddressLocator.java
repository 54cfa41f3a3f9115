/*
 * Gets one position and its address for the caller. locateWithRetry first takes the newest cached
 * fix from GPS or network; failing that, it asks each enabled provider for live updates. Within
 * each round the listener and a timeout posted on the main looper share a done flag, so whichever
 * fires first wins and the other does nothing. A timeout unregisters the listener and starts the
 * next round, up to MAX_TRIES. A fix goes to resolve, which geocodes on a background thread. The
 * callback is never called when there is no location service, no enabled provider, or every round
 * times out.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/**
 * The device's position and its street address. The last known fix is used when there is one; otherwise a
 * fresh fix is asked for, up to three times, ten seconds each. The address comes from the platform geocoder
 * and is empty when it has none. The callback runs on the main thread, once.
 */
public class AddressLocator {

    public interface LocationCallback {
        void onLocated(double latitude, double longitude, String address);
    }

    private static final String TAG = "AddressLocator";
    private static final int MAX_TRIES = 3;
    private static final long TRY_MILLIS = 10_000L;

    public static void locateWithRetry(Context context, LocationCallback callback) {
        // The application context is kept by the listener, the timeout and the geocoder thread, so
        // those can outlive the calling screen without holding on to it.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            Log.w(TAG, "no location service");
            return;
        }
        // A cached fix of any age is accepted.
        Location last = lastKnown(lm);
        if (last != null) {
            resolve(app, last, callback);
        } else {
            request(app, lm, callback, 1);
        }
    }

    @SuppressLint("MissingPermission")
    private static Location lastKnown(LocationManager lm) {
        Location best = null;
        // A provider that is missing or not permitted is logged and skipped.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                // The newer fix wins; only a strictly newer one replaces, so a tie keeps the GPS
                // fix.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, provider + ": " + e.getMessage());
            }
        }
        return best;
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    private static void request(final Context app, final LocationManager lm, final LocationCallback callback, final int attempt) {
        final Handler main = new Handler(Looper.getMainLooper());
        // A one-element array, so both lambdas can write the flag; both run on the main looper, so
        // no lock is needed.
        final boolean[] done = {false};
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Both providers share this listener, so only the first fix of the round is
                // resolved.
                if (done[0]) {
                    return;
                }
                done[0] = true;
                // Unregisters the listener from every provider it was registered with.
                lm.removeUpdates(this);
                resolve(app, location, callback);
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
        boolean asked = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (lm.isProviderEnabled(provider)) {
                    // Zero minimum time and distance ask for a fix as soon as possible; updates
                    // are delivered on the main looper.
                    lm.requestLocationUpdates(provider, 0L, 0F, listener, Looper.getMainLooper());
                    asked = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, provider + ": " + e.getMessage());
            }
        }
        // With no enabled provider, the search gives up at once: no retry and no callback.
        if (!asked) {
            Log.w(TAG, "no location provider enabled");
            return;
        }
        main.postDelayed(() -> {
            if (done[0]) {
                return;
            }
            done[0] = true;
            lm.removeUpdates(listener);
            // Attempts 1, 2 and 3 give at most three rounds, about 30 seconds in all.
            if (attempt < MAX_TRIES) {
                request(app, lm, callback, attempt + 1);
            } else {
                Log.w(TAG, "no fix after " + MAX_TRIES + " tries");
            }
        }, TRY_MILLIS);
    }

    private static void resolve(final Context app, final Location location, final LocationCallback callback) {
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();
        final Handler main = new Handler(Looper.getMainLooper());
        // getFromLocation can block on network lookups, so it runs off the main thread.
        new Thread(() -> {
            String address = "";
            try {
                if (Geocoder.isPresent()) {
                    // Asks for at most one address.
                    List<Address> list = new Geocoder(app, Locale.getDefault()).getFromLocation(lat, lng, 1);
                    if (list != null && !list.isEmpty()) {
                        Address a = list.get(0);
                        StringBuilder sb = new StringBuilder();
                        // Address lines are joined with no separator; an address with no lines
                        // (max index -1) gives an empty string.
                        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                            sb.append(a.getAddressLine(i));
                        }
                        address = sb.toString();
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, "geocoder: " + e.getMessage());
            }
            final String result = address;
            main.post(() -> callback.onLocated(lat, lng, result));
        }, "AddressLocator").start();
    }
}

/*
 * Watches the accelerometer as one shared instance: start() clears the remembered state and
 * registers for readings, and onSensorChanged compares each reading with the one before it. A jump
 * marks the phone as moving and stamps the time. A later quiet reading, more than STILL_DELAY_MS
 * after the last jump, ends the move and calls the listener once, unless focus is locked. Callers
 * set the listener, call start(), and call stop() to unregister.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.sl.qcpdj.base.MyApplication;

/**
 * Watches the accelerometer while the camera is open: when the phone has been moved and then
 * held still again, it tells the listener, which refocuses. Focus can be locked while a focus is
 * under way.
 */
public class SensorController implements SensorEventListener {

    /** Change of acceleration, in m/s², that counts as a move. */
    private static final float MOVE_THRESHOLD = 1.4f;
    /** How long the phone must be still after a move before onMove, in ms. */
    private static final long STILL_DELAY_MS = 500L;

    public interface OnMoveListener {
        void onMove();
    }

    /**
     * Created on the first getInstance() call and kept for the life of the process.
     */
    private static SensorController instance;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private OnMoveListener onMoveListener;
    /**
     * While true, a move that ends is cleared without calling the listener, so that move is not
     * reported later.
     */
    private boolean focusLocked;
    private boolean moving;
    /**
     * False until the first reading after start(), which has nothing to compare with.
     */
    private boolean hasLast;
    private float lastX, lastY, lastZ;
    private long lastMoveTime;

    /**
     * If the device has no sensor service or no accelerometer, accelerometer stays null, and
     * start() then registers nothing, so onMove never fires.
     */
    private SensorController(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * Builds the instance from MyApplication's context rather than a caller's, so it holds no
     * activity.
     */
    public static synchronized SensorController getInstance() {
        if (instance == null) {
            instance = new SensorController(MyApplication.getContext());
        }
        return instance;
    }

    public void setOnMoveListener(OnMoveListener listener) {
        onMoveListener = listener;
    }

    public void start() {
        // Resets the state so readings from before a stop() neither count as a move nor end one.
        hasLast = false;
        moving = false;
        focusLocked = false;
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void lockFocus() {
        focusLocked = true;
    }

    public void unlockFocus() {
        focusLocked = false;
    }

    public boolean isFocusLocked() {
        return focusLocked;
    }

    /**
     * Example: (0, 0, 9.8) then (1.0, 0.5, 9.8) gives a change of 1.5, which is over 1.4, so
     * moving starts. Quiet readings after that call onMove only once one arrives more than 500 ms
     * after that jump.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = System.currentTimeMillis();
        if (hasLast) {
            // Sums the absolute per-axis differences (an L1 distance) instead of comparing vector
            // lengths, so turning the phone also counts as a move.
            float change = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
            if (change > MOVE_THRESHOLD) {
                moving = true;
                lastMoveTime = now;
            } else if (moving && now - lastMoveTime > STILL_DELAY_MS) {
                moving = false;
                if (onMoveListener != null && !focusLocked) {
                    onMoveListener.onMove();
                }
            }
        }
        // Kept on every reading, so each comparison is with the reading just before it, not with
        // where the move began.
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

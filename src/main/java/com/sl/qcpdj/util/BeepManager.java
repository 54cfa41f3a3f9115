/*
 * Plays a short sound clip from the app assets, using notification audio, together with a 200 ms
 * vibration each time playBeep is called. The constructor prepares the player once, and release
 * frees it. If the clip fails to load, the player stays null and only the vibration runs. Both
 * public methods are synchronized, so a release cannot interleave with a start.
 */
package com.sl.qcpdj.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;

/**
 * The short sound (asset "qrcode.mp3") and vibration that confirm a scan. Without the asset only the vibration
 * remains.
 */
public class BeepManager {
    private static final String TAG = "BeepManager";
    private static final long VIBRATE_MILLIS = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;

    public BeepManager(Activity activity) {
        this.activity = activity;
        mediaPlayer = buildPlayer(activity);
    }

    private static MediaPlayer buildPlayer(Context context) {
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        // Rewinding on completion lets the next start() replay the clip from its beginning without
        // preparing it again.
        player.setOnCompletionListener(mp -> mp.seekTo(0));
        try (AssetFileDescriptor file = context.getAssets().openFd("qrcode.mp3")) {
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            player.setVolume(0.1F, 0.1F);
            player.prepare();
            return player;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "no beep sound: " + e.getMessage());
            player.release();
            return null;
        }
    }

    /**
     * vibrate(long) is deprecated on newer platform levels; the suppression keeps this
     * single-duration call.
     */
    @SuppressWarnings("deprecation")
    public synchronized void playBeep() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_MILLIS);
        }
    }

    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling after release makes a repeated release, or a later playBeep, skip the player
            // instead of touching a released one.
            mediaPlayer = null;
        }
    }
}

/*
 * Holds audio playback and recording state in one shared instance. The static block creates it
 * together with a main-looper Handler and three AudioRunnable tasks tagged 0, 1 and 2. togglePlay
 * starts, pauses or resumes a MediaPlayer per file path and posts the progress task. stopPlayback
 * releases the player and notifies callback once, and stopRecording does the same for the recorder
 * and listener. Because the Handler uses the main looper, every posted task runs on the main
 * thread.
 */
package chat.bithouse.kachi.biz.im.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import unnamed.AudioRunnable;
import unnamed.MediaCompletionListener;
import unnamed.MediaErrorHandler;

public class AudioManager {
    public static final AudioManager instance;
    public static final byte progressIntervalMs = 100;
    public static final short roundUpMs = 500;
    public static final short oneSecondMs = 1000;

    static {
        AudioManager manager = new AudioManager();
        manager.recordStartMs = 0L;
        manager.recordTickTask = new AudioRunnable(manager, (byte) 0);
        manager.recordTimeoutTask = new AudioRunnable(manager, (byte) 1);
        manager.playProgressTask = new AudioRunnable(manager, (byte) 2);
        manager.handler = new Handler(Looper.getMainLooper());
        instance = manager;
    }

    public interface Callback {
        void onPlaybackFinished();

        void onPlaybackStopped(Boolean completed);
    }

    public long recordStartMs;
    public String currentPath;
    public AudioRunnable recordTickTask;
    public AudioRunnable recordTimeoutTask;

    // Durations of at least one second are rounded up by half a second.
    public final int getDurationSeconds() {
        // Measures the file at audioPath, not a parameter: for example, 1400 ms becomes 1900 and
        // yields 1 second, 2600 ms yields 3, and 800 ms is left alone and yields 0.
        int m = 0;
        if (TextUtils.isEmpty(audioPath)) {
            return 0;
        }
        MediaPlayer p = null;
        try {
            p = new MediaPlayer();
            p.setDataSource(audioPath);
            p.prepare();
            m = p.getDuration();
            if (m >= oneSecondMs) {
                m += roundUpMs;
            }
        } catch (Exception ignored) {
        } finally {
            if (p != null) {
                p.release();
            }
        }
        // getDuration can report -1 when no duration is known; clamping keeps the result at 0
        // instead.
        if (m < 0) {
            m = 0;
        }
        return m/1000;
    }
    /** The recording dialog's listener: ticks through onPlaybackFinished, the end through onPlaybackStopped. */
    public Callback listener;
    public AudioRunnable playProgressTask;
    public Handler handler;
    public String audioPath;
    public Callback callback;
    public MediaPlayer player;
    public MediaRecorder recorder;

    public final void togglePlay(String path) {
        long intervalMs = (long) progressIntervalMs;
        Handler handler = this.handler;
        Runnable runnable = playProgressTask;
        try {
            // Same path with a live player: pause if it is playing, otherwise resume and post the
            // first progress tick 100 ms later.
            if (currentPath != null && TextUtils.equals(currentPath, path) && player != null) {
                MediaPlayer current = player;
                if (current.isPlaying()) {
                    handler.removeCallbacks(runnable);
                    if (player != null) {
                        MediaPlayer active = player;
                        if (active.isPlaying()) {
                            player.pause();
                            return;
                        }
                        return;
                    }
                    return;
                }
                handler.postDelayed(runnable, intervalMs);
                player.start();
                return;
            }
            // Switching files first releases the old player and reports true to callback, then
            // clears it; a callback for the new file must therefore be assigned after this call.
            stopPlayback(true);
            currentPath = path;
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaCompletionListener(this, (byte) 0));
            player.setOnErrorListener(new MediaErrorHandler(this, (byte) 0));
            player.prepare();
            player.start();
            handler.postDelayed(runnable, intervalMs);
        } catch (Exception exception) {
            // Any failure in setDataSource, prepare or start releases the half-built player and
            // reports false.
            stopPlayback(false);
        }
    }

    public final void stopPlayback(boolean completed) {
        // The progress task is removed first so no tick fires after the player is released.
        handler.removeCallbacks(playProgressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        if (callback != null) {
            callback.onPlaybackStopped(completed);
        }
        player = null;
        callback = null;
    }



    public final void stopRecording(boolean completed) {
        Handler handler = this.handler;
        handler.removeCallbacks(recordTickTask);
        handler.removeCallbacks(recordTimeoutTask);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        // listener is cleared before it is called, so a stopRecording issued from inside the
        // callback finds nothing left to notify.
        Callback pending = this.listener;
        this.listener = null;
        if (pending != null) {
            pending.onPlaybackStopped(completed);
        }
        recorder = null;
        recordStartMs = 0;
        listener = null;
    }
}

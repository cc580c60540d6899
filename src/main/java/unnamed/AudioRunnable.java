/*
 * Runs one AudioManager action picked by a byte tag fixed at construction: tag 0 stops recording,
 * tag 1 notifies the listener and re-posts the record timeout task, and every other tag notifies
 * the callback and re-posts the play progress task. Both re-posting paths use the manager's
 * handler with the shared progressIntervalMs delay, and they stop re-posting once their callback
 * is null or their recorder or player is gone.
 */
package unnamed;

import android.media.MediaPlayer;

import chat.bithouse.kachi.biz.im.utils.AudioManager;

public final class AudioRunnable implements Runnable {
    public final byte type;
    public final AudioManager manager;

    public AudioRunnable(AudioManager manager, byte type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void run() {
        Object manager = this.manager;
        switch (this.type) {
            case 0:
                ((AudioManager) manager).stopRecording(true);
                return;
            case 1:
                AudioManager audioManager = (AudioManager) manager;
                AudioManager audioManager2 = AudioManager.instance;
                AudioManager.Callback recordListener = audioManager.listener;
                // A null listener ends this path with no notification and no re-post.
                if (recordListener != null) {
                    recordListener.onPlaybackFinished();
                    if (audioManager.recorder != null) {
                        audioManager.handler.postDelayed(audioManager.recordTimeoutTask, AudioManager.progressIntervalMs);
                        return;
                    }
                    return;
                }
                return;
            default:
                AudioManager audioManager3 = (AudioManager) manager;
                AudioManager audioManager4 = AudioManager.instance;
                AudioManager.Callback callback = audioManager3.callback;
                if (callback != null) {
                    callback.onPlaybackFinished();
                    MediaPlayer mediaPlayer = audioManager3.player;
                    // The progress task is re-posted only while the player is still playing, so
                    // the ticks stop once playback ends or pauses.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        audioManager3.handler.postDelayed(audioManager3.playProgressTask, AudioManager.progressIntervalMs);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

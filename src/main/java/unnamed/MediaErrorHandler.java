/*
 * Handles MediaPlayer errors for one of four owners, selected by kind and cast from target.
 * Returning true marks the error as handled, while returning false lets MediaPlayer go on to call
 * its completion listener.
 */
package unnamed;

import android.media.MediaPlayer;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.AudioPlayer;
import chat.bithouse.kachi.biz.base.manager.SoundPoolManager;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.im.utils.AudioManager;
import chat.bithouse.kachi.phrases.CommentPhrasesActivity;


public final class MediaErrorHandler implements MediaPlayer.OnErrorListener {
    public final byte kind;
    public final Object target;

    public MediaErrorHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        switch (this.kind) {
            case 0: {
                AudioManager audioManager = (AudioManager) this.target;
                AudioManager audioManager2 = AudioManager.instance;
                // Playback is stopped first, then any registered callback is told it stopped with
                // FALSE, then player is cleared; returning true marks the error as handled.
                audioManager.stopPlayback(false);
                AudioManager.Callback callback = audioManager.callback;
                if (callback != null) {
                    callback.onPlaybackStopped(Boolean.FALSE);
                }
                audioManager.player = null;
                return true;
            }
            case 1: {
                // Forwards the error to any listener the player exposes, but returns false
                // whatever that listener answers.
                MediaPlayer.OnErrorListener onErrorListener = ((AudioPlayer) this.target).getErrorListener();
                if (onErrorListener != null) {
                    onErrorListener.onError(mp, what, extra);
                }
                MyApplication app = BizUtils.app;
                return false;
            }
            case 2: {
                CommentPhrasesActivity commentPhrasesActivity = (CommentPhrasesActivity) this.target;
                // Reports a length of 0 alongside the stored voiceDuration after the failure, and
                // returns false so completion handling still runs.
                commentPhrasesActivity.updateVoiceLength(0, commentPhrasesActivity.voiceDuration);
                return false;
            }
            default: {
                SoundPoolManager soundPoolManager = (SoundPoolManager) this.target;
                // Releases under the manager's own lock, so the release cannot interleave with
                // other code synchronized on the same manager.
                synchronized (soundPoolManager) {
                    soundPoolManager.release();
                }
                return true;
            }
        }
    }
}

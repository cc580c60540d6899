/*
 * Playback-completion callback whose owner object and mode byte pick the reaction. Mode 0 stops an
 * AudioManager's playback, passing true. Mode 1 clears an AudioPlayer's countdown and forwards the
 * event to that player's own completion listener. Any other mode resets voice playback on a
 * CommentPhrasesActivity. The owner must be the type its mode expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.media.MediaPlayer;

import chat.bithouse.kachi.biz.base.AudioPlayer;
import chat.bithouse.kachi.biz.im.utils.AudioManager;
import chat.bithouse.kachi.phrases.CommentPhrasesActivity;

import kotlinx.coroutines.Job;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final byte mode;
    public final Object owner;

    public MediaCompletionListener(Object owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        byte mode = this.mode;
        Object owner = this.owner;

        switch (mode) {

            case 0: {
                AudioManager manager = (AudioManager) owner;
                AudioManager instance = AudioManager.instance;
                manager.stopPlayback(true);
                return;
            }

            case 1: {
                AudioPlayer player1 = (AudioPlayer) owner;

                // Cancels any countdown job and drops the reference before forwarding, so the
                // player's own listener sees no job left. A null job or listener is skipped.
                Job job = player1.getCountDownJob();
                if (job != null) {
                    job.cancel(null);
                }

                player1.setCountDownJob(null);

                MediaPlayer.OnCompletionListener completionListener =
                        player1.getCompletionListener();
                if (completionListener != null) {
                    // The MediaPlayer that just finished is passed on unchanged, so the forwarded
                    // listener receives the same player this callback got.
                    completionListener.onCompletion(player);
                }
                return;
            }

            default: {
                CommentPhrasesActivity activity =
                        (CommentPhrasesActivity) owner;
                // Every mode other than 0 or 1 lands here, e.g. mode 7, so the owner for those
                // modes must be a CommentPhrasesActivity.
                activity.resetVoicePlayback();
                return;
            }
        }
    }
}

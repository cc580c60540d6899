/*
 * Reacts to a MediaPlayer finishing preparation by first notifying the AudioPlayer's optional
 * prepared listener and then starting playback. If starting throws, the failure goes to the
 * AudioPlayer's error listener and a toast.
 */
package unnamed;

import android.media.MediaPlayer;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.AudioPlayer;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;

// android.media.MediaPlayer.OnPreparedListener
public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MediaPlayer mediaPlayer;
    public final AudioPlayer audioPlayer;

    public AudioPreparedListener(AudioPlayer audioPlayer, MediaPlayer mediaPlayer) {
        this.audioPlayer = audioPlayer;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioPlayer bizAudioHelper = this.audioPlayer;
        MediaPlayer loopingPlayer = this.mediaPlayer;
        // Runs before start(), so the prepared listener is notified even when starting fails.
        MediaPreparedListener listener = bizAudioHelper.mediaPreparedListener;
        if (listener != null) {
            listener.onPrepared(mediaPlayer);
        }
        try {
            // Starts the player returned by audioPlayer.getMediaPlayer(), not the callback
            // argument. setLooping(false) then targets the stored mediaPlayer and is skipped if
            // start() throws.
            bizAudioHelper.getMediaPlayer().start();
            loopingPlayer.setLooping(false);
        } catch (Exception e) {
                MediaPlayer.OnErrorListener listener3 = bizAudioHelper.errorListener;
                if (listener3 != null) {
                    // The callback's own player is reported with what and extra both -1, followed
                    // by a toast.
                    listener3.onError(mediaPlayer, -1, -1);
                }
                ToastUtils.showText(StringUtils.getString(R.string.biz_audio_play_prepare_failed));
                e.getMessage();
        }
    }
}

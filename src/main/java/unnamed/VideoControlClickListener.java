/*
 * Handles clicks for a VideoFragmentMedia. Type 0 toggles the play icon between shown and gone.
 * Any other type toggles playback between playing and paused, switching the icon image and hiding
 * the cover when playback starts. Each view and the player are fetched through getters and
 * null-checked at each use, so a missing one just skips its step.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import chat.bithouse.kachi.R;

import com.galbedex.VideoFragmentMedia;

public final class VideoControlClickListener implements View.OnClickListener {
    public final VideoFragmentMedia media;
    public final byte type;

    public VideoControlClickListener(VideoFragmentMedia videoFragmentMedia, byte type) {
        this.type = type;
        this.media = videoFragmentMedia;
    }

    @Override
    public final void onClick(View view) {
        VideoFragmentMedia videoFragmentMedia = this.media;
        switch (this.type) {
            case 0:
                ImageView playView = videoFragmentMedia.getPlayView();
                if (playView != null) {
                    Integer visibility = null;
                    View currentPlayView = videoFragmentMedia.getPlayView();
                    // A GONE icon becomes visible, while a VISIBLE or INVISIBLE one becomes GONE.
                    if (currentPlayView != null && currentPlayView.getVisibility() == View.GONE) {
                        visibility = View.VISIBLE;
                    }
                    playView.setVisibility(visibility != null ? visibility.intValue() : View.GONE);
                    return;
                }
                return;
            default:
                MediaPlayer mediaPlayer = videoFragmentMedia.getMediaPlayer();
                // A null player counts as not playing, so this branch still swaps the icon and
                // hides the cover even though no start call can be made.
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    ImageView pauseIconView = videoFragmentMedia.getPlayView();
                    if (pauseIconView != null) {
                        // Starting swaps the icon to the pause image; pausing, further down, swaps
                        // it back to the play image.
                        pauseIconView.setImageResource(R.drawable.media_pause_icon);
                    }
                    MediaPlayer startingPlayer = videoFragmentMedia.getMediaPlayer();
                    if (startingPlayer != null) {
                        startingPlayer.start();
                    }
                    View coverView = videoFragmentMedia.getCoverView();
                    // 0 is View.VISIBLE, so the cover is hidden only when it is shown, and an
                    // INVISIBLE cover stays as it is.
                    if (coverView != null && coverView.getVisibility() == 0) {
                        ImageView coverImageView = videoFragmentMedia.getCoverView();
                        if (coverImageView != null) {
                            coverImageView.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached only when the player exists and is playing.
                ImageView playIconView = videoFragmentMedia.getPlayView();
                if (playIconView != null) {
                    playIconView.setImageResource(R.drawable.media_play_icon);
                }
                MediaPlayer pausingPlayer = videoFragmentMedia.getMediaPlayer();
                if (pausingPlayer != null) {
                    pausingPlayer.pause();
                    return;
                }
                return;
        }
    }
}

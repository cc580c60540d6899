/*
 * Reacts to a MediaPlayer finishing preparation on behalf of one of two screens, with the mode
 * byte telling how to cast the stored target. Mode 0 treats it as a CommentPhrasesActivity and
 * starts its play animation; any other mode treats it as a VideoFragmentMedia and puts a click
 * handler on its play view.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import chat.bithouse.kachi.databinding.ActivityCommentPhrasesBinding;
import chat.bithouse.kachi.phrases.CommentPhrasesActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.galbedex.VideoFragmentMedia;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final byte mode;
    public final Object target;

    public MediaPreparedListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if the target type does not match the mode.
                CommentPhrasesActivity commentPhrasesActivity = (CommentPhrasesActivity) target;
                ActivityCommentPhrasesBinding activityCommentPhrasesBinding = commentPhrasesActivity.getBinding();
                // A null binding makes the callback return without touching the animation.
                if (activityCommentPhrasesBinding != null) {
                    LottieAnimationView lottieAnimationView = activityCommentPhrasesBinding.playAnimAV;
                    // Restarts the animation from the start and loops it indefinitely.
                    lottieAnimationView.setProgress(0.0f);
                    lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                    lottieAnimationView.playAnimation();
                    return;
                }
                return;
            default:
                VideoFragmentMedia videoFragmentMedia = (VideoFragmentMedia) target;
                View view = videoFragmentMedia.getPlayView();
                // No play view means this callback installs no click listener.
                if (view != null) {
                    view.setOnClickListener(new VideoControlClickListener(videoFragmentMedia, (byte) 1));
                    return;
                }
                return;
        }
    }
}

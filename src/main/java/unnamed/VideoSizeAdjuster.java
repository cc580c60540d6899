package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import com.galbedex.VideoFragmentMedia;

/**
 * Fits the texture and cover views to the video's aspect ratio, centred in their FrameLayout
 * parent.
 */
public final class VideoSizeAdjuster implements MediaPlayer.OnVideoSizeChangedListener {
    public final VideoFragmentMedia media;

    public VideoSizeAdjuster(VideoFragmentMedia videoFragmentMedia) {
        this.media = videoFragmentMedia;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int videoWidth, int videoHeight) {
        int height;
        int width;
        VideoFragmentMedia videoFragmentMedia = this.media;
        // Landscape example: a 1920x1080 video on a 1080-wide screen gives a ratio of 1.78, width
        // -1 (MATCH_PARENT) and height 1080 / 1.78 = 607.
        float ratio = ((float) videoWidth) / ((float) videoHeight);
        if (((float) videoWidth) > ((float) videoHeight)) {
            width = -1;
            height = (int) (((float) videoFragmentMedia.screenWidth) / ratio);
        } else {
            width = (int) (((float) videoFragmentMedia.screenHeight) * ratio);
            height = videoFragmentMedia.screenHeight;
            // Portrait example: a 720x1280 video on a 1080x2340 screen gives width 2340 * 0.5625 =
            // 1316. That exceeds 1080, so the width is capped at 1080 and the height becomes 1080
            // / 0.5625 = 1920.
            if (width > videoFragmentMedia.screenWidth) {
                width = videoFragmentMedia.screenWidth;
                height = (int) (((float) videoFragmentMedia.screenWidth) / ratio);
            }
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        // 17 is Gravity.CENTER. Both views receive this same params instance.
        layoutParams.gravity = 17;
        View textureView = videoFragmentMedia.textureView;
        if (textureView != null) {
            textureView.setLayoutParams(layoutParams);
        }
        View coverView = videoFragmentMedia.coverView;
        if (coverView != null) {
            coverView.setLayoutParams(layoutParams);
        }
    }
}

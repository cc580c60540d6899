/*
 * Resizes the texture and cover views whenever the player reports a new video size. The video's
 * aspect ratio is fitted into the screen dimensions and the result is centered.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import com.galbedex.VideoFragmentMedia;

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
        // ratio is width over height. A reported height of 0 makes it infinite or NaN, and the int
        // casts below then turn that into a zero dimension.
        float ratio = ((float) videoWidth) / ((float) videoHeight);
        if (((float) videoWidth) > ((float) videoHeight)) {
            // Landscape video: -1 is MATCH_PARENT, and the height follows the screen width. For
            // example, 1920x1080 on a 1080-wide screen gives ratio 1.7778 and height
            // (int)(1080/1.7778) = 607.
            width = -1;
            height = (int) (((float) videoFragmentMedia.getScreenWidth()) / ratio);
        } else {
            // Portrait or square video first fills the screen height, then falls back to the
            // screen width if that is too wide. For example, 1080x1920 on a 1080x2340 screen gives
            // width (int)(2340*0.5625) = 1316, which is over 1080, so the width becomes 1080 and
            // the height (int)(1080/0.5625) = 1920.
            width = (int) (((float) videoFragmentMedia.getScreenHeight()) * ratio);
            height = videoFragmentMedia.getScreenHeight();
            if (width > videoFragmentMedia.getScreenWidth()) {
                width = videoFragmentMedia.getScreenWidth();
                height = (int) (((float) videoFragmentMedia.getScreenWidth()) / ratio);
            }
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        // 17 is Gravity.CENTER, so a view smaller than its parent sits in the middle.
        layoutParams.gravity = 17;
        View textureView = videoFragmentMedia.getTextureView();
        if (textureView != null) {
            textureView.setLayoutParams(layoutParams);
        }
        // The same LayoutParams instance goes on both views, so the cover gets the same size and
        // position as the video frame.
        View coverView = videoFragmentMedia.getCoverView();
        if (coverView != null) {
            coverView.setLayoutParams(layoutParams);
        }
    }
}

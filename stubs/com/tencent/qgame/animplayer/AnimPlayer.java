// Stand-in for the VAP player core (com.tencent.qgame.animplayer.AnimPlayer, io.github.tencent:vap, not served; it
// decodes with MediaCodec and renders with GL). Without a custom decoder, a play reports on the main looper what a
// real player reports: onVideoConfigReady, onVideoStart, onVideoRender for each frame (20 frames at 20 fps per
// loop; playLoop 0 plays once, Integer.MAX_VALUE forever), then onVideoComplete; stopping reports onVideoComplete,
// releasing the surface reports onVideoDestroy. A decoder set by the caller (the in-tree composite path) is started
// on its own threads instead.
package com.tencent.qgame.animplayer;

import android.os.Handler;
import android.os.Looper;
import com.tencent.qgame.animplayer.file.IFileContainer;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.mask.MaskConfig;

/**
 * A play here is driven by main-looper callbacks rather than decoded video, and the constructor
 * ignores the view, which the real AnimPlayer keeps in order to reach its surface. The fields
 * running, frame and loopsLeft hold the state of one timed play.
 */
public class AnimPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AnimPluginManager pluginManager = new AnimPluginManager();
    private final AnimConfigManager configManager = new AnimConfigManager();
    private final AudioPlayer audioPlayer = new AudioPlayer();
    private IAnimListener animListener;
    private Decoder decoder;
    private int playLoop;
    private boolean enableVersion1;
    private boolean supportMaskBoolean;
    private boolean maskEdgeBlurBoolean;
    private boolean detachedFromWindow;
    private boolean renderMirrorX;
    private boolean surfaceAvailable;
    private boolean running;
    private int frame;
    private int loopsLeft;
    private final Runnable step = this::step;

    public AnimPlayer(IAnimView animView) {}

    public IAnimListener getAnimListener() { return animListener; }
    public void setAnimListener(IAnimListener listener) { animListener = listener; }
    public Decoder getDecoder() { return decoder; }
    public void setDecoder(Decoder decoder) { this.decoder = decoder; }
    public AudioPlayer getAudioPlayer() { return audioPlayer; }
    public AnimPluginManager getPluginManager() { return pluginManager; }
    public AnimConfigManager getConfigManager() { return configManager; }
    public int getPlayLoop() { return playLoop; }
    public void setPlayLoop(int playLoop) { this.playLoop = playLoop; }
    public boolean getEnableVersion1() { return enableVersion1; }
    public void setEnableVersion1(boolean enable) { enableVersion1 = enable; }
    public boolean getSupportMaskBoolean() { return supportMaskBoolean; }
    public void setSupportMaskBoolean(boolean support) { supportMaskBoolean = support; }
    public boolean getMaskEdgeBlurBoolean() { return maskEdgeBlurBoolean; }
    public void setMaskEdgeBlurBoolean(boolean blur) { maskEdgeBlurBoolean = blur; }
    public boolean getDetachedFromWindow() { return detachedFromWindow; }
    public void setDetachedFromWindow(boolean detached) { detachedFromWindow = detached; }
    public boolean getRenderMirrorX() { return renderMirrorX; }
    public void setRenderMirrorX(boolean mirrorX) { renderMirrorX = mirrorX; }
    public boolean isSurfaceAvailable() { return surfaceAvailable; }
    public void setSurfaceAvailable(boolean available) { surfaceAvailable = available; }

    /**
     * These four setters keep nothing in this stub, so fps, video mode, volume and mask config
     * never affect a play. Each play runs at AnimConfig's fixed 20 fps. The real player stores
     * these values for its decoder, audio and mask plugin.
     */
    public void setFps(int fps) {}
    public void setVideoMode(int mode) {}
    public void setVolume(float volume) {}
    public void updateMaskConfig(MaskConfig maskConfig) {}

    public boolean isRunning() {
        return decoder != null ? decoder.isRunning() : running;
    }

    public void onSurfaceTextureAvailable(int width, int height) { surfaceAvailable = true; }
    public void onSurfaceTextureSizeChanged(int width, int height) {}

    public void onSurfaceTextureDestroyed() {
        surfaceAvailable = false;
        if (decoder != null) {
            decoder.destroy();
            return;
        }
        stopPlay();
        main.post(() -> { if (animListener != null) animListener.onVideoDestroy(); });
    }

    public void startPlay(IFileContainer fileContainer) {
        if (decoder != null) {
            decoder.prepareThread();
            decoder.start(fileContainer);
            return;
        }
        if (running) return;
        running = true;
        main.post(() -> {
            configManager.defaultConfig(0, 0);
            if (animListener != null && !animListener.onVideoConfigReady(configManager.getConfig())) {
                running = false;
                return;
            }
            if (animListener != null) animListener.onVideoStart();
            frame = 0;
            loopsLeft = Math.max(1, playLoop);
            step();
        });
    }

    private void step() {
        if (!running) return;
        AnimConfig config = configManager.getConfig();
        if (frame == config.getTotalFrames()) {
            frame = 0;
            if (loopsLeft != Integer.MAX_VALUE && --loopsLeft == 0) {
                finish();
                return;
            }
        }
        if (animListener != null) animListener.onVideoRender(frame, config);
        frame++;
        main.postDelayed(step, 1000L / Math.max(1, config.getFps()));
    }

    private void finish() {
        running = false;
        main.removeCallbacks(step);
        if (animListener != null) animListener.onVideoComplete();
    }

    public void stopPlay() {
        if (decoder != null) {
            decoder.stop();
        } else if (running) {
            main.post(this::finish);
        }
    }
}

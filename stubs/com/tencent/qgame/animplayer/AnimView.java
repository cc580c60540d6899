// Stand-in for the VAP player core's view (com.tencent.qgame.animplayer.AnimView, not served): a FrameLayout that
// plays through the stand-in AnimPlayer and shows nothing. Java, as callers use both setLoop(n) and `loop = n`.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.tencent.qgame.animplayer.file.AssetsFileContainer;
import com.tencent.qgame.animplayer.file.FileContainer;
import com.tencent.qgame.animplayer.file.IFileContainer;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;
import com.tencent.qgame.animplayer.mask.MaskConfig;
import com.tencent.qgame.animplayer.util.IScaleType;
import com.tencent.qgame.animplayer.util.ScaleType;
import com.tencent.qgame.animplayer.util.ScaleTypeUtil;
import java.io.File;
import kotlin.Pair;

/**
 * Every call is forwarded to the stub AnimPlayer or to ScaleTypeUtil, and the view draws nothing.
 */
public class AnimView extends FrameLayout implements IAnimView {
    private final AnimPlayer player = new AnimPlayer(this);
    private final ScaleTypeUtil scaleTypeUtil = new ScaleTypeUtil();

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public Pair<Integer, Integer> getRealSize() { return scaleTypeUtil.getRealSize(); }
    /**
     * The real AnimView builds and adds a TextureView here and returns that view's SurfaceTexture.
     * This stub adds no view, so getSurfaceTexture always returns null.
     */
    @Override public void prepareTextureView() {}
    @Override public SurfaceTexture getSurfaceTexture() { return null; }
    @Override public void setAnimListener(IAnimListener animListener) { player.setAnimListener(animListener); }
    @Override public void setFetchResource(IFetchResource fetchResource) { player.getPluginManager().getMixAnimPlugin().setResourceRequest(fetchResource); }
    @Override public void setOnResourceClickListener(OnResourceClickListener listener) { player.getPluginManager().getMixAnimPlugin().setResourceClickListener(listener); }
    public int getLoop() { return player.getPlayLoop(); }
    @Override public void setLoop(int playLoop) { player.setPlayLoop(playLoop); }
    @Override public void supportMask(boolean isSupport, boolean isEdgeBlur) {
        player.setSupportMaskBoolean(isSupport);
        player.setMaskEdgeBlurBoolean(isEdgeBlur);
    }
    @Override public void updateMaskConfig(MaskConfig maskConfig) { player.updateMaskConfig(maskConfig); }
    @Override public void setFps(int fps) { player.setFps(fps); }
    @Override public void setVolume(float volume) { player.setVolume(volume); }
    @Override public void setScaleType(ScaleType type) { scaleTypeUtil.setCurrentScaleType(type); }
    @Override public void setScaleType(IScaleType scaleType) { scaleTypeUtil.setScaleTypeImpl(scaleType); }

    @Override public void startPlay(File file) {
        FileContainer container;
        try {
            container = new FileContainer(file);
        } catch (Throwable e) {
            IAnimListener listener = player.getAnimListener();
            if (listener != null) {
                listener.onFailed(10007, "0x7 file can't read");
                listener.onVideoComplete();
            }
            return;
        }
        startPlay(container);
    }

    @Override public void startPlay(AssetManager assetManager, String assetsPath) { startPlay(new AssetsFileContainer(assetManager, assetsPath)); }
    @Override public void startPlay(IFileContainer fileContainer) { player.startPlay(fileContainer); }
    @Override public void stopPlay() { player.stopPlay(); }
    @Override public boolean isRunning() { return player.isRunning(); }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        player.onSurfaceTextureDestroyed();
    }
}

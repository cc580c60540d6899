/*
 * Static wrappers around single platform calls. Most are RenderNode setters that either reset
 * rotation, translation and elevation to zero or apply outline, clipping, pivot and offset values.
 * The rest are two AudioManager capture-policy setters and the removal of a frame-commit callback
 * from a ViewTreeObserver.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RenderNode;
import android.media.AudioManager;
import android.view.ViewTreeObserver;

import chat.bithouse.kachi.room.dialog.RoomGiftDialog$scheduleEnterAfterOffscreenFrame$startEnter$1;

public abstract class RenderNodeHelper2 {
    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0.0f);
    }

    public static void applyOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void disableCompositingLayer(RenderNode renderNode) {
        // Passing false turns the forced compositing layer off, and the paint argument is null
        // along with it.
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void resetRotationZ(RenderNode renderNode) {
        renderNode.setRotationZ(0.0f);
    }

    /**
     * When clip is true, the node's content is clipped to the outline that applyOutline sets.
     */
    public static void applyClipToOutline(RenderNode renderNode, boolean clip) {
        renderNode.setClipToOutline(clip);
    }

    public static void applyPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void disallowCapture(AudioManager audioManager) {
        audioManager.setAllowedCapturePolicy(3);
    }

    public static void allowCaptureByAll(AudioManager audioManager) {
        audioManager.setAllowedCapturePolicy(1);
    }

    public static void removeFrameCommitCallback(ViewTreeObserver viewTreeObserver, RoomGiftDialog$scheduleEnterAfterOffscreenFrame$startEnter$1 callback) {
        viewTreeObserver.unregisterFrameCommitCallback(callback);
    }

    public static RenderNode createComposeRenderNode() {
        // "Compose" is the node's debug name. Each call returns a new, separate node.
        RenderNode renderNode = new RenderNode("Compose");
        return renderNode;
    }

    public static void resetTranslationX(RenderNode renderNode) {
        renderNode.setTranslationX(0.0f);
    }

    public static void applyTopAndBottomOffset(RenderNode renderNode, int n) {
        // Shifts both top and bottom by n, so the node moves vertically and keeps its height.
        // Example: bounds 10..50 with n = 5 become 15..55, and n = -5 gives 5..45.
        renderNode.offsetTopAndBottom(n);
    }

    public static void resetTranslationY(RenderNode renderNode) {
        renderNode.setTranslationY(0.0f);
    }

    public static void resetElevation(RenderNode renderNode) {
        renderNode.setElevation(0.0f);
    }
}

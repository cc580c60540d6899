/*
 * Runnable that delivers a pair of ints to one of four targets chosen by mode: a
 * CommentPhrasesActivity, an InputVoiceDialog, a SurfaceEdge or a VapSurfaceCompositor. target
 * must have the type its mode casts to.
 */
package unnamed;

import androidx.camera.core.processing.SurfaceEdge;

import chat.bithouse.kachi.phrases.CommentPhrasesActivity;
import chat.bithouse.kachi.phrases.dialog.InputVoiceDialog;

import com.tencent.qgame.animplayer.VapSurfaceCompositor;

public final class ViewSizeRunnable implements Runnable {
    public final byte mode;

    public final Object target;

    public final int x;

    public final int y;

    public ViewSizeRunnable(Object newArg, int value, int arg, byte mode) {
        this.mode = mode;
        target = newArg;
        this.x = value;
        this.y = arg;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int ignored = CommentPhrasesActivity.PLACEHOLDER;
                ((CommentPhrasesActivity) target).updateVoiceLength(
                        x / 1000, y / 1000);
                break;
            case 1:
                ((InputVoiceDialog) target).updateTimeText(x, y);
                break;
            case 2:
                SurfaceEdge surfaceEdge = (SurfaceEdge) target;
                // Each field is written only if it differs, and f runs once only when at least one
                // changed; for example, i=10 and h=20 with x=10 and y=30 update h alone, then call
                // f.
                boolean doInvalidate = false;
                if (surfaceEdge.i != x) {
                    surfaceEdge.i = x;
                    doInvalidate = true;
                }
                if (surfaceEdge.h != y) {
                    surfaceEdge.h = y;
                    doInvalidate = true;
                }
                if (doInvalidate) {
                    surfaceEdge.f();
                }
                break;
            default:
                // Any mode other than 0, 1 or 2 forwards both values unchanged to
                // VapSurfaceCompositor.j.
                VapSurfaceCompositor.j((VapSurfaceCompositor) target, x, y);
                break;
        }
    }
}

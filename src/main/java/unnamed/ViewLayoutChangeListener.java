/*
 * Reacts to layout changes for one of two targets, held as an Object and cast according to a kind
 * byte. Kind 0 treats the target as a PreviewView, and any other kind treats it as a
 * ReportFragment.
 */
package unnamed;

import android.view.View;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.view.PreviewView;

import chat.bithouse.kachi.room.report.ReportFragment;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final byte kind;
    public final Object target;

    public ViewLayoutChangeListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                PreviewView previewView = (PreviewView) this.target;
                // only read to make sure the class is initialised
                int classInit = PreviewView.m;
                // Only a change in size counts. For example, a view moved from 0,0,100,100 to
                // 10,10,110,110 keeps a width and height of 100, so nothing runs.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.a();
                    Threads.a();
                    previewView.getViewPort();
                    return;
                }
                return;
            default:
                ReportFragment reportFragment = (ReportFragment) this.target;
                // Only a change in width matters for this target. A change in height alone posts
                // nothing.
                if (right - left != oldRight - oldLeft) {
                    // Posting puts the TaggedRunnable of kind 2 on the view's message queue, so it
                    // runs later instead of inside this layout callback.
                    view.post(new TaggedRunnable(reportFragment, view, (byte) 2));
                    return;
                }
                return;
        }
    }
}

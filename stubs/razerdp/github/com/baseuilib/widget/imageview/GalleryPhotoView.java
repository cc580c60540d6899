// Stands in for razerdp baseuilib's GalleryPhotoView (not published): a zoomable photo view (the
// served PhotoView 1.2.4) that can be dragged away vertically to dismiss, and that animates in
// from and out to a rect on the screen (the thumbnail it was opened from).
package razerdp.github.com.baseuilib.widget.imageview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import uk.co.senab.photoview.PhotoView;

public class GalleryPhotoView extends PhotoView {
    public interface OnExitAnimaEndListener {
        void onExitAnimaEnd();
    }

    public interface OnDragDismissListener {
        /** The picture follows the finger; dy is the distance dragged down. */
        void onDrag(float dy);

        /** Released too early: the picture went back. */
        void onDragCancel();

        void dismiss();
    }

    private static final long ANIM_MS = 300;
    private boolean dragToDismiss;
    private OnDragDismissListener dragDismissListener;
    private float downY;
    private boolean dragging;

    public GalleryPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragToDismiss(boolean dragToDismiss) {
        this.dragToDismiss = dragToDismiss;
    }

    public void setOnDragDismissListener(OnDragDismissListener listener) {
        dragDismissListener = listener;
    }

    /** Fills the view and crops the picture, or fits the whole picture. */
    public void setCenterCropMode(boolean centerCrop) {
        setScaleType(centerCrop ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }

    /**
     * PhotoView 1.2.4 sets itself up again when attached again, so a detached view stays usable
     * either way.
     */
    public void setCleanOnDetachedFromWindow(boolean clean) {
    }

    /** Drags of the unzoomed picture that go mostly downwards move it instead of the photo. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!dragToDismiss || getScale() > 1.01f) return super.dispatchTouchEvent(event);
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dy > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    setTranslationY(dy);
                    if (dragDismissListener != null) dragDismissListener.onDrag(dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (dy > getHeight() / 6f && dragDismissListener != null) {
                        dragDismissListener.dismiss();
                    } else {
                        animate().translationY(0).setDuration(ANIM_MS).start();
                        if (dragDismissListener != null) dragDismissListener.onDragCancel();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Grows from rect, in screen coordinates, to the view's own place. */
    public void playEnterAnima(Rect from) {
        post(() -> {
            toRect(from);
            animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(ANIM_MS).start();
        });
    }

    /** Shrinks into rect while background fades out, then tells listener. */
    public void playExitAnima(Rect to, View background, OnExitAnimaEndListener listener) {
        if (background != null) background.animate().alpha(0).setDuration(ANIM_MS).start();
        float sx = getScaleX(), sy = getScaleY(), tx = getTranslationX(), ty = getTranslationY();
        toRect(to);
        float ex = getScaleX(), ey = getScaleY(), etx = getTranslationX(), ety = getTranslationY();
        setScaleX(sx);
        setScaleY(sy);
        setTranslationX(tx);
        setTranslationY(ty);
        animate().scaleX(ex).scaleY(ey).translationX(etx).translationY(ety).setDuration(ANIM_MS)
                .withEndAction(() -> {
                    if (listener != null) listener.onExitAnimaEnd();
                }).start();
    }

    /** Scales and moves the view so that it covers rect on the screen. */
    private void toRect(Rect rect) {
        if (rect == null || getWidth() == 0 || getHeight() == 0) return;
        int[] at = new int[2];
        setTranslationX(0);
        setTranslationY(0);
        getLocationOnScreen(at);
        setPivotX(0);
        setPivotY(0);
        setScaleX(rect.width() / (float) getWidth());
        setScaleY(rect.height() / (float) getHeight());
        setTranslationX(rect.left - at[0]);
        setTranslationY(rect.top - at[1]);
    }
}

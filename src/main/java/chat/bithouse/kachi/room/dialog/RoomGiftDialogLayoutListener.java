/*
 * Keeps the gift dialog's panel translated down by its own height while the dialog is in the
 * HIDDEN reuse state and the panel's height changes. When the view has no height yet, it sets the
 * dialog's pending hide-translation flag instead of moving the view.
 */
package chat.bithouse.kachi.room.dialog;

import android.view.View;

public final class RoomGiftDialogLayoutListener implements View.OnLayoutChangeListener {
    public final RoomGiftDialog dialog;

    public RoomGiftDialogLayoutListener(RoomGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        RoomGiftDialog dialog = this.dialog;
        // Reacts only when the height actually changed. A layout pass that keeps the same height
        // leaves the translation untouched.
        if (dialog.getReuseState() == RoomGiftDialog.ReuseState.HIDDEN && bottom - top != oldBottom - oldTop) {
            int height = view.getHeight();
            if (height > 0) {
                // keep the hidden panel moved out by its own height
                view.setTranslationY(height);
                dialog.setPendingHideTranslation(false);
                return;
            }
            // The height is zero here, so translating by it would not move the panel out of view,
            // and the dialog is flagged instead.
            dialog.setPendingHideTranslation(true);
        }
    }
}

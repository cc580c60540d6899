/*
 * Copies the view tree's touch mode into the Compose view's input mode manager each time the touch
 * mode changes.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManagerImpl;
import androidx.compose.ui.platform.AndroidComposeView;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public TouchModeListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public final void onTouchModeChanged(boolean inTouchMode) {
        AndroidComposeView androidComposeView = this.view;
        InputModeManagerImpl inputModeManagerImpl = androidComposeView.w0;
        // true becomes InputMode(1) and false becomes InputMode(2). The value is written through
        // setValue on the manager's field a.
        InputMode inputMode = new InputMode(inTouchMode ? 1 : 2);
        inputModeManagerImpl.a.setValue(inputMode);
    }
}

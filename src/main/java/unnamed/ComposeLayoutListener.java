/*
 * Calls E on the captured AndroidComposeView after every global layout pass of the view tree this
 * listener is registered with.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AndroidComposeView view;

    public ComposeLayoutListener(AndroidComposeView view) {
        super();
        this.view = view;
    }

    @Override

    public final void onGlobalLayout() {
        Class clazz = AndroidComposeView.K0;
        view.E();
    }

}

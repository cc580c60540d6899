/*
 * Routes both an activity result and a view's window insets into one Kotlin callback, so the
 * callback must accept either an ActivityResult or an Insets value.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;

public final class InsetsAndResultCallback implements OnApplyWindowInsetsListener, ActivityResultCallback {
    public final Function1 callback;

    public InsetsAndResultCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        // The result object is cast to ActivityResult; any other type throws ClassCastException.
        this.callback.invoke((ActivityResult) result);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the system bar insets (status and navigation bars) are passed on, not the full
        // insets.
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        this.callback.invoke(systemBarInsets);
        // Returning the insets unchanged means nothing is consumed here.
        return insets;
    }
}

/*
 * Holds no state; each createRecomposer call fetches the lifecycle-aware factory from the
 * companion and passes the window root view through unchanged.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposerFactory;

/**
 * Creates each window's recomposer as WindowRecomposerFactory.LifecycleAware does.
 */
public final class WindowRecomposerFactoryImpl implements WindowRecomposerFactory {
    @Override
    public Recomposer createRecomposer(View windowRootView) {
        return WindowRecomposerFactory.Companion.getLifecycleAware().createRecomposer(windowRootView);
    }
}

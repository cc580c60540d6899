package unnamed;

import androidx.compose.ui.platform.WindowRecomposerFactory;

/**
 * Adds no fields or methods beyond what WindowRecomposerFactory supplies.
 */
public final class WindowRecomposerFactoryImpl implements WindowRecomposerFactory {
}

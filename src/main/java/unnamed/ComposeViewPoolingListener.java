/*
 * Disposes the held compose view's composition each time its pooling container calls onRelease.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainerListener;

public final class ComposeViewPoolingListener implements PoolingContainerListener {
    public final AbstractComposeView composeView;

    public ComposeViewPoolingListener(AbstractComposeView abstractComposeView) {
        this.composeView = abstractComposeView;
    }

    @Override
    public void onRelease() {
        this.composeView.disposeComposition();
    }
}

/*
 * Re-reads the enabled accessibility services into the Compose accessibility delegate's field g
 * each time touch exploration changes. It calls getEnabledAccessibilityServiceList on the
 * delegate's field d.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public TouchExplorationListener(AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat) {
        this.delegate = androidComposeViewAccessibilityDelegateCompat;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        // -1 is FEEDBACK_ALL_MASK, so services of every feedback type are listed. The list is
        // re-read whether z is true or false.
        delegate.g = delegate.d.getEnabledAccessibilityServiceList(-1);
    }
}

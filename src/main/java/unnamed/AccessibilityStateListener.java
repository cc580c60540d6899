/*
 * Keeps the accessibility delegate's list of enabled services in step with the system
 * accessibility switch, refreshing it on every on/off change.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import java.util.List;

import kotlin.collections.EmptyList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener
{
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;
    
    public AccessibilityStateListener(final AndroidComposeViewAccessibilityDelegateCompat delegate) {
        super();
        this.delegate = delegate;
    }
    
    @Override
    public final void onAccessibilityStateChanged(final boolean b) {
        final AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        List services;
        // When accessibility is on, -1 sets every bit of the feedback-type mask, so services of
        // any feedback type are listed. When it is off, an empty list is stored instead of null.
        if (b) {
            services = delegate.d.getEnabledAccessibilityServiceList(-1);
        }
        else {
            services = EmptyList.INSTANCE;
        }
        delegate.g = services;
    }
}

/*
 * Context-availability callback that ignores the context it receives and calls d() on the activity
 * held in its final field since construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final ComponentActivity activity;

    public ActivityContextListener(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity context) {
        int ignored = ComponentActivity.a_4;
        this.activity.d();
    }
}

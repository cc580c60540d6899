/*
 * Ties a MenuProvider to a lifecycle. When the observed owner reports ON_DESTROY, MenuHostHelper.c
 * is called with the provider; every other event leaves the helper and provider untouched.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MenuLifecycleObserver implements LifecycleEventObserver {
    public final MenuHostHelper menuHostHelper;
    public final MenuProvider menuProvider;

    public MenuLifecycleObserver(MenuHostHelper menuHostHelper, MenuProvider menuProvider) {
        this.menuHostHelper = menuHostHelper;
        this.menuProvider = menuProvider;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.Event destroyEvent = Lifecycle.Event.ON_DESTROY;
        MenuHostHelper menuHostHelper = this.menuHostHelper;
        // Comparison is by identity, which is enough for enum constants. Since ON_DESTROY is the
        // only event that reaches c, a lifecycle that never reports it never passes the provider
        // to c here.
        if (event == destroyEvent) {
            menuHostHelper.c(this.menuProvider);
        } else {
            menuHostHelper.getClass();
        }
    }
}

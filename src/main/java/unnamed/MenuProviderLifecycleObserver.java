/*
 * Ties a MenuProvider's presence in a MenuHostHelper to a lifecycle. The provider is added to the
 * helper's list on the event that reaches the given state and removed on the event
 * Lifecycle.Event.Companion.a returns for that state. On ON_DESTROY it is passed to the helper's c
 * instead. After each add or remove the helper's runnable a is run.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviderLifecycleObserver implements LifecycleEventObserver {
    public final MenuHostHelper helper;
    public final MenuProvider provider;
    public final Lifecycle.State state;

    public MenuProviderLifecycleObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider menuProvider) {
        this.helper = menuHostHelper;
        this.provider = menuProvider;
        this.state = state;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        MenuHostHelper menuHostHelper = this.helper;
        Runnable runnable = menuHostHelper.a;
        CopyOnWriteArrayList<MenuProvider> copyOnWriteArrayList = menuHostHelper.b;
        Lifecycle.State state = this.state;
        Lifecycle.Event event2 = null;
        // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so
        // ordinals 2, 3 and 4 map to ON_CREATE, ON_START and ON_RESUME. For example, STARTED has
        // ordinal 3 and gives ON_START. Any other state leaves event2 null, which no event equals,
        // so this path never adds the provider.
        int ordinal = state.ordinal();
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal == 4) {
                    event2 = Lifecycle.Event.ON_RESUME;
                }
            } else {
                event2 = Lifecycle.Event.ON_START;
            }
        } else {
            event2 = Lifecycle.Event.ON_CREATE;
        }
        MenuProvider menuProvider = this.provider;
        // The checks run in order, so the add match wins first and ON_DESTROY goes to c before the
        // last comparison is tried.
        if (event == event2) {
            copyOnWriteArrayList.add(menuProvider);
            runnable.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            menuHostHelper.c(menuProvider);
        } else if (event == Lifecycle.Event.Companion.a(state)) {
            copyOnWriteArrayList.remove(menuProvider);
            runnable.run();
        }
    }
}

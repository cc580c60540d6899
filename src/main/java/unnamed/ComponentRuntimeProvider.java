/*
 * Firebase inject Provider that returns the result of one of two ComponentRuntime statics applied
 * to the stored registrar.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

// com.google.firebase.inject.Provider
public final class ComponentRuntimeProvider implements Provider {

    /**
     * 0 routes get() to ComponentRuntime.c, and any other value to ComponentRuntime.Builder.a.
     */
    public final byte mode;

    public final ComponentRegistrar componentRegistrar;

    public ComponentRuntimeProvider(ComponentRegistrar componentRegistrar, byte mode) {
        this.mode = mode;
        this.componentRegistrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return ComponentRuntime.c(this.componentRegistrar);
            default:
                return ComponentRuntime.Builder.a(this.componentRegistrar);
        }
    }
}

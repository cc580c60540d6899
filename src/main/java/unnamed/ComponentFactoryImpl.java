/*
 * Firebase ComponentFactory that, when the container asks for an instance, passes its stored
 * argument and the container to one of five static Component helpers picked by mode.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryImpl implements ComponentFactory {
    public final byte mode;
    public final Object factoryArg;

    public ComponentFactoryImpl(Object factory_param, byte mode_param) {
        mode = mode_param;
        factoryArg = factory_param;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Modes 0 to 3 map to c, e, d and b; any other value, for example 4 or -1, reaches a.
        switch (mode) {
            case 0:
                return Component.c(factoryArg, container);

            case 1:
                return Component.e(factoryArg, container);

            case 2:
                return Component.d(factoryArg, container);

            case 3:
                return Component.b(factoryArg, container);

            default:
                return Component.a(factoryArg, container);
        }
    }
}

/*
 * Acts as a Firebase ComponentFactory for many component registrations at once. A byte code chosen
 * when the factory is built selects which registrar's static method builds the component. That
 * method gets the ComponentContainer Firebase passes to create. Codes 0 to 13 map to
 * DefaultUserAgentPublisher and to methods of ExecutorsRegistrar, FirebaseInstallationsRegistrar,
 * FirebaseSessionsRegistrar and TransportRegistrar. The factory holds no other state.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class ComponentFactoryImpl2 implements ComponentFactory
{
    /**
     * Fixed for the factory's lifetime, so one instance always calls the same registrar method.
     */
    public final byte componentType;
    
    public ComponentFactoryImpl2(final byte b) {
        super();
        this.componentType = b;
    }
    
    @Override
    public final Object create(final ComponentContainer componentContainer) {
        // Each arm overwrites g, so the result is whatever the chosen registrar method returns.
        Object g = null;
        switch (this.componentType) {
            // Any code outside 0 to 13, such as 20 or -1, lands here and calls
            // TransportRegistrar.a. Code 13 calls TransportRegistrar.b instead.
            default: {
                g = TransportRegistrar.a(componentContainer);
                break;
            }
            case 13: {
                g = TransportRegistrar.b(componentContainer);
                break;
            }
            case 12: {
                g = TransportRegistrar.c(componentContainer);
                break;
            }
            case 11: {
                g = FirebaseSessionsRegistrar.b(componentContainer);
                break;
            }
            case 10: {
                g = FirebaseSessionsRegistrar.a(componentContainer);
                break;
            }
            case 9: {
                g = FirebaseSessionsRegistrar.c(componentContainer);
                break;
            }
            case 8: {
                g = FirebaseSessionsRegistrar.d(componentContainer);
                break;
            }
            case 7: {
                g = FirebaseSessionsRegistrar.e(componentContainer);
                break;
            }
            case 6: {
                g = FirebaseSessionsRegistrar.f(componentContainer);
                break;
            }
            case 5: {
                g = FirebaseInstallationsRegistrar.a(componentContainer);
                break;
            }
            case 4: {
                g = ExecutorsRegistrar.d(componentContainer);
                break;
            }
            case 3: {
                g = ExecutorsRegistrar.a(componentContainer);
                break;
            }
            case 2: {
                g = ExecutorsRegistrar.e(componentContainer);
                break;
            }
            case 1: {
                g = ExecutorsRegistrar.g(componentContainer);
                break;
            }
            case 0: {
                g = DefaultUserAgentPublisher.a(componentContainer);
                break;
            }
        }
        return g;
    }
}

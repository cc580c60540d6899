/*
 * Acts as a Firebase ComponentFactory that builds one component from a container. Type 0 delegates
 * to DefaultHeartBeatController and any other type to FirebaseMessagingRegistrar, each given the
 * stored Qualified value and the container.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class ComponentFactoryDispatcher implements ComponentFactory {
    public final byte type;
    public final Qualified qualified;

    public ComponentFactoryDispatcher(Qualified qualified, byte type) {
        this.type = type;
        this.qualified = qualified;
    }

    /**
     * Firebase calls create when the component is needed, and the delegate's result is returned as
     * is.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        byte type = this.type;
        Qualified qualified = this.qualified;
        switch (type) {
            case 0:
                return DefaultHeartBeatController.c(qualified, componentContainer);
            default:
                return FirebaseMessagingRegistrar.a(qualified, componentContainer);
        }
    }
}

/*
 * Provider whose get() defers one of three Firebase factory calls until a value is requested,
 * using the two stored objects as arguments. The mode byte chooses the call and fixes how owner
 * and argument are cast.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class FactoryProvider implements Provider {
    public final Object argument;
    public final byte mode;
    public final Object owner;

    public FactoryProvider(Object obj, Object obj2, byte b2) {
        this.mode = b2;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object get() {
        // Any mode other than 0 or 1 takes the FirebaseApp path. The stored objects must match the
        // chosen mode, or the casts throw ClassCastException.
        switch (this.mode) {
            case 0:
                return ComponentRuntime.a((ComponentRuntime) this.owner, (Component) this.argument);
            case 1:
                return DefaultHeartBeatController.b((Context) this.owner, (String) this.argument);
            default:
                return FirebaseApp.b((FirebaseApp) this.owner, (Context) this.argument);
        }
    }
}

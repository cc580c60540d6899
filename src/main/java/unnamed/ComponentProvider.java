/*
 * Supplies a Firebase component lazily: get chooses the call by kind and feeds it the stored
 * target.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ComponentProvider implements Provider {
    public final byte kind;
    public final Object target;

    public ComponentProvider(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // Kind 0 treats target as a String for ComponentDiscovery.a, and every other kind casts it
        // to FirebaseApp, so a target that does not match its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ComponentDiscovery.a((String) this.target);
            default:
                return FirebaseInstallations.e((FirebaseApp) this.target);
        }
    }
}

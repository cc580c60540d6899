/*
 * Acts as a Firebase ComponentFactory for one of two Crashlytics registrars: create() forwards the
 * ComponentContainer to the static a method of the registrar class chosen by the kind byte and
 * returns its result.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar;

public final class CrashlyticsComponentFactory implements ComponentFactory {
    public final byte $kind;
    public final ComponentRegistrar registrar;

    public CrashlyticsComponentFactory(ComponentRegistrar registrar, byte kind) {
        $kind = kind;
        this.registrar = registrar;

    }

    @Override
    public final Object create(ComponentContainer p1) {
        byte kind = $kind;
        ComponentRegistrar registrar = this.registrar;
        // Kind 0 casts the registrar to CrashlyticsNdkRegistrar and any other kind to
        // CrashlyticsRegistrar, so a registrar of the other type throws ClassCastException when
        // create runs.
        switch (kind) {
            case 0:
                return CrashlyticsNdkRegistrar.a((CrashlyticsNdkRegistrar) registrar, p1);
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) registrar, p1);
        }
    }
}

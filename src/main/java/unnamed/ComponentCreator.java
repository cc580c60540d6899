/*
 * Firebase ComponentFactory that delegates creation to one of two static helpers, picked by a mode
 * byte fixed at construction. Both helpers receive the module name, the stored object and the
 * requesting container.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentCreator implements ComponentFactory {

    /**
     * 0 selects the ComponentMonitor path, and every other value selects the
     * LibraryVersionComponent path.
     */
    public final byte mode;

    public final String moduleName;

    /**
     * Must be a Component when mode is 0 and a LibraryVersionComponent.VersionExtractor otherwise,
     * or create() throws ClassCastException.
     */
    public final Object moduleFilePath;

    public ComponentCreator(String moduleName, Object moduleFilePath, byte mode) {
        this.mode = mode;
        this.moduleName = moduleName;
        this.moduleFilePath = moduleFilePath;
    }

    // com.google.firebase.components.ComponentFactory.create(com.google.firebase.components.ComponentContainer)

    @Override
    public final Object create(ComponentContainer controllerContainer) {
        Object forPipeline;
        switch (this.mode) {
            case 0:
                forPipeline = ComponentMonitor.a(this.moduleName, (Component) this.moduleFilePath, controllerContainer);
                break;
            default:
                forPipeline = LibraryVersionComponent.a(this.moduleName, (LibraryVersionComponent.VersionExtractor) this.moduleFilePath, controllerContainer);
        }
        return forPipeline;
    }
}

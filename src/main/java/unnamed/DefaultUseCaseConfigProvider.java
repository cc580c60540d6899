/*
 * Declares a CameraX UseCaseConfigFactory.Provider that adds no members of its own.
 */
package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

public final class DefaultUseCaseConfigProvider implements UseCaseConfigFactory.Provider {
}

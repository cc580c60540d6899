/*
 * Declares a CameraX camera factory provider type with no members of its own.
 */
package unnamed;

import androidx.camera.core.impl.CameraFactory$Provider;

public final class CameraFactoryProvider implements CameraFactory$Provider {}

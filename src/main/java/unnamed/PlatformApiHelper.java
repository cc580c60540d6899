/*
 * Static one-line wrappers around Android platform calls: ImageDecoder allocator and memory
 * settings, a window's display cutout mode, and building a MediaSessionManager.RemoteUserInfo.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;
import android.view.WindowManager;

public abstract class PlatformApiHelper {
    public static void checkSource(Object object) {
        // The cast is the only effect. It throws ClassCastException when the argument is not an
        // ImageDecoder.Source.
        ImageDecoder.Source source = (ImageDecoder.Source) object;
    }

    public static void setShortEdgeCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * Takes pid and uid first and the package name last. It reorders them for the constructor,
     * which expects the package name first.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
}

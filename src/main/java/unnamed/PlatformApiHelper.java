package unnamed;

import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;
import android.view.WindowManager;

public abstract class PlatformApiHelper {
    public static void checkSource(Object object) {
        // The cast throws ClassCastException when the object is not an ImageDecoder.Source.
        // Nothing else happens.
        ImageDecoder.Source source = (ImageDecoder.Source) object;
    }

    public static void setShortEdgeCutoutMode(WindowManager.LayoutParams layoutParams) {
        // Value 1 is the short edges cutout mode.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        // The platform constructor takes the package name first, then pid and uid.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }
}

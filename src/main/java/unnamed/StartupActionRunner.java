/*
 * Runnable that performs one small startup action selected by its mode byte. The actions are
 * setting the WebView startup manager's prewarmed or initialized flag, calling static Facebook
 * app-event helpers, dispatching a message through SocketObserveManager, or calling a static
 * method in an external package. Modes 2 and 3 do nothing.
 */
package unnamed;

import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.webkit.WebViewCompat;

import chat.bithouse.kachi.biz.base.socket.SocketObserveManager;
import chat.bithouse.kachi.h5.WebViewStartupManager;
import chat.bithouse.kachi.h5.WebViewStartupManager$prewarm$1$1;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.ishumei.smantifraud.l111l1111llIl;

public final class StartupActionRunner implements Runnable {
    public final byte mode;

    public StartupActionRunner(byte b) {
        this.mode = b;
    }

    /**
     * Ignores the prewarm task and fixes the mode at 5. When run, it reads WebViewCompat.a and
     * sets the prewarmed flag.
     */
    public StartupActionRunner(WebViewStartupManager$prewarm$1$1 prewarmTask) {
        this.mode = (byte)5;
    }

    /**
     * Both objects are discarded, and only the mode is kept.
     */
    public StartupActionRunner(Object first, Object second, byte b) {
        this.mode = b;
    }

    /**
     * Neither argument is stored. The mode is fixed at 2, which does nothing when run.
     */
    public StartupActionRunner(TakePictureRequest takePictureRequest, int n) {
        this.mode = (byte)2;
    }

    private final void clearPending() {
    }

    private final void clearCache() {
    }

    @Override
    public final void run() {
        // Mode 0 falls out of the switch to the dispatch after it. Modes 2 and 3 return without
        // doing anything, and any value not listed reaches the default call.
        switch (this.mode) {
            default: {
                l111l1111llIl.l111l11111Il();
                return;
            }
            case 6: {
                WebViewStartupManager.initialized.set(true);
                return;
            }
            case 3: {
                return;
            }
            case 2: {
                return;
            }
            case 5: {
                int value = WebViewCompat.a;
                WebViewStartupManager.prewarmed.set(true);
                return;
            }
            case 4: {
                UserDataStore.c();
                return;
            }
            case 1: {
                SuggestedEventsManager.a();
                return;
            }
            case 7: {
                WebViewStartupManager.prewarmed.set(true);
                return;
            }
            case 0: 
        }
        // Runs only for mode 0.
        SocketObserveManager.dispatchMessage("666", "");
    }
}

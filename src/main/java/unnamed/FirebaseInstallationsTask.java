/*
 * Runnable that, when run, passes a stored FirebaseInstallations instance and a boolean to one of
 * two static methods of that class, both captured at construction.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsTask implements Runnable {
    private final FirebaseInstallations installations;

    private final byte kind;

    private final boolean flag;

    /**
     * @param installations the installations instance
     * @param flag          passed through to the callback
     * @param kind          given type
     */
    public FirebaseInstallationsTask(
            FirebaseInstallations installations, boolean flag, byte kind) {
        this.kind = kind;
        this.installations = installations;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Kind 0 calls c, and every other value calls b; the flag reaches either method unchanged.
        switch (kind) {
            case 0: {
                FirebaseInstallations.c(installations, flag);
                return;
            }
            default: {
                FirebaseInstallations.b(installations, flag);
            }
        }
    }
}

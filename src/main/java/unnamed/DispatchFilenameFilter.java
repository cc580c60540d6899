/*
 * Serves as one FilenameFilter for three file listings. Kinds 0 and 1 go to BreakpadInit's b and
 * a, any other kind goes to Utility.b, and the chosen call's answer decides whether each name is
 * accepted.
 */
package unnamed;

import com.tordenix.rum.capture.nativecrash.BreakpadInit;
import com.facebook.internal.Utility;

import java.io.File;
import java.io.FilenameFilter;

public final class DispatchFilenameFilter implements FilenameFilter {
    public final byte kind;

    public DispatchFilenameFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file, String str) {
        boolean accepted;
        // kind is fixed at construction, so one instance always applies the same test to every
        // file.
        switch (this.kind) {
            case 0:
                return BreakpadInit.b(file, str);
            case 1:
                return BreakpadInit.a(file, str);
            default:
                accepted = Utility.b(file, str);
                return accepted;
        }
    }
}

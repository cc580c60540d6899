package unnamed;

import com.tordenix.rum.capture.nativecrash.BreakpadInit;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter chosen by kind. Values 0–7 pick a case and every other value uses the default.
 * Each case only forwards the directory and name to a library static filter, which decides
 * acceptance.
 */
public final class DispatchFilenameFilter implements FilenameFilter {
    public final byte kind;

    public DispatchFilenameFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file, String str) {
        boolean accepted;
        switch (this.kind) {
            case 0:
                return BreakpadInit.b(file, str);
            case 1:
                return BreakpadInit.a(file, str);
            case 2:
                return CrashlyticsReportPersistence.a(file, str);
            case 3:
                return CrashlyticsReportPersistence.b(file, str);
            case 4:
                return ErrorReportHandler.b(file, str);
            case 5:
                return InstrumentUtility.b(file, str);
            case 6:
                return InstrumentUtility.a(file, str);
            case 7:
                return InstrumentUtility.c(file, str);
            default:
                accepted = Utility.b(file, str);
                return accepted;
        }
    }
}

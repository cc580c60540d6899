/*
 * Static one-call wrappers: two set a View's ambient and spot outline shadow colours, one sets an
 * SQLite open-params journal mode to "off", and one sets StaticLayout's
 * line-spacing-from-fallbacks flag.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.text.StaticLayout;
import android.view.View;

public abstract class ViewShadowHelper {
    /**
     * The colour comes first and the view second in both shadow helpers.
     */
    public static void setAmbientShadowColor(int color, View v) {
        v.setOutlineAmbientShadowColor(color);
    }

    public static void disableJournal(SQLiteDatabase.OpenParams.Builder builder) {
        builder.setJournalMode("off");
    }

    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }

    public static void setSpotShadowColor(int color, View v) {
        v.setOutlineSpotShadowColor(color);
    }
}

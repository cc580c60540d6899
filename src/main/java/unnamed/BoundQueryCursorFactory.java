/*
 * Builds the cursor for an Android SQLiteDatabase query. It first wraps the native SQLiteQuery in
 * a FrameworkSQLiteProgram and passes it to the held SupportSQLiteQuery's b, then returns a plain
 * SQLiteCursor over the same query.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import java.util.Objects;

public final class BoundQueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery query;

    public BoundQueryCursorFactory(SupportSQLiteQuery supportSQLiteQuery) {
        this.query = supportSQLiteQuery;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        // requireNonNull makes a null SQLiteQuery fail here with NullPointerException before b is
        // reached. b runs before the cursor exists, so whatever it does to the program is in place
        // when the SQLiteCursor is created.
        this.query.b(new FrameworkSQLiteProgram(Objects.requireNonNull(sQLiteQuery)));
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}

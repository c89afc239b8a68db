/*
 * Opens a version-1 SQLite database file for the app and, when the file is first created, builds
 * one table, cvtable, with an auto-numbered id, a required name and an optional photo blob; the
 * column name constants are shared with HistoryAdapter, which reads rows by these names.
 */
package app.cv.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class CvDatabaseHelper extends SQLiteOpenHelper {

    public static final String _ID_COLUMN = BaseColumns._ID;
    public static final String NAME_COLUMN = "name";
    public static final String PIC="photo";

    public CvDatabaseHelper(Context context) {
        super(context, "cvmakehbapdb.db", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cvtable (" + _ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                NAME_COLUMN + " TEXT NOT NULL, "+PIC+" BLOB" + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No onUpgrade logic is needed currently since this is the first version of the database.
    }
}

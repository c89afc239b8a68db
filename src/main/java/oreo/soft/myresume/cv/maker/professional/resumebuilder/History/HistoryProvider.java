/*
 * Serves a SQLite table named cvtable through two URI shapes under one authority: the whole
 * history collection, and one row addressed by a numeric id. The database helper is built in
 * onCreate and opened by each query, insert and delete call. Queries attach the request URI to the
 * returned cursor, and insert and delete post change notifications on their URI, so loaders
 * watching the collection reload after a write. Inserts are accepted only on the collection URI.
 */
package oreo.soft.myresume.cv.maker.professional.resumebuilder.History;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import app.cv.data.CvContract.HistoryColumns;
import app.cv.data.CvDatabaseHelper;

public class HistoryProvider extends ContentProvider {

    public static final String logTag = HistoryColumns.class.getSimpleName();

    // UriMatcher codes for the whole table and for a single CV.
    private static final int CV = 100;
    private static final int CV_id = 101;

    /**
     * With NO_MATCH, an unregistered URI makes match return -1, which falls to the throwing
     * default branch of every switch here.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);



    static {
        uriMatcher.addURI("oreo.soft.myresume.cv.maker.professional", "history", CV);
        // The # wildcard accepts only digits, so history/7 maps to CV_id while history/abc matches
        // nothing.
        uriMatcher.addURI("oreo.soft.myresume.cv.maker.professional", "history/#", CV_id);
    }

    public CvDatabaseHelper dbHelper;

    @Override
    public Uri insert(Uri uri, ContentValues cv) {

        final int match = uriMatcher.match(uri);
        switch (match) {

            case CV:
                // An id URI falls to the default branch and throws, because the database assigns
                // the new row id.
                return insertCv(uri, cv);
            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int rowsDeleted;
        final int match=uriMatcher.match(uri);
        switch (match)
        {
            case CV:
                rowsDeleted = database.delete("cvtable", selection, selectionArgs);
                break;
            case CV_id:
                // The id from the URI overrides any selection the caller passed; for history/7
                // this deletes the rows whose _id equals 7.
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                rowsDeleted = database.delete("cvtable", selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }
        // Only a real deletion notifies; a cursor registered on the collection URI also hears
        // changes posted on an item URI below it.
        if (rowsDeleted != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues cv, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        final int match = uriMatcher.match(uri);
        switch (match) {
            case CV:
                return "vnd.android.cursor.dir/oreo.soft.myresume.cv.maker.professional/history";
            case CV_id:
                return "vnd.android.cursor.item/oreo.soft.myresume.cv.maker.professional/history";
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    @Override
    public boolean onCreate() {
        dbHelper=new CvDatabaseHelper(getContext());

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db=dbHelper.getReadableDatabase();

        Cursor cursor;

        int match=uriMatcher.match(uri);
        switch (match)
        {
            case CV:
                // The caller's projection, selection and sort order go straight to SQLite; a null
                // projection returns every column.
                cursor=db.query("cvtable",projection,selection,selectionArgs,null,null,sortOrder);
                break;
            case CV_id:
                selection = "_id=?";
                // As in delete, the id from the URI replaces the caller's selection.
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = db.query("cvtable", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }
        // Registering the request URI lets later notifyChange calls mark this cursor stale, so a
        // CursorLoader reloads it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }


    private Uri insertCv(Uri uri, ContentValues values) {

        SQLiteDatabase database = dbHelper.getWritableDatabase();

        long id = database.insert("cvtable", null, values);

        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so the
        // caller gets null and no notification is sent.
        if (id == -1) {
            Log.e(logTag, "Failed to insert row for " + uri);
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);

        // Builds the new row's URI; for id 12 this is the collection URI followed by /12.
        return ContentUris.withAppendedId(uri, id);
    }
}

/*
 * Works the history content provider through the application's ContentResolver and an observer
 * that counts change notices in changes. One test inserts, queries and deletes by table and by row
 * URI and checks the notice count after each step; the other checks both MIME types and that
 * malformed or wrong-kind URIs throw.
 */
package oreo.soft.myresume.cv.maker.professional.resumebuilder.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cv.data.CvContract;

/** The history provider's table and row URIs, types, unknown URIs and change notices. */
@RunWith(RobolectricTestRunner.class)
public class HistoryProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private final Uri table = CvContract.HistoryColumns.historyUri;
    private int changes;

    private Uri insert(String name) {
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        return resolver.insert(table, cv);
    }

    private int count(Uri uri, String selection, String... args) {
        try (Cursor c = resolver.query(uri, null, selection, args, null)) {
            return c.getCount();
        }
    }

    @Test
    public void insertQueryDeleteByTableAndByIdNotifyingOnlyOnChange() {
        // The observer has no handler, so onChange runs during the resolver call itself and
        // changes is current at the next assertion.
        resolver.registerContentObserver(table, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changes++;
            }
        });
        Uri first = insert("a");
        Uri second = insert("b");
        insert("c");
        // A returned row URI is the table URI with the new id appended.
        assertEquals(Uri.withAppendedPath(table, String.valueOf(ContentUris.parseId(first))), first);
        assertEquals(3, changes);
        assertEquals(3, count(table, null));
        assertEquals(1, count(table, "name=?", "b"));
        // On a row URI the selection does not narrow the match: name=a still finds row b.
        assertEquals(1, count(second, "name=?", "a"));
        try (Cursor c = resolver.query(second, new String[]{"name"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("b", c.getString(0));
        }
        // The same holds for delete: second's row b is removed although the selection names a, and
        // row a stays.
        assertEquals(1, resolver.delete(second, "name=?", new String[]{"a"}));
        assertEquals(4, changes);
        assertEquals(1, count(table, "name=?", "a"));
        // Deleting an already removed row, a no-match delete and an insert without values change
        // nothing and changes stays at 4, so notices go out only when rows change.
        assertEquals(0, resolver.delete(second, null, null));
        assertEquals(0, resolver.delete(table, "name=?", new String[]{"zzz"}));
        // An insert with empty ContentValues answers null instead of a URI.
        assertNull(resolver.insert(table, new ContentValues()));
        assertEquals(4, changes);
        // The table delete removes the two remaining rows, a and c, and sends one notice.
        assertEquals(2, resolver.delete(table, null, null));
        assertEquals(5, changes);
        assertEquals(0, count(table, null));
    }

    @Test
    public void typesAndUnknownUris() {
        assertEquals("vnd.android.cursor.dir/oreo.soft.myresume.cv.maker.professional/history", resolver.getType(table));
        assertEquals("vnd.android.cursor.item/oreo.soft.myresume.cv.maker.professional/history",
                resolver.getType(Uri.withAppendedPath(table, "7")));
        // "abc" is not a numeric id, so this path matches neither the table nor a row.
        Uri unknown = Uri.withAppendedPath(table, "abc");
        Runnable[] calls = {
            () -> resolver.getType(unknown),
            () -> resolver.query(unknown, null, null, null, null),
            () -> resolver.delete(unknown, null, null),
            () -> resolver.insert(unknown, new ContentValues()),
            () -> resolver.insert(Uri.withAppendedPath(table, "5"), new ContentValues()),
        };
        // fail() throws AssertionError, which the catch does not take, so any call that returns
        // normally fails the test; inserting into a row URI must be rejected too.
        for (Runnable call : calls) {
            try {
                call.run();
                fail();
            } catch (IllegalArgumentException | IllegalStateException expected) {
            }
        }
    }
}

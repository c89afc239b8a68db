/*
 * Inserts two history rows whose JPEG pictures differ only in width, opens HistoryListActivity and
 * uses those widths to tell list rows apart. Clicking a row's text opens ViewCV_Activity with that
 * picture, and its delete button removes the row from the list once the main looper runs.
 */
package oreo.soft.myresume.cv.maker.professional.resumebuilder.History;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.cv.data.CvContract;
import oreo.soft.myresume.cv.maker.professional.R;
import oreo.soft.myresume.cv.maker.professional.ViewCV_Activity;

/** The saved list shows the history rows with their pictures, opens one and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class HistoryListActivityTest {

    private static void save(int width) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Only the width changes between saves, so after decoding the width alone identifies the
        // row: 30 for the first, 40 for the second.
        Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        ContentValues cv = new ContentValues();
        cv.put("name", "talrenix");
        cv.put("photo", jpeg.toByteArray());
        RuntimeEnvironment.getApplication().getContentResolver().insert(CvContract.HistoryColumns.historyUri, cv);
    }

    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void listsSavedCvsOpensOneAndDeletesOne() {
        // Running AsyncTask work inline on the calling thread makes loading finish during setup
        // and idle, with no background executor involved.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        save(30);
        save(40);
        HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        // Idling delivers the results posted to the main thread before the adapter is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = history.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // populateItems lays out the list's children so getChildAt returns real row views.
        shadowOf(list).populateItems();
        // Rows keep insertion order, so the 30-wide picture comes first.
        assertEquals(30, width(list.getChildAt(0).findViewById(R.id.cardd)));
        assertEquals(40, width(list.getChildAt(1).findViewById(R.id.cardd)));

        list.getChildAt(1).findViewById(R.id.txtt).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        ViewCV_Activity view = Robolectric.buildActivity(ViewCV_Activity.class, open).setup().get();
        assertEquals(40, width(view.findViewById(R.id.imgcv)));

        list.getChildAt(0).findViewById(R.id.button7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        // The list is repopulated after deletion, so child 0 is now the former second row, width
        // 40.
        shadowOf(list).populateItems();
        assertEquals(40, width(list.getChildAt(0).findViewById(R.id.cardd)));
    }
}

/*
 * Tests the first wizard step: six text fields and a photo picked from a gallery. Gallery is a
 * test content provider on the test.gallery authority that answers every query with one row
 * holding the static path, so setting path decides which file the activity loads. pick writes a
 * red 3 by 2 PNG, opens the activity, expects the photo button to ask for ACTION_PICK and returns
 * a URI on that provider. The tests check the shown bitmap, the Base64 image stored under cvimg,
 * restoring, clearing, and that an unreadable file or a cancelled pick leaves the photo alone.
 */
package app.cv.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import oreo.soft.myresume.cv.maker.professional.R;
import oreo.soft.myresume.cv.maker.professional.resumebuilder.InformationActivities.InfoMain_panelActivity;

/** Step 1 keeps the six fields and the gallery photo, and clear empties the fields. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoFragmentTest {
    private static final int[] IDS = {R.id.ed_name, R.id.ed_field, R.id.ed_address, R.id.ed_phone, R.id.ed_mail, R.id.ed_languages};
    private static final String[] KEYS = {"cvname", "cvfield", "cvaddress", "cvphone", "cvmail", "cvlang"};
    /**
     * Static, so the provider instance that Robolectric creates reads the value the test sets.
     */
    static String path;

    public static class Gallery extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Only the DATA column is offered and the selection and arguments are ignored, so
            // every URI on this authority resolves to path.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private InfoMain_panelActivity a;

    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent pick(int result) throws Exception {
        File png = tmp.newFile("me.png");
        // Width 3 and height 2 identify this picture in the later checks on the shown bitmap.
        Bitmap b = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        path = png.getPath();
        // The provider is registered before the activity is built and the result delivered, since
        // the result's URI points at its authority.
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        a = Robolectric.buildActivity(InfoMain_panelActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(a.findViewById(R.id.btnimg));
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // The result arrives with the given code; with RESULT_CANCELED the caller expects nothing
        // to change.
        shadowOf(a).receiveResult(request, result, new Intent().setData(Uri.parse("content://test.gallery/images/1")));
        return request;
    }

    private Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.btnimg)).getDrawable()).getBitmap();
    }

    @Test
    public void fieldsAndPhotoAreKeptRestoredAndCleared() throws Exception {
        pick(Activity.RESULT_OK);
        assertEquals(3, shown().getWidth());
        SharedPreferences prefs = a.getSharedPreferences("cvmakerprefnbapps1", 0);
        // The stored value is Base64 text of an encoded image; pixel (2, 1), the bottom right
        // corner of the 3 by 2 picture, must decode as red.
        byte[] png = Base64.decode(prefs.getString("cvimg", "0"), Base64.DEFAULT);
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(2, 1));
        for (int i = 0; i < 6; i++) {
            ((EditText) a.findViewById(IDS[i])).setText("v" + i);
            assertEquals("v" + i, prefs.getString(KEYS[i], null));
        }
        View prev = a.findViewById(R.id.button);
        click(((ViewGroup) prev.getParent()).getChildAt(1));
        click(prev);
        for (int i = 0; i < 6; i++) {
            assertEquals("v" + i, ((EditText) a.findViewById(IDS[i])).getText().toString());
        }
        assertEquals(2, shown().getHeight());
        click(a.findViewById(R.id.clearbtn));
        for (int i = 0; i < 6; i++) {
            assertEquals("", ((EditText) a.findViewById(IDS[i])).getText().toString());
            assertEquals("", prefs.getString(KEYS[i], null));
        }
        // Clearing resets cvimg to "0", the same value used as the default here, and brings back
        // the user drawable.
        assertEquals("0", prefs.getString("cvimg", null));
        assertEquals(R.drawable.user, shadowOf(((ImageView) a.findViewById(R.id.btnimg)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unreadablePickKeepsThePhoto() throws Exception {
        Intent request = pick(Activity.RESULT_OK);
        String kept = a.getSharedPreferences("cvmakerprefnbapps1", 0).getString("cvimg", "0");
        // With invalid image data refused, decoding the missing gone.png yields no bitmap instead
        // of a placeholder, which gives the unreadable case.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        path = tmp.getRoot() + "/gone.png";
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/images/2")));
        // Width 3 and an unchanged cvimg show that the earlier photo was kept.
        assertEquals(3, shown().getWidth());
        assertEquals(kept, a.getSharedPreferences("cvmakerprefnbapps1", 0).getString("cvimg", "0"));
    }

    @Test
    public void cancelledPickChangesNothing() throws Exception {
        pick(Activity.RESULT_CANCELED);
        assertEquals(R.drawable.user, shadowOf(((ImageView) a.findViewById(R.id.btnimg)).getDrawable()).getCreatedFromResId());
        assertEquals("0", a.getSharedPreferences("cvmakerprefnbapps1", 0).getString("cvimg", "0"));
    }
}

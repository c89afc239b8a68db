/*
 * Opens talrenixActivity with a chosen template layout and checks what it builds from the prefs
 * file that fill writes: field texts, the profile photo and which education sections show. The
 * export tests click the PDF, gallery and share buttons, then look at files under external
 * storage, the toasts, the started intents and the history row count read through rows.
 * Robolectric gives each test a fresh application, so prefs, files, grants and the history table
 * start empty unless the test sets them.
 */
package oreo.soft.myresume.cv.maker.professional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.cv.data.CvContract;

/** The chosen template filled from the prefs, PDF export, gallery save and sharing. */
@RunWith(RobolectricTestRunner.class)
public class TalrenixActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private talrenixActivity open() {
        // The "idd" extra carries the layout resource to inflate; every test here uses temp_lyt7
        // so the view ids below exist.
        return Robolectric.buildActivity(talrenixActivity.class,
                new Intent(app, talrenixActivity.class).putExtra("idd", R.layout.temp_lyt7)).setup().get();
    }

    private String text(talrenixActivity a, int id) {
        // Looks up ids inside cvView, the inflated template, where the CV fields are checked.
        return ((TextView) a.cvView.findViewById(id)).getText().toString();
    }

    private int visibility(talrenixActivity a, int id) {
        return a.cvView.findViewById(id).getVisibility();
    }

    private int rows() {
        // Counts every row in the history table with no selection; try-with-resources closes the
        // cursor after reading the count.
        try (Cursor c = app.getContentResolver().query(CvContract.HistoryColumns.historyUri, null, null, null, null)) {
            return c.getCount();
        }
    }

    private File[] files(String folder) {
        // File.listFiles returns null when the folder does not exist, which
        // storageButtonsOnlyAskWithoutPermission relies on to prove nothing was written.
        return new File(Environment.getExternalStorageDirectory(), folder).listFiles();
    }

    /**
     * Order matters: showsSavedFieldsPhotoAndOpenEducationSections pairs keys[i] with the i-th
     * view id.
     */
    private static final String[] keys = {"cvname", "cvaddress", "cvphone", "cvmail", "cvfield", "cvskills", "cvhobby", "cvlang", "cvaboutme", "cvwork"};

    private android.content.SharedPreferences.Editor fill(String suffix) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 12 by 7 PNG is stored so the shown photo can be recognised by its width of 12 after
        // decoding.
        Bitmap.createBitmap(12, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        android.content.SharedPreferences.Editor e = app.getSharedPreferences("cvmakerprefnbapps1", 0).edit();
        for (String k : keys) {
            e.putString(k, k + suffix);
        }
        // The editor is returned uncommitted so callers can chain more putString calls and commit
        // once.
        return e.putString("cvimg", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
    }

    /** Every field filled, several lines each, so that the CV is taller than the screen unless the page cuts it off. */
    private talrenixActivity openFull() {
        // Three NUL characters each become "\nanother line of it", so every field value gets three
        // extra lines.
        String longText = new String(new char[3]).replace("\0", "\nanother line of it");
        fill(longText).putString("cvschoolstatus", "1").putString("cvclgstatus", "1")
                .putString("cvunistatus", "1").putString("cvmsstatus", "1").commit();
        talrenixActivity a = open();
        // A positive height shows layout has happened, and the cap is heightPixels, the same
        // height the PDF page is checked against.
        assertTrue(a.cvContainer.getHeight() > 0);
        assertTrue(a.cvContainer.getHeight() <= a.getResources().getDisplayMetrics().heightPixels);
        return a;
    }

    @Test
    public void showsSavedFieldsPhotoAndOpenEducationSections() {
        int[] ids = {R.id.txt_name, R.id.txtaddress, R.id.txt_phone, R.id.txt_mail, R.id.txt_field, R.id.txt_skills,
                R.id.txt_hobbyy, R.id.txt_lang, R.id.txt_ame, R.id.txt_cvwork};
        // Only the cvschool and cvms groups get status "1"; the college and university keys are
        // left unset so their sections stay hidden.
        fill(" value")
                .putString("cvschoolstatus", "1").putString("cvschoolstartyear", "2004").putString("cvschoolendyear", "2010")
                .putString("cvst", "Matric").putString("cvschoolname", "City School").putString("cvschoolgrade", "A")
                .putString("cvmsstatus", "1").putString("cvmsstartyear", "2016").putString("cvmsendyear", "2018")
                .putString("cvmt", "MSc").putString("cvmsname", "Tech Uni").putString("cvmsgrade", "B").commit();

        talrenixActivity a = open();
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i] + " value", text(a, ids[i]));
        }
        Bitmap photo = ((BitmapDrawable) ((ImageView) a.cvView.findViewById(R.id.profile_image)).getDrawable()).getBitmap();
        assertEquals(12, photo.getWidth());
        // Start and end years join as "start to end", and the sentence reads "Completed <title>
        // from <name> with <grade>", here Matric, City School and A.
        assertEquals("2004 to 2010", text(a, R.id.txt_schoolyear));
        assertEquals("Completed Matric from City School with A", text(a, R.id.txt_school));
        assertEquals("2016 to 2018", text(a, R.id.textmasyear));
        assertEquals("Completed MSc from Tech Uni with B", text(a, R.id.textmas));
        assertEquals(View.VISIBLE, visibility(a, R.id.lytms));
        assertEquals(View.GONE, visibility(a, R.id.lytclg));
        assertEquals(View.GONE, visibility(a, R.id.lytuni));
        // With one or more sections shown textView6 is visible; with none, as the next test shows,
        // it is INVISIBLE.
        assertEquals(View.VISIBLE, visibility(a, R.id.textView6));
        // Clicking changey must finish this activity.
        a.findViewById(R.id.changey).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void noPhotoShowsPlaceholderAndNoEducationHidesHeading() {
        talrenixActivity a = open();
        ImageView photo = a.cvView.findViewById(R.id.profile_image);
        // With no cvimg stored, the photo view keeps the user drawable resource.
        assertEquals(R.drawable.user, shadowOf(photo.getDrawable()).getCreatedFromResId());
        for (int id : new int[]{R.id.lytscl, R.id.lytclg, R.id.lytuni, R.id.lytms}) {
            assertEquals(View.GONE, visibility(a, id));
        }
        assertEquals(View.INVISIBLE, visibility(a, R.id.textView6));
        assertEquals(View.INVISIBLE, visibility(a, R.id.view54));
    }

    @Test
    public void pdfExportWritesOnePagePdfTimerToastAndHistoryRow() throws Exception {
        // Granting write first lets the click go straight to export instead of the permission
        // request checked in storageButtonsOnlyAskWithoutPermission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        talrenixActivity a = openFull();
        a.findViewById(R.id.share_pdf).performClick();
        File[] pdfs = files("my cvpdf folder");
        assertEquals(1, pdfs.length);
        String pdf = new String(Files.readAllBytes(pdfs[0].toPath()), "US-ASCII");
        // "/Count 1" is the page count of the PDF page tree, so the whole CV must fit on one page.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Count 1"));
        android.util.DisplayMetrics m = a.getResources().getDisplayMetrics();
        // The page's media box equals the display's width and height in pixels.
        assertTrue(pdf.contains("/MediaBox [0 0 " + m.widthPixels + " " + m.heightPixels + "]"));
        assertEquals("PDF is created!!!", ShadowToast.getTextOfLatestToast());
        // The second toast appears only within 1100 ms of fake time, so it is posted with a delay
        // after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("PDF saved in my cvpdf folder", ShadowToast.getTextOfLatestToast());
        // A successful export adds exactly one history row.
        assertEquals(1, rows());
    }

    @Test
    public void gallerySaveWritesJpegScansItToastsAndAddsHistoryRow() throws Exception {
        // Marks external storage as mounted so the gallery save sees usable storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        talrenixActivity a = openFull();
        a.findViewById(R.id.share_save).performClick();
        File[] saved = files("mycvcollection");
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertTrue(jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        // The shadow records every path handed to the media scanner, so the saved file must be
        // among them.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals("Saved to my cvs folder in Gallery!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows());
    }

    @Test
    public void storageButtonsOnlyAskWithoutPermission() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        talrenixActivity a = open();
        for (int id : new int[]{R.id.share_pdf, R.id.share_save}) {
            a.findViewById(id).performClick();
            // Without the grant, each button requests write storage with request code 44, and the
            // loop checks that for both.
            assertEquals(44, shadowOf(a).getLastRequestedPermission().requestCode);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        }
        // Null listings mean neither output folder was created.
        assertNull(files("my cvpdf folder"));
        assertNull(files("mycvcollection"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows());
    }

    @Test
    public void shareSendsMediaStoreImageAndWhatsAppGetsIt() {
        talrenixActivity a = openFull();
        a.findViewById(R.id.share_all).performClick();
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a row URI under the external images collection, so the CV is
        // inserted into the media store before sharing.
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        Intent whats = new Intent(Intent.ACTION_SEND).setPackage("com.whatsapp").setType("image/jpeg");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp";
        info.activityInfo.name = "com.whatsapp.ContactPicker";
        // Registering a ResolveInfo for the package-targeted image/jpeg send lets it resolve once
        // checkActivities is on.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(whats, info);
        shadowOf(app).checkActivities(true);
        a.findViewById(R.id.share_whats).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/jpeg", sent.getType());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        // The toast that whatsAppMissingShowsToast expects must not appear when the targeted
        // package resolves.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A media store that takes the row but no image bytes, so insertImage answers null. */
    public static class FailingMedia extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        /**
         * Hands back a row URI for any insert; openFile is not overridden, and ContentProvider's
         * default throws FileNotFoundException when image bytes are written to that row.
         */
        public Uri insert(Uri u, ContentValues v) { return Uri.withAppendedPath(u, "1"); }
        public int delete(Uri u, String s, String[] a) { return 1; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void shareStopsWithToastWhenGalleryInsertFails() {
        // Registers FailingMedia under the media store authority for this test, so the gallery
        // insert goes to it.
        Robolectric.setupContentProvider(FailingMedia.class, MediaStore.AUTHORITY);
        talrenixActivity a = open();
        for (int id : new int[]{R.id.share_all, R.id.share_whats}) {
            // Toasts are cleared before each click, so the assertion sees only the toast this
            // button produced.
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertEquals("The CV could not be added to the gallery.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void whatsAppMissingShowsToast() {
        talrenixActivity a = open();
        // Nothing is registered for the targeted send, so with checkActivities on the start cannot
        // resolve.
        shadowOf(app).checkActivities(true);
        a.findViewById(R.id.share_whats).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

/*
 * Checks that the package name plus ".fileprovider" resolves to GenericFileProvider, and that a
 * file in the app's files directory gets a content URI, is typed text/plain from its .txt name and
 * reads back. It also checks that a file in the cache directory is refused.
 */
package oreo.soft.myresume.cv.maker.professional;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's GenericFileProvider serves the app's files by content URI. */
@RunWith(RobolectricTestRunner.class)
public class GenericFileProviderTest {

    @Test
    public void servesAppFilesByContentUriAndRefusesOthers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String authority = app.getPackageName() + ".fileprovider";
        assertEquals(GenericFileProvider.class.getName(), app.getPackageManager().resolveContentProvider(authority, 0).name);
        File cv = new File(app.getFilesDir(), "cv.txt");
        Files.write(cv.toPath(), "my cv".getBytes(StandardCharsets.UTF_8));
        Uri uri = FileProvider.getUriForFile(app, authority, cv);
        assertEquals("content://" + authority + "/files/cv.txt", uri.toString());
        assertEquals("text/plain", app.getContentResolver().getType(uri));
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("my cv", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // roots; reaching fail() would mean the cache directory was accepted.
            FileProvider.getUriForFile(app, authority, new File(app.getCacheDir(), "cv.txt"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}

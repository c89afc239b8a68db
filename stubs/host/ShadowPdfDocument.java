// Stand-in for the host part Robolectric lacks: PdfDocument's native writer. A Robolectric shadow
// whose pages draw into a bitmap of the page size and whose writeTo writes a minimal one-page PDF
// of the last finished page's size (the drawing is not embedded).
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private PdfDocument.PageInfo finished;

    /** Skips the native document and its close guard. */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        Bitmap bitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        try {
            Constructor<PdfDocument.Page> page =
                    PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            page.setAccessible(true);
            return page.newInstance(new Canvas(bitmap), info);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // Only the latest finished page is kept, so writeTo emits one page however many were
        // finished, whereas the real PdfDocument writes them all.
        finished = page.getInfo();
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (finished == null) {
            throw new IllegalStateException("no finished page");
        }
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + finished.getPageWidth() + " "
                    + finished.getPageHeight() + "] /Resources << >> >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /**
     * This does nothing, so later calls are not rejected the way they are on a closed real
     * PdfDocument.
     */
    @Implementation
    protected void close() {
    }
}

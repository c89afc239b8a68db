// Stand-in for AppCompat's DrawerArrowDrawable under its obfuscated name b.b.m.a.d_2: three bars
// that fold into a back arrow as the progress goes from 0 to 1.
package b.b.m.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class d_2 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public d_2(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        // The colour is fixed at dark grey, whereas AppCompat's drawable takes its colour from the
        // theme.
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float half = r.width() * 0.375f, gap = r.height() * 0.25f, head = half * 0.8f, p = progress;
        canvas.save();
        canvas.translate(r.exactCenterX(), r.exactCenterY());
        canvas.drawLine(-half, 0, half, 0, paint);
        for (int s = -1; s <= 1; s += 2) {
            // The outer bars swing from (-half..half, s*gap) to the arrow head's two strokes.
            float endX = half + (-half + head - half) * p;
            canvas.drawLine(-half, s * gap * (1 - p), endX, s * (gap + (head - gap) * p), paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

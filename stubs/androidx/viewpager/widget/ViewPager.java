// Stand-in for the androidx ViewPager: a FrameLayout that shows one page at a time from a
// b.w.a.a_2 adapter; setCurrentItem or a horizontal swipe turns the page and tells the listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.List;

import b.w.a.a_2;

public class ViewPager extends FrameLayout {
    /** Page change listeners: a scrolled, b scroll state, c page selected. */
    public interface h {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);
    }

    /** Page transformer: position 0 is the shown page, -1 and 1 a page width to either side. */
    public interface k {
        void a(View page, float position);
    }

    /** Listeners added by the callers. */
    public List<h> S;
    private h listener;
    private a_2 adapter;
    private k transformer;
    private int current;
    private Object page;
    private float downX;
    private final int slop, flingDistance;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        flingDistance = Math.round(25 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(a_2 adapter) {
        if (this.adapter != null && page != null) {
            this.adapter.a(this, current, page);
        }
        this.adapter = adapter;
        current = 0;
        page = adapter != null && adapter.b() > 0 ? adapter.c(this, 0) : null;
        transform(0f);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.b() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.b() - 1));
        if (item == current && page != null) {
            return;
        }
        if (page != null) {
            adapter.a(this, current, page);
        }
        current = item;
        // Only the shown page exists: the old one is destroyed before the new one is made, whereas
        // the real ViewPager keeps neighbouring pages alive.
        page = adapter.c(this, item);
        transform(0f);
        if (listener != null) {
            // Only the selected callback c is ever called; the real ViewPager also reports
            // scrolling through a and scroll state through b.
            listener.c(item);
        }
        if (S != null) {
            for (h each : S) {
                each.c(item);
            }
        }
    }

    public void setOnPageChangeListener(h listener) {
        this.listener = listener;
    }

    /** Sets the page transformer (the drawing order does not matter with one page shown). */
    public void w(boolean reverseDrawingOrder, k transformer) {
        this.transformer = transformer;
        transform(0f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > slop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                transform(getWidth() > 0 ? -dx / getWidth() : 0f);
                break;
            case MotionEvent.ACTION_UP:
                transform(0f);
                if (Math.abs(dx) > flingDistance) {
                    setCurrentItem(current + (dx < 0 ? 1 : -1));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                transform(0f);
                break;
        }
        return true;
    }

    private void transform(float position) {
        if (transformer == null || page == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (adapter.d(getChildAt(i), page)) {
                transformer.a(getChildAt(i), position);
            }
        }
    }
}

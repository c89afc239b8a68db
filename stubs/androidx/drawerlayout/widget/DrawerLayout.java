// Stand-in for the androidx DrawerLayout: a FrameLayout whose child with a horizontal
// layout_gravity (start) is the drawer, hidden while shut and shown while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    /** Told the drawer's position whenever it opens (1) or shuts (0). */
    public interface DrawerListener {
        void onDrawerMoved(float offset);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** Opens the drawer at that gravity. */
    public void t(int gravity) {
        show(gravity, true);
    }

    /** Closes the drawer at that gravity. */
    public void b(int gravity) {
        show(gravity, false);
    }

    /** Whether the drawer at that gravity is open. */
    public boolean n(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    private void show(int gravity, boolean open) {
        View drawer = drawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        }
        if ((drawer.getVisibility() == VISIBLE) != open) {
            drawer.setVisibility(open ? VISIBLE : GONE);
            if (listener != null) {
                listener.onDrawerMoved(open ? 1f : 0f);
            }
        }
    }

    private View drawer(int gravity) {
        int want = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == want) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** The child's absolute horizontal side (LEFT or RIGHT), 0 for content. */
    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (side == Gravity.LEFT || side == Gravity.RIGHT) ? side : 0;
    }
}

// Stand-in for the androidx PagerAdapter under its obfuscated name b.w.a.a_2.
package b.w.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    /** Creates the page for the position in the container and returns its key object. */
    public abstract Object c(ViewGroup container, int position);

    /** The number of pages. */
    public abstract int b();

    /** Whether the view is the page of the key object. */
    public abstract boolean d(View view, Object object);

    /** Removes the page of the key object from the container. */
    public abstract void a(ViewGroup container, int position, Object object);
}

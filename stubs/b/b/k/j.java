// Stand-in for AppCompat's activity base under its obfuscated name b.b.k.j: a framework Activity
// whose action bar and fragment manager are the framework's own.
package b.b.k;

import android.app.Activity;
import android.widget.Toolbar;

public class j extends Activity {

    /** Sets the toolbar as this activity's action bar. */
    public void y(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, wrapped. */
    public a u() {
        return new a(getActionBar());
    }

    /** The fragment manager, wrapped. */
    public b.m.a.j p() {
        return new b.m.a.j(getFragmentManager());
    }
}

// Stand-in for AppCompat's ActionBar under its obfuscated name b.b.k.a: wraps the framework
// action bar.
package b.b.k;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title. */
    public void r(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows or hides the home-as-up arrow. */
    public void n(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Hides the action bar. */
    public void f() {
        bar.hide();
    }
}

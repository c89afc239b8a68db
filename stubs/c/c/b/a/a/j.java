// Stand-in for the ad service's InterstitialAd under its obfuscated name c.c.b.a.a.j, with no
// network: a load gives a blank ad at once, and showing it reports it closed at once.
package c.c.b.a.a;

import android.content.Context;

public class j {
    private boolean loaded;
    private c_2 listener;

    public j(Context context) {
    }

    /** Sets the ad unit id; with no network there is nothing to use it for. */
    public void d(String id) {
    }

    /** Loads an ad. */
    public void b(e_2 request) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Sets the listener told when the ad closes. */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Shows the loaded ad, which closes at once; does nothing when none is loaded. */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}

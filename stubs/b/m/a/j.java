// Stand-in for the androidx FragmentManager under its obfuscated name b.m.a.j: wraps the
// framework fragment manager.
package b.m.a;

import android.app.FragmentManager;

public class j {
    final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }
}

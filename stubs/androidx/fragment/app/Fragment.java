// Stand-in for the androidx Fragment: a framework Fragment, with f() its activity (obfuscated name).
package androidx.fragment.app;

import android.app.Activity;

public class Fragment extends android.app.Fragment {

    public Activity f() {
        return getActivity();
    }
}

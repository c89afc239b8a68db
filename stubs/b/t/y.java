// Stand-in for the ad service's initialiser (MobileAds.initialize) under its obfuscated name b.t.y:
// no network, so there is nothing to initialise.
package b.t;

import android.content.Context;

public class y {
    public static void K(Context context, String id) {
    }
}

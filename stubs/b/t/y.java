// Stand-in for the ad service's initialiser (MobileAds.initialize) under its obfuscated name b.t.y:
// no network, it only remembers the app id.
package b.t;

import android.content.Context;

public class y {
    public static String appId;

    public static void K(Context context, String id) {
        appId = id;
    }
}

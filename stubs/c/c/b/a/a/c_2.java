// Stand-in for the ad service's AdListener under its obfuscated name c.c.b.a.a.c_2: a() is told
// when an interstitial closes.
package c.c.b.a.a;

public abstract class c_2 {

    public abstract void a();
}

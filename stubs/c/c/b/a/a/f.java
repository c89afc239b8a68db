// Stand-in for the ad service's AdSize under its obfuscated name c.c.b.a.a.f; l is the banner.
package c.c.b.a.a;

public final class f {
    public static final f l = new f(320, 50);

    /** Size in dp. */
    public final int width, height;

    private f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

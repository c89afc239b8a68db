// Stand-in for the ad service's AdRequest under its obfuscated name c.c.b.a.a.e_2, with its
// builder e_2.a_2 (a() builds).
package c.c.b.a.a;

public class e_2 {

    private e_2() {
    }

    public static class a_2 {

        public e_2 a() {
            return new e_2();
        }
    }
}

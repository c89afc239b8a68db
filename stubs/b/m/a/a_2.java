// Stand-in for the androidx back-stack record under its obfuscated name b.m.a.a_2: a new
// transaction on the given manager.
package b.m.a;

public class a_2 extends q {

    public a_2(j manager) {
        super(manager.manager.beginTransaction());
    }
}

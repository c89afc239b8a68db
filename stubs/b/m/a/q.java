// Stand-in for the androidx FragmentTransaction under its obfuscated name b.m.a.q: wraps a
// framework transaction.
package b.m.a;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public abstract class q {
    private final FragmentTransaction transaction;

    q(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces whatever is in the container with the fragment. */
    public q e(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Commits the transaction. */
    public int c() {
        return transaction.commit();
    }
}

// Stand-in for the androidx Fragment: a framework Fragment, whose getActivity() is its activity.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}

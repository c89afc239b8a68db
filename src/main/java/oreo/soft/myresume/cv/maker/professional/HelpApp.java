/*
 * Runs a paged tour of fifty layouts and then moves on to MainActivity. onCreate sets up a local
 * interstitial, the pager, its adapter and its page listener. Skip, or Next on the last page, goes
 * through showAdOrMain. If interstitialAd.a() is true, that method calls f() and relies on the c_2
 * callback to open MainActivity. Otherwise it opens MainActivity itself. Either way this activity
 * ends with finish.
 */
package oreo.soft.myresume.cv.maker.professional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import b.b.k.j;
import b.t.y;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e_2;

import java.util.ArrayList;

public class HelpApp extends j {
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public Button skipButton, nextButton;
    /**
     * Holds one layout per page, indexed by pager position 0 to 49. The adapter's page count and
     * the last-page checks both come from its length.
     */
    public int[] layoutIds;
    public c.c.b.a.a.j interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        u().r("");
        u().f();
        y.K(this, getString(R.string.app_id));
        // The ad is created and loaded here, before any button can reach showAdOrMain.
        interstitialAd = new c.c.b.a.a.j(this);
        interstitialAd.d(getString(R.string.intercitial_ad_unit_id));
        interstitialAd.b(new e_2.a_2().a());
        // Lets the layout extend under the system bars while keeping the insets stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);
        layoutIds = new int[]{R.layout.temp_lyt1, R.layout.temp_lyt2, R.layout.temp_lyt3, R.layout.temp_lyt4, R.layout.temp_lyt5,
                R.layout.temp_lyt6, R.layout.temp_lyt7, R.layout.temp_lyt8, R.layout.temp_lyt9, R.layout.temp_lyt10, R.layout.temp_lyt11,
                R.layout.temp_lyt12, R.layout.temp_lyt13, R.layout.temp_lyt14, R.layout.temp_lyt15, R.layout.temp_lyt16,R.layout.temp_lyt17,
                R.layout.temp_lyt18, R.layout.temp_lyt19, R.layout.temp_lyt20, R.layout.temp_lyt21, R.layout.temp_lyt22,R.layout.temp_lyt23,
                R.layout.temp_lyt24, R.layout.temp_lyt25, R.layout.temp_lyt26, R.layout.temp_lyt27, R.layout.temp_lyt28,R.layout.temp_lyt29,
                R.layout.temp_lyt30, R.layout.temp_lyt31, R.layout.temp_lyt32, R.layout.temp_lyt33, R.layout.temp_lyt34,R.layout.temp_lyt35,
                R.layout.temp_lyt36, R.layout.temp_lyt37, R.layout.temp_lyt38, R.layout.temp_lyt39, R.layout.temp_lyt40,R.layout.temp_lyt41,
                R.layout.temp_lyt42, R.layout.temp_lyt43, R.layout.temp_lyt44, R.layout.temp_lyt45, R.layout.temp_lyt46,R.layout.temp_lyt47,
                R.layout.temp_lyt48, R.layout.temp_lyt49, R.layout.temp_lyt50};
        // The adapter reads layoutIds, so the array has to be filled before this point.
        pageAdapter = new HelpApp.PageAdapter();
        viewPager.setAdapter(pageAdapter);
        // Register the page change listener on the pager's listener list
        if (viewPager.S == null) {
            viewPager.S = new ArrayList<>();
        }
        // pageChangeListener is a field initializer, so it is already built before onCreate runs
        // and is never null here.
        viewPager.S.add(pageChangeListener);
        viewPager.w(true, new c.a.a.a.b_2());
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAdOrMain(HelpApp.this);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: on the last page, position 49, current becomes 50, which is not below
                // 50, so the button leaves the tour instead of paging.
                int current = viewPager.getCurrentItem() + 1;
                if (current < layoutIds.length) {
                    viewPager.setCurrentItem(current);
                } else {
                    showAdOrMain(HelpApp.this);
                }
            }
        });
        // The c_2 passed here starts MainActivity and finishes this activity from its a() method,
        // which is the same end state as the no-ad branch of showAdOrMain.
        interstitialAd.c(new c_2() {
            @Override
            public void a() {
                startActivity(new Intent(HelpApp.this.getApplicationContext(), MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Shared exit for both buttons. When interstitialAd.a() returns true it only calls f() and
     * starts no activity itself. Otherwise it starts MainActivity and finishes at once.
     */
    public static void showAdOrMain(HelpApp helpApp) {
        if (helpApp.interstitialAd.a()) {
            helpApp.interstitialAd.f();
        } else {
            helpApp.startActivity(new android.content.Intent(helpApp, MainActivity.class));
            helpApp.finish();
        }
    }

    /**
     * c(position) relabels the next button to the start string and hides skip on the last page,
     * for example position 49 of 50. On any other page it restores the next label and shows skip.
     * a and b do nothing.
     */
    public ViewPager.h pageChangeListener = new ViewPager.h() {

        @Override
        public void c(int position) {
            if (position == layoutIds.length - 1) {
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            } else {
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void a(int position, float arg1, int arg2) {

        }

        @Override
        public void b(int arg0) {

        }
    };
    /**
     * Builds pages on demand from layoutIds. c inflates the layout for a position into the
     * container and returns the view as its key, d matches a view to that key by identity, a
     * removes the view again, and b reports the page count.
     */
    public class PageAdapter extends b.w.a.a_2 {
        public LayoutInflater inflater;

        @Override
        public Object c(ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false and the view is added by hand on the next line, so it joins
            // the container exactly once.
            View view = inflater.inflate(layoutIds[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int b() {
            return layoutIds.length;
        }

        @Override
        public boolean d(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void a(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public HelpApp.PageAdapter pageAdapter;

    @Override
    public void onBackPressed() {
        // Back runs ExitHelper.handleBackPressed() alone, without the default back handling.
        ExitHelper.handleBackPressed(this);
    }
}

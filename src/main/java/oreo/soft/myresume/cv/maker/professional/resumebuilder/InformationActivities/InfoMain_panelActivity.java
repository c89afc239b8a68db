/*
 * Runs a six-step CV entry screen that shows one form fragment at a time in the screenview
 * container and tracks the position in the step field. The funnext and funprev handlers move step,
 * clamp it to 1..6, hide navButton on step 1 and call showStep to swap in the matching fragment;
 * moving past step 6 opens a FinishDialog. The step is saved with the instance state and restored
 * in onCreate, so a recreated screen reopens the same form. A navigation drawer offers the store
 * listing, a web page, leaving the screen, and the saved CV list, which opens either directly or
 * from the interstitial listener.
 */
package oreo.soft.myresume.cv.maker.professional.resumebuilder.InformationActivities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import b.b.k.j;
import b.m.a.q;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.f;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import app.cv.dialog.FinishDialog;
import app.cv.ui.EducationFragment;
import app.cv.ui.HobbyFragment;
import app.cv.ui.ObjectiveFragment;
import app.cv.ui.PersonalInfoFragment;
import app.cv.ui.ProjectsFragment;
import app.cv.ui.SkillsFragment;

import oreo.soft.myresume.cv.maker.professional.R;
import oreo.soft.myresume.cv.maker.professional.resumebuilder.History.HistoryListActivity;

public class InfoMain_panelActivity extends j
        implements NavigationView.a_2 {

    /**
     * Replaced on every showIntro or showStep call; an earlier instance is never reused.
     */
    public Fragment currentFragment = null; // current frag

    /**
     * Set to 1 in onCreate and kept within 1..6 by the handlers; showStep does nothing for any
     * other value.
     */
    public int step = 0; // step no.

    public Button navButton; // hidden on the first step

    /**
     * Rebuilt for every fragment change rather than reused.
     */
    public q fragmentTransaction;

    public static final String[] storagePermissions = {  // permission
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public c.c.b.a.a.j interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_main_panel);

        interstitialAd=new c.c.b.a.a.j(this);
        interstitialAd.d(getString(R.string.intercitial_ad_unit_id));
        interstitialAd.b(new e_2.a_2().a());

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item selections come back to e below.
        navigationView.setNavigationItemSelectedListener(this);

        navButton=findViewById(R.id.button);

        AdView adView = new AdView(this);
        adView.setAdSize(f.l);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        ConstraintLayout constraintLayout = findViewById(R.id.fbbannerad);

        constraintLayout.addView(adView);

        e_2 adRequest = new e_2.a_2()
                .a();
        adView.a(adRequest);

        // Always shows step 1 first; when there is saved state, showStep below replaces it with
        // the saved step.
        showIntro();



        interstitialAd.c(new c_2() {
            @Override
            public void a() {
                // Ad listener callback: open the saved CV list.
                startActivity(new Intent(InfoMain_panelActivity.this, HistoryListActivity.class));
            }

            });

        // A fresh start begins on step 1 with navButton hidden.
        step=1;
        navButton.setVisibility(View.INVISIBLE);
        // A recreated screen, after a rotation for example, goes back to the step it showed.
        if (savedInstanceState != null) {
            // The key and the default of 1 match what onSaveInstanceState writes.
            step = savedInstanceState.getInt("step", 1);
            navButton.setVisibility(step == 1 ? View.INVISIBLE : View.VISIBLE);
            showStep();
        }

        // Request Permissions
        int permission = androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
        );

        // Only read permission is checked, but both permissions are requested together; 44 is the
        // request code any result callback would receive.
        if (permission != PackageManager.PERMISSION_GRANTED) {

            androidx.core.app.ActivityCompat.requestPermissions(

                    this,

                    InfoMain_panelActivity.storagePermissions,

                    44
            );
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written so that onCreate can restore the same step.
        outState.putInt("step", step);
    }

    public void showIntro(){

        currentFragment = new PersonalInfoFragment();
        fragmentTransaction = new b.m.a.a_2(p());
        fragmentTransaction.e(R.id.screenview, currentFragment);
        fragmentTransaction.c();
    }

    /**
     * Each branch builds a new fragment instance and a new transaction for screenview, so
     * returning to a step shows a fresh form.
     */
    public void showStep(){

        if (step == 1) {

            showIntro();

        } else if (step==2){
            currentFragment = new ObjectiveFragment();
            fragmentTransaction = new b.m.a.a_2(p());
            fragmentTransaction.e(R.id.screenview, currentFragment);
            fragmentTransaction.c();

        }else if (step==3){
            currentFragment = new SkillsFragment();
            fragmentTransaction = new b.m.a.a_2(p());
            fragmentTransaction.e(R.id.screenview, currentFragment);
            fragmentTransaction.c();

        }else if (step==4){

            currentFragment = new HobbyFragment();
            fragmentTransaction = new b.m.a.a_2(p());
            fragmentTransaction.e(R.id.screenview, currentFragment);
            fragmentTransaction.c();

        }else if (step==5){

            currentFragment = new EducationFragment();
            fragmentTransaction = new b.m.a.a_2(p());
            fragmentTransaction.e(R.id.screenview, currentFragment);
            fragmentTransaction.c();

        }else if (step==6){

            currentFragment = new ProjectsFragment();
            fragmentTransaction = new b.m.a.a_2(p());
            fragmentTransaction.e(R.id.screenview, currentFragment);
            fragmentTransaction.c();
        }
    }

    // Action listeneres
    public void funprev(View v){
        step--;
        Log.e("count--",step+"");
        // From step 1 the decrement gives 0, which is clamped back to 1, so step 1 is simply
        // redrawn.
        if (step<=0){
            step=1;
        }
        if (step>=7) {
            step = 6;

        }
        if(step==1||step==0){
            navButton.setVisibility(View.INVISIBLE);

        }else{
            navButton.setVisibility(View.VISIBLE);

        }
        showStep();
        Log.d("count++",step+"");

    }

    // main menu
    public void funmenuu(View v) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.t(Gravity.START);
    }

    public void funnext(View v){
        step++;
        Log.e("count++",step+"");
        if (step<=0){
            step=1;
        }
        // On step 6 the increment gives 7, which is pulled back to 6 and opens the FinishDialog;
        // showStep then redraws ProjectsFragment beneath it.
        if (step>=7){
            step=6;
            new FinishDialog(this).show();
        }
        if(step==1||step==0){
            navButton.setVisibility(View.INVISIBLE);

        }else{
            navButton.setVisibility(View.VISIBLE);

        }
        showStep();
        Log.d("count++",step+"");

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.n(Gravity.START)) {
            drawer.b(Gravity.START);
        } else { super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.info_main_panel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean e(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_tools) {
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            // Tries the store app's market: link first; if no app handles it,
            // ActivityNotFoundException leads to the web listing for this package.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("http://apps.example/p/blog-page.html"));
            startActivity(sendIntent);

        } else if (id == R.id.nav_send) {
            finish();

        } else if (id==R.id.navsaved) {

            // When this check fails, HistoryListActivity opens directly and a fresh e_2 request is
            // passed to b; the other path relies on the listener set in onCreate to open the list.
            if(interstitialAd.a()){
                interstitialAd.f();
            }
            else{
                startActivity(new Intent(this, HistoryListActivity.class));

                interstitialAd.b(new e_2.a_2().a());
            }

        }



        // Every item, including unmatched ones, ends with this drawer call and returns true.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.b(Gravity.START);
        return true;
    }
}

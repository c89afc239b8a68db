/*
 * Home screen that sends taps on a floating button, four tiles and a navigation drawer to other
 * screens, with most launches depending on the static interstitialAd. Each such handler first
 * stores a destination code in pendingTarget. It then either calls interstitialAd.f() or starts
 * the screen itself, depending on interstitialAd.a(). On the f() path, the c_2 listener registered
 * in onCreate maps pendingTarget to an activity in its a() method, so the code must be set before
 * f() is called. onCreate also loads a banner, asks for storage permissions and wires the drawer
 * toggle by hand.
 */
package oreo.soft.myresume.cv.maker.professional;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.j;
import b.b.m.a.d_2;
import b.t.y;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e_2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import oreo.soft.myresume.cv.maker.professional.resumebuilder.History.HistoryListActivity;
import oreo.soft.myresume.cv.maker.professional.resumebuilder.InformationActivities.InfoMain_panelActivity;

public class MainActivity extends j implements NavigationView.a_2 {
    /**
     * Static, so every MainActivity instance shares one object; onCreate assigns a new one on each
     * run, and the handlers read the field when they run rather than keeping their own reference.
     */
    public static c.c.b.a.a.j interstitialAd ;

    /**
     * Destination code read by the c_2 callback: 1 InfoMain_panelActivity, 2 CVTIPS, 3
     * HistoryListActivity, 4 HelpApp, 6 PrivacyPolicy. The value 5 (about) has no case there, so
     * the callback starts nothing for it.
     */
    public int pendingTarget;
    /**
     * Tiles found in onCreate: first1 and first2 lead to codes 1 and 2, second1 and second2 to
     * codes 3 and 4.
     */
    public RelativeLayout first1Layout,first2Layout,second1Layout,second2Layout;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When drawer.n(Gravity.START) is true, back is consumed by drawer.b(Gravity.START) and
        // ExitHelper is not reached.
        if (drawer.n(Gravity.START)) {
            drawer.b(Gravity.START);
        } else {

            ExitHelper.handleBackPressed(this);

        }
    }




    /**
     * Order matters here: interstitialAd must be assigned before any handler can use it and before
     * its c_2 listener is registered, and the tile layouts must be found before their click
     * listeners are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        y(toolbar);

        u().r("CV MAKER");

        y.K(this,getString(R.string.app_id));

        //Banner add
        AdView mAdView = findViewById(R.id.adView);
        // The banner gets its own request; the interstitialAd gets a separate one below.
        c.c.b.a.a.e_2 adRequest = new e_2.a_2().a();
        mAdView.a(adRequest);

        //Intercitial ads
         interstitialAd = new c.c.b.a.a.j(this);
        // The unit id comes from the intercitial_ad_unit_id string resource, which Themes also
        // reads for its own instance.
        interstitialAd.d(getResources().getString(R.string.intercitial_ad_unit_id));

        // Create ad request.
         e_2 adRequestj =  new e_2.a_2().a();
        interstitialAd.b(adRequestj);

        // The boolean result is ignored; any answer to the request arrives later in
        // onRequestPermissionsResult with request code 0.
        checkStoragePermissions(); //asking for storege permission


        first1Layout = findViewById(R.id.first1);
        first2Layout = findViewById(R.id.first2);
        second1Layout = findViewById(R.id.second1);
        second2Layout = findViewById(R.id.second2);




        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is stored before the a() check so the c_2 listener can start
                // InfoMain_panelActivity on the f() path; unlike the tiles, this direct branch
                // passes no new request to interstitialAd.b.
                pendingTarget=1;
                if(interstitialAd.a()){
                    interstitialAd.f();
                }
                else{
                    Intent myIntentt = new Intent(getApplicationContext(),InfoMain_panelActivity.class);
                    startActivity(myIntentt);
                }
            }
        });



        first1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingTarget=1;
                if(interstitialAd.a()){
                    interstitialAd.f();
                }
                else{
                    // A fresh e_2 request is passed to interstitialAd.b before the direct launch,
                    // as most tiles and drawer items do.
                    interstitialAd.b(new e_2.a_2().a());
                    Intent myIntentt = new Intent(getApplicationContext(),InfoMain_panelActivity.class);
                    startActivity(myIntentt);
                }
            }
        });

        first2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingTarget=2;

                if(interstitialAd.a()){
                    interstitialAd.f();
                }
                else{
                    interstitialAd.b(new e_2.a_2().a());
                    Intent myIntentt = new Intent(getApplicationContext(),CVTIPS.class);
                    startActivity(myIntentt);
                }

            }
        });
        second1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingTarget=3;
                if(interstitialAd.a()){
                    interstitialAd.f();
                }
                else{
                    Intent myIntentt = new Intent(getApplicationContext(),HistoryListActivity.class);
                    startActivity(myIntentt);
                    // Here the new request is passed after startActivity rather than before it; in
                    // both orders it is issued before the handler returns.
                    interstitialAd.b(new e_2.a_2().a());
                }

            }
        });
        second2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingTarget=4;
                if(interstitialAd.a()){
                    interstitialAd.f();
                }
                else{
                    interstitialAd.b(new e_2.a_2().a());
                    Intent myIntentt = new Intent(getApplicationContext(),HelpApp.class);
                    startActivity(myIntentt);
                }

            }
        });





//  listen to ad close event
        interstitialAd.c(new c_2() {
            @Override
            public void a() {

                Intent intent;

                // A default of return covers codes with no case (5 and the initial 0), so
                // nothing is started for them.
                switch (pendingTarget) {
                    case 1:
                        intent = new Intent(getApplicationContext(),InfoMain_panelActivity.class);
                        break;
                    case 2:
                        intent = new Intent(getApplicationContext(),CVTIPS.class);
                        break;
                    case 3:
                        intent = new Intent(getApplicationContext(),HistoryListActivity.class);
                        break;
                    case 4:
                        intent = new Intent(getApplicationContext(),HelpApp.class);
                        break;
                    case 6:
                        intent = new Intent(getApplicationContext(),PrivacyPolicy.class);
                        break;
                    default:
                        return;
                }

                // Only reached for codes 1, 2, 3, 4 and 6, so intent is always assigned by this
                // point.
                startActivity(intent);
            }
        });



        //side bars
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The lines after this constructor use the toggle's fields directly. They pass 1f or 0f to
        // toggle.e() according to drawer.n(Gravity.START), and when the boolean field toggle.e is
        // true they hand toggle.c and a description resource to toggle.a.a.
        b.b.k.c_2 toggle = new b.b.k.c_2(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.e(drawer.n(Gravity.START) ? 1f : 0f);
        if (toggle.e){
            d_2 drawerArrow = toggle.c;
            // Uses g when drawer.n(Gravity.START) is true and f otherwise, matching the 1f or 0f
            // passed to toggle.e() above.
            int contentDescRes = drawer.n(Gravity.START)
                    ? toggle.g
                    : toggle.f;
            // Setting toggle.i right after logging means this warning is written at most once per
            // toggle.
            if (!toggle.i && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon" +
                                " is not visible. You may need to call " +
                                "actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.a(drawerArrow, contentDescRes);
        }

        NavigationView navigationView =  findViewById(R.id.nav_view);
        // Drawer taps go to e below, through this class's NavigationView.a_2 implementation.
        navigationView.setNavigationItemSelectedListener(this);

    }


    /**
     * Gated items follow the same pattern as the tiles: set pendingTarget, then start the screen
     * directly when a() is false or call f() when it is true. Share, rate, more and about start
     * their intents without checking interstitialAd. Every path, including an id that matches no
     * branch, falls through to drawer.b(Gravity.START) and returns true.
     */
    @Override
    public boolean e(MenuItem item) {

        int id = item.getItemId();

        Intent myIntent;




        if (id == R.id.nav_create) {

            // Same code as the floating button and first tile, so on the f() path the listener
            // starts InfoMain_panelActivity.
            pendingTarget=1;



            if(!interstitialAd.a()){
                interstitialAd.b(new e_2.a_2().a());
                myIntent = new Intent(getApplicationContext(),InfoMain_panelActivity.class);
                startActivity(myIntent);
            }
            else{
                interstitialAd.f();
            }


        } else if (id == R.id.nav_share) {

            myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            // The shared text ends with the store listing address built from getPackageName(), so
            // it names whichever package this build installs as.
            myIntent.putExtra(Intent.EXTRA_TEXT, "Create your best resume\n https://play.google.com/store/apps/details?id=" + getPackageName());
            myIntent.setType("text/plain");
            startActivity(myIntent);

        } else if (id == R.id.nav_rate) {


            String packageName = getPackageName();
            // Tries the market: scheme first; if no app handles it, startActivity throws
            // ActivityNotFoundException and the same listing is opened through the https address
            // instead.
            try{
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
            catch (ActivityNotFoundException e){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }

        } else if (id == R.id.nav_open) {


            // Code 3 makes the listener start HistoryListActivity, the same screen as the second1
            // tile.
            pendingTarget=3;

            if(!interstitialAd.a()){
                interstitialAd.b(new e_2.a_2().a());
                myIntent = new Intent(getApplicationContext(),HistoryListActivity.class);
                startActivity(myIntent);
            }
            else{
                interstitialAd.f();
            }




        } else if (id == R.id.nav_template){
             // Code 4 maps to HelpApp in the listener, matching the second2 tile.
             pendingTarget=4;

             if(!interstitialAd.a()){
                 interstitialAd.b(new e_2.a_2().a());
                 myIntent = new Intent(getApplicationContext(), HelpApp.class);
                 startActivity(myIntent);
             }
             else{
                 interstitialAd.f();
             }



        } else if (id == R.id.nav_more) {

        // Opened directly, with no interstitialAd check and no pendingTarget change.
        myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SAMPLE+APPS"));
            startActivity(myIntent);

        } else if (id == R.id.nav_about) {

            // This branch starts Developerintro directly and never consults interstitialAd.
            pendingTarget=5;

                   myIntent = new Intent(getApplicationContext(), Developerintro.class);
            startActivity(myIntent);


        } else if (id == R.id.nav_privacy) {



            // When the a() branch is taken, the callback's case 6 starts PrivacyPolicy.
            pendingTarget=6;

            // Unlike the other gated drawer items, the direct branch here passes no new request to
            // interstitialAd.b.
            if(interstitialAd.a()){
                interstitialAd.f();
            }
            else{
                myIntent = new Intent(getApplicationContext(), PrivacyPolicy.class);
                startActivity(myIntent);
            }


        } else if (id == R.id.nav_cvtips) {
            // Code 2 sends the listener to CVTIPS, matching the first2 tile.
            pendingTarget=2;

            if(!interstitialAd.a()){
                interstitialAd.b(new e_2.a_2().a());
                myIntent = new Intent(getApplicationContext(),CVTIPS.class);
                startActivity(myIntent);
            }
            else{
                interstitialAd.f();
            }


        } else if (id == R.id.nav_share) {

            myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            myIntent.putExtra(Intent.EXTRA_TEXT, "Make Your Quick CV?\n."+uri);
            myIntent.setType("text/plain");
            startActivity(myIntent);

        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.b(Gravity.START);
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Request code 0 is the code checkStoragePermissions uses; the length check matters
        // because grantResults is empty when the request is cancelled.
        switch (requestCode) {
            case 0:{
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }else{

                }
                return;
            }
            case 1:{
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }else{

                }
                return;
            }
        }
    }

    /**
     * Adds READ, then WRITE external storage to the list when each is not yet granted, and
     * requests all of them together under code 0. Returns true only when both are already granted;
     * false means a request was just issued. For example, with read granted and write denied, the
     * array sent holds WRITE_EXTERNAL_STORAGE alone and the method returns false.
     */
    public final boolean checkStoragePermissions() {
        int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck1 = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            androidx.core.app.ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 0);
            return false;
        }
        return true;
    }
}

/*
 * Template picker: a ViewPager shows the TemplateItem list from loadTemplates, selectedIndex
 * follows the pager's current item, and the select button sends the chosen item's layoutId as
 * extra "idd" to talrenixActivity before finishing. As in MainActivity, the launch depends on
 * interstitialAd.a(): when it is true, f() is called and the c_2 listener registered at the end of
 * onCreate performs the same launch. onBackPressed replaces that listener with an empty one before
 * calling f(), so leaving never opens talrenixActivity.
 */
package oreo.soft.myresume.cv.maker.professional;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import b.b.k.j;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e_2;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import resume.app.ui.screens.shared.support.template.pager.TemplateAdapter;
import resume.app.ui.screens.shared.support.template.pager.TemplateItem;

public class Themes extends j {

    /**
     * Separate from MainActivity.interstitialAd, and held by this screen alone.
     */
    public c.c.b.a.a.j interstitialAd;
    /**
     * A new list is built by every loadTemplates call; the adapter gets the list built in
     * onCreate, while the select handler reads a later copy with the same order.
     */
    public ArrayList<TemplateItem> templates;
    public ViewPager viewPager;
    public Button selectButton;
    /**
     * Position in templates whose layout is passed on as "idd". It stays 0 until the pager's c callback first
     * fires.
     */
    public int selectedIndex;

    @Override
    public void onBackPressed() {


        // Leaving selects no template, so the ad shown here closes without the select listener.
        interstitialAd.c(new c_2() {
            @Override
            public void a() {
            }
        });
        // f() is called here whether or not a() is true, unlike the select path.
        interstitialAd.f();

        ExitHelper.handleBackPressed(this);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);

        AdView mAdView = findViewById(R.id.adView);
        c.c.b.a.a.e_2 adRequest = new e_2.a_2().a();
        mAdView.a(adRequest);



        Toolbar toolbar = findViewById(R.id.toolbar);
        y(toolbar);

        u().r("CV Templates");

        interstitialAd = new c.c.b.a.a.j(this);
        interstitialAd.d(getResources().getString(R.string.intercitial_ad_unit_id));

        // Create ad request.
        e_2 adRequestj =  new c.c.b.a.a.e_2.a_2().a();
        interstitialAd.b(adRequestj);


        getSharedPreferences("abc" , MODE_PRIVATE);



        viewPager = findViewById(R.id.pager);
        loadTemplates();

        // The adapter gets the list built just above, so the pages appear in the order set in
        // loadTemplates.
        viewPager.setAdapter(new TemplateAdapter(templates, getApplicationContext()));
        viewPager.w(true, new c.a.a.a.b_2());

        viewPager.setOnPageChangeListener(new ViewPager.h() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void b(int state) {

            }

            @Override
            public void c(int position) {
                // Read from the pager on every c callback rather than from the position argument.
                selectedIndex = viewPager.getCurrentItem();
            }
        });
        selectButton = findViewById(R.id.btn);

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilding the list keeps the same order, so selectedIndex still names the entry
                // the pager is showing.
                loadTemplates();
                // Looked up before the a() check, but only the else branch uses item; the c_2
                // listener looks the entry up again from selectedIndex.
                TemplateItem item = templates.get(selectedIndex);

                if(interstitialAd.a()){
                    interstitialAd.f();
                }
                else{
                    Toast.makeText(getApplicationContext(),"Template Selected",Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(getApplicationContext(),talrenixActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The chosen item's layout is sent, not its position or label. For example,
                    // position 3 sends the layout of the item labelled "11".
                    i.putExtra("idd" , item.layoutId);
                    startActivity(i);
                    // finish runs after the hand-off, so back from talrenixActivity does not reach
                    // this picker.
                    finish();
                }


            }

        });

        // listen to close event and select template
        interstitialAd.c(new c_2() {
            // Repeats the else-branch launch so that the path through interstitialAd.f() also
            // passes the selected layout and closes this screen.
            @Override
            public void a() {
                Toast.makeText(getApplicationContext(),"Template Selected",Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getApplicationContext(),talrenixActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("idd" , templates.get(selectedIndex).layoutId);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Builds 50 entries in a fixed order that does not follow the labels numerically: 1, 2, 3,
     * then 11, 12, 13 and so on, with label 4 at position 20. Each label matches the number in its
     * layout's name, but callers index the list by pager position, so position and label must not
     * be mixed up; adding, removing or reordering lines changes which layout each page sends.
     */
    public void loadTemplates() {

        //adding templates for cards
        templates = new ArrayList<>();
        templates.add(new TemplateItem("1", R.layout.temp_lyt1));
        templates.add(new TemplateItem("2", R.layout.temp_lyt2));
        templates.add(new TemplateItem("3", R.layout.temp_lyt3));
        templates.add(new TemplateItem("11", R.layout.temp_lyt11));
        templates.add(new TemplateItem("12", R.layout.temp_lyt12));
        templates.add(new TemplateItem("13", R.layout.temp_lyt13));
        templates.add(new TemplateItem("21", R.layout.temp_lyt21));
        templates.add(new TemplateItem("22", R.layout.temp_lyt22));
        templates.add(new TemplateItem("23", R.layout.temp_lyt23));
        templates.add(new TemplateItem("24", R.layout.temp_lyt24));
        templates.add(new TemplateItem("30", R.layout.temp_lyt30));
        templates.add(new TemplateItem("31", R.layout.temp_lyt31));
        templates.add(new TemplateItem("32", R.layout.temp_lyt32));
        templates.add(new TemplateItem("33", R.layout.temp_lyt33));
        templates.add(new TemplateItem("34", R.layout.temp_lyt34));
        templates.add(new TemplateItem("39", R.layout.temp_lyt39));
        templates.add(new TemplateItem("40", R.layout.temp_lyt40));
        templates.add(new TemplateItem("41", R.layout.temp_lyt41));
        templates.add(new TemplateItem("42", R.layout.temp_lyt42));
        templates.add(new TemplateItem("43", R.layout.temp_lyt43));
        templates.add(new TemplateItem("4", R.layout.temp_lyt4));
        templates.add(new TemplateItem("5", R.layout.temp_lyt5));
        templates.add(new TemplateItem("6", R.layout.temp_lyt6));
        templates.add(new TemplateItem("7", R.layout.temp_lyt7));
        templates.add(new TemplateItem("10", R.layout.temp_lyt10));
        templates.add(new TemplateItem("25", R.layout.temp_lyt25));
        templates.add(new TemplateItem("26", R.layout.temp_lyt26));
        templates.add(new TemplateItem("27", R.layout.temp_lyt27));
        templates.add(new TemplateItem("28", R.layout.temp_lyt28));
        templates.add(new TemplateItem("14", R.layout.temp_lyt14));
        templates.add(new TemplateItem("15", R.layout.temp_lyt15));
        templates.add(new TemplateItem("16", R.layout.temp_lyt16));
        templates.add(new TemplateItem("17", R.layout.temp_lyt17));
        templates.add(new TemplateItem("8", R.layout.temp_lyt8));
        templates.add(new TemplateItem("9", R.layout.temp_lyt9));
        templates.add(new TemplateItem("48", R.layout.temp_lyt48));
        templates.add(new TemplateItem("49", R.layout.temp_lyt49));
        templates.add(new TemplateItem("50", R.layout.temp_lyt50));
        templates.add(new TemplateItem("45", R.layout.temp_lyt45));
        templates.add(new TemplateItem("35", R.layout.temp_lyt35));
        templates.add(new TemplateItem("36", R.layout.temp_lyt36));
        templates.add(new TemplateItem("37", R.layout.temp_lyt37));
        templates.add(new TemplateItem("38", R.layout.temp_lyt38));
        templates.add(new TemplateItem("18", R.layout.temp_lyt18));
        templates.add(new TemplateItem("19", R.layout.temp_lyt19));
        templates.add(new TemplateItem("20", R.layout.temp_lyt20));
        templates.add(new TemplateItem("29", R.layout.temp_lyt29));
        templates.add(new TemplateItem("44", R.layout.temp_lyt44));
        templates.add(new TemplateItem("46", R.layout.temp_lyt46));
        templates.add(new TemplateItem("47", R.layout.temp_lyt47));


    }
}

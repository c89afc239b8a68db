/*
 * Runs an education screen with four sections: school, college, uni and ms. Each section has
 * title, name, start year, end year and grade inputs, backed by string preferences. onViewCreated
 * looks up every view, hands each add layout to a toggle object, and then runs the four refresh
 * methods. Each refresh method shows its section and fills it from saved values only when the
 * section's status string contains "1", and otherwise hides it. While a section is shown,
 * per-input watchers write each edit back under the key the input was filled from. The clear
 * button blanks all twenty inputs and keys, sets every status to "0" and refreshes.
 */
package app.cv.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import util.TextHelper;
import talrenix.prefs.CvStatusPrefs;
import oreo.soft.myresume.cv.maker.professional.R;

public class EducationFragment extends Fragment {
    /**
     * Created in onViewCreated. The watchers read it through this public field on every keystroke,
     * so it has to be set before any refresh attaches them.
     */
    public CvStatusPrefs prefs;

    /**
     * These input fields are public so that the watcher classes in this package can read them and
     * move their cursor.
     */
    public EditText schoolTitleInput,schoolNameInput,schoolStartYearInput, schoolEndYearInput, schoolGradeInput;
    public EditText collegeTitleInput, collegeNameInput,collegeStartYearInput, collegeEndYearInput, collegeGradeInput;
    public EditText uniTitleInput, uniNameInput,uniStartYearInput, uniEndYearInput, uniGradeInput;
    public EditText msTitleInput, msNameInput,msStartYearInput, msEndYearInput, msGradeInput;

    /**
     * These tappable rows are each given their own toggle object as click listener in
     * onViewCreated.
     */
    public LinearLayout addSchoolLayout,addCollegeLayout,addUniLayout,addMsLayout;
    /**
     * These section bodies are switched between VISIBLE and GONE by the refresh methods.
     */
    public LinearLayout schoolLayout,collegeLayout,uniLayout,msLayout;
    /**
     * Each icon shows the minus drawable while its section is open and ppluss while it is hidden.
     */
    public ImageView schoolToggleIcon,collegeToggleIcon,uniToggleIcon,msToggleIcon;

    public Button clearButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_education_, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This must come first, because the refresh calls and the clear listener below all read
        // prefs.
        prefs=new CvStatusPrefs(getActivity());

        // All lookups finish before the refresh calls, which use these fields and would throw a
        // NullPointerException if one were still null.
        schoolTitleInput=view.findViewById(R.id.edschooltitle);
        schoolNameInput=view.findViewById(R.id.edschoolname);
        schoolStartYearInput=view.findViewById(R.id.edschoolsy);
        schoolEndYearInput=view.findViewById(R.id.edschooley);
        schoolGradeInput=view.findViewById(R.id.edschoolgrade);

        collegeTitleInput=view.findViewById(R.id.edcollegetitle);
        collegeNameInput=view.findViewById(R.id.edcollegename);
        collegeStartYearInput=view.findViewById(R.id.edcollegesy);
        collegeEndYearInput=view.findViewById(R.id.edcollegeey);
        collegeGradeInput=view.findViewById(R.id.edcollegegrade);

        uniTitleInput=view.findViewById(R.id.edunititle);
        uniNameInput=view.findViewById(R.id.eduniname);
        uniStartYearInput=view.findViewById(R.id.edunigesy);
        uniEndYearInput=view.findViewById(R.id.eduniey);
        uniGradeInput=view.findViewById(R.id.edunigrade);

        msTitleInput=view.findViewById(R.id.edmstitle);
        msNameInput=view.findViewById(R.id.edmsname);
        msStartYearInput=view.findViewById(R.id.edmssy);
        msEndYearInput=view.findViewById(R.id.edmsey);
        msGradeInput=view.findViewById(R.id.edmsgrade);


        addSchoolLayout = view.findViewById(R.id.idaddschoollyt);
        addCollegeLayout = view.findViewById(R.id.idaddcollegelyt);
        addUniLayout = view.findViewById(R.id.idaddunilyt);
        addMsLayout = view.findViewById(R.id.idaddmslyt);

        schoolToggleIcon = view.findViewById(R.id.imgs);
        collegeToggleIcon = view.findViewById(R.id.imgc);
        uniToggleIcon = view.findViewById(R.id.imgu);
        msToggleIcon = view.findViewById(R.id.imgm);

        schoolLayout = view.findViewById(R.id.schoollyt);
        collegeLayout = view.findViewById(R.id.clglyt);
        uniLayout = view.findViewById(R.id.unilyt);
        msLayout = view.findViewById(R.id.mslyt);


        // Each add layout's clicks go to a separate toggle object, which is given this fragment.
        addSchoolLayout.setOnClickListener(new SchoolStatusToggle(this));
        addCollegeLayout.setOnClickListener(new ClgStatusToggle(this));
        addUniLayout.setOnClickListener(new UniStatusToggle(this));
        addMsLayout.setOnClickListener(new MsStatusToggle(this));

        // Sets the first visible state from the saved statuses. For example, a school status of
        // "1" opens the school section with its saved text, while "0" leaves it hidden with the
        // ppluss icon.
        refreshSchool();
        refreshCollege();
        refreshUni();
        refreshMs();

        clearButton=view.findViewById(R.id.clearbtn);
        // Clearing runs in a fixed order: inputs and their keys first, then the statuses, then the
        // refresh calls.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires any watcher already attached to this input, and that watcher also
                // writes "" to the same key. The explicit putString below still matters for
                // sections that were never shown, because those inputs have no watcher.
                schoolTitleInput.setText("");
                prefs.editor.putString("cvst","");
                prefs.editor.commit();
                schoolNameInput.setText("");
                prefs.editor.putString("cvschoolname","");
                prefs.editor.commit();
                schoolStartYearInput.setText("");
                prefs.editor.putString("cvschoolstartyear","");
                prefs.editor.commit();
                schoolEndYearInput.setText("");
                prefs.editor.putString("cvschoolendyear","");
                prefs.editor.commit();
                schoolGradeInput.setText("");
                prefs.editor.putString("cvschoolgrade","");
                prefs.editor.commit();

                // The college inputs are cleared the same way: each blanked input's key is set to
                // "" and committed.
                collegeTitleInput.setText("");
                prefs.editor.putString("cvct","");
                prefs.editor.commit();
                collegeNameInput.setText("");
                prefs.editor.putString("cvclgname","");
                prefs.editor.commit();
                collegeStartYearInput.setText("");
                prefs.editor.putString("cvclgstartyear","");
                prefs.editor.commit();
                collegeEndYearInput.setText("");
                prefs.editor.putString("cvclgendyear","");
                prefs.editor.commit();
                collegeGradeInput.setText("");
                prefs.editor.putString("cvclggrade","");
                prefs.editor.commit();

                // The uni inputs are cleared the same way.
                uniTitleInput.setText("");
                prefs.editor.putString("cvut","");
                prefs.editor.commit();
                uniNameInput.setText("");
                prefs.editor.putString("cvuniname","");
                prefs.editor.commit();
                uniStartYearInput.setText("");
                prefs.editor.putString("cvunistartyear","");
                prefs.editor.commit();
                uniEndYearInput.setText("");
                prefs.editor.putString("cvuniendyear","");
                prefs.editor.commit();
                uniGradeInput.setText("");
                prefs.editor.putString("cvunigrade","");
                prefs.editor.commit();

                // The ms inputs are cleared the same way.
                msTitleInput.setText("");
                prefs.editor.putString("cvmt","");
                prefs.editor.commit();
                msNameInput.setText("");
                prefs.editor.putString("cvmsname","");
                prefs.editor.commit();
                msStartYearInput.setText("");
                prefs.editor.putString("cvmsstartyear","");
                prefs.editor.commit();
                msEndYearInput.setText("");
                prefs.editor.putString("cvmsendyear","");
                prefs.editor.commit();
                msGradeInput.setText("");
                prefs.editor.putString("cvmsgrade","");
                prefs.editor.commit();


                // The statuses are set to "0" only after the text keys are blank. The refresh
                // calls below then find no "1" and take the hide branch for all four sections.
                prefs.editor.putString("cvschoolstatus","0");
                prefs.editor.commit();
                prefs.editor.putString("cvclgstatus","0");
                prefs.editor.commit();
                prefs.editor.putString("cvunistatus","0");
                prefs.editor.commit();
                prefs.editor.putString("cvmsstatus","0");
                prefs.editor.commit();

                // Without these calls, open layouts would stay visible even though their stored
                // statuses are now "0".
                refreshSchool();
                refreshCollege();
                refreshUni();
                refreshMs();


            }
        });

    }

    // A section is shown and filled from the saved values only while its status contains "1".
    public final void refreshSchool() {
        // The check uses contains rather than equals, so any status string with a 1 in it, such as
        // "10", also opens the section.
        if (prefs.getSchoolStatus().contains("1")) {
            // The minus icon marks the section as open.
            schoolLayout.setVisibility(View.VISIBLE);
            schoolToggleIcon.setImageResource(R.drawable.minus);

            // The inputs are filled before the watchers below are added, so the new watchers do
            // not write the loaded text straight back.
            TextHelper.setTextFromPrefs(prefs.prefs, "cvst", "",
                    TextHelper.builderOf(""), schoolTitleInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvschoolname", "",
                    TextHelper.builderOf(""), schoolNameInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvschoolstartyear", "",
                    TextHelper.builderOf(""), schoolStartYearInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvschoolendyear", "",
                    TextHelper.builderOf(""), schoolEndYearInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvschoolgrade", "",
                    TextHelper.builderOf(""), schoolGradeInput);

            // One watcher is added per input. Each watcher is given this fragment so it can reach
            // prefs and the input through the public fields.
            this.schoolTitleInput.addTextChangedListener(new SchoolTitleWatcher(this));
            this.schoolNameInput.addTextChangedListener(new SchoolNameWatcher(this));
            this.schoolStartYearInput.addTextChangedListener(new SchoolStartYearWatcher(this));
            this.schoolEndYearInput.addTextChangedListener(new SchoolEndYearWatcher(this));
            this.schoolGradeInput.addTextChangedListener(new SchoolGradeWatcher(this));


        } else {
            // Hiding changes only the layout and the icon. The input text and the saved keys stay
            // as they are, so reopening shows them again.
            schoolLayout.setVisibility(View.GONE);
            schoolToggleIcon.setImageResource(R.drawable.ppluss);

        }
    }
    public final void refreshCollege() {
        // The college section follows the same rule as school: it is open only when the status
        // contains "1".
        if (prefs.getClgStatus().contains("1")) {
            collegeLayout.setVisibility(View.VISIBLE);
            collegeToggleIcon.setImageResource(R.drawable.minus);

            // The college inputs are loaded from their own keys before the watchers are attached.
            TextHelper.setTextFromPrefs(prefs.prefs, "cvct", "",
                    TextHelper.builderOf(""), collegeTitleInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvclgname", "",
                    TextHelper.builderOf(""), collegeNameInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvclgstartyear", "",
                    TextHelper.builderOf(""), collegeStartYearInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvclgendyear", "",
                    TextHelper.builderOf(""), collegeEndYearInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvclggrade", "",
                    TextHelper.builderOf(""), collegeGradeInput);

            // CollegeEndYearWatcher and CollegeGradeWatcher write "cvclgendyear" and "cvclggrade",
            // the same keys read above.
            this.collegeTitleInput.addTextChangedListener(new CollegeTitleWatcher(this));
            this.collegeNameInput.addTextChangedListener(new CollegeNameWatcher(this));
            this.collegeStartYearInput.addTextChangedListener(new CollegeStartYearWatcher(this));
            this.collegeEndYearInput.addTextChangedListener(new CollegeEndYearWatcher(this));
            this.collegeGradeInput.addTextChangedListener(new CollegeGradeWatcher(this));

        } else {
            // A hidden college section keeps its stored text.
            collegeLayout.setVisibility(View.GONE);
            collegeToggleIcon.setImageResource(R.drawable.ppluss);

        }
    }
    public final void refreshUni() {
        // The uni section opens only when its status contains "1".
        if (prefs.getUniStatus().contains("1")) {
            uniLayout.setVisibility(View.VISIBLE);
            uniToggleIcon.setImageResource(R.drawable.minus);

            // The text is loaded before the watchers are added, so the load does not trigger the
            // new watchers.
            TextHelper.setTextFromPrefs(prefs.prefs, "cvut", "",
                    TextHelper.builderOf(""), uniTitleInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvuniname", "",
                    TextHelper.builderOf(""), uniNameInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvunistartyear", "",
                    TextHelper.builderOf(""), uniStartYearInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvuniendyear", "",
                    TextHelper.builderOf(""), uniEndYearInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvunigrade", "",
                    TextHelper.builderOf(""), uniGradeInput);

            // Each uni watcher writes back to the key its input was filled from. For example,
            // UniTitleWatcher writes "cvut" and UniGradeWatcher writes "cvunigrade".
            this.uniTitleInput.addTextChangedListener(new UniTitleWatcher(this));
            this.uniNameInput.addTextChangedListener(new UniNameWatcher(this));
            this.uniStartYearInput.addTextChangedListener(new UniStartYearWatcher(this));
            this.uniEndYearInput.addTextChangedListener(new UniEndYearWatcher(this));
            this.uniGradeInput.addTextChangedListener(new UniGradeWatcher(this));

        } else {
            // A hidden uni section keeps its inputs and keys untouched.
            uniLayout.setVisibility(View.GONE);
            uniToggleIcon.setImageResource(R.drawable.ppluss);

        }
    }
    public final void refreshMs() {
        // The ms section opens only when its status contains "1".
        if (prefs.getMsStatus().contains("1")) {
            msLayout.setVisibility(View.VISIBLE);
            msToggleIcon.setImageResource(R.drawable.minus);

            // The ms inputs are filled before their watchers exist.
            TextHelper.setTextFromPrefs(prefs.prefs, "cvmt", "",
                    TextHelper.builderOf(""), msTitleInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvmsname", "",
                    TextHelper.builderOf(""), msNameInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvmsstartyear", "",
                    TextHelper.builderOf(""), msStartYearInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvmsendyear", "",
                    TextHelper.builderOf(""), msEndYearInput);
            TextHelper.setTextFromPrefs(prefs.prefs, "cvmsgrade", "",
                    TextHelper.builderOf(""), msGradeInput);


            // MsTitleWatcher, MsNameWatcher and MsStartYearWatcher write "cvmt", "cvmsname" and
            // "cvmsstartyear", matching the reads above.
            this.msTitleInput.addTextChangedListener(new MsTitleWatcher(this));
            this.msNameInput.addTextChangedListener(new MsNameWatcher(this));
            this.msStartYearInput.addTextChangedListener(new MsStartYearWatcher(this));
            this.msEndYearInput.addTextChangedListener(new MsEndYearWatcher(this));
            this.msGradeInput.addTextChangedListener(new MsGradeWatcher(this));

        } else {
            // ppluss marks a closed section and minus an open one, as in the other three refresh
            // methods.
            msLayout.setVisibility(View.GONE);
            msToggleIcon.setImageResource(R.drawable.ppluss);

        }
    }
}

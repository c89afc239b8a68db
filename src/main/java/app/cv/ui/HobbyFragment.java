/*
 * Shows one hobby field that is prefilled from the CV preferences and saves every edit under
 * "cvhobby" at once. onViewCreated creates the CvPrefs first and fills the field from it. It then
 * attaches a watcher that stores and commits the whole text on each change. Finally it wires a
 * clear button that empties both the field and the stored value.
 */
package app.cv.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import talrenix.prefs.CvPrefs;

import util.TextHelper;

import oreo.soft.myresume.cv.maker.professional.R;

public class HobbyFragment extends Fragment {

    public EditText hobbyText;
    public Button clearButton;
    public CvPrefs prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hobby_, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come first, because the prefill, the watcher and the clear button all go through
        // prefs.
        prefs = new CvPrefs(getActivity());
        hobbyText = view.findViewById(R.id.ed_hobby);
        // Fill the field with the stored hobby text
        TextHelper.setTextFromPrefs(prefs.prefs, "cvhobby", "", TextHelper.builderOf(""), hobbyText);
        // Attached only after the prefill, so nothing the prefill writes into the field reaches
        // this watcher or is written back.
        hobbyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // sequence is the full text after the change, so the stored value is replaced and
                // not appended. commit writes synchronously on every keystroke.
                prefs.editor.putString("cvhobby", TextHelper.concat("", sequence));
                prefs.editor.commit();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Puts the cursor after the last character after every edit.
                hobbyText.setSelection(editable.length());
            }
        });
        clearButton = view.findViewById(R.id.clearbtn);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the stored value as well means the field stays empty when the fragment
                // is rebuilt and prefilled again.
                hobbyText.setText("");
                prefs.editor.putString("cvhobby", "");
                prefs.editor.commit();
            }
        });
    }
}

/*
 * Keeps a single skills text box in step with the cvskills preference: the box is filled from the
 * stored value, a watcher then commits every change back, and the clear button empties both the
 * box and the stored value.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import talrenix.prefs.CvPrefs;
import oreo.soft.myresume.cv.maker.professional.R;
import util.TextHelper;

public class SkillsFragment extends Fragment {
    public Button clearButton;
    public CvPrefs store;
    public EditText skillsEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_skilss_, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Preferences are opened before any listener is added, so the watcher and click handler
        // below always find store set.
        store = new CvPrefs(getActivity());
        skillsEdit = view.findViewById(R.id.ed_skills);
        // The box is loaded before the watcher is attached, so the load itself is not written back
        // to cvskills.
        TextHelper.setTextFromPrefs(store.prefs, "cvskills", "", TextHelper.builderOf(""), skillsEdit);
        skillsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Committing on each change keeps the stored text following the box edit by edit,
                // not only when the fragment goes away.
                store.editor.putString("cvskills", TextHelper.concat("", s));
                store.editor.commit();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the caret to the end after each change, e.g. to index 4 once the box holds
                // "Java".
                skillsEdit.setSelection(s.length());
            }
        });
        clearButton=view.findViewById(R.id.clearbtn);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires the watcher, which already commits the emptied text; the put
                // below writes "" for the key once more.
                skillsEdit.setText("");
                store.editor.putString("cvskills", "");
                store.editor.commit();
            }
        });
    }
}

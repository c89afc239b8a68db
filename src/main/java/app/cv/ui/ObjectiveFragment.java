/*
 * Shows a single about-me text box whose content lives in the cvaboutme preference: onViewCreated
 * fills it from the stored value, then a watcher writes each edit back and commits, and the clear
 * button empties both the box and the stored value.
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

public class ObjectiveFragment extends Fragment {
    public CvPrefs store;
    public Button clearButton;
    public EditText aboutEdit;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_objective_fragment,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Preferences are opened here, before any listener is added, so the watcher and click
        // handler below always find store set.
        store = new CvPrefs(getActivity());
        aboutEdit = view.findViewById(R.id.ed_aboutme);
        // The box is filled before the watcher is attached, so loading the saved text does not
        // write the same value straight back.
        TextHelper.setTextFromPrefs(store.prefs, "cvaboutme", "", TextHelper.builderOf(""), aboutEdit);
        aboutEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                store.editor.putString("cvaboutme", TextHelper.concat("", s));
                store.editor.commit();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moving the selection to s.length() keeps the caret at the end, e.g. after typing
                // a fourth character into "abc" it sits at 4.
                aboutEdit.setSelection(s.length());
            }
        });
        clearButton=view.findViewById(R.id.clearbtn);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") already fires the watcher, which writes the emptied text through
                // TextHelper.concat; the put of "" below stores the same empty value again.
                aboutEdit.setText("");
                store.editor.putString("cvaboutme", "");
                store.editor.commit();
            }
        });
    }
}

/*
 * Builds a running list of work entries in the cvwork preference. workBuffer starts as a copy of
 * the stored text; each add appends the title and detail to it, writes the whole buffer back and
 * reshows the stored text in workSummary. The clear button empties the stored text and restarts
 * the buffer from it, so after each add or clear the buffer and the preference hold the same text.
 */
package app.cv.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import talrenix.prefs.CvPrefs;
import oreo.soft.myresume.cv.maker.professional.R;
import util.TextHelper;

public class ProjectsFragment extends Fragment {
    public Button addButton;
    public Button clearButton;
    public CvPrefs store;

    public EditText workEdit;
    public EditText detailEdit;
    public StringBuffer workBuffer;
    public TextView workSummary;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_projects_, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        store = new CvPrefs(getActivity());

        addButton=view.findViewById(R.id.btnaddwork);
        workSummary=view.findViewById(R.id.txt_addwork);
        workEdit=view.findViewById(R.id.ed_work);
        detailEdit=view.findViewById(R.id.ed_workdetail);

        // Summary and buffer start from the same stored text, which later adds extend rather than
        // replace.
        workSummary.setText(TextHelper.builderOf("").append(store.getWork()).toString());
        workBuffer = new StringBuffer(TextHelper.builderOf("").append(store.getWork()).toString());
        addButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // The title is checked first; with both boxes empty only the title gets an error,
                // and the detail is checked only once a title is present.
                if (workEdit.getText().toString().isEmpty()) {
                    workEdit.setError("add work");
                    workEdit.setFocusable(true);
                } else {
                    if (detailEdit.getText().toString().isEmpty()) {
                        detailEdit.setError("add detail");
                        detailEdit.setFocusable(true);
                    } else {
                        // Each entry adds a newline, the title, a newline, the detail and a
                        // newline; e.g. on an empty buffer "Shop app" and "Android" give "\nShop
                        // app\nAndroid\n".
                        workBuffer.append(TextHelper.builderOf("\n").append(workEdit.getText().toString()).append("\n").toString());
                        workBuffer.append(TextHelper.builderOf("").append(detailEdit.getText().toString()).append("\n").toString());
                        // The whole buffer, not just the new entry, replaces the stored value, so
                        // the preference holds every entry added so far.
                        store.editor.putString("cvwork", TextHelper.builderOf("").append(workBuffer).toString());
                        store.editor.commit();
                        // The summary is refreshed from the stored value just committed rather
                        // than from the buffer.
                        workSummary.setText(TextHelper.builderOf("").append(store.getWork()).toString());
                        detailEdit.setText("");
                        workEdit.setText("");
                    }
                }
            }
        });

        clearButton=view.findViewById(R.id.clearbtn);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                store.editor.putString("cvwork", "");
                store.editor.commit();
                // The buffer is rebuilt from what getWork returns after the empty value was
                // committed above, so the next add starts a new list instead of extending the
                // cleared one.
                workBuffer = new StringBuffer(TextHelper.builderOf("").append(store.getWork()).toString());
                workSummary.setText("");
                detailEdit.setText("");
                workEdit.setText("");
            }
        });

    }

}

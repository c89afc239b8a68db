/*
 * Edits the personal part of a CV (name, field, address, phone, mail, languages and a photo), all
 * held in CvPrefs preferences. onViewCreated finds the views, fills each text box from its key,
 * then adds one watcher per box that commits the box's text on every change. The photo is picked
 * from the media store through startActivityForResult with request code 1; onActivityResult
 * decodes the chosen file, shows it and stores it as a Base64 PNG under cvimg, which onViewCreated
 * decodes on the next start. The value "0" under cvimg marks that no photo is kept.
 */
package app.cv.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;

import talrenix.prefs.CvPrefs;
import oreo.soft.myresume.cv.maker.professional.R;
import util.TextHelper;

public class PersonalInfoFragment extends Fragment {
    public CvPrefs store;
    public Button clearButton;
    public EditText nameEdit;
    public EditText fieldEdit;
    public EditText addressEdit;
    public EditText phoneEdit;
    public EditText mailEdit;
    public EditText languagesEdit;
    public Bitmap photo;
    public ImageView photoView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_personalinfo_, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // store is created here and every listener below reads it, so none of them can run before
        // it is set.
        store = new CvPrefs(getActivity());
        nameEdit = view.findViewById(R.id.ed_name);
        photoView = view.findViewById(R.id.btnimg);
        fieldEdit = view.findViewById(R.id.ed_field);
        addressEdit = view.findViewById(R.id.ed_address);
        phoneEdit = view.findViewById(R.id.ed_phone);
        mailEdit = view.findViewById(R.id.ed_mail);
        languagesEdit = view.findViewById(R.id.ed_languages);

        // Each box is filled before its watcher is added below, so these loads do not write their
        // values straight back to the same keys.
        TextHelper.setTextFromPrefs(store.prefs, "cvname", "", TextHelper.builderOf(""), nameEdit);
        TextHelper.setTextFromPrefs(store.prefs, "cvfield", "", TextHelper.builderOf(""), fieldEdit);
        TextHelper.setTextFromPrefs(store.prefs, "cvaddress", "", TextHelper.builderOf(""), addressEdit);
        TextHelper.setTextFromPrefs(store.prefs, "cvphone", "", TextHelper.builderOf(""), phoneEdit);
        TextHelper.setTextFromPrefs(store.prefs, "cvmail", "", TextHelper.builderOf(""), mailEdit);
        TextHelper.setTextFromPrefs(store.prefs, "cvlang", "", TextHelper.builderOf(""), languagesEdit);

        // Tapping the photo opens the gallery picker; the result comes back in onActivityResult
        // under request code 1, the same number checked there.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Any exception while starting the picker, such as no app able to handle
                    // ACTION_PICK, is printed and the tap does nothing further.
                    startActivityForResult(i, 1);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        });


        // The six watchers share one pattern: onTextChanged stores the box's whole current text
        // under its key and commits at once, and afterTextChanged moves the caret to s.length() so
        // typing continues at the end.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                store.editor.putString("cvname", TextHelper.concat("", s));
                store.editor.commit();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                nameEdit.setSelection(s.length());
            }
        });
        fieldEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                store.editor.putString("cvfield", TextHelper.concat("", s));
                store.editor.commit();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fieldEdit.setSelection(s.length());
            }
        });
        addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                store.editor.putString("cvaddress", TextHelper.concat("", s));
                store.editor.commit();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                addressEdit.setSelection(s.length());
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                store.editor.putString("cvphone", TextHelper.concat("", s));
                store.editor.commit();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneEdit.setSelection(s.length());
            }
        });
        mailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                store.editor.putString("cvmail", TextHelper.concat("", s));
                store.editor.commit();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mailEdit.setSelection(s.length());
            }
        });
        languagesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                store.editor.putString("cvlang", TextHelper.concat("", s));
                store.editor.commit();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                languagesEdit.setSelection(s.length());
            }
        });

        // A stored value of "0" means no photo; any other value is taken as the Base64 PNG text
        // written by onActivityResult and decoded into the bitmap shown.
        if (!store.getImage().equals("0")) {
            byte[] imageAsBytes = Base64.decode(store.getImage(), Base64.DEFAULT);
            // decodeByteArray yields null for bytes that are not an image, and
            // setImageBitmap(null) then leaves the view without an image.
            photo = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            photoView.setImageBitmap(photo);

        }


        clearButton=view.findViewById(R.id.clearbtn);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing "0" resets cvimg to the no-photo marker checked in onViewCreated while
                // the default user drawable takes the photo's place; this put is committed
                // together with the name reset below.
                store.editor.putString("cvimg", "0");
                photoView.setImageResource(R.drawable.user);
                // Each setText("") also fires that box's watcher, which commits the emptied text;
                // the put and commit after it store "" for the key once more.
                nameEdit.setText("");
                store.editor.putString("cvname", "");
                store.editor.commit();
                fieldEdit.setText("");
                store.editor.putString("cvfield", "");
                store.editor.commit();
                addressEdit.setText("");
                store.editor.putString("cvaddress", "");
                store.editor.commit();
                phoneEdit.setText("");
                store.editor.putString("cvphone", "");
                store.editor.commit();
                mailEdit.setText("");
                store.editor.putString("cvmail", "");
                store.editor.commit();
                languagesEdit.setText("");
                store.editor.putString("cvlang", "");
                store.editor.commit();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick for request code 1 that comes with a result Intent is handled; a
        // cancelled picker leaves the shown and stored photo as they are.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            // The media store DATA column gives the file path of the picked image, which
            // decodeFile reads below.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
            // A provider that answers with no cursor or no row gives no image to keep.
            if (cursor == null) {
                return;
            }
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }
            int column = cursor.getColumnIndex(projection[0]);
            String path = cursor.getString(column);
            // The cursor is closed here so it is released on this path as on the two early returns
            // above.
            cursor.close();
            photo = BitmapFactory.decodeFile(path);
            // A path that is missing or unreadable decodes to null; the photo shown and kept stays.
            if (photo == null) {
                return;
            }
            photoView.setImageBitmap(photo);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the bytes; the bitmap is
            // compressed in memory at its full decoded size.
            photo.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT puts line breaks into the text, and Base64.decode with DEFAULT in
            // onViewCreated reads them back.
            String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
            // The picked photo is kept in preferences as a Base64 PNG
            store.editor.putString("cvimg", encodedImage);
            store.editor.commit();
        }
    }
}

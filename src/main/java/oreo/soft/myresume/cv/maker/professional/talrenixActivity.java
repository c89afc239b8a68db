/*
 * Shows a CV built from stored preferences inside a layout chosen by the launching intent, and
 * lets the user export it. onCreate inflates that layout into the holder and fills the text
 * fields, the photo and up to four education blocks from two preference stores. It then wires five
 * buttons. Three export paths capture cvContainer as a bitmap: one draws it onto a single-page
 * PDF, one writes a JPEG file, and two share it through a MediaStore URI from bitmapToUri. The two
 * file exports need write storage permission, and both end by recording the capture in the history
 * provider through saveCv.
 */
package oreo.soft.myresume.cv.maker.professional;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import b.b.k.j;
import b.t.y;

import c.c.b.a.a.e_2;

import com.google.android.gms.ads.AdView;

import resume.cv.maker.app.main.core.SaveCountdownTimer;
import resume.cv.maker.app.main.core.data.dialog.LoadingDialog;
import app.cv.data.CvContract;
import talrenix.prefs.CvStatusPrefs;
import talrenix.prefs.CvPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Extends j. Every view and store field below is assigned in onCreate and read by the click
 * handlers, so none of them may be used before onCreate has run.
 */
public class talrenixActivity extends j {

    public static String cvKey = "cvhasasn";
    public TextView nameText, addressText, phoneText, mailText, fieldText, skillsText, hobbyText, languageText, aboutMeText, workText;
    /**
     * The views of this instance. saveCv and the click handlers read cvContainer from here.
     */
    public LinearLayout replaceLayout;
    /**
     * Layout resource id taken from the "idd" extra; it keeps its default 0 when the intent
     * carries no extras.
     */
    public int layoutId;
    public View cvView;
    public ImageView profileImage,changeButton;
    /**
     * Both stores are read only during onCreate, so values saved after that appear only when the
     * activity is created again.
     */
    public CvPrefs cvPrefs;
    public CvStatusPrefs educationStore;
    /**
     * Root of the CV content inside cvView; every export captures this view rather than the whole
     * activity layout.
     */
    public LinearLayout cvContainer;
    public ConstraintLayout schoolLayout,collegeLayout,universityLayout,mastersLayout;
    public ImageView sharePdfButton,shareSaveButton,shareAllButton,shareWhatsButton;
    public AdView adView;
    /**
     * Records one history row: the given name plus the current drawing cache of cvContainer,
     * compressed to JPEG at quality 100 and inserted through the content resolver at the history
     * URI. It captures whatever the view shows when it is called, so callers run it after the CV
     * has been laid out. Both file-export handlers call it with the name "talrenix" after their
     * write attempt.
     */
    public void saveCv(String name) {
        ContentValues cv = new ContentValues();

        cv.put("name", name);

        cvContainer.buildDrawingCache();
        Bitmap bitmap = cvContainer.getDrawingCache();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();

        cv.put("photo", byteArray);
        this.getContentResolver()
                .insert(CvContract.HistoryColumns.historyUri, cv);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cv2);


        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The launching intent must carry an "idd" extra whose string form parses as an int
            // layout resource id; parseInt throws NumberFormatException otherwise.
            layoutId = Integer.parseInt(extras.get("idd").toString());
        }
        replaceLayout = findViewById(R.id.replacelyt);
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's own layout params are not applied and addView
        // gives it default ones. It must be inflated before the findViewById calls on cvView
        // below.
        cvView = inflater.inflate(layoutId, null);
        replaceLayout.addView(cvView);
        sharePdfButton=findViewById(R.id.share_pdf);
        shareSaveButton=findViewById(R.id.share_save);
        shareAllButton=findViewById(R.id.share_all);
        shareWhatsButton=findViewById(R.id.share_whats);
        changeButton=findViewById(R.id.changey);
        // Both stores are created before any field is filled, since every setText below reads from
        // them.
        cvPrefs = new CvPrefs(talrenixActivity.this);
        educationStore = new CvStatusPrefs(talrenixActivity.this);

        y.K(this, getString(R.string.app_id));
        adView = findViewById(R.id.adView);
        e_2 adRequest = new e_2.a_2().a();
        adView.a(adRequest);

        nameText = cvView.findViewById(R.id.txt_name);
        addressText = cvView.findViewById(R.id.txtaddress);
        phoneText = cvView.findViewById(R.id.txt_phone);
        mailText = cvView.findViewById(R.id.txt_mail);
        fieldText = cvView.findViewById(R.id.txt_field);
        skillsText = cvView.findViewById(R.id.txt_skills);
        hobbyText = cvView.findViewById(R.id.txt_hobbyy);
        languageText = cvView.findViewById(R.id.txt_lang);
        aboutMeText = cvView.findViewById(R.id.txt_ame);
        workText = cvView.findViewById(R.id.txt_cvwork);
        profileImage = cvView.findViewById(R.id.profile_image);
        schoolLayout = cvView.findViewById(R.id.lytscl);
        collegeLayout = cvView.findViewById(R.id.lytclg);
        universityLayout = cvView.findViewById(R.id.lytuni);
        mastersLayout = cvView.findViewById(R.id.lytms);
        cvContainer = cvView.findViewById(R.id.parentlyt);

        // Each missing key falls back to an empty string, so an unsaved field renders blank; the
        // "" + prefix turns the value into a String for setText.
        nameText.setText("" + cvPrefs.prefs.getString("cvname", ""));
      addressText.setText("" + cvPrefs.prefs.getString("cvaddress", ""));
      phoneText.setText("" + cvPrefs.prefs.getString("cvphone", ""));
       mailText.setText("" + cvPrefs.prefs.getString("cvmail", ""));
      fieldText.setText("" + cvPrefs.prefs.getString("cvfield", ""));
      skillsText.setText("" + cvPrefs.prefs.getString("cvskills", ""));
      hobbyText.setText("" + cvPrefs.prefs.getString("cvhobby", ""));
      languageText.setText("" + cvPrefs.prefs.getString("cvlang", ""));
      aboutMeText.setText("" + cvPrefs.prefs.getString("cvaboutme", ""));

        workText.setText("" + cvPrefs.getWork());

        // A stored image of "0" marks that no photo was chosen and shows the bundled placeholder.
        // Any other value is treated as a Base64 string, decoded to bytes and then to a bitmap.
        if (cvPrefs.getImage().equals("0")) {
            profileImage.setImageResource(R.drawable.user);
        } else {
            byte[] decodedString = Base64.decode(cvPrefs.getImage(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            profileImage.setImageBitmap(bitmap);
        }

        // Each education block follows the same rule. Status "0" hides it with GONE so it takes no
        // space. Any other status shows it and fills a year line of the form "start to end" and a
        // sentence "Completed X from Y with Z" from that level's keys.
        if (educationStore.getSchoolStatus().equals("0"))
            schoolLayout.setVisibility(View.GONE);
        else{
            schoolLayout.setVisibility(View.VISIBLE);
            TextView schoolYear=cvView.findViewById(R.id.txt_schoolyear);
            TextView schoolText = cvView.findViewById(R.id.txt_school);
            schoolYear.setText("" + educationStore.prefs.getString("cvschoolstartyear", "") + " to " + educationStore.prefs.getString("cvschoolendyear", "") + "");
            schoolText.setText("Completed " + educationStore.prefs.getString("cvst", "") + " from " + educationStore.prefs.getString("cvschoolname", "") + " with " + educationStore.prefs.getString("cvschoolgrade", ""));

        }
        if (educationStore.getClgStatus().equals("0"))
            collegeLayout.setVisibility(View.GONE);
        else{
            collegeLayout.setVisibility(View.VISIBLE);
            TextView clgYear=cvView.findViewById(R.id.ttxt_colgyear);
            TextView colgText = cvView.findViewById(R.id.txt_colg);
            clgYear.setText("" + educationStore.prefs.getString("cvclgstartyear", "") + " to " + educationStore.prefs.getString("cvclgendyear", "") + "");
            colgText.setText("Completed " + educationStore.prefs.getString("cvct", "") + " from " + educationStore.prefs.getString("cvclgname", "") + " with " + educationStore.prefs.getString("cvclggrade", ""));

        }
        if (educationStore.getUniStatus().equals("0"))
            universityLayout.setVisibility(View.GONE);
        else{
            universityLayout.setVisibility(View.VISIBLE);
            TextView uniYear=cvView.findViewById(R.id.text_gradyear);
            TextView uniText = cvView.findViewById(R.id.textgrad);
            uniYear.setText("" + educationStore.prefs.getString("cvunistartyear", "") + " to " + educationStore.prefs.getString("cvuniendyear", "") + "");
            uniText.setText("Completed " + educationStore.prefs.getString("cvut", "") + " from " + educationStore.prefs.getString("cvuniname", "") + " with " + educationStore.prefs.getString("cvunigrade", ""));

        }
        if (educationStore.getMsStatus().equals("0"))
            mastersLayout.setVisibility(View.GONE);
        else{
            mastersLayout.setVisibility(View.VISIBLE);
            TextView msYear=cvView.findViewById(R.id.textmasyear);
            TextView mastersText = cvView.findViewById(R.id.textmas);
            msYear.setText("" + educationStore.prefs.getString("cvmsstartyear", "") + " to " + educationStore.prefs.getString("cvmsendyear", "") + "");
            mastersText.setText("Completed " + educationStore.prefs.getString("cvmt", "") + " from " + educationStore.prefs.getString("cvmsname", "") + " with " + educationStore.prefs.getString("cvmsgrade", ""));

        }

        // hide the education heading when no education entry is filled in
        if(educationStore.getSchoolStatus().equals("0") && educationStore.getClgStatus().equals("0") && educationStore.getUniStatus().equals("0") && educationStore.getMsStatus().equals("0")){
            // INVISIBLE, unlike the GONE used for the blocks above, keeps the heading's space in
            // the layout.
            TextView heading=cvView.findViewById(R.id.textView6);
            TextView headingRule=cvView.findViewById(R.id.view54);
            heading.setVisibility(View.INVISIBLE);
            headingRule.setVisibility(View.INVISIBLE);
        }
        sharePdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result= ContextCompat.checkSelfPermission(talrenixActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
                if(result==false){
                    // This tap only asks for permission, using request code 44; the export itself
                    // runs on a later tap once permission has been granted.
                    ActivityCompat.requestPermissions(talrenixActivity.this,permissions,44);
                }
                else {
                    LoadingDialog loader=new LoadingDialog(talrenixActivity.this);

                    // The folder is created on the first export, and later exports write into the
                    // same folder.
                    File pdfFolder = new File(Environment.getExternalStorageDirectory() + "/my cvpdf folder");
                    if (!pdfFolder.exists()) {
                        pdfFolder.mkdir();
                    }

                    // Draws the container at its current laid-out size into a new ARGB_8888
                    // bitmap; a container not yet laid out has width or height 0, which
                    // createBitmap rejects.
                    Bitmap b = Bitmap.createBitmap(cvContainer.getWidth(), cvContainer.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas c = new Canvas(b);
                    cvContainer.draw(c);

                    snapshot = b;

                    // the CV snapshot is scaled onto a single page of screen size
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    talrenixActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    // The page takes the display size in pixels and the capture is stretched to
                    // fill it, so the aspect ratio is not kept: a 1080 by 2600 capture on a 1080
                    // by 2220 display becomes 1080 by 2220, squeezed vertically by about 15
                    // percent.
                    int convHeight = displaymetrics.heightPixels;
                    int convWidth = displaymetrics.widthPixels;
                    PdfDocument document = new PdfDocument();
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convWidth, convHeight, 1).create();
                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    Paint paint = new Paint();
                    canvas.drawPaint(paint);
                    snapshot = Bitmap.createScaledBitmap(snapshot, convWidth, convHeight, true);
                    paint.setColor(Color.BLUE);
                    canvas.drawBitmap(snapshot, 0, 0, null);
                    document.finishPage(page);

                    // The file name embeds the current time and date in this pattern, so two
                    // exports in the same second target the same path and the later write replaces
                    // the earlier file.
                    CharSequence date = DateFormat.format("HH:mm:ss yyyy:MM:dd", new Date().getTime());
                    String targetPdf = Environment.getExternalStorageDirectory() + "/my cvpdf folder/my talrenix" + date + ".pdf";

                    File filePath = new File(targetPdf);
                    // try-with-resources closes the stream on both paths; the success toast and
                    // the timer, started with 1000 ms for both arguments, follow only a complete
                    // writeTo.
                    try (FileOutputStream pdfOut = new FileOutputStream(filePath)) {
                        document.writeTo(pdfOut);
                        Toast.makeText(talrenixActivity.this, "PDF is created!!!", Toast.LENGTH_SHORT).show();
                        new SaveCountdownTimer(talrenixActivity.this,1000L,1000L).start();
                    } catch (IOException e) {
                        e.printStackTrace();

                        Toast.makeText(talrenixActivity.this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
                    }

                    // close the document
                    document.close();

                    // Runs whether or not the PDF write succeeded, so a history row is added even
                    // after the error toast.
                    saveCv("talrenix");

                }

            }
        });


        shareSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result= ContextCompat.checkSelfPermission(talrenixActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
                if(result==false){
                    ActivityCompat.requestPermissions(talrenixActivity.this,permissions,44);
                }
                else {
                    LoadingDialog loader=new LoadingDialog(talrenixActivity.this);

                    // The cache is enabled before it is built and is destroyed and disabled after
                    // the save, so each tap captures the CV as it looks now.
                    cvContainer.setDrawingCacheEnabled(true);

                    cvContainer.buildDrawingCache();
                    Bitmap bitmap = cvContainer.getDrawingCache();
                    // When storage is not mounted, nothing is written, but the toast still shows
                    // and the history row is still added. A failed write shows its error instead.
                    if (Environment.getExternalStorageState().equalsIgnoreCase(
                            Environment.MEDIA_MOUNTED)) {
                        File file = new File(Environment.getExternalStorageDirectory(),
                                "mycvcollection");
                        file.mkdirs();
                        // Named by the current time in milliseconds, so names stay distinct unless
                        // two saves land in the same millisecond.
                        File mediaFile = new File(file, "" + System.currentTimeMillis() + ".jpg");

                        try {
                            FileOutputStream output = new FileOutputStream(mediaFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                            output.flush();
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(talrenixActivity.this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
                            return;
                        } finally {

                            // finally also runs on the error path before the return, so the
                            // scanner is asked about the path even when nothing was written.
                            MediaScannerConnection.scanFile(talrenixActivity.this,
                                    new String[]{mediaFile.getAbsolutePath()}, null, null);
                        }
                    }

                    cvContainer.destroyDrawingCache();
                    cvContainer.setDrawingCacheEnabled(false);
                    Toast.makeText(talrenixActivity.this, "Saved to my cvs folder in Gallery!", Toast.LENGTH_LONG).show();

                    // Reached only when no write error occurred, because the catch block returns
                    // before this point.
                    saveCv("talrenix");
                }
            }
        });




        shareAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cvContainer.setDrawingCacheEnabled(true);
                cvContainer.buildDrawingCache();
                // bitmapToUri adds the capture to the gallery; on failure it shows its own toast
                // and returns null, so this handler simply stops.
                Uri bmpUri = bitmapToUri(cvContainer.getDrawingCache());
                if (bmpUri == null) {
                    return;
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.setType("image/*");
                // The read grant lets the receiving app open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(shareIntent);

                cvContainer.destroyDrawingCache();
                cvContainer.setDrawingCacheEnabled(false);

            }
        });


        shareWhatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cvContainer.setDrawingCacheEnabled(true);
                cvContainer.buildDrawingCache();
                Uri bmpUri = bitmapToUri(cvContainer.getDrawingCache());
                if (bmpUri == null) {
                    return;
                }

                // setPackage limits the intent to one app; when that app is absent, startActivity
                // throws ActivityNotFoundException, which is caught below. The second setType
                // replaces the first, so the intent goes out as image/jpeg carrying both the text
                // and the image.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_TEXT,"The text you wanted to share");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(shareIntent);


                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }


            }
        });


        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Closes this screen without saving anything.
                talrenixActivity.this.finish();

            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Passed to requestPermissions by both file-export handlers.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Holds the last PDF capture: first at container size, then replaced by its copy scaled to the
     * display size.
     */
    public Bitmap snapshot;
    /**
     * Inserts the bitmap into MediaStore with the title "Title" and returns its content URI. When
     * insertImage fails (on older devices, without storage permission) it tells the user and
     * returns null.
     */
    public Uri bitmapToUri(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap and returns the new item's content URI as a string, or
        // null on failure. Each call adds another gallery entry, so repeated shares create
        // repeated entries.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
        if (path == null) {
            Toast.makeText(this, "The CV could not be added to the gallery.", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Uri.parse turns the returned string back into a Uri for EXTRA_STREAM.
        return Uri.parse(path);
    }
}

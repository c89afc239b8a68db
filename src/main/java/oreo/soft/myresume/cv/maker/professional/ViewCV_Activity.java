package oreo.soft.myresume.cv.maker.professional;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows a saved CV picture, passed as JPEG bytes in the "img" extra.
 */
public class ViewCV_Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_cv);
        byte[] img = getIntent().getByteArrayExtra("img");
        ((ImageView) findViewById(R.id.imgcv)).setImageBitmap(BitmapFactory.decodeByteArray(img, 0, img.length));
    }
}

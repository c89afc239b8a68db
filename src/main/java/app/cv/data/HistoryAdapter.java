/*
 * Binds each row of a saved-CV cursor to a history_item layout: newView inflates the row, and
 * bindView reads id, name and photo by the column names from CvDatabaseHelper, shows the photo,
 * opens ViewCV_Activity with the photo bytes when the title is tapped, and asks the content
 * resolver to delete the row by id when the delete label is tapped.
 */
package app.cv.data;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import oreo.soft.myresume.cv.maker.professional.R;
import oreo.soft.myresume.cv.maker.professional.ViewCV_Activity;

/**
 * Cursor adapter that lists saved CVs with their photos.
 */
public class HistoryAdapter extends CursorAdapter {

    @Override
    public void bindView(View view, final Context context, final Cursor cursor) {

        ImageView photoView=view.findViewById(R.id.cardd);
        TextView title = view.findViewById(R.id.txtt);
        TextView deleteLabel=view.findViewById(R.id.button7) ;

        // Columns are looked up by name, so the cursor must project _id, name and photo.
        final int idIndex=cursor.getColumnIndex(CvDatabaseHelper._ID_COLUMN);
        int titleIndex = cursor.getColumnIndex(CvDatabaseHelper.NAME_COLUMN);
        int photoIndex=cursor.getColumnIndex(CvDatabaseHelper.PIC);
        // Id and photo are kept as final locals, so the listeners act on this row after the cursor
        // moves on to bind others.
        final String id=cursor.getString(idIndex);

        final String cvname = cursor.getString(titleIndex);
        final byte[] photo=cursor.getBlob(photoIndex);

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ViewCV_Activity.class);
                intent.putExtra("img",photo);
                context.startActivity(intent);
            }
        });

        deleteLabel.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // The toast shows before the delete runs, whatever number of rows it removes.
                Toast.makeText(context,"deleted",Toast.LENGTH_SHORT).show();
                String[] delarg={id};
                // The id is bound as an argument, e.g. id "3" gives _id=? with {"3"}.
                String where=CvDatabaseHelper._ID_COLUMN + "=?";
                context.getContentResolver().delete(CvContract.HistoryColumns.historyUri, where, delarg);
            }
        });

        Bitmap bitmap=BitmapFactory.decodeByteArray(photo, 0, photo.length);
        photoView.setImageBitmap(bitmap);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context)
                .inflate(R.layout.history_item, parent, false);
    }

    public HistoryAdapter(Context context, Cursor c) {
        super(context, null, 0);
    }
}

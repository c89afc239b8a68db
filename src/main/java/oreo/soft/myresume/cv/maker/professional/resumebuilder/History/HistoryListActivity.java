/*
 * Lists saved CV history rows by loading them in the background from the history content URI and
 * handing the resulting cursor to a HistoryAdapter bound to the list view. onCreate sets the
 * adapter before starting the loader, because every loader callback swaps cursors into that
 * adapter.
 */
package oreo.soft.myresume.cv.maker.professional.resumebuilder.History;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import b.b.k.j;
import b.t.y;

import c.c.b.a.a.e_2;

import com.google.android.gms.ads.AdView;

import app.cv.data.CvContract.HistoryColumns;
import app.cv.data.HistoryAdapter;

import oreo.soft.myresume.cv.maker.professional.R;

public class HistoryListActivity extends j implements LoaderManager.LoaderCallbacks {

    public HistoryAdapter adapter;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);
        ListView listView = findViewById(R.id.list);

        y.K(this, getString(R.string.app_id));

        // Banner ad view from the layout.
        adView = findViewById(R.id.adView);

        // Request for Ads
        e_2 adRequest = new e_2.a_2().a();

        // Attach ad request to AdView
        adView.a(adRequest);

         // Starts without a cursor, so the list stays empty until the first load finishes.
         adapter=new HistoryAdapter(this, null);

        listView.setAdapter(adapter);

        // onCreateLoader ignores the id 0 and the null args; on a configuration change the
        // existing loader is reused instead of running the query again.
        getLoaderManager().initLoader(0, null, this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] projection = {
                "_id",
                "name",
                "photo"
        };
        // No selection, arguments or sort order, so every row served at this URI comes back,
        // limited to these three columns.
        return new CursorLoader(this, HistoryColumns.historyUri, projection, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw LoaderCallbacks type delivers the data as Object, hence the cast.
        updateCursor((Cursor) data);

    }

    @Override
    public void onLoaderReset(Loader loader) {

        // Dropping the cursor here stops the list from reading one the loader is about to release.
        adapter.swapCursor(null);
    }


    public void updateCursor(Cursor data) {

        adapter.swapCursor(data);

    }
}

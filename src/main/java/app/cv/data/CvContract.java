package app.cv.data;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Holds the content URIs for this app's provider. The class is final and holds only constants.
 */
public final class CvContract {
    /**
     * Content URI for the top level of this contract.
     */
    public static final Uri contentUri = Uri.parse("content://oreo.soft.myresume.cv.maker.professional");

    /**
     * Constants for the history entries of this provider.
     */
    public static final class HistoryColumns implements BaseColumns {
        /**
         * History entries live under the base URI plus "history". The history list deletes rows by
         * _ID here.
         */
        public static final Uri historyUri = Uri.withAppendedPath(
                contentUri, "history");
    }


}

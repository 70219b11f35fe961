/*
 * Immutable row data for the article grid: an id, a title and a decoded bitmap, set once in the
 * constructor and read by RecyclerViewAdpater through its getters.
 */
package apps.konbrand2.listnew.ListView;

import android.graphics.Bitmap;

public class DataModel {
    private final int articleID;
    private final String title;
    private final Bitmap bitmap;

    public DataModel(int articleID, String title, Bitmap bitmap) {
        this.articleID = articleID;
        this.title = title;
        this.bitmap = bitmap;
    }

    public int getArticleID() {
        return articleID;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

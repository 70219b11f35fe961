/*
 * Creates the SQLite articles database from a bundled SQL script on first open, then reads and
 * updates it. Every read goes through Query, which selects all five columns in id order and maps
 * each row to Articles. The public lookups differ only in their WHERE text and bound arguments.
 */
package apps.konbrand2.listnew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import apps.konbrand2.listnew.Classes.Articles;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

public class DataBaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DataBaseHelper(Context context) {
        super(context, "articles.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Splits the script at each semicolon plus the whitespace after it and runs the pieces one
        // at a time, because execSQL runs a single statement.
        try (Scanner sql = new Scanner(context.getAssets().open("articles.sql")).useDelimiter(";\\s*")) {
            while (sql.hasNext()) {
                db.execSQL(sql.next());
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so a missing script surfaces as an unchecked
            // exception and the open fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Articles> GetArticlesByName(String name) {
        // instr matches anywhere in the title and respects case: "Tea" finds "Tea cake 6" but not
        // "Green tea 1".
        return Query("instr(title, ?) > 0", name);
    }

    public ArrayList<Articles> GetFavorites() {
        return Query("fav = 1");
    }

    public Articles GetArticleByID(String id) {
        // If no row has that id, get(0) throws IndexOutOfBoundsException.
        return Query("id = ?", id).get(0);
    }

    public void SetFavorite(int id, boolean fav) {
        getWritableDatabase().execSQL("UPDATE articles SET fav = ? WHERE id = ?", new Object[]{fav ? 1 : 0, id});
    }

    private ArrayList<Articles> Query(String where, String... args) {
        ArrayList<Articles> list = new ArrayList<>();
        // The where text is joined into the SQL, so values must go in args as ? parameters.
        Cursor c = getReadableDatabase().rawQuery("SELECT id, title, img, body, fav FROM articles WHERE " + where + " ORDER BY id", args);
        while (c.moveToNext()) {
            // fav counts as true only when it is exactly 1.
            list.add(new Articles(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4) == 1));
        }
        c.close();
        return list;
    }
}

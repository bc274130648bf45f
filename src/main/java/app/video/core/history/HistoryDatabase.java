/*
 * Opens history.db at version 1 and keeps one writable handle from construction, which the read,
 * insert and delete methods all use. The table has only title and link columns and no key, so the
 * same address can be stored many times.
 */
package app.video.core.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages visited in the browser, in the table visited_pages; db is the open database.
 */
public class HistoryDatabase extends SQLiteOpenHelper {

    public SQLiteDatabase db;

    public HistoryDatabase(Context context) {
        super(context, "history.db", null, 1);
        // On first use getWritableDatabase runs onCreate to make the table, so the constructor
        // does disk work.
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE visited_pages (title TEXT, link TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<HistoryEntry> getVisitedPages() {
        List<HistoryEntry> pages = new ArrayList<>();
        // No ordering is requested; try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = db.query("visited_pages", new String[]{"title", "link"}, null, null, null, null, null)) {
            while (cursor.moveToNext())
                pages.add(new HistoryEntry(cursor.getString(0), cursor.getString(1)));
        }
        return pages;
    }

    public void addVisitedPage(String title, String link) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("link", link);
        db.insert("visited_pages", null, values);
    }

    public void deleteVisitedPage(String link) {
        // Deletes every row with exactly this link, whatever its title; an unknown link deletes
        // nothing.
        db.delete("visited_pages", "link = ?", new String[]{link});
    }
}

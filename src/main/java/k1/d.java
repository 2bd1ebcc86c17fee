package k1;

import android.database.Cursor;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

/**
 * The app's own helpers for tracing, cursors, queries and view lookups, each handing on to the
 * library call.
 */
public final class d {
    public static boolean E() {
        return androidx.tracing.Trace.isEnabled();
    }

    public static Cursor O(FavouritesDb db, SupportSQLiteQuery query) {
        // A null cancellation signal means the query cannot be cancelled once it starts.
        return db.query(query, null);
    }

    public static View r(View root, int id) {
        // Searches the children of root but not root itself; returns null when root is not a
        // ViewGroup or nothing matches.
        return ViewBindings.findChildViewById(root, id);
    }

    public static int s(Cursor cursor, String name) {
        // Throws IllegalArgumentException when the cursor has no column of that name.
        return cursor.getColumnIndexOrThrow(name);
    }
}

package n0;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Invalidation tracker of the database's tables. No observer is registered anywhere, so a sync
 * has no trigger to set up and a refresh only clears the pending flag.
 */
public final class l_2 {
    public final FavouritesDb a;
    public final AtomicBoolean e = new AtomicBoolean(false);
    /**
     * Resetting to false is the whole refresh, as no table has an observer to notify.
     */
    public final Runnable l = () -> e.set(false);

    public l_2(FavouritesDb db, Map shadowTables, Map viewTables, String... tables) {
        this.a = db;
    }

    public final void c(SupportSQLiteDatabase db) {
    }
}

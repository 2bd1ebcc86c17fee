package n0;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A statement compiled once from l() and shared: acquire() hands it out and n() takes it back; a
 * caller that finds it in use gets a fresh one.
 */
public abstract class r_2 {
    public final FavouritesDb database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile SupportSQLiteStatement statement;

    public r_2(FavouritesDb database) {
        this.database = database;
    }

    public abstract String l();

    public final SupportSQLiteStatement acquire() {
        // Compiling or running on the main thread is refused here, before any statement is handed
        // out.
        database.assertNotMainThread();
        // Only the first caller gets the shared statement; a concurrent caller gets a new one that
        // this class does not track.
        if (!inUse.compareAndSet(false, true)) {
            return database.getOpenHelper().getWritableDatabase().compileStatement(l());
        }
        // Compiled lazily on first use, then reused until the object is dropped.
        if (statement == null) {
            statement = database.getOpenHelper().getWritableDatabase().compileStatement(l());
        }
        return statement;
    }

    public final void n(SupportSQLiteStatement released) {
        // Only the shared statement clears the flag; a fresh statement handed back is ignored and
        // not closed here.
        if (released == statement) {
            inUse.set(false);
        }
    }
}

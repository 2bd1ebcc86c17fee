package app.favourites.dao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Open callback of the database (a the version, b the configuration, c the schema delegate):
 * creates the schema on create and hands the open database to the schema delegate.
 */
public final class OpenCallback extends SupportSQLiteOpenHelper.Callback {
    public int a;
    public DatabaseConfiguration b;
    public SchemaDelegate c;

    public OpenCallback() {
        // Schema version 1.
        super(1);
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Runs only when the file is first created; the statements use IF NOT EXISTS.
        c.createAllTables(db);
    }

    @Override
    public final void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Runs on every open, so the database field is set even when onCreate was skipped for an
        // existing file.
        c.onOpen(db);
    }
}

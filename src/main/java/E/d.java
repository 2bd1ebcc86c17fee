package E;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import n0.e_2;

/**
 * Open callback of the database: creates the schema on create and hands the open database to the
 * schema delegate.
 */
public final class d extends SupportSQLiteOpenHelper.Callback {
    public int a;
    public e_2 b;
    public l.f_2 c;

    public d() {
        super(1);
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        c.createAllTables(db);
    }

    @Override
    public final void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        c.onOpen(db);
    }
}

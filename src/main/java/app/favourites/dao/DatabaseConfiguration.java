package app.favourites.dao;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What a database is opened with: a the context, b the file name, c the open-helper factory.
 */
public final class DatabaseConfiguration {
    public final Context a;
    public final String b;
    public final SupportSQLiteOpenHelper.Factory c;

    /**
     * DatabaseStore passes the application context here, so a configuration never keeps an
     * activity alive.
     */
    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory) {
        this.a = context;
        this.b = name;
        this.c = factory;
    }
}

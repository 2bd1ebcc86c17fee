package n0;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What a database is opened with: the context, the file name and the open-helper factory.
 */
public final class e_2 {
    public final Context a;
    public final String b;
    public final SupportSQLiteOpenHelper.Factory c;

    public e_2(Context context, String name, SupportSQLiteOpenHelper.Factory factory) {
        this.a = context;
        this.b = name;
        this.c = factory;
    }
}

/*
 * The open callback calls this class. On first creation it runs the CREATE TABLE statements for
 * both tables. On every open it stores the SupportSQLiteDatabase on the FavouritesDb, so that
 * later work goes through that handle.
 */
package app.favourites.dao;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

/**
 * Schema delegate of the database: the two tables, and the open database handed to its owner.
 */
public final class SchemaDelegate {
    public final int kind;
    public final FavouritesDb database;

    public SchemaDelegate(int kind, FavouritesDb database) {
        this.kind = kind;
        this.database = database;
    }

    public final void createAllTables(SupportSQLiteDatabase db) {
        // The id comes from the caller, because this key is not generated, and IF NOT EXISTS makes
        // a repeated run harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favrecipes` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `ingredients` TEXT NOT NULL, `servings` INTEGER NOT NULL, `imgId` INTEGER NOT NULL, `duration` TEXT NOT NULL, `preperation` TEXT NOT NULL, `calories` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The id is AUTOINCREMENT, so an item inserted with id 0 gets a fresh positive key, as
        // DatabaseTest checks. does_purchased holds 1 or 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `dish` TEXT NOT NULL, `recipe_id` INTEGER NOT NULL, `does_purchased` INTEGER NOT NULL)");
    }

    public final void onOpen(SupportSQLiteDatabase db) {
        // This handle is what later queries on the FavouritesDb use.
        database.db = db;
    }
}

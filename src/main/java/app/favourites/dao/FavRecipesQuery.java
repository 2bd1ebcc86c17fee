/*
 * Runs a Room query for the favourites table and turns the cursor into either a list of
 * FavRecipesPost or a single Boolean. The choice follows the type given to the constructor. Both
 * branches take the database from the DAO, open a cursor over the query with k1.d.O, and read it
 * inside a try block.
 */
package app.favourites.dao;

import android.database.Cursor;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

/**
 * Caller-supplied query, read in one of two shapes chosen by type. The query is released
 * in finally after the cursor closes, on both paths.
 */
public final class FavRecipesQuery implements Callable {
  // 0 reads all favourite rows, any other value reads a single boolean from the first column
  public final int type;

  public final FavouritesDaoImpl dao;

  public final RoomSQLiteQuery query;

  public FavRecipesQuery(FavouritesDaoImpl dao, RoomSQLiteQuery query, int type) {
    this.type = type;
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    switch (type) {
      case 0: {
        FavouritesDb db = (FavouritesDb) dao.__db;
        Cursor cursor = k1.d.O(db, query);
        ArrayList result;
        try {
          // The int returned for each column name serves as that column's index in the row loop.
          // Rows are then read by index, so the query's column order does not matter.
          int id = k1.d.s(cursor, "id");
          int title = k1.d.s(cursor, "title");
          int ingredients = k1.d.s(cursor, "ingredients");
          int servings = k1.d.s(cursor, "servings");
          int imgId = k1.d.s(cursor, "imgId");
          int duration = k1.d.s(cursor, "duration");
          int preperation = k1.d.s(cursor, "preperation");
          int calories = k1.d.s(cursor, "calories");
          // The list is presized to the row count. A query with no rows returns an empty list, not
          // null.
          result = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            int rowId = cursor.getInt(id);
            // Each text column is checked with isNull first, so a SQL NULL reaches the constructor
            // as a Java null instead of going through getString.
            String rowTitle = cursor.isNull(title) ? null : cursor.getString(title);
            String rowIngredients = cursor.isNull(ingredients) ? null : cursor.getString(ingredients);
            int rowServings = cursor.getInt(servings);
            int rowImgId = cursor.getInt(imgId);
            String rowDuration = cursor.isNull(duration) ? null : cursor.getString(duration);
            String rowPreperation = cursor.isNull(preperation) ? null : cursor.getString(preperation);
            String rowCalories = cursor.isNull(calories) ? null : cursor.getString(calories);
            result.add(new FavRecipesPost(rowId, rowTitle, rowIngredients, rowServings, rowImgId,
                rowDuration, rowPreperation, rowCalories));
          }
        } finally {
          // The cursor is closed before the query is released. The order is the same when the loop
          // throws.
          cursor.close();
          query.release();
        }
        return result;
      }
      // Any type other than 0 reads only the first column of the first row.
      default: {
        FavouritesDb db = (FavouritesDb) dao.__db;
        Cursor cursor = k1.d.O(db, query);
        Boolean result;
        try {
          boolean hasRow = cursor.moveToFirst();
          // The result stays null when there is no row or the first column is NULL. Otherwise it
          // is true for any non-zero integer, so 0 gives false and 3 gives true.
          result = null;
          if (hasRow) {
            Integer value;
            if (cursor.isNull(0)) {
              value = null;
            } else {
              value = cursor.getInt(0);
            }
            if (value != null) {
              result = value.intValue() != 0;
            }
          }
        } finally {
          cursor.close();
          query.release();
        }
        return result;
      }
    }
  }
}

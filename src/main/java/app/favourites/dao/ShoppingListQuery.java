/*
 * Runs a Room query for the shopping list and returns either every row as a ShoppingListPost or a
 * single Boolean, depending on type. Both branches open the cursor with k1.d.O over the DAO's
 * database. Both close the cursor and then release the query in finally, so the query is released
 * even when reading fails.
 */
package app.favourites.dao;

import android.database.Cursor;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class ShoppingListQuery implements Callable {
  // 0 reads all shopping list rows, any other value reads a single boolean from the first column
  public final int type;

  public final ShoppingListDaoImpl dao;

  public final RoomSQLiteQuery query;

  public ShoppingListQuery(ShoppingListDaoImpl dao, RoomSQLiteQuery query, int type) {
    this.type = type;
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    switch (this.type) {
      case 0: {
        FavouritesDb db = (FavouritesDb) dao.__db;
        Cursor cursor = k1.d.O(db, query);
        ArrayList result;
        try {
          // Each column's index is taken once from its name, before the row loop reads by index.
          int id = k1.d.s(cursor, "id");
          int title = k1.d.s(cursor, "title");
          int dish = k1.d.s(cursor, "dish");
          int recipe_id = k1.d.s(cursor, "recipe_id");
          int does_purchased = k1.d.s(cursor, "does_purchased");
          // The list starts at the cursor's row count and stays empty, not null, when no row
          // matches.
          result = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            int rowId = cursor.getInt(id);
            // Only title and dish are checked with isNull. The three int columns are read directly
            // with getInt.
            String rowTitle = cursor.isNull(title) ? null : cursor.getString(title);
            String rowDish = cursor.isNull(dish) ? null : cursor.getString(dish);
            int rowRecipeId = cursor.getInt(recipe_id);
            int rowPurchased = cursor.getInt(does_purchased);
            // does_purchased is kept as the raw integer read from the cursor.
            result.add(new ShoppingListPost(rowId, rowTitle, rowDish, rowRecipeId, rowPurchased));
          }
        } finally {
          cursor.close();
          query.release();
        }
        return result;
      }
      // The other types read only column 0 of the first row.
      default: {
        FavouritesDb db = (FavouritesDb) dao.__db;
        Cursor cursor = k1.d.O(db, query);
        Boolean result;
        try {
          boolean hasRow = cursor.moveToFirst();
          // The result is null for an empty result or a NULL value. Otherwise it is true for any
          // non-zero integer, so 1 gives true and 0 gives false.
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

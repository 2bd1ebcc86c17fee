/*
 * Supplies the insert SQL and the parameter binding for the favrecipes and shopping_list tables,
 * chosen by type. It extends r_2 and overrides l() to return the statement text. Callers get a
 * statement from acquire(), fill it with bind, and run it. The column order in each SQL string
 * fixes the parameter positions that bind must follow.
 */
package app.favourites.dao;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import n0.r_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PostInsertAdapter extends r_2 {
  // 0 inserts into favrecipes, any other value into shopping_list
  public final int type;

  public PostInsertAdapter(FavouritesDb database, int type) {
    super(database);
    this.type = type;
    K1.f_2.f("database", database);
  }

  @Override
  public final String l() {
    // Both statements use INSERT OR REPLACE, so a row whose key already exists is overwritten
    // instead of making the insert fail.
    switch (type) {
      case 0:
        return
            "INSERT OR REPLACE INTO `favrecipes` (`id`,`title`,`ingredients`,`servings`,`imgId`,`duration`,`preperation`,`calories`) VALUES (?,?,?,?,?,?,?,?)";
      default:
        // nullif(?, 0) stores an id of 0 as NULL, so 0 becomes NULL while 7 stays 7.
        return
            "INSERT OR REPLACE INTO `shopping_list` (`id`,`title`,`dish`,`recipe_id`,`does_purchased`) VALUES (nullif(?, 0),?,?,?,?)";
    }
  }

  /**
   * The type must match the entity class, FavRecipesPost for 0 and ShoppingListPost otherwise, or
   * the cast throws ClassCastException. Positions 1 to 8 for type 0 and 1 to 5 otherwise follow
   * the column lists in l().
   */
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    switch (type) {
      case 0: {
        FavRecipesPost recipe = (FavRecipesPost) entity;
        statement.bindLong(1, recipe.id);
        // A null string is bound with bindNull instead of being passed to bindString.
        if (recipe.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, recipe.title);
        }
        if (recipe.ingredients == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, recipe.ingredients);
        }
        // The int fields are widened to long for bindLong and are never bound as null.
        statement.bindLong(4, recipe.servings);
        statement.bindLong(5, recipe.imgId);
        if (recipe.duration == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, recipe.duration);
        }
        if (recipe.preperation == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, recipe.preperation);
        }
        if (recipe.calories == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, recipe.calories);
        }
        return;
      }
      default: {
        // The id is bound as is. For an id of 0, the nullif in the SQL turns it into NULL.
        ShoppingListPost item = (ShoppingListPost) entity;
        statement.bindLong(1, item.id);
        if (item.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, item.title);
        }
        if (item.dish == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, item.dish);
        }
        statement.bindLong(4, item.recipe_id);
        // does_purchased is bound as a plain integer rather than a boolean.
        statement.bindLong(5, item.does_purchased);
        return;
      }
    }
  }
}

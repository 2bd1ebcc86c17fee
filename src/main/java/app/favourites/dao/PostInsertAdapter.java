package app.favourites.dao;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import n0.r_2;

/**
 * One adapter class serves both tables; the type field selects the SQL text and the binding
 * branch, and the two must agree.
 */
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
    // Both statements use INSERT OR REPLACE, so inserting a row whose key already exists
    // overwrites it instead of failing.
    switch (type) {
      case 0:
        return
            "INSERT OR REPLACE INTO `favrecipes` (`id`,`title`,`ingredients`,`servings`,`imgId`,`duration`,`preperation`,`calories`) VALUES (?,?,?,?,?,?,?,?)";
      default:
        // nullif(?, 0) turns an id of 0 into NULL, letting the database assign the key for a new
        // shopping list item.
        return
            "INSERT OR REPLACE INTO `shopping_list` (`id`,`title`,`dish`,`recipe_id`,`does_purchased`) VALUES (nullif(?, 0),?,?,?,?)";
    }
  }

  /**
   * The entity must match the type: type 0 casts to FavRecipesPost and every other type to
   * ShoppingListPost, so a mismatch fails with ClassCastException.
   */
  public final void bind(r0.j_2 statement, Object entity) {
    switch (type) {
      case 0: {
        FavRecipesPost recipe = (FavRecipesPost) entity;
        // Parameter indexes are 1-based and must follow the column order of the INSERT text
        // returned by l().
        statement.n(1, recipe.id);
        // A null string is bound with d, the null binding, instead of being passed to e.
        if (recipe.title == null) {
          statement.d(2);
        } else {
          statement.e(recipe.title, 2);
        }
        if (recipe.ingredients == null) {
          statement.d(3);
        } else {
          statement.e(recipe.ingredients, 3);
        }
        statement.n(4, recipe.servings);
        statement.n(5, recipe.imgId);
        if (recipe.duration == null) {
          statement.d(6);
        } else {
          statement.e(recipe.duration, 6);
        }
        if (recipe.preperation == null) {
          statement.d(7);
        } else {
          statement.e(recipe.preperation, 7);
        }
        if (recipe.calories == null) {
          statement.d(8);
        } else {
          statement.e(recipe.calories, 8);
        }
        return;
      }
      default: {
        ShoppingListPost item = (ShoppingListPost) entity;
        statement.n(1, item.id);
        if (item.title == null) {
          statement.d(2);
        } else {
          statement.e(item.title, 2);
        }
        if (item.dish == null) {
          statement.d(3);
        } else {
          statement.e(item.dish, 3);
        }
        statement.n(4, item.recipe_id);
        statement.n(5, item.does_purchased);
        return;
      }
    }
  }
}

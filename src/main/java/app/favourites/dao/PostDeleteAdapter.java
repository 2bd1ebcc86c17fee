package app.favourites.dao;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import n0.r_2;

/**
 * Type 2 and above does not delete. It yields an UPDATE that needs two bound parameters, the flag
 * and then the id.
 */
public final class PostDeleteAdapter extends r_2 {
  // 0 deletes a favourite, 1 deletes a shopping list item, any other value updates its purchase flag
  public final int type;

  public PostDeleteAdapter(FavouritesDb database, int type) {
    super(database);
    this.type = type;
  }

  @Override
  public final String l() {
    switch (type) {
      case 0:
        return "DELETE FROM favrecipes WHERE id = ?";
      case 1:
        return "DELETE FROM shopping_list WHERE id = ?";
      default:
        return "UPDATE shopping_list SET does_purchased=? WHERE id = ?";
    }
  }
}

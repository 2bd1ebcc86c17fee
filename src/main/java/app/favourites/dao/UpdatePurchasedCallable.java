package app.favourites.dao;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import java.util.concurrent.Callable;

import n0.r_2;

/**
 * Sets the purchase flag of one shopping list item. The adapter stored in
 * __updateAdapterOfShoppingListPost is cast to PostDeleteAdapter.
 */
public final class UpdatePurchasedCallable implements Callable {
  public final ShoppingListDaoImpl dao;

  public final int id;

  public final int purchased;

  public UpdatePurchasedCallable(ShoppingListDaoImpl dao, int id, int purchased) {
    this.dao = dao;
    this.id = id;
    this.purchased = purchased;
  }

  @Override
  public final Object call() {
    ShoppingListDaoImpl shoppingListDao = this.dao;
    r_2 adapter = (PostDeleteAdapter) shoppingListDao.__updateAdapterOfShoppingListPost;
    FavouritesDb db = (FavouritesDb) shoppingListDao.__db;
    r0.j_2 statement = adapter.a();
    // Parameter 1 gets the id and parameter 2 gets the flag.
    statement.n(1, this.id);
    statement.n(2, purchased);
    try {
      db.b();
      try {
        // Runs inside a transaction that db.k() ends even on failure. The statement is returned
        // afterwards in the outer finally.
        statement.f();
        db.g().k().v();
      } finally {
        db.k();
      }
    } finally {
      adapter.n(statement);
    }
    return y1.h.c;
  }
}

/*
 * Writes a new purchase value for one shopping-list item as a Callable. The statement comes from
 * the DAO's update adapter, which is cast to PostDeleteAdapter. The id and the purchased value are
 * both bound before the transaction opens. The statement runs as an update inside that
 * transaction.
 */
package app.favourites.dao;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import java.util.concurrent.Callable;

import n0.r_2;
import androidx.sqlite.db.SupportSQLiteStatement;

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
    // The field is cast to PostDeleteAdapter, so it must hold one, or the cast throws
    // ClassCastException.
    r_2 adapter = (PostDeleteAdapter) shoppingListDao.__updateAdapterOfShoppingListPost;
    FavouritesDb db = (FavouritesDb) shoppingListDao.__db;
    SupportSQLiteStatement statement = adapter.acquire();
    statement.bindLong(1, this.id);
    statement.bindLong(2, purchased);
    try {
      db.beginTransaction();
      try {
        // In a transaction that endTransaction() ends even on failure. The statement is returned
        // afterwards in the outer finally.
        statement.executeUpdateDelete();
        // Success is marked only after the update returns. If the update throws, endTransaction
        // runs without it.
        db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      adapter.n(statement);
    }
    // kotlin Unit is returned because the update has no result value.
    return kotlin.Unit.INSTANCE;
  }
}

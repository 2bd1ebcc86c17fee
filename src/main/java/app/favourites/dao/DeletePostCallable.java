/*
 * Deletes one row by id as a Callable, and the type picks either the favourites DAO or the
 * shopping-list DAO. Each branch reads that DAO's delete adapter and database and gets a statement
 * from adapter.acquire(). It binds the id to parameter 1 and runs the statement between
 * beginTransaction and endTransaction. The statement goes to adapter.n in an outer finally, so it
 * is handed back even when the transaction steps throw.
 */
package app.favourites.dao;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import java.util.concurrent.Callable;

import n0.r_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeletePostCallable implements Callable {
  // 0 deletes through FavouritesDaoImpl, any other value through ShoppingListDaoImpl
  public final int type;

  public final Object dao;

  public final int id;

  public DeletePostCallable(int id, int type, Object dao) {
    this.type = type;
    this.dao = dao;
    this.id = id;
  }

  @Override
  public final Object call() {
    switch (this.type) {
      // Any type of 0 needs dao to be a FavouritesDaoImpl, or the cast on the next line throws
      // ClassCastException.
      case 0: {
        FavouritesDaoImpl favouritesDao = (FavouritesDaoImpl) this.dao;
        r_2 adapter = (PostDeleteAdapter) favouritesDao.__deleteAdapterOfFavRecipePost;
        FavouritesDb db = (FavouritesDb) favouritesDao.__db;
        SupportSQLiteStatement statement = adapter.acquire();
        // The id is bound before the transaction opens, so the transaction covers only the
        // statement run.
        statement.bindLong(1, this.id);
        try {
          db.beginTransaction();
          try {
            // Runs through executeUpdateDelete, not executeInsert as the insert path does.
            statement.executeUpdateDelete();
            // Success is marked only after executeUpdateDelete returns. If the delete throws, the
            // transaction is left unmarked and endTransaction does not commit it.
            db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
        } finally {
          adapter.n(statement);
        }
        // The Callable has no real result, so kotlin Unit is returned to signal completion.
        return kotlin.Unit.INSTANCE;
      }
      // Every type other than 0 lands here, so dao must then be a ShoppingListDaoImpl.
      default: {
        ShoppingListDaoImpl shoppingListDao = (ShoppingListDaoImpl) this.dao;
        r_2 adapter = (PostDeleteAdapter) shoppingListDao.__deleteAdapterOfShoppingListPost;
        FavouritesDb db = (FavouritesDb) shoppingListDao.__db;
        SupportSQLiteStatement statement = adapter.acquire();
        statement.bindLong(1, this.id);
        try {
          db.beginTransaction();
          try {
            statement.executeUpdateDelete();
            db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
        } finally {
          adapter.n(statement);
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}

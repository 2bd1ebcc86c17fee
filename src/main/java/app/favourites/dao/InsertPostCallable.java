package app.favourites.dao;

import com.selrenex.friedricerecipes.favourites.FavouritesDb;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs one insert inside a transaction. The dao and the entity are cast by type, so they must
 * belong to the same table.
 */
public final class InsertPostCallable implements Callable {
  // 0 inserts through FavouritesDaoImpl, any other value through ShoppingListDaoImpl
  public final int type;

  public final Object dao;

  public final Object recipe;

  public InsertPostCallable(Object dao, int type, Object recipe) {
    this.type = type;
    this.dao = dao;
    this.recipe = recipe;
  }

  @Override
  public final Object call() {
    switch (this.type) {
      case 0: {
        FavouritesDaoImpl favouritesDao = (FavouritesDaoImpl) this.dao;
        FavouritesDb db = (FavouritesDb) favouritesDao.__db;
        // The transaction begins first. endTransaction() in the outer finally ends it
        // even when the insert throws.
        db.beginTransaction();
        try {
          PostInsertAdapter adapter = (PostInsertAdapter) favouritesDao.__insertAdapterOfFavRecipePost;
          FavRecipesPost post = (FavRecipesPost) this.recipe;
          SupportSQLiteStatement statement = adapter.acquire();
          try {
            adapter.bind(statement, post);
            statement.executeInsert();
          } finally {
            // The statement goes back to the adapter even if binding or execution fails, and
            // before the transaction ends.
            adapter.n(statement);
          }
          // This call comes right after the statement runs, inside the try. When the insert throws
          // it is skipped and only db.endTransaction() runs.
          db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        // The returned value is the same for both types, so callers get no row id back.
        return kotlin.Unit.INSTANCE;
      }
      default: {
        ShoppingListDaoImpl shoppingListDao = (ShoppingListDaoImpl) this.dao;
        FavouritesDb db = (FavouritesDb) shoppingListDao.__db;
        db.beginTransaction();
        try {
          PostInsertAdapter adapter = (PostInsertAdapter) shoppingListDao.__insertAdapterOfShoppingListPost;
          ShoppingListPost post = (ShoppingListPost) this.recipe;
          SupportSQLiteStatement statement = adapter.acquire();
          try {
            adapter.bind(statement, post);
            statement.executeInsert();
          } finally {
            adapter.n(statement);
          }
          db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}

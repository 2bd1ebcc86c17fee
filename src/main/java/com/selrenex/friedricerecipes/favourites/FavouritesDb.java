/*
 * Base for a SQLite-backed database that holds the open helper, the executors and an invalidation
 * tracker, and sends transactions and raw queries through the helper's writable database.
 * Subclasses supply the tracker and the open helper, and the tracker is created while this class's
 * fields are initialised. beginTransaction passes the writable database to the tracker before it
 * opens a transaction. Once no transaction is left open, endTransaction runs tracker.l on the
 * tracker's query executor if flag e flips from false to true. Any access through getOpenHelper
 * throws while openHelper is unassigned.
 */
package com.selrenex.friedricerecipes.favourites;

import K1.f_2;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import app.favourites.dao.FavouritesDaoImpl;
import app.favourites.dao.ShoppingListDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.favourites.dao.DatabaseConfiguration;
import n0.l_2;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteQuery;


public abstract class FavouritesDb {
    public boolean allowMainThreadQueries;
    public volatile SupportSQLiteDatabase db;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public SupportSQLiteOpenHelper openHelper;
    public List callbacks;
    public final LinkedHashMap typeConverterMap;
    /**
     * Calls the subclass override before any subclass field is assigned, so
     * createInvalidationTracker must not read subclass fields.
     */
    public final l_2 invalidationTracker = createInvalidationTracker();
    public final LinkedHashMap daoMap = new LinkedHashMap();
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final ThreadLocal transactionContext = new ThreadLocal();
    public final Map concurrentDaoMap;

    public FavouritesDb() {
        // Wrapped so the DAO map can be read and written from several threads; iterating over it
        // still needs a lock on the map.
        Map map = Collections.synchronizedMap(new LinkedHashMap());
        f_2.e("synchronizedMap(mutableMapOf())", map);
        concurrentDaoMap = map;
        typeConverterMap = new LinkedHashMap();
    }

    /**
     * Returns instance when it already is a klass; otherwise peels one DelegatingOpenHelper layer
     * and tries again, giving null once a layer is neither a match nor a wrapper.
     */
    public static Object findWrappedInstance(Class klass, SupportSQLiteOpenHelper instance) {
        if (klass.isInstance(instance)) {
            return instance;
        }
        if (!(instance instanceof androidx.room.DelegatingOpenHelper)) {
            return null;
        }
        return findWrappedInstance(klass, ((androidx.room.DelegatingOpenHelper) instance).getDelegate());
    }

    public final void assertNotMainThread() {
        if (allowMainThreadQueries) {
            return;
        }
        // Throws only when the current thread is the main looper's thread.
        if (!(Looper.getMainLooper().getThread() != Thread.currentThread())) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.".toString());
        }
    }

    public final void beginTransaction() {
        assertNotMainThread();
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        invalidationTracker.c(db);
        // Under write-ahead logging a non-exclusive transaction lets readers keep reading while
        // this one writes; without it a normal exclusive transaction is opened.
        if (db.isWriteAheadLoggingEnabled()) {
            db.beginTransactionNonExclusive();
        } else {
            db.beginTransaction();
        }
    }

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        f_2.f("autoMigrationSpecs", autoMigrationSpecs);
        return Collections.emptyList();
    }

    public abstract l_2 createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    public final SupportSQLiteOpenHelper getOpenHelper() {
        SupportSQLiteOpenHelper helper = this.openHelper;
        if (helper != null) {
            return helper;
        }
        f_2.i("internalOpenHelper");
        throw null;
    }

    public Set getRequiredTypeSet() {
        return Collections.emptySet();
    }

    public Map getTypeConverters() {
        return Collections.emptyMap();
    }

    public final void endTransaction() {
        getOpenHelper().getWritableDatabase().endTransaction();
        // Ending an inner nested transaction leaves inTransaction true, so the tracker is reached
        // only after the outermost transaction ends.
        if (getOpenHelper().getWritableDatabase().inTransaction()) {
            return;
        }
        l_2 tracker = this.invalidationTracker;
        // The compare-and-set means a call made while e is already true schedules nothing, so
        // overlapping endTransaction calls queue tracker.l once.
        if (tracker.e.compareAndSet(false, true)) {
            Executor executor = tracker.a.queryExecutor;
            if (executor != null) {
                executor.execute(tracker.l);
            } else {
                f_2.i("internalQueryExecutor");
                throw null;
            }
        }
    }

    public final boolean isDatabaseOpen() {
        SupportSQLiteDatabase database = this.db;
        // False both before a database is assigned and after it has been closed.
        return database != null && database.isOpen();
    }

    public final Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        f_2.f("query", query);
        assertNotMainThread();
        // Queries are refused on a thread holding a transaction context unless inTransaction() is
        // true.
        if (getOpenHelper().getWritableDatabase().inTransaction() || transactionContext.get() == null) {
            // The overload that takes a signal lets the caller cancel a running query; a null
            // signal falls back to the plain query.
            return signal != null ? getOpenHelper().getWritableDatabase().query(query, signal) : getOpenHelper().getWritableDatabase().query(query);
        }
        throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.".toString());
    }

    public abstract FavouritesDaoImpl getRecipeDao();

    public abstract ShoppingListDaoImpl getShoppingListDao();
}

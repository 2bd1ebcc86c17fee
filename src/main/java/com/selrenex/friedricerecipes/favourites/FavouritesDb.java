package com.selrenex.friedricerecipes.favourites;

import K1.f_2;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import app.favourites.dao.FavouritesDaoImpl;
import app.favourites.dao.ShoppingListDaoImpl;

import g.G_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import n0.e_2;
import n0.l_2;

import q0.a_2;

import r0.c_2;

import z1.q_2;
import z1.r_2;
import z1.s_2;

public abstract class FavouritesDb {
    public boolean allowMainThreadQueries;
    public volatile c_2 db;
    public Executor queryExecutor;
    public G_2 transactionExecutor;
    public a_2 openHelper;
    public List callbacks;
    public final LinkedHashMap typeConverterMap;
    public final l_2 invalidationTracker = createInvalidationTracker();
    public final LinkedHashMap daoMap = new LinkedHashMap();
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final ThreadLocal transactionContext = new ThreadLocal();
    public final Map concurrentDaoMap;

    public FavouritesDb() {
        // Synchronized because DAOs may be fetched from several threads at once.
        Map map = Collections.synchronizedMap(new LinkedHashMap());
        f_2.e("synchronizedMap(mutableMapOf())", map);
        concurrentDaoMap = map;
        typeConverterMap = new LinkedHashMap();
    }

    /**
     * Returns instance when it already is a klass; otherwise peels one n0.f_2 layer through a()
     * and tries again, giving null once a layer is neither a match nor a wrapper.
     */
    public static Object findWrappedInstance(Class klass, a_2 instance) {
        if (klass.isInstance(instance)) {
            return instance;
        }
        if (!(instance instanceof n0.f_2)) {
            return null;
        }
        return findWrappedInstance(klass, ((n0.f_2) instance).a());
    }

    /**
     * The check is skipped whenever allowMainThreadQueries is set; otherwise any call from the
     * main looper's thread throws.
     */
    public final void assertNotMainThread() {
        if (allowMainThreadQueries) {
            return;
        }
        if (!(Looper.getMainLooper().getThread() != Thread.currentThread())) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.".toString());
        }
    }

    public final void endTransaction() {
        assertNotMainThread();
        assertNotMainThread();
        c_2 db = getOpenHelper().k();
        invalidationTracker.c(db);
        if (db.r()) {
            db.f();
        } else {
            db.a();
        }
    }

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        f_2.f("autoMigrationSpecs", autoMigrationSpecs);
        return q_2.a;
    }

    public abstract l_2 createInvalidationTracker();

    public abstract a_2 createOpenHelper(e_2 config);

    /**
     * openHelper must be assigned before any database work; until then this always ends in an
     * exception.
     */
    public final a_2 getOpenHelper() {
        a_2 helper = this.openHelper;
        if (helper != null) {
            return helper;
        }
        f_2.i("internalOpenHelper");
        throw null;
    }

    public Set getRequiredTypeSet() {
        return s_2.a;
    }

    public Map getTypeConverters() {
        return r_2.a;
    }

    public final void syncTrackerIfNeeded() {
        getOpenHelper().k().m();
        if (getOpenHelper().k().q()) {
            return;
        }
        l_2 tracker = this.invalidationTracker;
        // Only the caller that flips the flag from false to true schedules tracker.l, so
        // concurrent callers queue it at most once while the flag stays true.
        if (tracker.e.compareAndSet(false, true)) {
            // The tracker runs on the owning database's query executor, so that executor must be
            // set by now.
            Executor executor = tracker.a.queryExecutor;
            if (executor != null) {
                executor.execute(tracker.l);
            } else {
                f_2.i("internalQueryExecutor");
                throw null;
            }
        }
    }

    /**
     * Reading the volatile field once means the null check and isOpen() see the same reference;
     * before the database is opened this is false.
     */
    public final boolean isDatabaseOpen() {
        c_2 database = this.db;
        return database != null && database.isOpen();
    }

    public final Cursor query(q0.c_2 query, CancellationSignal signal) {
        f_2.f("query", query);
        assertNotMainThread();
        // Queries are refused on a thread that holds a transaction context unless q() reports
        // true.
        if (getOpenHelper().k().q() || transactionContext.get() == null) {
            // A cancellation signal, when given, selects the cancellable query call.
            return signal != null ? getOpenHelper().k().u(query, signal) : getOpenHelper().k().t(query);
        }
        throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.".toString());
    }

    public abstract FavouritesDaoImpl getRecipeDao();

    public abstract ShoppingListDaoImpl getShoppingListDao();
}

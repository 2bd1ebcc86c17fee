/*
 * Concrete database over the favrecipes and shopping_list tables. It builds the invalidation
 * tracker for both tables, creates the open helper through the configuration's factory, and hands
 * out one lazily created instance of each DAO. The helper's callback wraps a SchemaDelegate bound
 * to this database, and the helper takes its context and name from the configuration.
 */
package com.selrenex.friedricerecipes.favourites;

import app.favourites.dao.OpenCallback;

import android.content.Context;

import app.favourites.dao.FavouritesDaoImpl;
import app.favourites.dao.ShoppingListDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.favourites.dao.SchemaDelegate;

import app.favourites.dao.DatabaseConfiguration;
import n0.l_2;

import androidx.sqlite.db.SupportSQLiteOpenHelper;


public final class FavouritesDb_Impl extends FavouritesDb {
    public volatile FavouritesDaoImpl _recipeDao;
    public volatile ShoppingListDaoImpl _shoppingListDao;

    @Override
    public final l_2 createInvalidationTracker() {
        // There are no shadow tables or views, so both maps stay empty and the tracker watches
        // only the two named tables.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new l_2(this, _shadowTablesMap, _viewTables, "favrecipes","shopping_list");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final SchemaDelegate _openCallback = new SchemaDelegate(10,this);
        final OpenCallback _helperConfig = new OpenCallback();
        _helperConfig.a = 1;
        _helperConfig.b = configuration;
        _helperConfig.c = _openCallback;
        Context context = configuration.a;
        K1.f_2.f("context", context);
        // the open helper factory must be present
        configuration.c.getClass();
        String name = configuration.b;
        // The factory from configuration.c receives a helper configuration holding the context,
        // the name taken from configuration.b and the OpenCallback, and returns the helper.
        return configuration.c.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_helperConfig).build());
    }

    @Override
    public final List getAutoMigrations(
            LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredTypeSet() {
        return new HashSet<>();
    }

    @Override
    public final Map getTypeConverters() {

        HashMap<Class<?>,List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>,List<Class<?>>>();
        // Both DAOs map to an empty list, so neither needs any type converter.
        _typeConvertersMap.put(FavouritesDaoImpl.class, Collections.emptyList());
        _typeConvertersMap.put(ShoppingListDaoImpl.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final FavouritesDaoImpl getRecipeDao() {
        // Double-checked locking: the volatile field allows a lock-free read once it is set, and
        // the second null check inside synchronized stops two threads from each creating a DAO.
        if (_recipeDao != null) {
            return _recipeDao;
        } else {
            synchronized(this) {
                if(_recipeDao == null) {
                    _recipeDao = new FavouritesDaoImpl(this);
                }
                return _recipeDao;
            }
        }
    }

    @Override
    public final ShoppingListDaoImpl getShoppingListDao() {
        // Uses the same double-checked pattern as getRecipeDao and shares the lock on this
        // database.
        if (_shoppingListDao != null) {
            return _shoppingListDao;
        } else {
            synchronized(this) {
                if(_shoppingListDao == null) {
                    _shoppingListDao = new ShoppingListDaoImpl(this);
                }
                return _shoppingListDao;
            }
        }
    }
}

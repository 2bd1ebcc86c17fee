/*
 * Runs startup components once per process. discoverComponents reads class names from a metadata
 * bundle, and initializeComponent creates each one after its dependencies, depth first. Results
 * are cached in initializedComponents, so a component reached again through another dependent is
 * returned, not rebuilt. A per-pass initializing set catches dependency cycles, and any failure
 * surfaces as StartupException.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.startup.Initializer;
import k1.d;
import androidx.startup.StartupException;

public final class AppInitializer
{
    public static final Object LOCK = new Object();
    /**
     * Volatile so that the double-checked read outside the lock sees a fully constructed instance.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashMap<Class<? extends Initializer>, Object> initializedComponents;
    public final HashSet discoveredComponents;
    public static AppInitializer getInstance(Context context) 
    {
        // The context only matters on the first call; later calls return the existing instance
        // whatever context they pass.
        if (instance == null) 
        {
            synchronized (LOCK) 
            {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null bundle does nothing. Any listed class that cannot be loaded aborts the whole pass,
     * wrapped in StartupException.
     */
    public final void discoverComponents(Bundle metadata) {

        // metadata value that marks an entry as a component to initialize
        final String startupComponent =
                appContext.getString(2131951643);

        if (metadata != null) 
        {
            try 
            {
                HashSet<Class<? extends Initializer>> initializing = new HashSet<>();

                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    // Keys name classes; only entries whose string value matches the marker are
                    // taken, and classes not implementing Initializer are silently skipped.
                    if (startupComponent.equals(value)) {
                        Class clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discoveredComponents.add(clazz);
                        }
                    }
                }

                // Iterates every class discovered so far, including ones from earlier calls; those
                // already created come straight from initializedComponents.
                for (Class component : (HashSet<Class>) discoveredComponents) 
                {
                    initializeComponent((Class<? extends Initializer>) component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class<? extends Initializer> component, HashSet<Class<? extends Initializer>> initializing) {

        boolean tracing = d.E();
        try
        {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }

            // The cycle check runs before the cache check. Example: A lists B and B lists A; A
            // enters initializing, then B enters it, then B asks for A, which is still in
            // initializing, so this throws, and the catch blocks of B and then A each wrap it
            // again.
            if (initializing.contains(component)) {
                throw new IllegalStateException(
                    "Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            Object result;
            if (!initializedComponents.containsKey(component)) 
            {
                initializing.add(component);
                try 
                {
                    // Each component class needs a no-argument constructor that newInstance can
                    // call; if it has none, the exception is caught below and rethrown as
                    // StartupException.
                    Initializer initializer =
                            component.getDeclaredConstructor().newInstance();

                    List<Class<? extends Initializer>> dependencies =
                            initializer.dependencies();
                    if (!dependencies.isEmpty()) 
                    {
                        for (Class<? extends Initializer> dependency : dependencies) 
                        {
                            if (!initializedComponents.containsKey(dependency)) 
                            {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }

                    result = initializer.create(appContext);

                    // The component leaves initializing before it is cached, so a later request
                    // for it takes the cache path instead of the cycle error.
                    initializing.remove(component);
                    initializedComponents.put(component, result);
                } 
                catch (Throwable e) {
                    // Any failure, a nested cycle error too, is rethrown as a StartupException.
                    throw new StartupException(e);
                }
            } 
            else 
            {
                result = initializedComponents.get(component);
            }

            return result;
        }
        finally
        {
            Trace.endSection();
        }
    }

    public AppInitializer(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to whichever
        // Activity or other context first asked for it.
        appContext = context.getApplicationContext();
        discoveredComponents = new HashSet();
        initializedComponents = new HashMap<>();
    }
}

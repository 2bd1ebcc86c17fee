/*
 * Static wrappers that take the name or expression first and hand it to the matching Kotlin
 * Intrinsics call, which takes the value first.
 */
package K1;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's own null and equality checks, each handing on to Kotlin's Intrinsics.
 */
public final class f_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Intrinsics always throws here, so a call to this method never returns normally.
     */
    public static void i(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}

package shared;

import t5.fl;

/**
 * Stand-in for Kotlin's Intrinsics null checks: a null parameter or a null platform-call value
 * throws a NullPointerException naming it.
 */
public final class NullChecks {
    public static void requireParam(Object value, String paramName) {
        fl.g(value, paramName);
    }

    public static void requireValue(Object value, String expression) {
        if (value == null) {
            throw fl.h(new NullPointerException(expression + " must not be null"));
        }
    }
}

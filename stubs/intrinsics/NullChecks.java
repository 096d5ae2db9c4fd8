package intrinsics;

import java.util.Arrays;

/**
 * Stand-in for Kotlin's Intrinsics.checkNotNullParameter: a null parameter throws a
 * NullPointerException naming it. The real check's message also names the method; this one names
 * the parameter only.
 */
public final class NullChecks {
    public static void requireParam(Object value, String paramName) {
        if (value == null) {
            throw sanitizeStackTrace(new NullPointerException("Parameter specified as non-null is null: parameter " + paramName));
        }
    }

    /**
     * Drops the stack frames down to and including the last one of this class, so the trace starts
     * at the caller.
     */
    private static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (NullChecks.class.getName().equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}

package t5;

import java.util.Arrays;

/**
 * Stand-in for Kotlin's Intrinsics: null-safe equality, null checks and string concatenation.
 */
public class fl {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void b(Object value) {
        if (value == null) {
            throw h(new NullPointerException());
        }
    }

    public static void g(Object value, String paramName) {
        if (value == null) {
            throw h(new NullPointerException("Parameter specified as non-null is null: parameter " + paramName));
        }
    }

    /**
     * Drops the stack frames down to and including the last one of this class, so the trace starts
     * at the caller.
     */
    public static <T extends Throwable> T h(T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (fl.class.getName().equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    public static String i(String first, Object second) {
        return first + second;
    }
}

package androidx.activity;

/**
 * Starts a StringBuilder from a literal, for messages built with append.
 */
public final class e_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}

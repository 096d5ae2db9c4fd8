package androidx.activity;

/**
 * String building for the app's toString methods.
 */
public final class e_2 {

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}

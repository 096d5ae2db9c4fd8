package v9;

/**
 * Stand-in for Kotlin's Unit, used here only as a type argument.
 */
public final class f_2 {
    private f_2() {
    }
}

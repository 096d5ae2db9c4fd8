package v9;

/**
 * Stand-in for Kotlin's UninitializedPropertyAccessException (a lateinit property read too early).
 */
public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}

package da;

/**
 * Stand-in for Kotlin's Lambda base class: a function object of a given arity.
 */
public abstract class d {
    private final int arity;

    public d(int arity) {
        this.arity = arity;
    }
}

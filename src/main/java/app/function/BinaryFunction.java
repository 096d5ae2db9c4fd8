/*
 * Declares a two-argument function that takes P1 and P2 and returns R.
 */
package app.function;

public interface BinaryFunction<P1, P2, R> {
    R apply(P1 param1, P2 param2);
}

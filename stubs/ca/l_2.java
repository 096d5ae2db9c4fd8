package ca;

/**
 * Stand-in for Kotlin's Function1. c is declared on Object (not on P and R) so that a class can
 * implement both this and a c(Object) of its own without a clash by erasure.
 */
public interface l_2<P, R> {
    Object c(Object p);
}

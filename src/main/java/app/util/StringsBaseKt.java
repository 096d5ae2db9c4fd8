package app.util;

/**
 * Base of SubstringsKt; adds no members.
 */
public class StringsBaseKt {
}

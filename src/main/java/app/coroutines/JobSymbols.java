package app.coroutines;

/**
 * Markers are compared by identity, so a new instance with the same name never matches.
 */
public final class JobSymbols {
  public static final v7.a_2 COMPLETING_ALREADY = new v7.a_2("COMPLETING_ALREADY", 1);
  public static final v7.a_2 COMPLETING_WAITING_CHILDREN = new v7.a_2("COMPLETING_WAITING_CHILDREN", 1);
  public static final v7.a_2 COMPLETING_RETRY = new v7.a_2("COMPLETING_RETRY", 1);
  public static final v7.a_2 TOO_LATE_TO_CANCEL = new v7.a_2("TOO_LATE_TO_CANCEL", 1);
  public static final v7.a_2 SEALED = new v7.a_2("SEALED", 1);
  public static final v_2 REMOVED = new v_2();

}

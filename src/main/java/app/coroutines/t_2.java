package app.coroutines;

/**
 * Holds the default dispatcher.
 */
public final class t_2 {
  public static final oa.b_2 a = new oa.b_2();
}

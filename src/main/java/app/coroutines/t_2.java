package app.coroutines;

/**
 * Holds the default dispatcher.
 */
public final class t_2 {
  public static final kotlinx.DefaultScheduler a = new kotlinx.DefaultScheduler();
}

package app.coroutines;

/**
 * Holds the default dispatcher.
 */
public final class Dispatchers {
  public static final kotlinx.DefaultScheduler DEFAULT = new kotlinx.DefaultScheduler();
}

package app.coroutines;

/**
 * An event loop bound to the thread F() returns.
 */
public abstract class x {
  protected abstract Thread F();
}

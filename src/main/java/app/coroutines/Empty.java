package app.coroutines;

/**
 * The state of an active job with no handlers: active, with no list.
 */
public final class Empty implements Incomplete {
  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public final NodeList getList() {
    return null;
  }
}

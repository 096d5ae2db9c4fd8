package app.coroutines;

/**
 * An event loop bound to the thread getThread() returns.
 */
public abstract class EventLoop {
  protected abstract Thread getThread();
}

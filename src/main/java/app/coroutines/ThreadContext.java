package app.coroutines;

/**
 * F() always returns the thread passed to the constructor.
 */
public final class ThreadContext extends x {
  public final Thread thread;
public ThreadContext(Thread thread) {
    this.thread = thread;
  }
  @Override
  public final Thread F() {
    return thread;
  }
}

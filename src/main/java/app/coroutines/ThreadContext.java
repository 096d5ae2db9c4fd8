package app.coroutines;

/**
 * getThread() always returns the thread passed to the constructor.
 */
public final class ThreadContext extends EventLoop {
  public final Thread thread;
public ThreadContext(Thread thread) {
    this.thread = thread;
  }
  @Override
  public final Thread getThread() {
    return thread;
  }
}

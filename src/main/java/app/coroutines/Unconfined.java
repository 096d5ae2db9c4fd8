package app.coroutines;

/**
 * The unconfined dispatcher: a block runs at once on the calling thread.
 */
public final class Unconfined extends CoroutineDispatcher {
  public static final Unconfined INSTANCE = new Unconfined();

  @Override
  public final void dispatch(coroutines.CoroutineContext context, Runnable block) {
    block.run();
  }
}

package app.coroutines;

/**
 * The unconfined dispatcher: a block runs at once on the calling thread.
 */
public final class o0_2 extends CoroutineDispatcher {
  public static final o0_2 INSTANCE = new o0_2();

  @Override
  public final void x(coroutines.CoroutineContext context, Runnable block) {
    block.run();
  }
}

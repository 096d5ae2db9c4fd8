package kotlinx;

import java.util.concurrent.ForkJoinPool;

import app.coroutines.CoroutineDispatcher;

/**
 * Stand-in for kotlinx.coroutines' DefaultScheduler (Dispatchers.Default): blocks run on the
 * common pool.
 */
public class DefaultScheduler extends CoroutineDispatcher {
    @Override
    public void dispatch(coroutines.CoroutineContext context, Runnable block) {
        ForkJoinPool.commonPool().execute(block);
    }
}

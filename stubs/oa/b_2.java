package oa;

import java.util.concurrent.ForkJoinPool;

import app.coroutines.CoroutineDispatcher;

/**
 * Stand-in for kotlinx.coroutines' default scheduler (Dispatchers.Default): blocks run on the
 * common pool.
 */
public class b_2 extends CoroutineDispatcher {
    @Override
    public void x(x9.f_2 context, Runnable block) {
        ForkJoinPool.commonPool().execute(block);
    }
}

package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for the store service's task (see appupdate.UpdateManagerFactory): an already finished
 * task whose success listeners run on the given executor.
 */
public final class PendingTask {
    private final Object result;

    public PendingTask(Object result) {
        this.result = result;
    }

    public PendingTask addSuccessListener(Executor executor, final OnSuccessListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }
}

/*
 * List node tied to a JobSupport through a job field that must be set before getJob, dispose or
 * toString is used. dispose detaches the node. When the job's state is this very node, it
 * compare-and-sets the state to REMOVED. When the state holds a list, it unlinks the node from
 * that list.
 */
package app.coroutines;

import kotlin.UninitializedPropertyAccessException;

public abstract class JobNode extends CancelHandler implements DisposableHandle, Incomplete {
  public JobSupport job;

  @Override
  public final boolean isActive() {
    // A node standing alone as the state always counts as active and holds no list.
    return true;
  }

  @Override
  public final NodeList getList() {
    return null;
  }

  @Override
  public final void dispose() {
    JobSupport job = getJob();
    Object state;
    do {
      state = job.getState();
      
      if (!(state instanceof JobNode)) {
        if (state instanceof Incomplete && ((Incomplete) state).getList() != null) {
          remove();
        }
        return;
      }
    } while (state == this && !JobSupport.STATE_UPDATER.compareAndSet(job, state, JobSymbols.REMOVED));
  }

  @Override
  public final String toString() {
    return getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) + "[job@" + DebugStrings.hexAddress(getJob()) + "]";
  }
  public final JobSupport getJob() {
    JobSupport job = this.job;
    if (job == null) {
      // Fails with the same error type as an uninitialized lateinit property.
      throw new UninitializedPropertyAccessException("lateinit property job has not been initialized");
    }
    return job;
  }
}

package app.coroutines;

import kotlin.UninitializedPropertyAccessException;

/**
 * A single handler node that also serves as a job state: always active, with no list.
 */
public abstract class JobNode extends CancelHandler implements u_2, Incomplete {
  public g0_2 job;

  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public final NodeList getList() {
    return null;
  }

  @Override
  public final void e() {
    g0_2 job = getJob();
    Object state;
    do {
      state = job.p();
      
      if (!(state instanceof JobNode)) {
        if (state instanceof Incomplete && ((Incomplete) state).getList() != null) {
          remove();
        }
        return;
      }
    } while (state == this && !g0_2.o.compareAndSet(job, state, JobSymbols.REMOVED));
  }

  @Override
  public final String toString() {
    return getClass().getSimpleName() + "@" + m_2.i(this) + "[job@" + m_2.i(getJob()) + "]";
  }
  /**
   * The job must be assigned before use; otherwise this throws.
   */
  public final g0_2 getJob() {
    g0_2 job = this.job;
    if (job == null) {
      UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException("lateinit property job has not been initialized");
      throw exception;
    }
    return job;
  }
}

package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class ChildCancellation extends JobNodeBase implements ChildHandle {

  @Override
  public final boolean childCancelled(Throwable cause) {
    JobSupport job = getJob();
    // Plain cancellations always count as handled; other causes go to job.cancelImpl, whose result
    // is returned.
    return !(cause instanceof CancellationException) ? job.cancelImpl(cause) : true;
  }

  @Override
  public final void onCancellation(Throwable th) {
    getJob();
    throw null;
  }

  @Override
  public final Unit invoke(Throwable cause) {
    getJob();
    throw null;
  }

}

package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class ChildCancellation extends JobNodeBase implements ChildHandle {

  @Override
  public final boolean childCancelled(Throwable cause) {
    g0_2 job = getJob();
    // Plain cancellations always count as handled; other causes go to job.f, whose result is
    // returned.
    return !(cause instanceof CancellationException) ? job.f(cause) : true;
  }

  @Override
  public final void onCancellation(Throwable th) {
    getJob();
    throw null;
  }

  @Override
  public final Unit invoke(Throwable obj) {
    Throwable th = (Throwable) obj;
    getJob();
    throw null;
  }

}

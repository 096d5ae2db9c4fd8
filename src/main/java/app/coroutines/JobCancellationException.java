/*
 * Cancellation exception that records its Job and compares by message, job and cause. Its stack
 * trace is always empty, because fillInStackTrace installs an empty array instead of capturing
 * frames.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

public final class JobCancellationException extends CancellationException {
  public final Job job;

  public JobCancellationException(String message, Throwable cause, Job job) {
    super(message);
    this.job = job;
    // CancellationException has no cause-taking constructor, so a cause is attached through
    // initCause and only when one is given.
    if (cause != null) {
      initCause(cause);
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (other instanceof JobCancellationException) {
      JobCancellationException otherException = (JobCancellationException) other;
      return Intrinsics.areEqual(otherException.getMessage(), getMessage()) &&
               Intrinsics.areEqual(otherException.job, job) &&
               Intrinsics.areEqual(otherException.getCause(), getCause());
    }
    return false;
  }

  @Override
  public final Throwable fillInStackTrace() {
    // No frames are captured, so creating the exception skips stack walking and callers always see
    // zero frames.
    setStackTrace(new StackTraceElement[0]);
    return this;
  }

  @Override
  public final int hashCode() {
    String message = getMessage();
    // A null message fails here, so hashing needs a message, while equals accepts null messages.
    Intrinsics.checkNotNull(message);
    int result = message.hashCode();
    result = (result * 31) + job.hashCode();
    Throwable cause = getCause();
    // Message, job and cause hashes are combined with factor 31, and a missing cause adds 0.
    return (result * 31) + (cause != null ? cause.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return super.toString() + "; job=" + job;
  }
}

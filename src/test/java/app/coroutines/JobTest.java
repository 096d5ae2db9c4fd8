/*
 * Plain JUnit tests of the job state machine. Loader records what afterCompletion receives. The
 * tests cover completing only once, child cancellation, disposing a node against different states,
 * equality of completion values and exceptions, and where completion failures are routed.
 */
package app.coroutines;

import static org.junit.Assert.*;

import java.util.concurrent.CancellationException;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class JobTest {
  /**
   * Loader keeps the last value passed to afterCompletion, so a test can see that completion ran
   * that hook and with what state.
   */
  static class Loader extends AbstractCoroutine<Object> {
    Object done;

    @Override
    public void afterCompletion(Object obj) {
      done = obj;
    }
  }

  @Test
  public void completeSetsStateOnce() {
    Loader job = new Loader();
    job.resumeWith("v");
    assertFalse(job.isActive());
    assertEquals("v", job.getState());
    assertEquals("v", job.done);
    try {
      // A second completion must fail with IllegalStateException whose message starts with "Job "
      // plus the job's toString and "is already complete".
      job.resumeWith("w");
      fail();
    } catch (IllegalStateException e) {
      assertTrue(e.getMessage().startsWith("Job " + job + " is already complete"));
    }
    Exception x = new Exception();
    Loader failed = new Loader();
    // A Throwable result is stored as CompletedExceptionally holding that same exception object as
    // its cause.
    failed.resumeWith(x);
    assertSame(x, ((CompletedExceptionally) failed.getState()).cause);
    // For Loader the message is built from the class name, giving "Loader was cancelled" rather
    // than "Job was cancelled".
    assertEquals("Loader was cancelled", failed.cancellationExceptionMessage());
  }

  @Test
  public void childCancelled() {
    ChildCancellation child = new ChildCancellation();
    child.job = new JobSupport();
    // A CancellationException returns true but leaves the job active. An ordinary exception
    // completes the job with it as cause. A repeat call on the completed job returns false.
    assertTrue(child.childCancelled(new CancellationException()));
    assertTrue(child.job.isActive());
    Exception x = new Exception();
    assertTrue(child.childCancelled(x));
    assertSame(x, ((CompletedExceptionally) child.job.getState()).cause);
    assertFalse(child.childCancelled(x));
    // NonDisposableHandle refuses every child cancellation it is handed.
    assertFalse(NonDisposableHandle.INSTANCE.childCancelled(x));
  }

  @Test
  public void disposeNode() {
    JobSupport job = new JobSupport();
    ChildCancellation node = new ChildCancellation(), other = new ChildCancellation();
    node.job = job;
    // Disposing a node that is not the job's state leaves the state alone; once the node is the
    // state, dispose swaps it for REMOVED.
    JobSupport.STATE_UPDATER.set(job, other);
    node.dispose();
    assertSame(other, job.getState());
    JobSupport.STATE_UPDATER.set(job, node);
    node.dispose();
    assertSame(JobSymbols.REMOVED, job.getState());
    NodeList list = new NodeList();
    list.addLast(node);
    // With a NodeList as state, dispose takes the node out of the list, so the later remove finds
    // nothing and returns false.
    JobSupport.STATE_UPDATER.set(job, list);
    node.dispose();
    assertFalse(node.remove());
    try {
      // other never had its job assigned, so getJob throws the lateinit error with the message
      // below.
      other.getJob();
      fail();
    } catch (UninitializedPropertyAccessException e) {
      assertEquals("lateinit property job has not been initialized", e.getMessage());
    }
  }

  @Test
  public void completionStatesCompare() {
    CompletedExceptionally failed = new CompletedExceptionally(new Exception());
    assertFalse(failed.isHandled());
    // Writing 1 through the updater is what isHandled reads as handled.
    CompletedExceptionally.HANDLED_UPDATER.set(failed, 1);
    assertTrue(failed.isHandled());
    Function1 h = o -> null;
    // Equality and hash follow the result and the handler; the same handler with "r" versus "s" is
    // not equal.
    assertEquals(new CompletedWithCancellation("r", h), new CompletedWithCancellation("r", h));
    assertEquals(new CompletedWithCancellation("r", h).hashCode(), new CompletedWithCancellation("r", h).hashCode());
    assertNotEquals(new CompletedWithCancellation("r", h), new CompletedWithCancellation("s", h));
    Job job = new Job() {
      public boolean isActive() { return true; }
      public CancellationException getCancellationException() { return null; }
      public void cancelInternal(CancellationException e) { }
      public coroutines.CoroutineContext.Key<?> getKey() { return Job.Key.KEY; }
    };
    // JobCancellationException compares by message, cause and job, so changing only the message
    // from "m" to "n" breaks equality.
    JobCancellationException a = new JobCancellationException("m", failed.cause, job);
    assertEquals(a, new JobCancellationException("m", failed.cause, job));
    assertEquals(a.hashCode(), new JobCancellationException("m", failed.cause, job).hashCode());
    assertNotEquals(a, new JobCancellationException("n", failed.cause, job));
    // The exception carries no stack frames.
    assertEquals(0, a.getStackTrace().length);
  }

  @Test
  public void failureGoesToHandler() {
    Throwable[] got = new Throwable[1];
    CoroutineExceptionHandler handler = new CoroutineExceptionHandler() {
      public coroutines.CoroutineContext.Key<?> getKey() { return Key.KEY; }
      public void handleException(coroutines.CoroutineContext context, Throwable t) { got[0] = t; }
    };
    Exception x = new Exception();
    // Given a handler, handleCoroutineException passes the exception to it unchanged.
    kotlinx.CoroutineExceptionHandlerKt.handleCoroutineException(handler, x);
    assertSame(x, got[0]);
    Exception y = new Exception();
    // On a Loader, handleOnCompletionException must reach the thread's uncaught exception handler
    // without throwing, unlike JobSupport's base version, which rethrows.
    Thread.currentThread().setUncaughtExceptionHandler((t, e) -> got[0] = e);
    try {
      new Loader().handleOnCompletionException(y);
    } finally {
      // The handler is cleared in finally so later tests on this thread don't inherit it.
      Thread.currentThread().setUncaughtExceptionHandler(null);
    }
    assertSame(y, got[0]);
  }
}

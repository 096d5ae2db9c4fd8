/*
 * Robolectric tests of dispatcher behaviour as a context element. The default dispatcher answers
 * to both the dispatcher key and the continuation-interceptor key, but not the Job key. The main
 * dispatcher has fixed names and runs blocks on the main looper.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
  @Test
  public void keysFindTheDispatcher() {
    CoroutineDispatcher d = Dispatchers.DEFAULT;
    assertSame(d, d.get(CoroutineDispatcher.KEY));
    // Both keys resolve to the same element, so a lookup by either one reaches the dispatcher.
    assertSame(d, d.get(coroutines.ContinuationInterceptor.Key.KEY));
    assertNull(d.get(Job.Key.KEY));
    // Removing either of the dispatcher's own keys leaves the empty context.
    assertSame(coroutines.EmptyCoroutineContext.INSTANCE, d.minusKey(CoroutineDispatcher.KEY));
    assertSame(coroutines.EmptyCoroutineContext.INSTANCE, d.minusKey(coroutines.ContinuationInterceptor.Key.KEY));
    // minusKey with a key the element doesn't hold returns the element itself.
    assertSame(d, d.minusKey(Job.Key.KEY));
    assertTrue(d.isDispatchNeeded());
    // Unconfined runs blocks in place, so it reports that no dispatch is needed.
    assertFalse(Unconfined.INSTANCE.isDispatchNeeded());
    assertSame(d, DispatcherKeyFilter.INSTANCE.invoke(d));
    // The filter passes dispatchers through and gives null for other elements.
    assertNull(DispatcherKeyFilter.INSTANCE.invoke(new coroutines.AbstractCoroutineContextElement(Job.Key.KEY) { }));
  }

  @Test
  public void mainDispatcher() {
    class Other extends MainDispatcherBase {
      public MainDispatcherBase getImmediate() { return this; }
      public void dispatch(coroutines.CoroutineContext context, Runnable block) { }
    }
    Other other = new Other();
    assertEquals("Dispatchers.Main", kotlinx.MainDispatcherLoader.dispatcher.toString());
    assertEquals("Dispatchers.Main.immediate", kotlinx.MainDispatcherLoader.dispatcher.getImmediate().toString());
    // A subclass with no name of its own prints as its simple class name, then "@", then the hex
    // identity hash.
    assertEquals("Other@" + DebugStrings.hexAddress(other), other.toString());
    boolean[] onMain = {false};
    // The block records whether it ran on the main looper. Idling the shadowed main looper runs
    // the queued work, so the flag can be checked afterward.
    kotlinx.MainDispatcherLoader.dispatcher.dispatch(coroutines.EmptyCoroutineContext.INSTANCE, () -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(onMain[0]);
  }
}

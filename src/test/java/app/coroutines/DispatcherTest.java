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
    CoroutineDispatcher d = t_2.a;
    assertSame(d, d.get(CoroutineDispatcher.KEY));
    assertSame(d, d.get(x9.e_2.a_2.o));
    assertNull(d.get(Job.Key.KEY));
    assertSame(x9.h_2.o, d.minusKey(CoroutineDispatcher.KEY));
    assertSame(x9.h_2.o, d.minusKey(x9.e_2.a_2.o));
    assertSame(d, d.minusKey(Job.Key.KEY));
    assertTrue(d.y());
    assertFalse(o0_2.INSTANCE.y());
    assertSame(d, DispatcherKeyFilter.INSTANCE.invoke(d));
    assertNull(DispatcherKeyFilter.INSTANCE.invoke(new x9.a_2(Job.Key.KEY) { }));
  }

  @Test
  public void mainDispatcher() {
    class Other extends MainDispatcherBase {
      public MainDispatcherBase getImmediate() { return this; }
      public void x(x9.f_2 context, Runnable block) { }
    }
    Other other = new Other();
    assertEquals("Dispatchers.Main", na.k_2.a.toString());
    assertEquals("Dispatchers.Main.immediate", na.k_2.a.getImmediate().toString());
    assertEquals("Other@" + m_2.i(other), other.toString());
    boolean[] onMain = {false};
    na.k_2.a.x(x9.h_2.o, () -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(onMain[0]);
  }
}

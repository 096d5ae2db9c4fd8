package app.coroutines;

import java.lang.reflect.InvocationTargetException;

public interface CoroutineExceptionHandler extends x9.f_2.a_2 {
  static final class Key implements x9.f_2.b_2<CoroutineExceptionHandler> {
    public static final Key KEY = new Key();
  }

  /**
   * Callers must handle the checked IllegalAccessException and InvocationTargetException this may
   * throw.
   */
  void handleException(x9.f_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}

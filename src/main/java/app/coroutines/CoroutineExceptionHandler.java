/*
 * Context element for handlers that take a context and an exception; handling may throw the
 * reflective IllegalAccessException or InvocationTargetException, and Key.KEY is the one shared
 * lookup key.
 */
package app.coroutines;

import java.lang.reflect.InvocationTargetException;

public interface CoroutineExceptionHandler extends coroutines.CoroutineContext.Element {
  static final class Key implements coroutines.CoroutineContext.Key<CoroutineExceptionHandler> {
    public static final Key KEY = new Key();
  }

  void handleException(coroutines.CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}

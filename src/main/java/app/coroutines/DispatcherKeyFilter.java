/*
 * Filter for CoroutineDispatcher.Key. It returns the given context element unchanged when that
 * element is a CoroutineDispatcher, and null otherwise, so only dispatchers match.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DispatcherKeyFilter extends Lambda implements Function1 {

  public static final DispatcherKeyFilter INSTANCE = new DispatcherKeyFilter();

  public DispatcherKeyFilter() { super(1); }

  @Override
  public final Object invoke(Object obj) {
    coroutines.CoroutineContext.Element element = (coroutines.CoroutineContext.Element) obj;
    return (element instanceof CoroutineDispatcher) ? element : null;
  }
}

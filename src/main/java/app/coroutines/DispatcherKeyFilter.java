package app.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes CoroutineDispatcher elements through and turns any other element into null.
 */
public final class DispatcherKeyFilter extends Lambda implements Function1 {

  public static final DispatcherKeyFilter INSTANCE = new DispatcherKeyFilter();

  public DispatcherKeyFilter() { super(1); }

  @Override
  public final Object invoke(Object obj) {
    x9.f_2.a_2 element = (x9.f_2.a_2) obj;
    return (element instanceof CoroutineDispatcher) ? (CoroutineDispatcher) element : null;
  }
}

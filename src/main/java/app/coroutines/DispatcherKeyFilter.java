package app.coroutines;

/**
 * Passes CoroutineDispatcher elements through and turns any other element into null.
 */
public final class DispatcherKeyFilter extends da.d implements ca.l_2 {

  public static final DispatcherKeyFilter INSTANCE = new DispatcherKeyFilter();

  public DispatcherKeyFilter() { super(1); }

  @Override
  public final Object c(Object obj) {
    x9.f_2.a_2 element = (x9.f_2.a_2) obj;
    return (element instanceof CoroutineDispatcher) ? (CoroutineDispatcher) element : null;
  }
}

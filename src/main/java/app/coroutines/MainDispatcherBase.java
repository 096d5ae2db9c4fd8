package app.coroutines;

public abstract class MainDispatcherBase extends CoroutineDispatcher {
  public final String describeMain() {
    oa.b_2 defaultDispatcher = t_2.a;

    // Names the main dispatcher and its immediate form, and returns null for any other dispatcher.
    if (this == na.k_2.a) {
      return "Dispatchers.Main";
    }

    MainDispatcherBase mainDispatcher = null;
    try {
      // An UnsupportedOperationException means there is no immediate form, so the name is null.
      mainDispatcher = na.k_2.a.getImmediate();
    } catch (UnsupportedOperationException unused) {
    }

    return (this == mainDispatcher) ? "Dispatchers.Main.immediate" : null;
  }

  @Override
  public String toString() {
    String describeMain = describeMain();
    if (describeMain != null) {
      return describeMain;
    }

    return getClass().getSimpleName() + '@' + m_2.i(this);
  }
  public abstract MainDispatcherBase getImmediate();
}

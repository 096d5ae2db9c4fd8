/*
 * Names itself Dispatchers.Main or Dispatchers.Main.immediate when it is the loaded main
 * dispatcher or that dispatcher's immediate variant. Otherwise it uses its class name plus a hex
 * address.
 */
package app.coroutines;

public abstract class MainDispatcherBase extends CoroutineDispatcher {
  public final String describeMain() {
    if (this == kotlinx.MainDispatcherLoader.dispatcher) {
      return "Dispatchers.Main";
    }

    MainDispatcherBase mainDispatcher = null;
    try {
      // When getImmediate is unsupported, the exception is swallowed and this instance can then
      // match only the first name.
      mainDispatcher = kotlinx.MainDispatcherLoader.dispatcher.getImmediate();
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

    return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
  }
  public abstract MainDispatcherBase getImmediate();
}

package app.coroutines;

import java.io.Closeable;

import t5.fl;

public abstract class CloseableCoroutineDispatcher extends CoroutineDispatcher implements Closeable {

  static {
    // Runs once when the class loads, before any subclass is created.
    fl.g(CoroutineDispatcher.KEY, "baseKey");
  }
}

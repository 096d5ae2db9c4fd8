/*
 * Abstract dispatcher that is also Closeable; class initialization passes CoroutineDispatcher.KEY
 * to NullChecks.requireParam under the name baseKey.
 */
package app.coroutines;

import java.io.Closeable;

import intrinsics.NullChecks;

public abstract class CloseableCoroutineDispatcher extends CoroutineDispatcher implements Closeable {

  static {
    NullChecks.requireParam(CoroutineDispatcher.KEY, "baseKey");
  }
}

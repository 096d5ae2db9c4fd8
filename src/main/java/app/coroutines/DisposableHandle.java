package app.coroutines;

/**
 * A handle whose dispose() disposes of what it holds.
 */
public interface DisposableHandle {
  void dispose();
}

package app.coroutines;

/**
 * A handle whose e() disposes of what it holds.
 */
public interface u_2 {
  void e();
}

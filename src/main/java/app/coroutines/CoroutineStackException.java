/*
 * Unchecked exception that passes both a message and a cause to RuntimeException.
 */
package app.coroutines;

public final class CoroutineStackException extends RuntimeException {

  public CoroutineStackException(String message, Throwable cause) {
    super(message, cause);
  }
}

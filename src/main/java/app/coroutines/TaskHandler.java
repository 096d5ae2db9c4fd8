package app.coroutines;

/**
 * Marker for dispatchers that hand tasks to an Android Handler.
 */
public interface TaskHandler {
}

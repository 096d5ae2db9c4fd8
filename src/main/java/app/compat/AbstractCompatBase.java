package app.compat;

import app.coroutines.MainDispatcherBase;
import app.coroutines.TaskHandler;

/**
 * Adds no members of its own; it only joins MainDispatcherBase with TaskHandler.
 */
public abstract class AbstractCompatBase extends MainDispatcherBase implements TaskHandler {
	
}

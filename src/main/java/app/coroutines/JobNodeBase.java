/*
 * Empty abstract subclass of JobNode that ChildCancellation extends.
 */
package app.coroutines;

public abstract class JobNodeBase extends JobNode {}

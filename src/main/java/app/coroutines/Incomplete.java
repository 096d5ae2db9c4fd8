/*
 * A state that reports whether it is active and which NodeList, if any, it holds.
 */
package app.coroutines;

public interface Incomplete {
  boolean isActive();
  NodeList getList();
}

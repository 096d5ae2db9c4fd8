/*
 * Base for dispatchers stored in a coroutine context under the continuation-interceptor key.
 * Lookup and removal accept either that plain key or a polymorphic key tied to this element's key
 * whose cast accepts this dispatcher. Key builds such a polymorphic key with DispatcherKeyFilter,
 * which passes only CoroutineDispatcher instances. Subclasses supply dispatch, and
 * isDispatchNeeded is false only for Unconfined.
 */
package app.coroutines;

import intrinsics.NullChecks;

public abstract class CoroutineDispatcher extends coroutines.AbstractCoroutineContextElement implements coroutines.ContinuationInterceptor {
  /**
   * One shared instance; CloseableCoroutineDispatcher also refers to it.
   */
  public static final Key KEY = new Key();

  public static final class Key extends coroutines.AbstractCoroutineContextKey<coroutines.ContinuationInterceptor, CoroutineDispatcher> {
    public Key() {
      // The interceptor key is the base key, and the filter decides which elements this key
      // accepts.
      super(coroutines.ContinuationInterceptor.Key.KEY, DispatcherKeyFilter.INSTANCE);
    }
  }

  public CoroutineDispatcher() {
    // Every dispatcher is registered under the interceptor key, whatever its subclass.
    super(coroutines.ContinuationInterceptor.Key.KEY);
  }

  /**
   * True for every dispatcher except Unconfined.
   */
  public boolean isDispatchNeeded() {
    return !(this instanceof Unconfined);
  }

  public abstract void dispatch(coroutines.CoroutineContext context, Runnable block);


  @Override
  public final <E extends coroutines.CoroutineContext.Element> E get(coroutines.CoroutineContext.Key<E> key) {
    NullChecks.requireParam(key, "key");
    E element = null;
    // A polymorphic key matches when it is this element's own key or when its topmost key is.
    if (key instanceof coroutines.AbstractCoroutineContextKey) {
      coroutines.AbstractCoroutineContextKey polymorphicKey = (coroutines.AbstractCoroutineContextKey) key;
      coroutines.CoroutineContext.Key ownKey = getKey();
      NullChecks.requireParam(ownKey, "key");
      if (ownKey == polymorphicKey || polymorphicKey.topmostKey == ownKey) {
        // The key's cast function decides whether this element matches
        coroutines.CoroutineContext.Element casted = (coroutines.CoroutineContext.Element) polymorphicKey.safeCast.invoke(this);
        // A null from the cast leaves element null, so the lookup reports no match.
        if (casted instanceof coroutines.CoroutineContext.Element) {
          element = (E) casted;
        }
      }
    } else {
      // A plain key matches only when it is the interceptor key itself, compared by identity.
      if (coroutines.ContinuationInterceptor.Key.KEY == key) {
        element = (E) this;
      }
    }
    return element;
  }

  @Override
  public final coroutines.CoroutineContext minusKey(coroutines.CoroutineContext.Key<?> key) {
    NullChecks.requireParam(key, "key");
    boolean matches = false;
    if (key instanceof coroutines.AbstractCoroutineContextKey) {
      coroutines.AbstractCoroutineContextKey polymorphicKey = (coroutines.AbstractCoroutineContextKey) key;
      coroutines.CoroutineContext.Key ownKey = getKey();
      NullChecks.requireParam(ownKey, "key");
      if (ownKey == polymorphicKey || polymorphicKey.topmostKey == ownKey) {
        matches = true;
      }
      // The key must match and its cast must accept this dispatcher. Only then is the empty context
      // returned; otherwise this stays unchanged.
      if (matches && polymorphicKey.tryCast(this) != null) {
        return coroutines.EmptyCoroutineContext.INSTANCE;
      }
    } else if (coroutines.ContinuationInterceptor.Key.KEY == key) {
      // Removing by the plain interceptor key always drops this element.
      return coroutines.EmptyCoroutineContext.INSTANCE;
    }
    // Any key that does not match leaves the context as this element, unchanged.
    return this;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
  }
}

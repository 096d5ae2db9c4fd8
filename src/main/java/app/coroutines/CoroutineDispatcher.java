package app.coroutines;

import shared.NullChecks;

/**
 * Context element stored under the dispatcher interface key. The polymorphic KEY also lets
 * subtypes be looked up.
 */
public abstract class CoroutineDispatcher extends x9.a_2 implements x9.e_2 {
  public static final Key KEY = new Key();

  public static final class Key extends x9.b_2<x9.e_2, CoroutineDispatcher> {
    public Key() {
      // DispatcherKeyFilter is the cast that decides whether an element counts as a
      // CoroutineDispatcher.
      super(x9.e_2.a_2.o, DispatcherKeyFilter.INSTANCE);
    }
  }

  public CoroutineDispatcher() {
    super(x9.e_2.a_2.o);
  }

  /**
   * True for every dispatcher except o0_2 subclasses.
   */
  public boolean y() {
    return !(this instanceof o0_2);
  }

  public abstract void x(x9.f_2 context, Runnable block);


  @Override
  public final <E extends x9.f_2.a_2> E get(x9.f_2.b_2<E> key) {
    NullChecks.requireParam(key, "key");
    E element = null;
    if (key instanceof x9.b_2) {
      x9.b_2 baseKey = (x9.b_2) key;
      x9.f_2.b_2 key2 = getKey();
      NullChecks.requireParam(key2, "key");
      // A polymorphic key matches when it is this element's key or has this key as its base. The
      // key's cast function then decides the final result.
      if (key2 == baseKey || baseKey.p == key2) {
        // The key's cast function decides whether this element matches
        x9.f_2.a_2 casted = (x9.f_2.a_2) baseKey.o.invoke(this);
        if (casted instanceof x9.f_2.a_2) {
          element = (E) casted;
        }
      }
    } else {
      // A plain key matches only the dispatcher interface key.
      if (x9.e_2.a_2.o == key) {
        element = (E) this;
      } else {
        element = null;
      }
    }
    return element;
  }

  @Override
  public final x9.f_2 minusKey(x9.f_2.b_2<?> key) {
    NullChecks.requireParam(key, "key");
    boolean matches = false;
    if (key instanceof x9.b_2) {
      x9.b_2 baseKey = (x9.b_2) key;
      x9.f_2.b_2 ownKey = getKey();
      NullChecks.requireParam(ownKey, "key");
      if ((ownKey == baseKey || baseKey.p == ownKey)) {
        matches = true;
      }
      // The key must match and its cast must accept this dispatcher. Only then is x9.h_2.o
      // returned; otherwise this stays unchanged.
      if (matches && baseKey.a(this) != null) {
        return x9.h_2.o;
      }
    } else if (x9.e_2.a_2.o == key) {
      return x9.h_2.o;
    }
    return this;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + '@' + m_2.i(this);
  }
}

package app.coroutines;

public final class m_2 {
  /**
   * The object's identity hash code in hex, as used in toString.
   */
  public static String i(Object obj) {
    return Integer.toHexString(System.identityHashCode(obj));
  }
}

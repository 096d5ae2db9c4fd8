package app.coroutines;

public final class DebugStrings {
  /**
   * The object's identity hash code in hex, as used in toString.
   */
  public static String hexAddress(Object obj) {
    return Integer.toHexString(System.identityHashCode(obj));
  }
}

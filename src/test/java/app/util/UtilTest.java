/*
 * Checks the Kotlin string helpers on edge inputs and that each ViewModelStore keeps one
 * AppViewModel.
 */
package app.util;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import org.junit.Test;

public class UtilTest {
  @Test
  public void substrings() {
    assertEquals("mp4", SubstringsKt.substringAfterLast("a.b.mp4"));
    // A trailing dot gives an empty string, and with no dot the whole input comes back.
    assertEquals("", SubstringsKt.substringAfterLast("a."));
    assertEquals("abc", SubstringsKt.substringAfterLast("abc"));
    assertEquals(4, SubstringsKt.indexOfChar("abcab", 'b', 2, 0));
    assertEquals(1, SubstringsKt.indexOfChar("abcab", 'b', 2, 2));
    assertEquals(-1, SubstringsKt.lastIndex(""));
    try {
      SubstringsKt.substringAfterLast(null);
      fail();
    } catch (NullPointerException e) {
      // Kotlin's null check names the receiver of an extension function as <this>.
      assertEquals("Parameter specified as non-null is null: parameter <this>", e.getMessage());
    }
  }

  @Test
  public void oneViewModelPerStore() {
    ViewModelStore store = new ViewModelStore();
    AppViewModel model = new ViewModelProvider(() -> store).get(AppViewModel.class);
    assertSame(model, new ViewModelProvider(() -> store).get(AppViewModel.class));
    // A provider over a new store creates a separate instance.
    assertNotSame(model, new ViewModelProvider(ViewModelStore::new).get(AppViewModel.class));
  }
}

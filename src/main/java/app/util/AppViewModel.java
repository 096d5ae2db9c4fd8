package app.util;

import androidx.lifecycle.e0_2;

/**
 * Adds no members; all behaviour comes from e0_2.
 */
public class AppViewModel extends e0_2 {
}

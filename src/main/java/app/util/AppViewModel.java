package app.util;

import androidx.lifecycle.ViewModel;

/**
 * Adds no members; all behaviour comes from ViewModel.
 */
public class AppViewModel extends ViewModel {
}

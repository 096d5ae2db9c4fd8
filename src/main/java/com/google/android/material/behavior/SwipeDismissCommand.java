package com.google.android.material.behavior;

import android.view.View;

import java.util.Objects;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Click command that moves the view a full width sideways and hides it; returns false and changes
 * nothing when behavior.s rejects the view.
 */
public final class SwipeDismissCommand implements AccessibilityViewCommand {
  public final SwipeDismissBehavior behavior;
@Override
  public final boolean perform(
   View view, AccessibilityViewCommand.CommandArguments arguments) {
    boolean testScrollable = behavior.canSwipeDismissView(view);
    if (testScrollable) {
      boolean isRtl = (ViewCompat.getLayoutDirection(view) == 1);
      int direction = behavior.swipeDirection;
      // Slides left for direction 0 in a right-to-left layout or direction 1 in left-to-right;
      // otherwise slides right by the width.
      boolean animateLeft =
       (direction == 0 && isRtl) || (direction == 1 && !isRtl);
      int width = view.getWidth();
      ViewCompat.offsetLeftAndRight(view, animateLeft ? -width : width);
      view.setAlpha(0.0f);
      Objects.requireNonNull(behavior);
      
      return true;
    }
    
    return false;
  }
public SwipeDismissCommand(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }
}

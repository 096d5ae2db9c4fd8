package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Click command that moves the view a full width sideways and hides it; returns false and changes
 * nothing when behavior.canSwipeDismissView rejects the view.
 */
public final class SwipeDismissCommand implements AccessibilityViewCommand {
  public final SwipeDismissBehavior behavior;
@Override
  public final boolean perform(
   View view, AccessibilityViewCommand.CommandArguments arguments) {
    boolean testScrollable = behavior.canSwipeDismissView(view);
    if (testScrollable) {
      boolean isRtl = (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL);
      int direction = behavior.swipeDirection;
      // Slides left for direction 0 in a right-to-left layout or direction 1 in left-to-right;
      // otherwise slides right by the width.
      boolean animateLeft =
       (direction == 0 && isRtl) || (direction == 1 && !isRtl);
      int width = view.getWidth();
      ViewCompat.offsetLeftAndRight(view, animateLeft ? -width : width);
      view.setAlpha(0.0f);
      
      return true;
    }
    
    return false;
  }
public SwipeDismissCommand(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }
}

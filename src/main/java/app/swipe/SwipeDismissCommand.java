package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;
import java.util.WeakHashMap;

import l0.e0_2;
import l0.y_2;

import m0.j_2;

/**
 * Click command that moves the view a full width sideways and hides it; returns false and changes
 * nothing when behavior.s rejects the view.
 */
public final class SwipeDismissCommand implements j_2 {
  public final SwipeDismissBehavior behavior;
@Override
  public final boolean a(
   View view) {
    boolean testScrollable = behavior.s(view);
    if (testScrollable) {
      WeakHashMap<View, e0_2> weakHashMap = y_2.a;
      boolean isRtl = (y_2.e_2.d(view) == 1);
      int direction = behavior.d_3;
      // Slides left for direction 0 in a right-to-left layout or direction 1 in left-to-right;
      // otherwise slides right by the width.
      boolean animateLeft =
       (direction == 0 && isRtl) || (direction == 1 && !isRtl);
      int width = view.getWidth();
      y_2.o(view, animateLeft ? -width : width);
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

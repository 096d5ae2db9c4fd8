/*
 * Moves the tab indicator's two edges at different speeds while swiping between tabs. The leading
 * edge follows a sine curve and the trailing edge follows one minus cosine. The indicator
 * therefore stretches toward the target tab before its back edge catches up. Top and bottom stay
 * as they were.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends TabIndicatorInterpolator {
@Override
  public final void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTitle, View endTitle, float f, Drawable drawable) {
    RectF startIndicator = calculateIndicatorWidthForTab(tabLayout, startTitle);
    RectF endIndicator = calculateIndicatorWidthForTab(tabLayout, endTitle);

    float leftFraction;
    float rightFraction;
    // Direction picks the leading edge: moving right, the right edge leads, otherwise the left
    // one.
    boolean isMovingRight = startIndicator.left < endIndicator.left;
    
    if (isMovingRight) {
      // At f=0.5 the leading curve gives sin(pi/4), about 0.707, and the trailing one gives
      // 1-cos(pi/4), about 0.293; both reach 1 at f=1.
      leftFraction = (float) (1.0f - Math.cos((f * Math.PI) / 2.0d));
      rightFraction = (float) Math.sin((f * Math.PI) / 2.0d);
    } else {
      leftFraction = (float) Math.sin((f * Math.PI) / 2.0d);
      rightFraction = (float) (1.0f - Math.cos((f * Math.PI) / 2.0d));
    }
    
    // Each edge is interpolated from the start tab toward the end tab by its own fraction, with
    // the edges truncated to int pixels.
    drawable.setBounds(AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, leftFraction),
                     drawable.getBounds().top,
                     AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, rightFraction),
                     drawable.getBounds().bottom);
  }
}

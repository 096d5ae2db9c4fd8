package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends com.google.android.material.tabs.a_2 {
@Override
  public final void b(TabLayout tabLayout, View startTitle, View endTitle, float f, Drawable drawable) {
    RectF startLayoutXY = com.google.android.material.tabs.a_2.a(tabLayout, startTitle);
    RectF endLayoutXY = com.google.android.material.tabs.a_2.a(tabLayout, endTitle);

    float left;
    float right;
    boolean isMovingRight = startLayoutXY.left < endLayoutXY.left;
    
    // The leading edge moves first (sin) and the trailing edge lags (1 - cos). For example, at f =
    // 0.5 the leading edge is about 0.707 of the way and the trailing edge about 0.293.
    if (isMovingRight) {
      left = (float) (1.0f - Math.cos((f * Math.PI) / 2.0d));
      right = (float) Math.sin((f * Math.PI) / 2.0d);
    } else {
      left = (float) Math.sin((f * Math.PI) / 2.0d);
      right = (float) (1.0f - Math.cos((f * Math.PI) / 2.0d));
    }
    
    // Only left and right change; top and bottom keep the drawable's current bounds.
    drawable.setBounds(AnimationUtils.lerp((int) startLayoutXY.left, (int) endLayoutXY.left, left),
                     drawable.getBounds().top,
                     AnimationUtils.lerp((int) startLayoutXY.right, (int) endLayoutXY.right, right),
                     drawable.getBounds().bottom);
  }
}

package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

/**
 * Stand-in for Material's tab indicator interpolator (not in Material 1.2.1): finds where the
 * indicator sits under a tab and moves it linearly between two tabs.
 */
public class TabIndicatorInterpolator {

    /**
     * The indicator's bounds under the tab: empty for null; the tab's bounds when the indicator is
     * full width or the view is no TabView; else centred on the tab, the width of its visible
     * content and at least 24dp.
     */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        if (tabLayout.isTabIndicatorFullWidth() || !(tab instanceof TabLayout.TabView)) {
            return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        }
        TabLayout.TabView tabView = (TabLayout.TabView) tab;
        int contentLeft = 0;
        int contentRight = 0;
        boolean found = false;
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View child = tabView.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                contentLeft = found ? Math.min(contentLeft, child.getLeft()) : child.getLeft();
                contentRight = found ? Math.max(contentRight, child.getRight()) : child.getRight();
                found = true;
            }
        }
        float minWidth = 24 * tab.getResources().getDisplayMetrics().density;
        float width = Math.max(contentRight - contentLeft, minWidth);
        float centre = (tab.getLeft() + tab.getRight()) / 2f;
        return new RectF(centre - width / 2f, tab.getTop(), centre + width / 2f, tab.getBottom());
    }

    /**
     * Sets the drawable's left and right between the two tabs' indicator bounds at fraction f;
     * top and bottom are kept.
     */
    public void setIndicatorBoundsForOffset(TabLayout tabLayout, View start, View end, float f, Drawable d) {
        RectF startBounds = calculateIndicatorWidthForTab(tabLayout, start);
        RectF endBounds = calculateIndicatorWidthForTab(tabLayout, end);
        d.setBounds(AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, f),
                d.getBounds().top,
                AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, f),
                d.getBounds().bottom);
    }
}

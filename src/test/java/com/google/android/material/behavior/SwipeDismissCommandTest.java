/*
 * Runs SwipeDismissCommand on a 100-pixel-wide view set to swipe from end to start. It must slide
 * the view one width toward the start edge of its layout direction and fade it out, and must do
 * nothing when the behavior refuses the view.
 */
package com.google.android.material.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCommandTest {

    private static View view(int direction) {
        Context context = RuntimeEnvironment.getApplication();
        // Without the RTL support flag the view resolves to left-to-right whatever direction is
        // set on it.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View v = new View(context);
        v.setLayoutDirection(direction);
        v.layout(0, 0, 100, 50);
        return v;
    }

    @Test
    public void performSlidesByWidthAndHides() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);
        SwipeDismissCommand command = new SwipeDismissCommand(behavior);

        View ltr = view(View.LAYOUT_DIRECTION_LTR);
        assertTrue(command.perform(ltr, null));
        // In LTR the start edge is on the left, so left moves from 0 to -100 and alpha drops to 0.
        assertEquals(-100, ltr.getLeft());
        assertEquals(0f, ltr.getAlpha(), 0f);

        View rtl = view(View.LAYOUT_DIRECTION_RTL);
        assertTrue(command.perform(rtl, null));
        // In RTL the start edge is on the right, so the view moves to 100 instead.
        assertEquals(100, rtl.getLeft());

        SwipeDismissBehavior<View> refusing = new SwipeDismissBehavior<View>() {
            @Override
            public boolean canSwipeDismissView(View v) {
                return false;
            }
        };
        View kept = view(View.LAYOUT_DIRECTION_LTR);
        // perform reports false when canSwipeDismissView refuses the view.
        assertFalse(new SwipeDismissCommand(refusing).perform(kept, null));
        // The refused view keeps its place and its full alpha.
        assertEquals(0, kept.getLeft());
        assertEquals(1f, kept.getAlpha(), 0f);
    }
}

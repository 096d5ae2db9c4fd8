/*
 * Moves the tab indicator halfway between two tabs in each direction with the elastic animator.
 * The drawable must end at the same bounds both times, with the leading edge ahead of the trailing
 * one in either direction.
 */
package app.tabs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabIndicatorAnimatorTest {

    @Test
    public void elasticBoundsBothWays() {
        // TabLayout is built under a MaterialComponents theme because its constructor checks the
        // theme for its styled attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        TabLayout tabs = new TabLayout(context);
        View first = new View(context);
        // The tabs span 0 to 100 and 200 to 300, so the indicator travels 200 pixels between them.
        first.layout(0, 0, 100, 50);
        View second = new View(context);
        second.layout(200, 0, 300, 50);
        ColorDrawable d = new ColorDrawable();
        TabIndicatorAnimator animator = new TabIndicatorAnimator();

        // Right: trailing left edge 200 * (1 - cos 45deg) = 59, leading right edge 100 + 200 * sin 45deg = 241.
        d.setBounds(0, 10, 0, 20);
        animator.setIndicatorBoundsForOffset(tabs, first, second, 0.5f, d);
        // Top and bottom stay at 10 and 20 from the bounds set before the call, and only left and
        // right are moved.
        assertEquals(new Rect(59, 10, 241, 20), d.getBounds());

        // Left: the left edge now leads (200 - 141) and the right edge trails (300 - 59).
        d.setBounds(0, 10, 0, 20);
        animator.setIndicatorBoundsForOffset(tabs, second, first, 0.5f, d);
        assertEquals(new Rect(59, 10, 241, 20), d.getBounds());
    }
}

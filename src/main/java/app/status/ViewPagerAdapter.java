/*
 * Supplies fragments and their tab titles to a ViewPager from two lists that callers fill
 * directly.
 */
package app.status;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The fragments and titles lists are parallel: index i in one pairs with index i in the other.
     * The page count comes from fragments alone, so titles must be at least as long for
     * getPageTitle to succeed.
     */
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }

    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}

/*
 * Serves pager pages from two parallel lists that callers fill directly. The page count comes from
 * fragments alone, so titles must hold an entry for every fragment index, in matching order.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final int getCount() {
        return this.fragments.size();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final CharSequence getPageTitle(int position) {
        // Uses the same index as getItem; a title list shorter than the fragment list throws here.
        return this.titles.get(position);
    }
}

/*
 * Backs a ViewPager with fragments and tab titles added through addFragment, which keeps the two
 * lists in step so that index i gives both the page and its title.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> fragments;

    public final ArrayList<String> titles;


    public TabPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Pages added after the pager has been given this adapter appear only once
     * notifyDataSetChanged is called.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}

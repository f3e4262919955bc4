package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter backed by a list of fragments and a list of titles.
 * position of the list will be the position of the items in the pager
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    // Looks up a fragment by the tag the pager gives it.
    public static Fragment findFragment(FragmentManager manager, int containerViewId, int id) {
        return manager.findFragmentByTag(makeSwitcherTag(containerViewId, id));
    }

    /**
     * Mirrors the tag FragmentPagerAdapter gives its attached fragments. If the formats differ,
     * findFragment returns null.
     */
    public static String makeSwitcherTag(int containerViewId, long id) {
        return "android:switcher:" + containerViewId + ":" + id;
    }

    /**
     * 1f makes each page fill the pager's width; for example, 0.5f shows two pages side by side.
     */
    public float pageWidth = 1f;

    public List<Fragment> fragments = new ArrayList<>();

    public List<String> titles = new ArrayList<>();

    /**
     * Instantiates a new Tab fragment adapter.
     *
     * @param fragmentManager the fragment manager
     */
    public TabFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Gets index of title.
     *
     * @param title the title
     * @return the index of title
     */
    public int indexOfTitle(String title) {
        return titles.indexOf(title);
    }

    /**
     * Sets titles and refreshes the adapter.
     *
     * @param titles the titles
     */
    public void setTitles(List<String> titles) {
        // Keeps the caller's list rather than a copy, so later edits to it show through.
        this.titles = titles;
        notifyDataSetChanged();
    }

    // Page count.
    @Override
    public int getCount() {
        // The count comes from fragments alone. titles needs at least as many entries, or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    // Page title.
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    // Page width.
    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

    // Fragment at the position.
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Add fragment.
     *
     * @param fragment the fragment
     */
    public void addFragment(Fragment fragment) {
        // Adds no title. Pair it with addTitle so both lists stay aligned by position.
        fragments.add(fragment);
    }

    /**
     * Add fragment with title.
     *
     * @param fragment the fragment
     * @param title    the title
     */
    public void addFragmentWithTitle(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Add title.
     *
     * @param title the title
     */
    public void addTitle(String title) {
        titles.add(title);
    }
}

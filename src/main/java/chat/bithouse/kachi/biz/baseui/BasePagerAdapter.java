/*
 * Feeds a ViewPager from two lists held by the adapter: the fragments shown as pages and their
 * titles, matched by index. Each setter copies the given list and calls notifyDataSetChanged, and
 * the pager then asks getCount, getItem and getItemPosition again. A null list counts as no pages
 * or empty titles.
 */
package chat.bithouse.kachi.biz.baseui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {
    /**
     * Raw list of Fragment objects; the index is the page position and also picks the title in
     * titles.
     */
    public ArrayList fragments;
    public ArrayList titles;

    @Override
    public final int getCount() {
        ArrayList arrayList = this.fragments;
        // Null and empty both give 0 pages, so the pager shows nothing until setFragments gives a
        // list.
        return (arrayList == null || arrayList.size() <= 0) ? 0 : this.fragments.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Fragments no longer in the list report POSITION_NONE so the pager drops their pages;
        // fragments still present report POSITION_UNCHANGED.
        return (this.fragments == null || this.fragments.indexOf(object) == -1) ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        ArrayList arrayList = this.titles;
        // A null or empty title list gives an empty string for every page; otherwise titles A, B
        // give B for position 1.
        return (arrayList == null || arrayList.size() <= 0) ? "" : (CharSequence) this.titles.get(position);
    }

    public BasePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    /** Replaces the pages and refreshes the pager. */
    public void setFragments(List<? extends Fragment> list) {
        // A new ArrayList is made, so later changes to the caller's list leave the pages alone;
        // null clears them.
        fragments = list == null ? null : new ArrayList(list);
        notifyDataSetChanged();
    }

    public void setTitles(List<? extends CharSequence> list) {
        titles = list == null ? null : new ArrayList(list);
        notifyDataSetChanged();
    }
}

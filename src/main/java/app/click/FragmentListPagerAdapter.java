/*
 * Feeds a ViewPager from a list of fragments. addFragment appends a fragment and notifies the
 * pager, and getCount and getItem read the same list.
 */
package app.click;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter
{
    public final FragmentManager manager;
    /**
     * Order of addition sets each page index. getItem throws IndexOutOfBoundsException for
     * positions outside 0..size-1.
     */
    public final List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager manager)
    {
        super(manager);
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.manager = manager;
        this.fragments = new ArrayList<>();
    }

    public final void addFragment(Fragment fragment)
    {
        fragments.add(fragment);
        // Tell the attached pager and all registered observers that the data changed
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return this.fragments.get(position);
    }
}

package app.click;

import android.database.DataSetObserver;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.j0_2;

import java.util.ArrayList;
import java.util.List;

import l6.z5_2;

/**
 * Pager adapter over a growing list of fragments. The page count always equals the number added.
 */
public final class FragmentListPagerAdapter extends j0_2
{
    public final e0_2 manager;
    public final List<androidx.fragment.app.n_2> fragments;

    public FragmentListPagerAdapter(e0_2 manager)
    {
        super(manager);
        z5_2.i(manager, "manager");
        this.manager = manager;
        this.fragments = new ArrayList();
    }

    /**
     * Appends in call order with no duplicate check, so adding the same fragment twice makes two
     * pages.
     */
    public final void addFragment(androidx.fragment.app.n_2 fragment)
    {
        fragments.add(fragment);
        // Tell the attached pager and all registered observers that the data changed
        synchronized (this)
        {
            DataSetObserver observer = this.b;
            if (observer != null)
            {
                observer.onChanged();
            }
        }
        this.a.notifyChanged();
    }

    @Override
    public int c()
    {
        // The page count is the size of the fragment list.
        return this.fragments.size();
    }
}

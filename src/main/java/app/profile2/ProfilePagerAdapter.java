/*
 * Supplies the two pages of a ViewPager2: position 0 is a FollowersFragment and every other
 * position is a FollowingsFragment, each built fresh when the pager asks.
 */
package app.profile2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.feed.viewmodel.FollowingsFragment;
import app.pages.FollowersFragment;

public final class ProfilePagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // Must stay in step with createFragment, which only tells position 0 apart from the rest.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        return position == 0 ? new FollowersFragment() : new FollowingsFragment();
    }

    public ProfilePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}

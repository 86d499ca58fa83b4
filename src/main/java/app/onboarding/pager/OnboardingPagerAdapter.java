/*
 * Supplies a ViewPager2 with three signup steps in order: nickname, birthday, gender. The pager
 * reads getItemCount for the page count and calls createFragment for each position, which builds a
 * new fragment every time.
 */
package app.onboarding.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.signup.SignUpNicknameFragment;
import app.signup.BirthdayStepFragment;
import app.signup.GenderStepFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * <p>Adapter that supplies the three onboarding fragments, one per position.
 */
public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // Must match the cases in createFragment; raising it without adding a case makes the new
        // position throw.
        return 3;
    }

    @Override
    public final Fragment createFragment(int position) {
        try {
          switch (position) {
           case 0:
               return new SignUpNicknameFragment();
        
           case 1:
               return new BirthdayStepFragment();
        
           case 2:
               return new GenderStepFragment();
        
           default:
               // Positions outside 0 to 2 reach this; sneakyThrow rethrows the checked Exception
               // unchanged, so it escapes createFragment without a throws clause.
               throw new Exception("Check getItemCount() and update this function if needed");
          }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
 }

    public OnboardingPagerAdapter(FragmentManager fragmentActivity, Lifecycle lifecycle) {
        super(fragmentActivity, lifecycle);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds the onboarding sheet's root layout, tab row and page pager as the inflating code passes
 * them in; the binding tracks no fields and declares no setters.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The onboarding bottom sheet (bottom_sheet_onboarding): pages and their tab dots.
 */
public abstract class BottomSheetOnboardingBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public BottomSheetOnboardingBinding(Object component, View root, ConstraintLayout rootLayout, TabLayout tabLayout, ViewPager2 pager) {
        // Zero local fields, so no observable field change rebinds this sheet.
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }
}

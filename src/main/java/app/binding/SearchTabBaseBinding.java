/*
 * Holds a search field, a tab layout and a ViewPager2 for a tabbed search layout that watches no
 * observable fields. Nothing here connects the tabs to the pager.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchTabBaseBinding extends ViewDataBinding {
    public SearchTabBaseBinding(Object component, View view, TextInputEditText searchInput, TabLayout tabLayout, ViewPager2 viewPager) {
        super(component, view, 0);

        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public final TextInputEditText searchInput;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
}

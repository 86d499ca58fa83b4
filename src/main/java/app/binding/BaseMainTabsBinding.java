/*
 * Holds a TabLayout, a ViewPager2 and a nested binding, plus a title and a tab position that
 * subclasses set through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseMainTabsBinding extends ViewDataBinding {

    public int currentPosition;

    public final EmptyStateBinding tabAdapter;

    public String title;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public BaseMainTabsBinding(Object obj, View view, TabLayout tabLayout, EmptyStateBinding emptyStateBinding, ViewPager2 viewPager2) {
        // Passes 1 as the local field count, reserving one observed field slot where the other
        // bases here reserve none.
        super(obj, view, 1);
        this.tabLayout = tabLayout;
        this.tabAdapter = emptyStateBinding;
        this.viewPager = viewPager2;
    }

    public abstract void setTitle(String str);

    public abstract void setTabIndex(int tabIndex);

    public int getTabIndex() {
        return currentPosition;
    }

    /**
     * Routes the nickname into the title setter.
     */
    public void setNickname(String nickname) {
        setTitle(nickname);
    }
}

/*
 * Holds a celeb tab screen's pager and tab layout, each reachable under two getter names, and an
 * int page field.
 */
package app.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TodayCelebTabBinding extends androidx.databinding.ViewDataBinding {
  public final ViewPager2 viewPager;
  public final TabLayout tabLayout;

  public int currentPage;

  public TodayCelebTabBinding(Object obj, View view, ViewPager2 viewPager, TabLayout tabLayout) {
    super(obj, view, 0);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  public abstract void setCurrentPosition(int currentPosition);

  /**
   * Reads currentPage, which starts at 0 and which nothing in this class assigns.
   */
  public int getCurrentPosition() {
    return currentPage;
  }

  public TabLayout getTabLayoutTodayCeleb() {
    return tabLayout;
  }

  /** The pager under the name the celeb pick screen reads. */
  public ViewPager2 getPickViewPager() {
    // The same pager as getVpTodayCeleb.
    return viewPager;
  }

  public ViewPager2 getVpTodayCeleb() {
    return viewPager;
  }
}

/*
 * Base binding for a screen with a tab layout, a ViewPager2, two plain views and an included
 * toolbar title binding, exposing the toolbar binding under two names. It declares one observable
 * local field to the base class.
 */
package app.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerBinding extends ViewDataBinding {

  public final View bottomView;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public final View topView;

  public final ToolbarTitleBinding contentHolder;
  /** The contentHolder view under the name its bindings read. */
  public final ToolbarTitleBinding toolbar;

  public ViewPagerBinding(Object bindingComponent, View view, View bottomView,
                          View topView,
                          TabLayout tabLayout,
                          ToolbarTitleBinding contentHolder, ViewPager2 pager) {
    super(bindingComponent, view, 1);
    this.bottomView = bottomView;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.contentHolder=contentHolder;
    // toolbar and contentHolder are the same binding object, so a change made through either name
    // shows under both.
    this.toolbar = this.contentHolder;
    this.pager = pager;
  }

}

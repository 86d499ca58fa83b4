/*
 * Binds the main tabbed screen, with its search box, text switcher, tabs, swipe refresh, pager and
 * bottom navigation. Each view is found once through VIEW_IDS and handed to MainTabsBaseBinding.
 * The binding keeps no bound values. invalidateAll sets a single dirty bit and requests a rebind,
 * and executeBindings only clears that bit, so hasPendingBindings is false again after each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixteto.th.R;
import io.ixteto.ui.customview.BottomNavigationView;
import io.ixteto.util.customview.refreshlayout.VerticalSwipeRefreshLayout;
import io.ixteto.util.customview.textview.VerticalTextSwitcher;

public final class MainScreenBinding2 extends MainTabsBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The numbers are slots in the bindings array. Slot 0 is left for the root ConstraintLayout.
    MainScreenBinding2.VIEW_IDS.put(R.id.searchBox, 1);
    MainScreenBinding2.VIEW_IDS.put(R.id.searchSwitcher, 2);
    MainScreenBinding2.VIEW_IDS.put(R.id.tabLayout, 3);
    MainScreenBinding2.VIEW_IDS.put(R.id.swipeRefresh, 4);
    MainScreenBinding2.VIEW_IDS.put(R.id.vpSearchMain, 5);
    MainScreenBinding2.VIEW_IDS.put(R.id.bottomNav, 6);
  }

  public long dirtyFlags = -1L;

  public MainScreenBinding2(final View root) {
    // Seven slots, 0 to 6, which match the six mapped ids plus the root.
    this(root, mapBindings(null, root, 7, null, MainScreenBinding2.VIEW_IDS));
  }

  // The views are looked up once and then handed to the base class.
  private MainScreenBinding2(final View root, final Object[] bindings) {
    // The base constructor takes the views in its own order, not in slot order. For example, the
    // bottom navigation from slot 6 comes first.
    super((ViewDataBinding) null, root, (BottomNavigationView) bindings[6], (LinearLayoutCompat) bindings[1], (VerticalTextSwitcher) bindings[2], (VerticalSwipeRefreshLayout) bindings[4], (TabLayout) bindings[3], (ViewPager2) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding,this);
    // Starts with everything dirty, so the first frame goes through executeBindings.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as taken, although nothing is stored.
    return true;
  }
}

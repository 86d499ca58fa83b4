/*
 * Concrete binding for a tabbed screen with an included toolbar, a TabLayout with two tabs and a
 * ViewPager2. It has no variables of its own. Its only work is setting the toolbar title on a full
 * refresh and passing pending work, invalidation, the lifecycle owner and change checks through to
 * the included toolbar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixteto.th.R;

public final class TabsBinding2 extends ViewPagerBinding {

  // The included toolbar layout sits at index 1 of the bindings array.
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
  // Views without bindings, mapped to their index in the bindings array.
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1L;

  static {
    String[] layoutNames = {"toolbar_common"};
    // The include lives inside the view at slot 0, and its binding is placed in slot 1, the slot
    // the constructor casts to ToolbarTitleBinding.
    includedLayouts.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.toolbar_common});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tabLayout, 2);
    viewsWithIds.put(R.id.pointTab, 3);
    viewsWithIds.put(R.id.levelTab, 4);
    viewsWithIds.put(R.id.viewPager, 5);
  }

  public TabsBinding2(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 6, includedLayouts, viewsWithIds));
  }

  private TabsBinding2(View view, Object[] bindings) {
    super(null, view, (View) bindings[4], (View) bindings[3], (TabLayout) bindings[2], (ToolbarTitleBinding) bindings[1], (ViewPager2) bindings[5]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    ViewDataBinding toolbarBinding = this.toolbar;
    if (toolbarBinding != null) {
      setContainedBinding(toolbarBinding);
    }

    view.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {flags = dirtyFlags;dirtyFlags = 0L;}
    if ((flags & 2L) != 0L) {
      // Bit 0x2 is set only by invalidateAll, so the title string is read from resources again on
      // a full refresh and not on other passes.
      toolbar.setTitle(getRoot().getResources().getString(R.string.point_title));
    }
    // Runs the toolbar's own pending bindings within this pass, after any new title has been set.
    executeBindingsOn(toolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0)
        return true;
    }
    // Pending work in the included toolbar counts too, so this reports true while either binding
    // is dirty.
    return toolbar.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {dirtyFlags = 0x2L;}
    toolbar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only field 0 of the toolbar, under local field id 0, marks bit 0x1 and returns true; any
    // other change returns false.
    if (localFieldId != 0) {
      return false;
    }
    ToolbarTitleBinding toolbarBinding = (ToolbarTitleBinding) object;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    this.toolbar.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

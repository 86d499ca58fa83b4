/*
 * Binds a method list screen whose toolbar is an included layout with its own binding. The
 * constructor maps six views and registers the toolbar binding as contained. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each pass on to that toolbar binding.
 * The screen itself has no variables, so its own pass only clears flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class MethodListBinding extends RecyclerButtonBinding {

  /**
   * The six slots match the six mapped views; the include entry set below says where the toolbar
   * sits.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags = -1L;

  public MethodListBinding(View root) {
    // The layout's views are mapped before the superclass is set up.
    this(root, ViewDataBinding.mapBindings(null, root, 6, includes, viewIdMap));
  }

  private MethodListBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatButton) bindings[5], (RecyclerView) bindings[4], (ToolbarTitleBinding) bindings[1],
        (TextView) bindings[3]);
    TextView tvTittle = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    androidx.databinding.ViewDataBinding toolbarBinding = toolbar;
    if (toolbarBinding != null) {
      setContainedBinding(toolbarBinding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // The toolbar's pending bindings run after this binding's own, on every pass.
    executeBindingsOn(toolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Returns true even when only the toolbar has work left.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full refresh; 0x1 is what onFieldChange sets for a toolbar change.
      dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0 is handled, and within it only field id 0 marks the binding dirty; every
    // other case returns false.
    if (localFieldId != 0) {
      return false;
    }
    ToolbarTitleBinding toolbarBinding = (ToolbarTitleBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  static {
    String[] includedLayouts = {"toolbar_common"};
    // The toolbar_common layout is included from the view at index 0, and its binding lands in
    // slot 1.
    includes.setIncludes(0, includedLayouts, new int[]{1}, new int[]{R.layout.toolbar_common});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tvTittle, 2);
    viewIdMap.put(R.id.tvSubTitle, 3);
    viewIdMap.put(R.id.rvListMethod, 4);
    viewIdMap.put(R.id.btnNext, 5);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

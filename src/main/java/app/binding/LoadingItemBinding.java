/*
 * Binds a layout with a single view and no variables. The constructor maps that one view,
 * registers the binding on the root and asks for a first pass, which only clears the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class LoadingItemBinding extends BaseDataBinding {

  public long dirtyFlags = -1L;

  public LoadingItemBinding(View root) {
    // The layout's views are mapped before the superclass is set up.
    this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
  }

  private LoadingItemBinding(View root, Object[] bindings) {
    // The base receives no views of its own here.
    super(0, root, null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks a pass as pending; executeBindings never reads the value itself.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

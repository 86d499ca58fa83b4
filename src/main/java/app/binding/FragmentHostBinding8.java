/*
 * Binds a layout whose root is a single FragmentContainerView with no binding expressions. It tags
 * itself on the root, marks itself dirty, and each rebind only clears the dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class FragmentHostBinding8 extends FragmentHostBinding {

  public long fragmentDirtyFlags = -1L;
  public FragmentHostBinding8(@androidx.annotation.NonNull View view) {
    // mapBindings fills one slot, and slot 0 is the root itself, cast to FragmentContainerView, so
    // the layout's root must be of that type.
    super(null, view, (FragmentContainerView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
    this.fragmentContainer.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return fragmentDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      fragmentDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int localVariableId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      fragmentDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

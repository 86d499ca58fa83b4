/*
 * Binds a layout whose root is a LinearLayout with no binding expressions; each rebind only clears
 * the dirty flags.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class LinearContainerBinding extends EmptyBaseBinding {

  public long containerDirtyFlags = -1L;
  public LinearContainerBinding(@androidx.annotation.NonNull View view) {
    // Goes through a private constructor because the mapped array cannot be held in a local before
    // this(...) runs.
    this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
  }

  private LinearContainerBinding(View view, Object[] containerBindingObjs) {
    super(0, view, null);
    ((LinearLayout) containerBindingObjs[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return containerDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      containerDirtyFlags = 0x1L;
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
      containerDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing the value.
    return true;
  }
}

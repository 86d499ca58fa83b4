/*
 * Binds a layout whose only mapped view is its root constraint layout. It has no variables, so its
 * one dirty bit only drives an empty binding pass after construction.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class EmptyBinding extends  EmptyBaseBinding   {

  // dirty bits of bindings still to run
  public long pendingFlags;
  public EmptyBinding(View view) {
    super(0, view, null);
        this.pendingFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]).setTag((java.lang.Object) null);
        view.setTag(io.ixteto.th.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        pendingFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
        pendingFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and reports it handled, because there is nothing to set.
    return true;
  }
}

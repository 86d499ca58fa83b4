/*
 * Binds a layout consisting of a single text view, which is both the root and the view handed to
 * the superclass. It has no variables, so its one dirty bit only schedules an empty first pass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SingleTextBinding extends  LabelBinding2   {

  // dirty bits of bindings still to run
  public long pendingFlags;
  public SingleTextBinding(View view) {
    super(null, view,
            (android.widget.TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        this.pendingFlags = -1L;
        this.labelView.setTag((java.lang.Object) null);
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
    return true;
  }
}

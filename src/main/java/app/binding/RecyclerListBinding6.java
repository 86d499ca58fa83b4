/*
 * Binds a layout whose root is a RecyclerView and pushes the inherited adapter field into it on
 * each rebind where the adapter bits are dirty.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class RecyclerListBinding6 extends RecyclerViewBindingBase {

  public long listDirtyFlags = -1L;
  public RecyclerListBinding6(@androidx.annotation.NonNull View view) {
    super(null, view, (RecyclerView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
    this.recyclerView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return listDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind.
      listDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int localVariableId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long listDirtyFlagsLocal = 0;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a change that arrives while views are
      // updated marks the binding dirty again.
      listDirtyFlagsLocal = listDirtyFlags;
      listDirtyFlags = 0;
    }
    androidx.recyclerview.widget.RecyclerView.Adapter adapterVar = this.adapter;
    // Mask 0x3 covers bits 0x1 and 0x2: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
    // so setAdapter runs even when the adapter is null.
    if ((listDirtyFlagsLocal & 0x3L) != 0) {
      this.recyclerView.setAdapter(adapterVar);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

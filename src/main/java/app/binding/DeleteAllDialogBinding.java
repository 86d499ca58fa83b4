/*
 * Concrete binding for a dialog layout with a title text view and a delete-all text view and no
 * bound variables; only the delete-all view is passed to the base class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class DeleteAllDialogBinding extends CounterBinding {

  // Views without bindings, mapped to their index in the bindings array.
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1 before
   * any pass runs.
   */
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.tvDeleteAll, 1);
    viewsWithIds.put(R.id.tvTitle, 2);
  }

  public DeleteAllDialogBinding(View view) {
    // Three slots: the root ConstraintLayout at 0, then the two ids listed in viewsWithIds at 1
    // and 2.
    this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewsWithIds));
  }

  private DeleteAllDialogBinding(View view, Object[] bindings) {
    super(null, view, (AppCompatTextView) bindings[1]);
    AppCompatTextView deleteAllText = (AppCompatTextView) bindings[1];
    AppCompatTextView titleText = (AppCompatTextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);

    view.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {dirtyFlags = 0L;}
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Reports true between invalidateAll and the next executeBindings, which clears the flags
      // under the same lock.
      if (this.dirtyFlags != 0)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {dirtyFlags = 0x1L;}
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

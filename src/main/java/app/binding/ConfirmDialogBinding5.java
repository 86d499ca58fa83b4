/*
 * Concrete binding for a dialog layout with a title, a description and an OK button, and no bound
 * variables. Construction maps the views, hands the button and the description to the base class,
 * and tags the given view with this binding. The dirty-flag methods only track whether a pass is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public final class ConfirmDialogBinding5 extends DialogButtonBinding {

  // Views without bindings, mapped to their index in the bindings array.
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.tvTitle, 1);
    viewsWithIds.put(R.id.tvDescription, 2);
    viewsWithIds.put(R.id.btnOK, 3);
  }

  public ConfirmDialogBinding5(View view) {
    // Asks for four slots: slot 0 is the root FrameLayout, and slots 1 to 3 are the views found by
    // the ids in viewsWithIds.
    this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewsWithIds));
  }

  private ConfirmDialogBinding5(View view, Object[] bindings) {
    super(null, view, (MaterialButton) bindings[3], (AppCompatTextView) bindings[2]);
    MaterialButton okButton = (MaterialButton) bindings[3];
    AppCompatTextView descriptionText = (AppCompatTextView) bindings[2];
    AppCompatTextView titleText = (AppCompatTextView) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);

    view.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // There is nothing to bind, so a pass only clears the flags, which makes hasPendingBindings
    // false until invalidateAll sets 0x1 again.
    synchronized (this) {dirtyFlags = 0L;}
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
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
    // Accepts any id without storing anything and reports true.
    return true;
  }
}

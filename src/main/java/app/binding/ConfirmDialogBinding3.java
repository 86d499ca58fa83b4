/*
 * Binds a fixed confirmation layout that has no variables. The constructor maps five views through
 * the id table, hands the button and container to the base, registers itself on the root and
 * requests a first pass. That pass, and every later one, only clears the dirty state, because no
 * view depends on a value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class ConfirmDialogBinding3 extends ButtonContainerBinding {

  public static final SparseIntArray viewIdMap;
  /**
   * Any nonzero value means a pass is pending; executeBindings resets it to 0.
   */
  public long dirtyFlags = -1L;

  public ConfirmDialogBinding3(View root) {
    // The layout's views are mapped before the superclass is set up.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
  }

  private ConfirmDialogBinding3(View root, Object[] bindings) {
    super(null, root, (MaterialButton) bindings[4], (ConstraintLayout) bindings[0]);
    // The icon and both text views are looked up but kept only as locals; nothing is bound to
    // them.
    AppCompatImageView icDone = (AppCompatImageView) bindings[1];
    TextView textDetail = (TextView) bindings[3];
    TextView textTitle = (TextView) bindings[2];
    this.container.setTag(null);
    // Storing the binding under R.id.dataBinding lets the data binding library find it again from
    // the root view.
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.icDone, 1);
    viewIdMap.put(R.id.textTitle, 2);
    viewIdMap.put(R.id.text_detail, 3);
    viewIdMap.put(R.id.buttonOK, 4);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

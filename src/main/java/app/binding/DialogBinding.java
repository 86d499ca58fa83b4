/*
 * Binds a dialog layout with a title, a description and an OK button, handing the button and the
 * description to the superclass. It binds no variables, so its single dirty bit only schedules one
 * empty binding pass after construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class DialogBinding extends  LoginErrorBinding   {

  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    // These ids fill slots 1 to 3 of the four-slot array; slot 0 is the root, whose tag the
    // constructor clears.
    viewIdIndex.put(io.ixteto.th.R.id.tvTitle, 1);
    viewIdIndex.put(io.ixteto.th.R.id.tvDescription, 2);
    viewIdIndex.put(io.ixteto.th.R.id.btnOK, 3);
  }
  
  // dirty bits of bindings still to run
  public long pendingFlags;
  public DialogBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdIndex));
  }

  private DialogBinding(View view, Object[] os) {
    super(null, view, (com.google.android.material.button.MaterialButton) os[3],
            (androidx.appcompat.widget.AppCompatTextView) os[2]);
        this.pendingFlags = -1L;
        ((android.widget.FrameLayout) os[0]).setTag((java.lang.Object) null);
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
        // Clearing the bits is the whole pass, and it makes hasPendingBindings return false
        // afterwards.
        pendingFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled without storing the value.
    return true;
  }
}

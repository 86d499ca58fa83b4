/*
 * Binds a FrameLayout that holds a circular progress indicator, found by its ID, with no binding
 * expressions. The indicator goes to the superclass, the root is tagged with this binding, and a
 * rebind only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class ProgressIndicatorBinding3 extends ProgressIndicatorBinding2 {
  /**
   * Maps the indicator's view ID to slot 1 of the mapped array; slot 0 is the tagged root.
   */
  public static final SparseIntArray progressViewIds;

  static {
    progressViewIds = new SparseIntArray();
    progressViewIds.put(R.id.progressIndicator, 1);
  }

  public long progressDirtyFlags = -1L;
  public ProgressIndicatorBinding3(@androidx.annotation.NonNull View view) {
    // Two slots: mapBindings puts the root in slot 0 and the view whose ID matches above in slot
    // 1, and leaves a slot null if no view matches.
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, progressViewIds));
  }

  private ProgressIndicatorBinding3(View view, Object[] progressBindingObjs) {
    super(null, view, (CircularProgressIndicator) progressBindingObjs[1]);
    ((FrameLayout) progressBindingObjs[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return progressDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      progressDirtyFlags = 0x1L;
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
      progressDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
